/*
 * Gives PhotoSelectActivity its ViewModelProvider.Factory by writing the activity's
 * viewModelFactory field. The constructor or create keeps one Provider, and each injectMembers
 * call takes a factory from it and hands it to the static injectViewModelFactory, which does the
 * field write.
 */
package jp.ixbenor.mydiary.presentation.ui.photo_select;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSelectActivity_MembersInjector
    implements MembersInjector<PhotoSelectActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhotoSelectActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoSelectActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhotoSelectActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoSelectActivity instance) {
    // The provider is asked anew on every injection, so whether two activities share a factory
    // depends only on how the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PhotoSelectActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must not be private in PhotoSelectActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
