/*
 * Builds SplashViewModel objects from four providers: a Context, a TrackerUseCase, an AuthUseCase
 * and a PreferencesUseCase. The providers are stored once at construction. Each get() call asks
 * every provider for its value and passes the values in that fixed order to newInstance, which
 * runs the SplashViewModel constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PreferencesUseCase> preferencesUseCaseProvider;

  public SplashViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.preferencesUseCaseProvider = preferencesUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Nothing is cached between calls, so every get() queries all four providers again and yields
    // a new SplashViewModel.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), authUseCaseProvider.get(), preferencesUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider) {
    return new SplashViewModel_Factory(contextProvider, trackerUseCaseProvider, authUseCaseProvider, preferencesUseCaseProvider);
  }

  /**
   * Callers that already hold the four values can use this directly; the argument order must match
   * the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(Context context, TrackerUseCase trackerUseCase,
      AuthUseCase authUseCase, PreferencesUseCase preferencesUseCase) {
    return new SplashViewModel(context, trackerUseCase, authUseCase, preferencesUseCase);
  }
}
