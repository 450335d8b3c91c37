/*
 * Supplies AuthUseCaseImpl instances to Dagger from two providers, one for the Firebase auth
 * repository and one for the Firebase store repository. get asks both providers on every call,
 * auth first, and passes the two results to newInstance in constructor order. create only wraps
 * the providers, and newInstance builds a use case from repositories the caller already holds.
 */
package jp.ixbenor.mydiary.domain.usecase.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.auth.FirebaseAuthRepository;
import jp.ixbenor.mydiary.infra.repository.firebase.store.FirebaseStoreRepository;

public final class AuthUseCaseImpl_Factory implements Factory<AuthUseCaseImpl> {
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  private final Provider<FirebaseStoreRepository> firebaseStoreRepositoryProvider;

  public AuthUseCaseImpl_Factory(Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<FirebaseStoreRepository> firebaseStoreRepositoryProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
    this.firebaseStoreRepositoryProvider = firebaseStoreRepositoryProvider;
  }

  @Override
  public AuthUseCaseImpl get() {
    // No instance is kept, so two get calls give two separate use cases.
    return newInstance(firebaseAuthRepositoryProvider.get(), firebaseStoreRepositoryProvider.get());
  }

  public static AuthUseCaseImpl_Factory create(Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<FirebaseStoreRepository> firebaseStoreRepositoryProvider) {
    return new AuthUseCaseImpl_Factory(firebaseAuthRepositoryProvider, firebaseStoreRepositoryProvider);
  }

  public static AuthUseCaseImpl newInstance(FirebaseAuthRepository firebaseAuthRepository,
      FirebaseStoreRepository firebaseStoreRepository) {
    return new AuthUseCaseImpl(firebaseAuthRepository, firebaseStoreRepository);
  }
}
