/*
 * Declares the chainable setup calls for a timeline header cell: ids, layout, span size, the four
 * bind and visibility listeners, and three values for the header (a diary date, a background color
 * and a typeface). Each call returns the builder so calls can be chained. The listener types are
 * fixed to TimelineHeaderBindingModel_ and its data-binding holder.
 */
package jp.ixbenor.mydiary;

import android.graphics.Typeface;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TimelineHeaderBindingModelBuilder {
  /**
   * The six id overloads take numbers, strings or mixed keys, so a header can be keyed by the same
   * value as its data.
   */
  TimelineHeaderBindingModelBuilder id(long id);

  TimelineHeaderBindingModelBuilder id(Number... ids);

  TimelineHeaderBindingModelBuilder id(long id1, long id2);

  TimelineHeaderBindingModelBuilder id(CharSequence key);

  TimelineHeaderBindingModelBuilder id(CharSequence key1, CharSequence... other);

  TimelineHeaderBindingModelBuilder id(CharSequence key, long id2);

  TimelineHeaderBindingModelBuilder layout(int layoutRes);

  /**
   * The listener receives the header model and its data-binding holder once the layout is bound.
   */
  TimelineHeaderBindingModelBuilder onBind(
      OnModelBoundListener<TimelineHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineHeaderBindingModelBuilder onUnbind(
      OnModelUnboundListener<TimelineHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineHeaderBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineHeaderBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineHeaderBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Takes a boxed Long, so a caller can pass null.
   */
  TimelineHeaderBindingModelBuilder diaryDate(Long diaryDate);

  /**
   * The color is taken as a plain int.
   */
  TimelineHeaderBindingModelBuilder backgroundColor(int backgroundColor);

  TimelineHeaderBindingModelBuilder font(Typeface font);
}
