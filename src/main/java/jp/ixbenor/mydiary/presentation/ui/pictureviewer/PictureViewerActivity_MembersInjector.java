/*
 * Gives PictureViewerActivity its ViewModelProvider.Factory by assigning the activity's
 * viewModelFactory field. The constructor or create stores a single Provider, and each
 * injectMembers call gets a factory from it and passes it to the static injectViewModelFactory,
 * which performs the assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.pictureviewer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureViewerActivity_MembersInjector
    implements MembersInjector<PictureViewerActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PictureViewerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PictureViewerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PictureViewerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PictureViewerActivity instance) {
    // get() runs on every injection, with no caching in this class, so reuse of one factory is up
    // to the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PictureViewerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, which needs viewModelFactory to be visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
