/*
 * Fills in a DiaryActivity's ViewModelProvider.Factory through Dagger's MembersInjector contract.
 * The provider is kept from construction, and injectMembers copies one value from it into the
 * activity's viewModelFactory field.
 */
package jp.ixbenor.mydiary.presentation.ui.diary;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryActivity_MembersInjector implements MembersInjector<DiaryActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiaryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DiaryActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DiaryActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DiaryActivity instance) {
    // Asks the provider anew on every injection; the field keeps its earlier value until this call
    // runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DiaryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
