/*
 * Chainable setup calls for the timeline entry cell model, each returning the builder. Besides the
 * common Epoxy options (ids, layout, four lifecycle and visibility listeners, span size), it takes
 * three data values: viewModel, diaryDate and diary. Their names match data-binding ids in BR.
 */
package jp.ixbenor.mydiary;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel;
import jp.ixbenor.mydiary.service.database.DiaryEntity;

public interface TimelineBindingModelBuilder {
  TimelineBindingModelBuilder id(long id);

  TimelineBindingModelBuilder id(Number... ids);

  TimelineBindingModelBuilder id(long id1, long id2);

  TimelineBindingModelBuilder id(CharSequence key);

  TimelineBindingModelBuilder id(CharSequence key1, CharSequence... other);

  TimelineBindingModelBuilder id(CharSequence key, long id2);

  TimelineBindingModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed to the concrete entry model, so a callback gets that model and its holder
   * without a cast.
   */
  TimelineBindingModelBuilder onBind(
      OnModelBoundListener<TimelineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineBindingModelBuilder onUnbind(
      OnModelUnboundListener<TimelineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The three data setters supply what the entry layout shows. Like the other methods, each
   * returns the builder so calls can be chained.
   */
  TimelineBindingModelBuilder viewModel(TimeLineControllerViewModel viewModel);

  /**
   * diaryDate is a boxed Long, so null is a value a caller can pass.
   */
  TimelineBindingModelBuilder diaryDate(Long diaryDate);

  TimelineBindingModelBuilder diary(DiaryEntity diary);
}
