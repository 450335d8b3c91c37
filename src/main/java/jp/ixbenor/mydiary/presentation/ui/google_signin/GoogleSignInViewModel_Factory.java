/*
 * Builds GoogleSignInViewModel objects for Dagger from four providers: a Context, a
 * TrackerUseCase, an AuthUseCase and a PreferencesUseCase. Creating this factory through create or
 * the constructor only stores the providers. Each get call resolves all four providers and hands
 * the values to newInstance, which calls the view model's constructor with the same argument
 * order.
 */
package jp.ixbenor.mydiary.presentation.ui.google_signin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class GoogleSignInViewModel_Factory implements Factory<GoogleSignInViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PreferencesUseCase> preferencesUseCaseProvider;

  public GoogleSignInViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.preferencesUseCaseProvider = preferencesUseCaseProvider;
  }

  @Override
  public GoogleSignInViewModel get() {
    // Providers are asked left to right, with the Context first and the PreferencesUseCase last;
    // each call yields a new view model.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), authUseCaseProvider.get(), preferencesUseCaseProvider.get());
  }

  public static GoogleSignInViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider) {
    return new GoogleSignInViewModel_Factory(contextProvider, trackerUseCaseProvider, authUseCaseProvider, preferencesUseCaseProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model directly, without
   * going through providers.
   */
  public static GoogleSignInViewModel newInstance(Context context, TrackerUseCase trackerUseCase,
      AuthUseCase authUseCase, PreferencesUseCase preferencesUseCase) {
    return new GoogleSignInViewModel(context, trackerUseCase, authUseCase, preferencesUseCase);
  }
}
