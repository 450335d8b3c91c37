/*
 * Puts a ViewModelProvider.Factory into the viewModelFactory field of a MailSignTopFragment. The
 * constructor or create stores the provider, and each injectMembers call takes one factory from it
 * and passes it to injectViewModelFactory, which does the plain field assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.start.mail_sign_top;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailSignTopFragment_MembersInjector
    implements MembersInjector<MailSignTopFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MailSignTopFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MailSignTopFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MailSignTopFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MailSignTopFragment instance) {
    // The provider is queried on every injection, so each fragment instance, including one
    // recreated later, gets the factory the binding returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MailSignTopFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
