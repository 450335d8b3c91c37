/*
 * Builds PictureViewerViewModel instances from a Context Provider and a TrackerUseCase Provider.
 * The constructor or create stores both, get() draws one value from each, and the static
 * newInstance passes them on to the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.pictureviewer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class PictureViewerViewModel_Factory implements Factory<PictureViewerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public PictureViewerViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  @Override
  public PictureViewerViewModel get() {
    // Each call yields a separate view model; Context is drawn before TrackerUseCase, matching the
    // constructor's parameter order.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static PictureViewerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new PictureViewerViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  /**
   * Builds a view model from plain values without any Provider.
   */
  public static PictureViewerViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new PictureViewerViewModel(context, trackerUseCase);
  }
}
