/*
 * Fills in an AppBillingActivity's ViewModelProvider.Factory through Dagger's MembersInjector
 * contract. The provider is stored at construction, and each injectMembers call asks it for a
 * factory and writes that factory into the activity's viewModelFactory field.
 */
package jp.ixbenor.mydiary.presentation.ui.billing;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBillingActivity_MembersInjector implements MembersInjector<AppBillingActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppBillingActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppBillingActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppBillingActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppBillingActivity instance) {
    // Calls get once per injection, so whether activities share one factory depends on how the
    // provider is scoped; until this runs, the field keeps its earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppBillingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
