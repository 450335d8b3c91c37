/*
 * Puts a ViewModelProvider.Factory into the viewModelFactory field of a StartActivity. The
 * constructor or create stores the provider, and each injectMembers call takes one factory from it
 * and passes it to injectViewModelFactory, which does the plain field assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector
    implements MembersInjector<StartActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StartActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StartActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The provider is queried on each injection, so a recreated activity receives whatever the
    // binding supplies at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
