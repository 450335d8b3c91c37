/*
 * Gives typed access to the message text and the two buttons of the permission-denied dialog
 * layout. Inflate overloads build R.layout.dialog_permission_denied_ask_again through
 * ViewDataBinding, and bind overloads wrap an existing root view. In both cases the generated
 * subclass passes the found views to the constructor. All three fields are final, and no variables
 * or observed fields exist to refresh.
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
 * Binding for R.layout.dialog_permission_denied_ask_again: the message and the two buttons. It
 * has no variables.
 */
public abstract class DialogPermissionDeniedAskAgainBinding extends ViewDataBinding {
  /**
   * This is a TextView rather than a Button, so its text can be set by the caller.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final Button settingButton;

  /**
   * Here the parameter order matches the subclass's slots: message is slot 1, notNowButton slot 2
   * and settingButton slot 3. The local field count is 0.
   */
  protected DialogPermissionDeniedAskAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, Button notNowButton, Button settingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.notNowButton = notNowButton;
    this.settingButton = settingButton;
  }

  @NonNull
  public static DialogPermissionDeniedAskAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionDeniedAskAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the view is not added to
    // it.
    return ViewDataBinding.<DialogPermissionDeniedAskAgainBinding>inflateInternal(inflater, R.layout.dialog_permission_denied_ask_again, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionDeniedAskAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionDeniedAskAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<DialogPermissionDeniedAskAgainBinding>inflateInternal(inflater, R.layout.dialog_permission_denied_ask_again, null, false, component);
  }

  @NonNull
  public static DialogPermissionDeniedAskAgainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionDeniedAskAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_permission_denied_ask_again, or the cast fails.
    return (DialogPermissionDeniedAskAgainBinding)bind(component, view, R.layout.dialog_permission_denied_ask_again);
  }
}
