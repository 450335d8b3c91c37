/*
 * Supplies TrackerUseCaseImpl instances to Dagger. get takes a FirebaseAnalyticsRepository from
 * the provider on each call and passes it to newInstance, create wraps the provider, and
 * newInstance builds from a repository already in hand.
 */
package jp.ixbenor.mydiary.domain.usecase.tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.firebase.analytics.FirebaseAnalyticsRepository;

public final class TrackerUseCaseImpl_Factory implements Factory<TrackerUseCaseImpl> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public TrackerUseCaseImpl_Factory(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  @Override
  public TrackerUseCaseImpl get() {
    // No use case is kept, so each call returns a new one.
    return newInstance(firebaseAnalyticsRepositoryProvider.get());
  }

  public static TrackerUseCaseImpl_Factory create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new TrackerUseCaseImpl_Factory(firebaseAnalyticsRepositoryProvider);
  }

  public static TrackerUseCaseImpl newInstance(
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    return new TrackerUseCaseImpl(firebaseAnalyticsRepository);
  }
}
