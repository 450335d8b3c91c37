/*
 * Gives SettingFragment its ViewModelProvider.Factory by writing the fragment's viewModelFactory
 * field. The constructor or create keeps one Provider. Each injectMembers call takes a factory
 * from it and hands it to the static injectViewModelFactory, which does the write.
 */
package jp.ixbenor.mydiary.presentation.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A new get() is made on every injection; this class caches nothing between calls.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write, so viewModelFactory must not be private in SettingFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
