/*
 * Builds PhotoSelectViewModel instances from three Providers: a Context, a TrackerUseCase and a
 * PhotoSelectUseCase. The Providers are stored once through the constructor or create. Each get()
 * call draws one value from each Provider and passes them to the static newInstance, which calls
 * the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class PhotoSelectViewModel_Factory implements Factory<PhotoSelectViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<PhotoSelectUseCase> photoSelectUseCaseProvider;

  public PhotoSelectViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<PhotoSelectUseCase> photoSelectUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.photoSelectUseCaseProvider = photoSelectUseCaseProvider;
  }

  /**
   * Returns a new view model on each call because newInstance always uses new; any reuse has to
   * come from a caller that keeps the result.
   */
  @Override
  public PhotoSelectViewModel get() {
    // Arguments are drawn in constructor order: context, tracker, photo select.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), photoSelectUseCaseProvider.get());
  }

  public static PhotoSelectViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<PhotoSelectUseCase> photoSelectUseCaseProvider) {
    return new PhotoSelectViewModel_Factory(contextProvider, trackerUseCaseProvider, photoSelectUseCaseProvider);
  }

  /**
   * Also callable without Providers, for example to build the view model with test doubles.
   */
  public static PhotoSelectViewModel newInstance(Context context,
      TrackerUseCase trackerUseCase,
      PhotoSelectUseCase photoSelectUseCase) {
    return new PhotoSelectViewModel(context, trackerUseCase, photoSelectUseCase);
  }
}
