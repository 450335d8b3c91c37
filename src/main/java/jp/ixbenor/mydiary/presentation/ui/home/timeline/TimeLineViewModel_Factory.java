/*
 * Produces TimeLineViewModel objects. The two stored Providers, Context and TrackerUseCase, are
 * each read on every get() and passed to newInstance, which invokes the constructor, so repeated
 * calls return separate view models.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class TimeLineViewModel_Factory implements Factory<TimeLineViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public TimeLineViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  /**
   * If either Provider throws, the exception reaches the caller before any view model is
   * constructed.
   */
  @Override
  public TimeLineViewModel get() {
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static TimeLineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new TimeLineViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  /**
   * Argument order follows the TimeLineViewModel constructor: Context first, then TrackerUseCase.
   */
  public static TimeLineViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new TimeLineViewModel(context, trackerUseCase);
  }
}
