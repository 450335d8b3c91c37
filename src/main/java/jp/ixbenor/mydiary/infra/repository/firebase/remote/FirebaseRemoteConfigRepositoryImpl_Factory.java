/*
 * Builds FirebaseRemoteConfigRepositoryImpl objects from two providers, one for
 * FirebaseAuthRepository and one for FirebaseRemoteConfig. Each get call draws one value from each
 * provider and passes both to newInstance, which calls the constructor, and no result is cached.
 * Callers that already hold both dependencies can call the static newInstance and skip the
 * providers.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository;

public final class FirebaseRemoteConfigRepositoryImpl_Factory implements Factory<FirebaseRemoteConfigRepositoryImpl> {
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public FirebaseRemoteConfigRepositoryImpl_Factory(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public FirebaseRemoteConfigRepositoryImpl get() {
    // Arguments are evaluated left to right, so the auth repository is fetched before the remote
    // config; if either provider throws, the constructor never runs.
    return newInstance(firebaseAuthRepositoryProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static FirebaseRemoteConfigRepositoryImpl_Factory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new FirebaseRemoteConfigRepositoryImpl_Factory(firebaseAuthRepositoryProvider, firebaseRemoteConfigProvider);
  }

  public static FirebaseRemoteConfigRepositoryImpl newInstance(
      FirebaseAuthRepository firebaseAuthRepository, FirebaseRemoteConfig firebaseRemoteConfig) {
    return new FirebaseRemoteConfigRepositoryImpl(firebaseAuthRepository, firebaseRemoteConfig);
  }
}
