/*
 * Builds AppBillingViewModel objects for Dagger from four providers: a Context, a TrackerUseCase,
 * an AuthUseCase and a SyncUseCase. The constructor and create only store the providers, so
 * nothing is resolved until get is called. get then takes one value from each provider and passes
 * them to newInstance, which calls the view model's constructor with the arguments in the same
 * order.
 */
package jp.ixbenor.mydiary.presentation.ui.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase;
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class AppBillingViewModel_Factory implements Factory<AppBillingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  public AppBillingViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public AppBillingViewModel get() {
    // The four get calls run left to right, so the Context is resolved first. Each call to this
    // method asks every provider again and returns a new view model.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), authUseCaseProvider.get(), syncUseCaseProvider.get());
  }

  public static AppBillingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider) {
    return new AppBillingViewModel_Factory(contextProvider, trackerUseCaseProvider, authUseCaseProvider, syncUseCaseProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without
   * providers.
   */
  public static AppBillingViewModel newInstance(Context context, TrackerUseCase trackerUseCase,
      AuthUseCase authUseCase, SyncUseCase syncUseCase) {
    return new AppBillingViewModel(context, trackerUseCase, authUseCase, syncUseCase);
  }
}
