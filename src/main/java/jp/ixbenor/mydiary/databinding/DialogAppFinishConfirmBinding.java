/*
 * Exposes the views of the dialog_app_finish_confirm layout: an OK button, a Cancel button and two
 * divider views. With no bindable variables, it serves only as a typed view lookup. The inflate
 * and bind factories hand that layout id to ViewDataBinding, and the short forms supply
 * DataBindingUtil's default component. DialogAppFinishConfirmBindingImpl fills the fields.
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

public abstract class DialogAppFinishConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View buttonTopDivider;

  /**
   * The buttons carry no click binding here; any handler must be set by the code that uses the
   * dialog.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  /**
   * The views arrive in the order the subclass reads them from its binding slots.
   */
  protected DialogAppFinishConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View buttonDivider, View buttonTopDivider, Button cancelButton,
      Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.buttonTopDivider = buttonTopDivider;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogAppFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppFinishConfirmBinding>inflateInternal(inflater, R.layout.dialog_app_finish_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppFinishConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component; it inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static DialogAppFinishConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppFinishConfirmBinding>inflateInternal(inflater, R.layout.dialog_app_finish_confirm, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_app_finish_confirm layout.
   */
  @NonNull
  public static DialogAppFinishConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppFinishConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAppFinishConfirmBinding)bind(component, view, R.layout.dialog_app_finish_confirm);
  }
}
