/*
 * Builds DiaryViewModel objects for Dagger from a Context provider and a TrackerUseCase provider.
 * The providers are only stored when this factory is made. Each get call resolves both providers
 * and passes the values to newInstance, which calls the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.diary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class DiaryViewModel_Factory implements Factory<DiaryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public DiaryViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  @Override
  public DiaryViewModel get() {
    // The Context is resolved before the TrackerUseCase, and every call returns a new view model.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static DiaryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new DiaryViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  public static DiaryViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new DiaryViewModel(context, trackerUseCase);
  }
}
