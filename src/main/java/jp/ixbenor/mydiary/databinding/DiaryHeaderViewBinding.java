/*
 * Gives typed access to the views of the diary_header_view layout and holds the DiaryViewModel
 * bound to it. Every static factory ends in inflateInternal or the inherited bind with
 * R.layout.diary_header_view, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass implements setViewModel and keeps the model in
 * mViewModel, which getViewModel reads back.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel;

public abstract class DiaryHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView rightImage1;

  @NonNull
  public final LinearLayout rightLayout1;

  @NonNull
  public final LinearLayout rightLayout2;

  @NonNull
  public final TextView title;

  @Bindable
  protected DiaryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views arrive already located, so this constructor only stores them.
   */
  protected DiaryHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, ImageView rightImage1, LinearLayout rightLayout1,
      LinearLayout rightLayout2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightImage1 = rightImage1;
    this.rightLayout1 = rightLayout1;
    this.rightLayout2 = rightLayout2;
    this.title = title;
  }

  /**
   * getViewModel reads only mViewModel, so an implementation that does not store the value there
   * leaves getViewModel returning the old one.
   */
  public abstract void setViewModel(@Nullable DiaryViewModel viewModel);

  @Nullable
  public DiaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DiaryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DiaryHeaderViewBinding>inflateInternal(inflater, R.layout.diary_header_view, parent, attachToParent, component);
  }

  @NonNull
  public static DiaryHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaryHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is attached nowhere and gets no
    // layout params from a parent; the caller must add it.
    return ViewDataBinding.<DiaryHeaderViewBinding>inflateInternal(inflater, R.layout.diary_header_view, null, false, component);
  }

  @NonNull
  public static DiaryHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiaryHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating; the cast assumes the view came from
    // diary_header_view.
    return (DiaryHeaderViewBinding)bind(component, view, R.layout.diary_header_view);
  }
}
