/*
 * Puts a ViewModelProvider.Factory into the viewModelFactory field of a StartFragment. The
 * constructor or create stores the provider, and each injectMembers call takes one factory from it
 * and passes it to injectViewModelFactory, which does the plain field assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector
    implements MembersInjector<StartFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StartFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StartFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // The provider is queried on each injection, so every fragment instance gets the factory the
    // binding returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
