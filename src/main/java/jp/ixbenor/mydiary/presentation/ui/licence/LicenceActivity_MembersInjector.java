/*
 * Assigns a LicenceActivity its ViewModelProvider.Factory. The held Provider is read in
 * injectMembers and its result handed to the static injectViewModelFactory, which can also be
 * called directly with a known factory.
 */
package jp.ixbenor.mydiary.presentation.ui.licence;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenceActivity_MembersInjector implements MembersInjector<LicenceActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LicenceActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LicenceActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LicenceActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The Provider's get() runs on every call, so any caching is up to that Provider.
   */
  @Override
  public void injectMembers(LicenceActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to stay non-private in the same package.
   */
  public static void injectViewModelFactory(LicenceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
