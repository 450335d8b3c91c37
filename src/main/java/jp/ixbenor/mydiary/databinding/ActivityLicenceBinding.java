/*
 * Declares the licence screen's binding: a WebView, the included shared header's own binding, and
 * a LicenceViewModel variable whose setter subclasses supply. The static inflate and bind methods
 * all resolve to layout activity_licence through ViewDataBinding, so the concrete binding object
 * they return is chosen by the data binding library, not here.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel;

public abstract class ActivityLicenceBinding extends ViewDataBinding {
  @NonNull
  public final WebView licenceWebView;

  /**
   * Binding of the included header layout, exposed so callers can reach the header's own views and
   * variables.
   */
  @NonNull
  public final CmnHeaderViewBinding topBar;

  @Bindable
  protected LicenceViewModel mViewModel;

  protected ActivityLicenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView licenceWebView, CmnHeaderViewBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenceWebView = licenceWebView;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable LicenceViewModel viewModel);

  @Nullable
  public LicenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
    // deprecated versions that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLicenceBinding>inflateInternal(inflater, R.layout.activity_licence, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is not attached to any container and its layout
    // params are not resolved against one.
    return ViewDataBinding.<ActivityLicenceBinding>inflateInternal(inflater, R.layout.activity_licence, null, false, bindingComponent);
  }

  public static ActivityLicenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLicenceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view inflated from activity_licence and casts it to this
    // type.
    return (ActivityLicenceBinding)bind(bindingComponent, view, R.layout.activity_licence);
  }
}
