/*
 * Builds FirebaseStoreRepositoryImpl objects whose only dependency is a FirebaseAuthRepository.
 * create wraps a Provider for it, and get fetches one value per call and hands it to newInstance.
 * newInstance calls the constructor directly, so code that already holds the dependency can use it
 * without a factory.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository;

public final class FirebaseStoreRepositoryImpl_Factory implements Factory<FirebaseStoreRepositoryImpl> {
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  public FirebaseStoreRepositoryImpl_Factory(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
  }

  @Override
  public FirebaseStoreRepositoryImpl get() {
    // Each call yields a new repository; whether the auth repository is shared is up to its
    // Provider.
    return newInstance(firebaseAuthRepositoryProvider.get());
  }

  public static FirebaseStoreRepositoryImpl_Factory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    return new FirebaseStoreRepositoryImpl_Factory(firebaseAuthRepositoryProvider);
  }

  public static FirebaseStoreRepositoryImpl newInstance(
      FirebaseAuthRepository firebaseAuthRepository) {
    return new FirebaseStoreRepositoryImpl(firebaseAuthRepository);
  }
}
