/*
 * Exposes the old-address, new-address and password fields, plus the cancel and OK buttons of the
 * address-change dialog, as final fields. The binding is built by inflating
 * dialog_mailaddress_update_input or by binding a root already inflated from it. Every factory
 * resolves the default component and ends in inflateInternal or bind with this layout id. The Impl
 * subclass then fills the fields from the bindings array that sViewsWithIds indexes.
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
 * Binding for R.layout.dialog_mailaddress_update_input: the old and new address fields, the
 * password field and the two buttons. It has no variables.
 */
public abstract class DialogMailaddressUpdateInputBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText newMailAddressNumberHintEdit;

  @NonNull
  public final Button okButton;

  /**
   * Slot 1 is the first view with an id in the slot map, ahead of the new-address field at slot 2
   * and the password field at slot 3.
   */
  @NonNull
  public final EditText oldMailAddressNumberHintEdit;

  @NonNull
  public final EditText passwordHintEdit;

  /**
   * Parameters follow field-name order, not slot order. The Impl passes slots 4, 2, 5, 1 and 3 in
   * turn, so adding or renaming a view means changing both the slot map and this list.
   */
  protected DialogMailaddressUpdateInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, EditText newMailAddressNumberHintEdit,
      Button okButton, EditText oldMailAddressNumberHintEdit, EditText passwordHintEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.newMailAddressNumberHintEdit = newMailAddressNumberHintEdit;
    this.okButton = okButton;
    this.oldMailAddressNumberHintEdit = oldMailAddressNumberHintEdit;
    this.passwordHintEdit = passwordHintEdit;
  }

  /**
   * Delegates with DataBindingUtil's default component, so callers never choose one.
   */
  @NonNull
  public static DialogMailaddressUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMailaddressUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMailaddressUpdateInputBinding>inflateInternal(inflater, R.layout.dialog_mailaddress_update_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMailaddressUpdateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMailaddressUpdateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root comes back detached.
    return ViewDataBinding.<DialogMailaddressUpdateInputBinding>inflateInternal(inflater, R.layout.dialog_mailaddress_update_input, null, false, component);
  }

  @NonNull
  public static DialogMailaddressUpdateInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMailaddressUpdateInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_mailaddress_update_input, or the cast fails.
    return (DialogMailaddressUpdateInputBinding)bind(component, view, R.layout.dialog_mailaddress_update_input);
  }
}
