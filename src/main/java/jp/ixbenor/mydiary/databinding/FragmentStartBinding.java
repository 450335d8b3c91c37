/*
 * Declares the views of the start layout (two buttons and a logo image) and the StartViewModel it
 * binds. Static factories either inflate fragment_start or wrap a tree already inflated from it.
 * Overloads without a component use the default binding component, and setViewModel is left to the
 * subclass.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel;

public abstract class FragmentStartBinding extends ViewDataBinding {
  public final Button googleSignIn;

  public final ImageView logo;

  public final Button mailSignIn;

  /**
   * Marked Bindable, so a subclass can report changes to it as BR.viewModel.
   */
  @Bindable
  protected StartViewModel mViewModel;

  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button googleSignIn, ImageView logo, Button mailSignIn) {
    // The two buttons and the logo are stored once and never replaced, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.googleSignIn = googleSignIn;
    this.logo = logo;
    this.mailSignIn = mailSignIn;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    // Returns null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment return a detached tree.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, component);
  }

  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view.
    return (FragmentStartBinding)bind(component, view, R.layout.fragment_start);
  }
}
