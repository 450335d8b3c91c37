/*
 * Builds CalendarViewModel objects from six Providers: a Context plus tracker, auth, sync,
 * preferences and remote use cases. The constructor, or the static create, stores the Providers.
 * get() pulls one value from each and hands them to newInstance, which calls the CalendarViewModel
 * constructor. Nothing is cached, so every get() returns a new view model.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.auth.AuthUseCase;
import jp.ixbenor.mydiary.domain.usecase.preferences.PreferencesUseCase;
import jp.ixbenor.mydiary.domain.usecase.remote.RemoteUseCase;
import jp.ixbenor.mydiary.domain.usecase.sync.SyncUseCase;
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() fetches its dependencies at call
   * time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<PreferencesUseCase> preferencesUseCaseProvider;

  private final Provider<RemoteUseCase> remoteUseCaseProvider;

  public CalendarViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider,
      Provider<RemoteUseCase> remoteUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
    this.authUseCaseProvider = authUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.preferencesUseCaseProvider = preferencesUseCaseProvider;
    this.remoteUseCaseProvider = remoteUseCaseProvider;
  }

  /**
   * Providers are read in order: context, tracker, auth, sync, preferences, remote. If any of them
   * throws, the exception propagates and no view model is built.
   */
  @Override
  public CalendarViewModel get() {
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get(), authUseCaseProvider.get(), syncUseCaseProvider.get(), preferencesUseCaseProvider.get(), remoteUseCaseProvider.get());
  }

  public static CalendarViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider, Provider<AuthUseCase> authUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<PreferencesUseCase> preferencesUseCaseProvider,
      Provider<RemoteUseCase> remoteUseCaseProvider) {
    return new CalendarViewModel_Factory(contextProvider, trackerUseCaseProvider, authUseCaseProvider, syncUseCaseProvider, preferencesUseCaseProvider, remoteUseCaseProvider);
  }

  /**
   * The argument order must match the CalendarViewModel constructor exactly. Callers that already
   * hold all six dependencies can use this without any Provider.
   */
  public static CalendarViewModel newInstance(Context context, TrackerUseCase trackerUseCase, AuthUseCase authUseCase,
      SyncUseCase syncUseCase, PreferencesUseCase preferencesUseCase, RemoteUseCase remoteUseCase) {
    return new CalendarViewModel(context, trackerUseCase, authUseCase, syncUseCase, preferencesUseCase, remoteUseCase);
  }
}
