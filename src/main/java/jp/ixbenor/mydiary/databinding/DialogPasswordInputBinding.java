/*
 * Exposes the passcode field, its re-entry field, the hint field, and the cancel and OK buttons of
 * the passcode-setting dialog as final fields. The binding is built by inflating
 * dialog_password_input or by binding a root already inflated from it. The factories resolve
 * DataBindingUtil's default component and reach inflateInternal or bind with this layout id. The
 * Impl subclass supplies the views from its mapped bindings array.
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
 * Binding for R.layout.dialog_password_input: the passcode, its confirmation, the hint and the
 * two buttons. It has no variables.
 */
public abstract class DialogPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passwordHintEdit;

  /**
   * Slot 1 is the first view with an id. Its re-entry field is slot 2, and the hint field is slot
   * 3.
   */
  @NonNull
  public final EditText passwordNumberHintEdit;

  @NonNull
  public final EditText reconfirmationPasswordNumberHintEdit;

  /**
   * Parameters follow field-name order. The Impl passes slots 4, 5, 3, 1 and 2, so the passcode
   * field (slot 1) comes fourth and its re-entry field (slot 2) comes last.
   */
  protected DialogPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button okButton, EditText passwordHintEdit,
      EditText passwordNumberHintEdit, EditText reconfirmationPasswordNumberHintEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.passwordHintEdit = passwordHintEdit;
    this.passwordNumberHintEdit = passwordNumberHintEdit;
    this.reconfirmationPasswordNumberHintEdit = reconfirmationPasswordNumberHintEdit;
  }

  /**
   * When attachToRoot is true, the tree is added to root, but the returned binding still wraps the
   * layout's own root.
   */
  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root comes back detached, with no params from any
    // parent.
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, null, false, component);
  }

  @NonNull
  public static DialogPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_input, or the cast fails.
    return (DialogPasswordInputBinding)bind(component, view, R.layout.dialog_password_input);
  }
}
