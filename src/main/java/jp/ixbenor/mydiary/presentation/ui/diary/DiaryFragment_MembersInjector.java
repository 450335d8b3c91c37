/*
 * Fills in a DiaryFragment's ViewModelProvider.Factory through Dagger's MembersInjector contract.
 * The stored provider is asked for a factory on each injectMembers call, and the result is
 * assigned to the fragment's viewModelFactory field.
 */
package jp.ixbenor.mydiary.presentation.ui.diary;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryFragment_MembersInjector implements MembersInjector<DiaryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DiaryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DiaryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DiaryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DiaryFragment instance) {
    // One provider get per injection, so sharing a factory between fragments depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DiaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
