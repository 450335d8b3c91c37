/*
 * Constructs LicenceViewModel objects from a Context and a TrackerUseCase. get() resolves both
 * Providers on each call and forwards the values to newInstance, so no view model is reused
 * between calls.
 */
package jp.ixbenor.mydiary.presentation.ui.licence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class LicenceViewModel_Factory implements Factory<LicenceViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public LicenceViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  /**
   * Context is resolved before TrackerUseCase, which keeps the constructor's argument order.
   */
  @Override
  public LicenceViewModel get() {
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static LicenceViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new LicenceViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  /**
   * Lets callers that already have both values build the view model without Providers.
   */
  public static LicenceViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new LicenceViewModel(context, trackerUseCase);
  }
}
