/*
 * Gives typed access to the views of the passcode-update dialog layout: three passcode fields, a
 * hint field and two buttons. Inflate overloads create the layout through ViewDataBinding, and
 * bind overloads wrap an already inflated root. Either way, the generated subclass resolves the
 * six views and passes them to the constructor. Each field is final, so one binding instance
 * always points at the same views.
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
 * Binding for R.layout.dialog_password_update_input: the current passcode, the new one and its
 * confirmation, the hint and the two buttons. It has no variables.
 */
public abstract class DialogPasswordUpdateInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * Field for the current passcode, kept separate from the new passcode and its confirmation.
   */
  @NonNull
  public final EditText nowPasswordNumberHintEdit;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passwordHintEdit;

  @NonNull
  public final EditText passwordNumberHintEdit;

  /**
   * Field for repeating the new passcode. Any comparison with passwordNumberHintEdit happens
   * outside this class.
   */
  @NonNull
  public final EditText reconfirmationPasswordNumberHintEdit;

  /**
   * Parameters follow field-name order, so they differ from the layout order. For example, the
   * subclass passes slot 5 as cancelButton, slot 1 as nowPasswordNumberHintEdit, slot 6 as
   * okButton, slot 4 as passwordHintEdit, slot 2 as passwordNumberHintEdit and slot 3 as
   * reconfirmationPasswordNumberHintEdit.
   */
  protected DialogPasswordUpdateInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, EditText nowPasswordNumberHintEdit,
      Button okButton, EditText passwordHintEdit, EditText passwordNumberHintEdit,
      EditText reconfirmationPasswordNumberHintEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.nowPasswordNumberHintEdit = nowPasswordNumberHintEdit;
    this.okButton = okButton;
    this.passwordHintEdit = passwordHintEdit;
    this.passwordNumberHintEdit = passwordNumberHintEdit;
    this.reconfirmationPasswordNumberHintEdit = reconfirmationPasswordNumberHintEdit;
  }

  @NonNull
  public static DialogPasswordUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<DialogPasswordUpdateInputBinding>inflateInternal(inflater, R.layout.dialog_password_update_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordUpdateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached.
    return ViewDataBinding.<DialogPasswordUpdateInputBinding>inflateInternal(inflater, R.layout.dialog_password_update_input, null, false, component);
  }

  @NonNull
  public static DialogPasswordUpdateInputBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordUpdateInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_password_update_input, or the cast fails.
    return (DialogPasswordUpdateInputBinding)bind(component, view, R.layout.dialog_password_update_input);
  }
}
