/*
 * Supplies RemoteUseCaseImpl instances to Dagger, built around a Firebase Remote Config
 * repository. get asks the provider for a repository each time and passes it to newInstance,
 * create wraps a provider, and newInstance skips providers entirely for callers that already hold
 * a repository.
 */
package jp.ixbenor.mydiary.domain.usecase.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.remote.FirebaseRemoteConfigRepository;

public final class RemoteUseCaseImpl_Factory implements Factory<RemoteUseCaseImpl> {
  private final Provider<? extends FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider;

  public RemoteUseCaseImpl_Factory(
      Provider<? extends FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    this.firebaseRemoteConfigRepositoryProvider = firebaseRemoteConfigRepositoryProvider;
  }

  @Override
  public RemoteUseCaseImpl get() {
    // Nothing is cached here, so whether repositories are shared depends on the provider.
    return newInstance(firebaseRemoteConfigRepositoryProvider.get());
  }

  public static RemoteUseCaseImpl_Factory create(
      Provider<? extends FirebaseRemoteConfigRepository> firebaseRemoteConfigRepositoryProvider) {
    return new RemoteUseCaseImpl_Factory(firebaseRemoteConfigRepositoryProvider);
  }

  public static RemoteUseCaseImpl newInstance(
      FirebaseRemoteConfigRepository firebaseRemoteConfigRepository) {
    return new RemoteUseCaseImpl(firebaseRemoteConfigRepository);
  }
}
