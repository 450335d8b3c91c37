/*
 * Creates MonthPickerViewModel objects from a Context Provider and a TrackerUseCase Provider.
 * get() reads both and forwards them to the static newInstance, which calls the constructor, so
 * each get() yields a fresh view model.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase;

public final class MonthPickerViewModel_Factory implements Factory<MonthPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackerUseCase> trackerUseCaseProvider;

  public MonthPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.trackerUseCaseProvider = trackerUseCaseProvider;
  }

  /**
   * The Context is fetched before the TrackerUseCase, matching the constructor's parameter order.
   */
  @Override
  public MonthPickerViewModel get() {
    return newInstance(contextProvider.get(), trackerUseCaseProvider.get());
  }

  public static MonthPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TrackerUseCase> trackerUseCaseProvider) {
    return new MonthPickerViewModel_Factory(contextProvider, trackerUseCaseProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand.
   */
  public static MonthPickerViewModel newInstance(Context context, TrackerUseCase trackerUseCase) {
    return new MonthPickerViewModel(context, trackerUseCase);
  }
}
