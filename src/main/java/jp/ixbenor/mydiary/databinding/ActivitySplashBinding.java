/*
 * Declares the binding type for the activity_splash layout. It holds one bindable SplashViewModel
 * and offers static factories that either inflate R.layout.activity_splash or bind a view that was
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and pass it to the overloads that take one, which hand off to ViewDataBinding. The concrete
 * subclass supplies setViewModel.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SplashViewModel viewModel);

  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the activity_splash view tree under root, and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast assumes the view is the root of
    // activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
