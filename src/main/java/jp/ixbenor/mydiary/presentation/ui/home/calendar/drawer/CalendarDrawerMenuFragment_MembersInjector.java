/*
 * Sets the ViewModelProvider.Factory on a CalendarDrawerMenuFragment. injectMembers asks the
 * stored Provider for a factory and delegates to the static injectViewModelFactory, which writes
 * it into the fragment's field.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.drawer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarDrawerMenuFragment_MembersInjector implements MembersInjector<CalendarDrawerMenuFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarDrawerMenuFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CalendarDrawerMenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CalendarDrawerMenuFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * A fresh get() on each call means injecting twice may assign different factory objects,
   * depending on the Provider.
   */
  @Override
  public void injectMembers(CalendarDrawerMenuFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Needs package-level access to viewModelFactory, so that field cannot be made private.
   */
  public static void injectViewModelFactory(CalendarDrawerMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
