/*
 * Supplies AlbumSelectUseCaseImpl instances to Dagger. get pulls a GalleryRepository from the
 * stored provider on every call and passes it to newInstance, so nothing is cached here and
 * whether repositories are shared depends on the provider. create only wraps a provider, while
 * newInstance builds straight from a repository already in hand.
 */
package jp.ixbenor.mydiary.domain.usecase.album_select;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.gallery.GalleryRepository;

public final class AlbumSelectUseCaseImpl_Factory implements Factory<AlbumSelectUseCaseImpl> {
  private final Provider<? extends GalleryRepository> galleryRepositoryProvider;

  public AlbumSelectUseCaseImpl_Factory(
      Provider<? extends GalleryRepository> galleryRepositoryProvider) {
    this.galleryRepositoryProvider = galleryRepositoryProvider;
  }

  @Override
  public AlbumSelectUseCaseImpl get() {
    return newInstance(galleryRepositoryProvider.get());
  }

  public static AlbumSelectUseCaseImpl_Factory create(
      Provider<? extends GalleryRepository> galleryRepositoryProvider) {
    return new AlbumSelectUseCaseImpl_Factory(galleryRepositoryProvider);
  }

  public static AlbumSelectUseCaseImpl newInstance(
      GalleryRepository galleryRepository) {
    return new AlbumSelectUseCaseImpl(galleryRepository);
  }
}
