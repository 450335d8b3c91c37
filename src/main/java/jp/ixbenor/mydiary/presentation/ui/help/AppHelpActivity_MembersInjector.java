/*
 * Fills in an AppHelpActivity's ViewModelProvider.Factory through Dagger's MembersInjector
 * contract. The provider is kept from construction, and injectMembers writes one value from it
 * into the activity's viewModelFactory field.
 */
package jp.ixbenor.mydiary.presentation.ui.help;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppHelpActivity_MembersInjector implements MembersInjector<AppHelpActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppHelpActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppHelpActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppHelpActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppHelpActivity instance) {
    // Each injection makes its own get call, so the provider's scope decides whether help screens
    // share a factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppHelpActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
