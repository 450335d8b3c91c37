/*
 * Builds SettingViewModel instances from five Providers: Context, TrackerUseCase, AuthUseCase,
 * PreferencesUseCase and SyncUseCase. The constructor or create stores them. Each get() draws one
 * value from every Provider and passes the five values, in that fixed order, through the static
 * newInstance to the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.setting;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase;
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

/**
 * Every call to get() yields a new view model; keeping one alive across uses is left to the
 * caller.
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<PreferencesUseCase> preferencesUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  /**
   * Parameter order has to match the argument order used in get() and newInstance, because a
   * change in one place alone would misplace dependencies of the same type.
   */
  public SettingViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.preferencesUseCaseProvider = preferencesUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SettingViewModel get() {
    // All five Providers are queried on each call, context first and sync last, even when an
    // earlier value would have been enough.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), authUseCaseProvider.get(), preferencesUseCaseProvider.get(), syncUseCaseProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider) {
    // Passes the Providers straight through to the constructor without checking them, so a null
    // Provider only fails later, when get() dereferences it.
    return new SettingViewModel_Factory(contextProvider, trackerUseCaseProvider, authUseCaseProvider, preferencesUseCaseProvider, syncUseCaseProvider);
  }

  /**
   * Usable on its own to build the view model from ready values, for example test doubles, without
   * any Provider.
   */
  public static SettingViewModel newInstance(Context context,
      TrackerUseCase trackerUseCase,
      AuthUseCase authUseCase,
      PreferencesUseCase preferencesUseCase,
      SyncUseCase syncUseCase) {
    return new SettingViewModel(context, trackerUseCase, authUseCase, preferencesUseCase, syncUseCase);
  }
}
