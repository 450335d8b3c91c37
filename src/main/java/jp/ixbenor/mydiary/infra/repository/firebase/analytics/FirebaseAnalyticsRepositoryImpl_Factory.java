/*
 * Builds FirebaseAnalyticsRepositoryImpl objects for Dagger. create wraps a FirebaseAnalytics
 * Provider, and each get call pulls one FirebaseAnalytics from it and passes it to newInstance,
 * which calls the constructor.
 */
package jp.ixbenor.mydiary.infra.repository.firebase.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsRepositoryImpl_Factory implements Factory<FirebaseAnalyticsRepositoryImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseAnalyticsRepositoryImpl_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsRepositoryImpl get() {
    // Nothing is cached here, so each call returns a new repository; whether the FirebaseAnalytics
    // is shared depends on the Provider.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseAnalyticsRepositoryImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsRepositoryImpl_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsRepositoryImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new FirebaseAnalyticsRepositoryImpl(firebaseAnalytics);
  }
}
