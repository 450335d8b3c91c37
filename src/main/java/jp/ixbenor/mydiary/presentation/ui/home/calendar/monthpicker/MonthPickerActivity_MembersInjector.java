/*
 * Gives a MonthPickerActivity its ViewModelProvider.Factory. The Provider passed to the
 * constructor or to create is read in injectMembers, and the value goes to the static
 * injectViewModelFactory, which stores it in the activity.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthPickerActivity_MembersInjector implements MembersInjector<MonthPickerActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MonthPickerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MonthPickerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MonthPickerActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Each call resolves the Provider again instead of reusing an earlier result.
   */
  @Override
  public void injectMembers(MonthPickerActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites any factory already set on the activity, and relies on the field being reachable
   * from this package.
   */
  public static void injectViewModelFactory(MonthPickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
