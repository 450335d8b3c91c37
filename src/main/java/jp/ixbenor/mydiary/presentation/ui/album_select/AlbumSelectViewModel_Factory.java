/*
 * Builds AlbumSelectViewModel objects from four providers: Context, TrackerUseCase,
 * AlbumSelectUseCase and PhotoSelectUseCase. Each get call draws one value from every provider and
 * passes all four to newInstance, which calls the view model constructor. Nothing is cached, so
 * each call yields a new view model. create does the same wiring as the public constructor, and
 * newInstance serves callers that already hold all four values.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.album_select.AlbumSelectUseCase;
import jp.ixbenor.mydiary.domain.usecase.photo_select.PhotoSelectUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class AlbumSelectViewModel_Factory implements Factory<AlbumSelectViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AlbumSelectUseCase> albumSelectUseCaseProvider;

  private final Provider<PhotoSelectUseCase> photoSelectUseCaseProvider;

  public AlbumSelectViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AlbumSelectUseCase> albumSelectUseCaseProvider,
      Provider<PhotoSelectUseCase> photoSelectUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.albumSelectUseCaseProvider = albumSelectUseCaseProvider;
    this.photoSelectUseCaseProvider = photoSelectUseCaseProvider;
  }

  @Override
  public AlbumSelectViewModel get() {
    // Providers are called left to right in the order listed above. If any of them throws, the
    // later ones are not called and no view model is built.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), albumSelectUseCaseProvider.get(), photoSelectUseCaseProvider.get());
  }

  public static AlbumSelectViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AlbumSelectUseCase> albumSelectUseCaseProvider,
      Provider<PhotoSelectUseCase> photoSelectUseCaseProvider) {
    return new AlbumSelectViewModel_Factory(contextProvider, trackerUseCaseProvider, albumSelectUseCaseProvider, photoSelectUseCaseProvider);
  }

  public static AlbumSelectViewModel newInstance(Context context, TrackerUseCase trackerUseCase,
      AlbumSelectUseCase albumSelectUseCase, PhotoSelectUseCase photoSelectUseCase) {
    return new AlbumSelectViewModel(context, trackerUseCase, albumSelectUseCase, photoSelectUseCase);
  }
}
