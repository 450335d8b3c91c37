/*
 * Puts a ViewModelProvider.Factory into the viewModelFactory field of a MailSignInFragment. The
 * constructor or create stores the provider, and each injectMembers call takes one factory from it
 * and passes it to injectViewModelFactory, which does the plain field assignment.
 */
package jp.ixbenor.mydiary.presentation.ui.start.mail_signin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailSignInFragment_MembersInjector
    implements MembersInjector<MailSignInFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MailSignInFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MailSignInFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MailSignInFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MailSignInFragment instance) {
    // The provider is queried on every injection, so each fragment instance, including one
    // recreated later, gets the factory the binding returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MailSignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
