/*
 * Gives typed access to the single container of the epoxy_cell_timeline_adview layout, with no
 * bound variables. Each static factory ends in inflateInternal or the inherited bind with
 * R.layout.epoxy_cell_timeline_adview, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

public abstract class EpoxyCellTimelineAdviewBinding extends ViewDataBinding {
  /**
   * In the implementation this is also the layout's root view, binding slot 0.
   */
  @NonNull
  public final LinearLayout timeLineAdView;

  /**
   * _localFieldCount is the number of observable fields; the implementation passes 0.
   */
  protected EpoxyCellTimelineAdviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout timeLineAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLineAdView = timeLineAdView;
  }

  @NonNull
  public static EpoxyCellTimelineAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout params and attaches to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<EpoxyCellTimelineAdviewBinding>inflateInternal(inflater, R.layout.epoxy_cell_timeline_adview, parent, attachToParent, component);
  }

  @NonNull
  public static EpoxyCellTimelineAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is unattached and gets no parent layout params.
    return ViewDataBinding.<EpoxyCellTimelineAdviewBinding>inflateInternal(inflater, R.layout.epoxy_cell_timeline_adview, null, false, component);
  }

  @NonNull
  public static EpoxyCellTimelineAdviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EpoxyCellTimelineAdviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast assumes it came from epoxy_cell_timeline_adview.
    return (EpoxyCellTimelineAdviewBinding)bind(component, view, R.layout.epoxy_cell_timeline_adview);
  }
}
