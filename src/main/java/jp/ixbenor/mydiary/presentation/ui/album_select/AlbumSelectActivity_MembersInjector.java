/*
 * Fills the viewModelFactory field of an AlbumSelectActivity that has already been constructed
 * elsewhere. injectMembers takes one ViewModelProvider.Factory from the Provider and assigns it
 * through the static injectViewModelFactory. That method writes the field directly, so the field
 * must stay reachable from this package.
 */
package jp.ixbenor.mydiary.presentation.ui.album_select;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumSelectActivity_MembersInjector implements MembersInjector<AlbumSelectActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlbumSelectActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlbumSelectActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlbumSelectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlbumSelectActivity instance) {
    // The activity's viewModelFactory stays unset until this runs, so injection has to happen
    // before the activity reads it.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AlbumSelectActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
