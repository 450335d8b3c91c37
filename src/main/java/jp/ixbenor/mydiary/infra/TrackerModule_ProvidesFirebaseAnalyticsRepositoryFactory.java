/*
 * Supplies FirebaseAnalyticsRepository objects by asking a TrackerModule for one, passing a
 * Context drawn from a Provider. Each get call fetches the Context again and calls the module
 * again. The static providesFirebaseAnalyticsRepository makes the same call without a factory
 * object and rejects a null result.
 */
package jp.ixbenor.mydiary.infra;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepository;

public final class TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory implements Factory<FirebaseAnalyticsRepository> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  public TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory(TrackerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsRepository get() {
    return providesFirebaseAnalyticsRepository(module, contextProvider.get());
  }

  public static TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory create(
      TrackerModule module, Provider<Context> contextProvider) {
    return new TrackerModule_ProvidesFirebaseAnalyticsRepositoryFactory(module, contextProvider);
  }

  public static FirebaseAnalyticsRepository providesFirebaseAnalyticsRepository(
      TrackerModule instance, Context context) {
    // A null from the module method throws NullPointerException with this message, so no null
    // repository reaches the caller.
    return Preconditions.checkNotNull(instance.providesFirebaseAnalyticsRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
