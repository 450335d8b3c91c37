/*
 * Fills in a GoogleSignInActivity's ViewModelProvider.Factory through Dagger's MembersInjector
 * contract. The provider is stored at construction, and each injectMembers call takes a factory
 * from it and assigns that factory to the activity's viewModelFactory field.
 */
package jp.ixbenor.mydiary.presentation.ui.google_signin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSignInActivity_MembersInjector implements MembersInjector<GoogleSignInActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GoogleSignInActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GoogleSignInActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GoogleSignInActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GoogleSignInActivity instance) {
    // Resolves the provider again on every injection; until this runs, the activity's field keeps
    // its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GoogleSignInActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
