/*
 * Builds PreferencesRepositoryImpl objects from a Context Provider. get fetches a Context on every
 * call and passes it to newInstance, which calls the constructor. No instance is kept, so each
 * call yields a new repository.
 */
package jp.ixbenor.mydiary.infra.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepositoryImpl_Factory implements Factory<PreferencesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferencesRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferencesRepositoryImpl_Factory(contextProvider);
  }

  public static PreferencesRepositoryImpl newInstance(Context context) {
    return new PreferencesRepositoryImpl(context);
  }
}
