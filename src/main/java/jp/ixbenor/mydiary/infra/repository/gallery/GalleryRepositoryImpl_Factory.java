/*
 * Builds GalleryRepositoryImpl objects from a Context Provider. get fetches a Context on every
 * call and passes it to newInstance, which calls the constructor, so each call yields a new
 * repository.
 */
package jp.ixbenor.mydiary.infra.repository.gallery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryRepositoryImpl_Factory implements Factory<GalleryRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public GalleryRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GalleryRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new GalleryRepositoryImpl_Factory(contextProvider);
  }

  public static GalleryRepositoryImpl newInstance(Context context) {
    return new GalleryRepositoryImpl(context);
  }
}
