package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.start.StartViewModel;

/**
 * Base binding for fragment_mail_sign_top. It exposes nine views as final fields and holds the
 * StartViewModel variable.
 */
public abstract class FragmentMailSignTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * middleLine and topLine are typed only as View, so no subclass methods are available on them.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView signinText;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topLine;

  /**
   * Written only through setViewModel. getViewModel returns null until it is called.
   */
  @Bindable
  protected StartViewModel mViewModel;

  /**
   * Stores the views exactly as passed. _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  protected FragmentMailSignTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImage, LinearLayout leftLayout, View middleLine,
      TextView signinText, TextView signupText, TextView title, ConstraintLayout topBar,
      ImageView topImage, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.middleLine = middleLine;
    this.signinText = signinText;
    this.signupText = signupText;
    this.title = title;
    this.topBar = topBar;
    this.topImage = topImage;
    this.topLine = topLine;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMailSignTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The view is attached to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent that the resulting View will be attached to, if attachToRoot is true.
   * @param attachToRoot Whether the inflated View should be attached to root immediately.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentMailSignTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated for this binding.
    return ViewDataBinding.<FragmentMailSignTopBinding>inflateInternal(inflater, R.layout.fragment_mail_sign_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMailSignTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given DataBindingComponent, passed as an Object.
   * {@link #inflate(LayoutInflater)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the inflated View.
   */
  @Deprecated
  @NonNull
  public static FragmentMailSignTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the view.
    return ViewDataBinding.<FragmentMailSignTopBinding>inflateInternal(inflater, R.layout.fragment_mail_sign_top, null, false, component);
  }

  public static FragmentMailSignTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing View with the given DataBindingComponent, passed as an Object.
   * {@link #bind(View)} calls this method and passes in
   * DataBindingUtil.getDefaultComponent().
   *
   * @param view The View of which the binding needs to be set up.
   * @param component The DataBindingComponent to be used with binding.
   * @return The ViewDataBinding instance bound to the supplied View.
   */
  @Deprecated
  public static FragmentMailSignTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_mail_sign_top.
    return (FragmentMailSignTopBinding)bind(component, view, R.layout.fragment_mail_sign_top);
  }
}
