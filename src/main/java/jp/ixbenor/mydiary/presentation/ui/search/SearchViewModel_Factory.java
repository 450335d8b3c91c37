/*
 * Builds SearchViewModel instances from a Context Provider and a TrackerUseCase Provider. Both are
 * stored at construction. get() draws one value from each and sends them through the static
 * newInstance to the view model's constructor.
 */
package jp.ixbenor.mydiary.presentation.ui.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public SearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // No instance is kept here, so two get() calls return two distinct view models.
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new SearchViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  /**
   * Lets callers skip the Providers and pass the Context and TrackerUseCase directly.
   */
  public static SearchViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new SearchViewModel(context, trackerUseCase);
  }
}
