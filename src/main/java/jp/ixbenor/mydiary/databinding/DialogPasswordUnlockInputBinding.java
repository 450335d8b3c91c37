/*
 * Gives typed access to the passcode field and the two buttons of the unlock-input dialog layout.
 * Each inflate overload inflates R.layout.dialog_password_unlock_input through ViewDataBinding and
 * gets back the generated subclass. That subclass locates the views and passes them to the
 * constructor. Each bind overload wraps a view already inflated from that layout. The three view
 * fields are final and assigned only in the constructor.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

/**
 * Binding for R.layout.dialog_password_unlock_input: the passcode field and the two buttons. It
 * has no variables.
 */
public abstract class DialogPasswordUnlockInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passwordNumberHintEdit;

  /**
   * Parameters come in field-name order, not layout order. The subclass maps slot 2 to cancel,
   * slot 3 to OK and slot 1 to the passcode field, with 0 local fields.
   */
  protected DialogPasswordUnlockInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button okButton,
      EditText passwordNumberHintEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.passwordNumberHintEdit = passwordNumberHintEdit;
  }

  @NonNull
  public static DialogPasswordUnlockInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; both overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordUnlockInputBinding>inflateInternal(inflater, R.layout.dialog_password_unlock_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordUnlockInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here there is no parent, so the root view comes back detached.
    return ViewDataBinding.<DialogPasswordUnlockInputBinding>inflateInternal(inflater, R.layout.dialog_password_unlock_input, null, false, component);
  }

  @NonNull
  public static DialogPasswordUnlockInputBinding bind(@NonNull View view) {
    // Wraps an existing root view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUnlockInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_unlock_input, or the cast fails.
    return (DialogPasswordUnlockInputBinding)bind(component, view, R.layout.dialog_password_unlock_input);
  }
}
