/*
 * Base of the data binding for the photo select layout: it exposes the photo grid and the included
 * header's own binding, and holds the PhotoSelectViewModel that ActivityPhotoSelectBindingImpl
 * reads when it rebinds. Every static factory ends in inflateInternal or bind with
 * R.layout.activity_photo_select, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel;

/**
 * Holds the views of R.layout.activity_photo_select: the included header and the photo grid.
 */
public abstract class ActivityPhotoSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding, not a View: the subclass forwards invalidation, the lifecycle owner and the view
   * model's top bar item to it.
   */
  @NonNull
  public final CmnHeaderViewBinding topBar;

  /**
   * Set through setViewModel, which also marks the field dirty and requests a rebind; assigning it
   * directly would leave the header unrefreshed.
   */
  @Bindable
  protected PhotoSelectViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, the header binding observed at id 0.
   */
  protected ActivityPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CmnHeaderViewBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable PhotoSelectViewModel viewModel);

  @Nullable
  public PhotoSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoSelectBinding>inflateInternal(inflater, R.layout.activity_photo_select, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityPhotoSelectBinding>inflateInternal(inflater, R.layout.activity_photo_select, null, false, component);
  }

  public static ActivityPhotoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_photo_select.
    return (ActivityPhotoSelectBinding)bind(component, view, R.layout.activity_photo_select);
  }
}
