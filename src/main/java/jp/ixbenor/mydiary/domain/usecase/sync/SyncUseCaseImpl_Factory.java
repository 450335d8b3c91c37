/*
 * Supplies SyncUseCaseImpl instances to Dagger from a Context provider and a PreferencesRepository
 * provider. Each get call asks both providers afresh and passes their results to newInstance,
 * create only wraps the two providers, and newInstance builds the use case straight from a context
 * and a repository.
 */
package jp.ixbenor.mydiary.domain.usecase.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepository;

public final class SyncUseCaseImpl_Factory implements Factory<SyncUseCaseImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public SyncUseCaseImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public SyncUseCaseImpl get() {
    // The context is fetched before the repository, in the constructor's parameter order.
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SyncUseCaseImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new SyncUseCaseImpl_Factory(contextProvider, preferencesRepositoryProvider);
  }

  public static SyncUseCaseImpl newInstance(Context context,
      PreferencesRepository preferencesRepository) {
    return new SyncUseCaseImpl(context, preferencesRepository);
  }
}
