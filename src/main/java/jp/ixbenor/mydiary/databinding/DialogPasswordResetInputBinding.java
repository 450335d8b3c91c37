/*
 * Exposes the address field and the cancel and OK buttons of the password-reset dialog as final
 * fields. The binding is built either by inflating dialog_password_reset_input or by binding a
 * root inflated from it. Each factory resolves DataBindingUtil's default component and ends in
 * inflateInternal or bind with this layout id. A subclass supplies the three views through the
 * protected constructor.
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
 * Binding for R.layout.dialog_password_reset_input: the address field and the two buttons. It
 * has no variables.
 */
public abstract class DialogPasswordResetInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * The binding sets no value here. With no variables, any text comes from the layout or from the
   * user.
   */
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final Button okButton;

  /**
   * Parameters arrive in field-name order (cancel, email, OK), which need not match the order of
   * the views in the layout.
   */
  protected DialogPasswordResetInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, EditText emailEdit, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emailEdit = emailEdit;
    this.okButton = okButton;
  }

  /**
   * When attachToRoot is true, the tree is added to root, but the binding still wraps the layout's
   * own root.
   */
  @NonNull
  public static DialogPasswordResetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordResetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordResetInputBinding>inflateInternal(inflater, R.layout.dialog_password_reset_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordResetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordResetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root comes back detached.
    return ViewDataBinding.<DialogPasswordResetInputBinding>inflateInternal(inflater, R.layout.dialog_password_reset_input, null, false, component);
  }

  @NonNull
  public static DialogPasswordResetInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordResetInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_reset_input, or the cast fails.
    return (DialogPasswordResetInputBinding)bind(component, view, R.layout.dialog_password_reset_input);
  }
}
