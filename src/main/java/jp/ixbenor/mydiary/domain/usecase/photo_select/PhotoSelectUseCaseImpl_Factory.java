/*
 * Supplies PhotoSelectUseCaseImpl instances to Dagger: get takes a GalleryRepository from the
 * provider on each call and hands it to newInstance, and create only wraps the provider.
 */
package jp.ixbenor.mydiary.domain.usecase.photo_select;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepository;

public final class PhotoSelectUseCaseImpl_Factory implements Factory<PhotoSelectUseCaseImpl> {
  /**
   * Declared without a wildcard, so the provider must be typed as GalleryRepository itself, not as
   * a subtype.
   */
  private final Provider<GalleryRepository> galleryRepositoryProvider;

  public PhotoSelectUseCaseImpl_Factory(
      Provider<GalleryRepository> galleryRepositoryProvider) {
    this.galleryRepositoryProvider = galleryRepositoryProvider;
  }

  @Override
  public PhotoSelectUseCaseImpl get() {
    return newInstance(galleryRepositoryProvider.get());
  }

  public static PhotoSelectUseCaseImpl_Factory create(
      Provider<GalleryRepository> galleryRepositoryProvider) {
    return new PhotoSelectUseCaseImpl_Factory(galleryRepositoryProvider);
  }

  public static PhotoSelectUseCaseImpl newInstance(
      GalleryRepository galleryRepository) {
    return new PhotoSelectUseCaseImpl(galleryRepository);
  }
}
