/*
 * Supplies a CalendarActivity with its ViewModelProvider.Factory. A Provider is stored at
 * construction; injectMembers takes one value from it and passes it to the static
 * injectViewModelFactory, which does the assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CalendarActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * get() is called on every injection, so whether activities share one factory depends on how the
   * Provider is scoped.
   */
  @Override
  public void injectMembers(CalendarActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This direct field write only compiles while viewModelFactory in CalendarActivity stays
   * non-private and the classes share a package.
   */
  public static void injectViewModelFactory(CalendarActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
