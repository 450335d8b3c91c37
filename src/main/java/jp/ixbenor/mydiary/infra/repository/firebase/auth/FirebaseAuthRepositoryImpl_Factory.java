/*
 * Builds FirebaseAuthRepositoryImpl objects, which take no dependencies, so one factory object
 * serves every caller while each get call still constructs a new repository.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.auth;

import dagger.internal.Factory;

public final class FirebaseAuthRepositoryImpl_Factory implements Factory<FirebaseAuthRepositoryImpl> {
  @Override
  public FirebaseAuthRepositoryImpl get() {
    return newInstance();
  }

  public static FirebaseAuthRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuthRepositoryImpl newInstance() {
    return new FirebaseAuthRepositoryImpl();
  }

  /**
   * INSTANCE is built when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final FirebaseAuthRepositoryImpl_Factory INSTANCE = new FirebaseAuthRepositoryImpl_Factory();
  }
}
