/*
 * Builds AppHelpViewModel objects for Dagger from a Context provider and a TrackerUseCase
 * provider. Nothing is resolved when this factory is created. Each get call takes one value from
 * each provider and passes them to newInstance, which calls the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.help;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class AppHelpViewModel_Factory implements Factory<AppHelpViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public AppHelpViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  @Override
  public AppHelpViewModel get() {
    // The Context is fetched before the TrackerUseCase, and every call builds a new view model.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static AppHelpViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new AppHelpViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  public static AppHelpViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new AppHelpViewModel(context, trackerUseCase);
  }
}
