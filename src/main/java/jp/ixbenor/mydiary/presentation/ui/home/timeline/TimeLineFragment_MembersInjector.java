/*
 * Injects a TimeLineFragment with its ViewModelProvider.Factory. injectMembers obtains the factory
 * from the Provider kept in the field and passes it to the static injectViewModelFactory for the
 * actual assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeLineFragment_MembersInjector implements MembersInjector<TimeLineFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TimeLineFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TimeLineFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TimeLineFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The Provider is queried anew for every fragment instance injected.
   */
  @Override
  public void injectMembers(TimeLineFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field write with no checks, so the fragment's viewModelFactory must remain accessible
   * from this package.
   */
  public static void injectViewModelFactory(TimeLineFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
