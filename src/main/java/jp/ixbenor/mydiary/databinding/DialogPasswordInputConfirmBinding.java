/*
 * Exposes the hint text and the cancel and OK buttons of the passcode-confirm dialog as final
 * fields. The binding is built by inflating dialog_password_input_confirm or by binding a root
 * already inflated from it. The factories resolve DataBindingUtil's default component and reach
 * inflateInternal or bind with this layout id. The Impl subclass fills the fields from the
 * bindings array that its slot map indexes.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

/**
 * Binding for R.layout.dialog_password_input_confirm: the hint shown back to the user and the
 * two buttons. It has no variables.
 */
public abstract class DialogPasswordInputConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * This is a TextView rather than an EditText, so the hint is shown here, not typed. It sits in
   * slot 1.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button okButton;

  /**
   * Parameters follow field-name order. The Impl passes slots 2, 1 and 3, not 1, 2 and 3.
   */
  protected DialogPasswordInputConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, TextView hintText, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogPasswordInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordInputConfirmBinding>inflateInternal(inflater, R.layout.dialog_password_input_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordInputConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root comes back detached.
    return ViewDataBinding.<DialogPasswordInputConfirmBinding>inflateInternal(inflater, R.layout.dialog_password_input_confirm, null, false, component);
  }

  @NonNull
  public static DialogPasswordInputConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_input_confirm, or the cast fails.
    return (DialogPasswordInputConfirmBinding)bind(component, view, R.layout.dialog_password_input_confirm);
  }
}
