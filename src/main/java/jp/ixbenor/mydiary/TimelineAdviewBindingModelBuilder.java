/*
 * Chainable setup calls for the timeline ad cell model, each returning the builder. It offers only
 * the common Epoxy options: ids, layout, four lifecycle and visibility listeners, and span size.
 * There are no data setters, which matches the model binding no layout variables.
 */
package jp.ixbenor.mydiary;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TimelineAdviewBindingModelBuilder {
  /**
   * Each id overload builds a stable id from numbers, strings or a mix of both. Epoxy uses this id
   * to match models across rebuilds of a list.
   */
  TimelineAdviewBindingModelBuilder id(long id);

  TimelineAdviewBindingModelBuilder id(Number... ids);

  TimelineAdviewBindingModelBuilder id(long id1, long id2);

  TimelineAdviewBindingModelBuilder id(CharSequence key);

  TimelineAdviewBindingModelBuilder id(CharSequence key1, CharSequence... other);

  TimelineAdviewBindingModelBuilder id(CharSequence key, long id2);

  TimelineAdviewBindingModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed to the concrete model class, so a callback gets the model and its holder
   * without a cast.
   */
  TimelineAdviewBindingModelBuilder onBind(
      OnModelBoundListener<TimelineAdviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineAdviewBindingModelBuilder onUnbind(
      OnModelUnboundListener<TimelineAdviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineAdviewBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineAdviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineAdviewBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineAdviewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  TimelineAdviewBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
