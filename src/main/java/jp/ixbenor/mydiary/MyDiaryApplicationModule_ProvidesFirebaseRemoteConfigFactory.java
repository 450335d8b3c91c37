/*
 * Gives Dagger the module's FirebaseRemoteConfig. Each get call passes the module to the static
 * helper, which calls the module's provider again, and this factory stores nothing besides the
 * module.
 */
package jp.ixbenor.mydiary;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDiaryApplicationModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final MyDiaryApplicationModule module;

  public MyDiaryApplicationModule_ProvidesFirebaseRemoteConfigFactory(MyDiaryApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig(module);
  }

  public static MyDiaryApplicationModule_ProvidesFirebaseRemoteConfigFactory create(MyDiaryApplicationModule module) {
    return new MyDiaryApplicationModule_ProvidesFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig(MyDiaryApplicationModule instance) {
    // The provider is not marked nullable, so a null from the module stops injection here with the
    // message shown instead of being handed to a consumer.
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
