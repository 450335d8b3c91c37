/*
 * Gives typed access to the two buttons of the unlock-confirm dialog layout. Every inflate and
 * bind overload ends in a ViewDataBinding helper that inflates or wraps
 * R.layout.dialog_password_unlock_confirm and returns the generated subclass. That subclass finds
 * the views and hands them to the constructor, so both button fields are set once there and never
 * change. Overloads without a component argument pass DataBindingUtil's default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

/**
 * Binding for R.layout.dialog_password_unlock_confirm: only the two buttons. It has no
 * variables.
 */
public abstract class DialogPasswordUnlockConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * The subclass passes cancel from slot 1 and OK from slot 2 of its bindings array. It passes a
   * local field count of 0 because the layout observes nothing.
   */
  protected DialogPasswordUnlockConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogPasswordUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<DialogPasswordUnlockConfirmBinding>inflateInternal(inflater, R.layout.dialog_password_unlock_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogPasswordUnlockConfirmBinding>inflateInternal(inflater, R.layout.dialog_password_unlock_confirm, null, false, component);
  }

  @NonNull
  public static DialogPasswordUnlockConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_unlock_confirm, or the cast fails.
    return (DialogPasswordUnlockConfirmBinding)bind(component, view, R.layout.dialog_password_unlock_confirm);
  }
}
