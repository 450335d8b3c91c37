/*
 * Supplies PreferencesUseCaseImpl instances to Dagger. Each get call takes a PreferencesRepository
 * from the provider and passes it to newInstance, so no instance is kept here, and create only
 * wraps the provider.
 */
package jp.ixbenor.mydiary.domain.usecase.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepository;

public final class PreferencesUseCaseImpl_Factory implements Factory<PreferencesUseCaseImpl> {
  /**
   * The wildcard accepts a provider typed as any PreferencesRepository subtype, since the factory
   * only reads from it.
   */
  private final Provider<? extends PreferencesRepository> preferencesRepositoryProvider;

  public PreferencesUseCaseImpl_Factory(
      Provider<? extends PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public PreferencesUseCaseImpl get() {
    return newInstance(preferencesRepositoryProvider.get());
  }

  public static PreferencesUseCaseImpl_Factory create(
      Provider<? extends PreferencesRepository> preferencesRepositoryProvider) {
    return new PreferencesUseCaseImpl_Factory(preferencesRepositoryProvider);
  }

  public static PreferencesUseCaseImpl newInstance(
      PreferencesRepository preferencesRepository) {
    return new PreferencesUseCaseImpl(preferencesRepository);
  }
}
