/*
 * Gives SettingActivity its ViewModelProvider.Factory by writing the activity's viewModelFactory
 * field. One Provider is stored through the constructor or create. Each injectMembers call draws a
 * factory from it and passes it to the static injectViewModelFactory, which makes the assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is queried once per injection, so its scope decides whether the factory is
    // shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the field must be visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
