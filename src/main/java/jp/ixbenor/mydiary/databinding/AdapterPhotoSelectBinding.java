/*
 * Declares the binding for the adapter_photo_select layout. It exposes the ImageView and its
 * enclosing ConstraintLayout, and holds two bindable inputs: a list position and a
 * PhotoSelectViewModel. Every static inflate and bind method passes the layout id to
 * ViewDataBinding, and the shorter forms fill in DataBindingUtil's default component. The setters
 * are abstract. AdapterPhotoSelectBindingImpl implements them to store the value, mark it dirty
 * and request a rebind, so callers must go through the setters rather than the fields.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel;

public abstract class AdapterPhotoSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Position handed to the view model's lookups each time the views are rebound.
   */
  @Bindable
  protected int mIndex;

  /**
   * May be null; the implementation then binds default values instead of calling into it.
   */
  @Bindable
  protected PhotoSelectViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. _localFieldCount is how many
   * observable fields the subclass may register, and AdapterPhotoSelectBindingImpl passes zero.
   */
  protected AdapterPhotoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout imageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
  }

  /**
   * Abstract so the implementation can flag a rebind; assigning mIndex directly would leave the
   * views showing the old position.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setViewModel(@Nullable PhotoSelectViewModel viewModel);

  @Nullable
  public PhotoSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhotoSelectBinding>inflateInternal(inflater, R.layout.adapter_photo_select, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
   * parent itself.
   */
  @NonNull
  public static AdapterPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPhotoSelectBinding>inflateInternal(inflater, R.layout.adapter_photo_select, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_photo_select rather than inflating a new one.
   */
  @NonNull
  public static AdapterPhotoSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPhotoSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPhotoSelectBinding)bind(component, view, R.layout.adapter_photo_select);
  }
}
