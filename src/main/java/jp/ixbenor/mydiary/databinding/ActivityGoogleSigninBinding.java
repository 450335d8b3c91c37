/*
 * Base binding for the sign-in layout, which exposes only a progress bar and declares no
 * variables; its static factories inflate or bind that layout, and the overloads lacking a
 * component use DataBindingUtil.getDefaultComponent().
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

public abstract class ActivityGoogleSigninBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbar;

  /**
   * Without variables the subclass still passes its field count; progressbar is the only view
   * kept.
   */
  protected ActivityGoogleSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
  }

  @NonNull
  public static ActivityGoogleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate; the overloads without a component
    // funnel here.
    return ViewDataBinding.<ActivityGoogleSigninBinding>inflateInternal(inflater, R.layout.activity_google_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<ActivityGoogleSigninBinding>inflateInternal(inflater, R.layout.activity_google_signin, null, false, component);
  }

  @NonNull
  public static ActivityGoogleSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoogleSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout's hierarchy; the result is cast to this type.
    return (ActivityGoogleSigninBinding)bind(component, view, R.layout.activity_google_signin);
  }
}
