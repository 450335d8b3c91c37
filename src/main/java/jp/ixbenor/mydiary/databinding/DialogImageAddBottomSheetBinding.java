/*
 * Exposes the camera and gallery text views of the image-adding sheet as final fields, and builds
 * the binding either by inflating dialog_image_add_bottom_sheet or by binding a root already
 * inflated from it. Every factory ends in the library's inflateInternal or bind with this layout
 * id fixed. The Impl subclass then fills the fields from the bindings array that its slot map
 * indexes.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

/**
 * Binding for R.layout.dialog_image_add_bottom_sheet: the camera and gallery rows of the sheet.
 * It has no variables.
 */
public abstract class DialogImageAddBottomSheetBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's bindings array, which sViewsWithIds maps to R.id.camera.
   */
  @NonNull
  public final TextView camera;

  /**
   * Filled from slot 2, which is mapped to R.id.gallery.
   */
  @NonNull
  public final TextView gallery;

  protected DialogImageAddBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView camera, TextView gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.gallery = gallery;
  }

  /**
   * Passes DataBindingUtil's process-wide default component, so callers never pick one themselves.
   */
  @NonNull
  public static DialogImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImageAddBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_image_add_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * With no parent the root is inflated detached, and its layout_ attributes get no parent params
   * until it is added somewhere.
   */
  @NonNull
  public static DialogImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageAddBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogImageAddBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_image_add_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DialogImageAddBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageAddBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_image_add_bottom_sheet, or the cast fails.
    return (DialogImageAddBottomSheetBinding)bind(component, view, R.layout.dialog_image_add_bottom_sheet);
  }
}
