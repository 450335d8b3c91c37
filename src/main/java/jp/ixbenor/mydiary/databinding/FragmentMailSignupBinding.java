/*
 * Declares the views of the mail sign-up layout, which has address, password and password-confirm
 * fields, together with the StartViewModel it binds. It offers static factories: inflate builds a
 * new tree from fragment_mail_signup, and bind wraps a tree already inflated from it. Overloads
 * without a component use the default binding component, while the Deprecated ones take it
 * explicitly. setViewModel is left to the subclass.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public abstract class FragmentMailSignupBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set exactly once, in the constructor.
   */
  public final TextView annotationText;

  public final View bottomLine;

  public final ImageView leftImage;

  public final LinearLayout leftLayout;

  public final EditText mailText;

  public final View middle1Line;

  public final View middle2Line;

  public final EditText passConfirmText;

  public final EditText passText;

  public final Button signUpBtn;

  public final TextView title;

  public final ConstraintLayout topBar;

  public final View topLine;

  /**
   * Marked Bindable, so the subclass's setViewModel can announce changes as BR.viewModel.
   */
  @Bindable
  protected StartViewModel mViewModel;

  protected FragmentMailSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView annotationText, View bottomLine, ImageView leftImage, LinearLayout leftLayout,
      EditText mailText, View middle1Line, View middle2Line, EditText passConfirmText,
      EditText passText, Button signUpBtn, TextView title, ConstraintLayout topBar, View topLine) {
    // The sign-up subclass passes 0 local fields, so the parent tracks no observable objects for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.annotationText = annotationText;
    this.bottomLine = bottomLine;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.mailText = mailText;
    this.middle1Line = middle1Line;
    this.middle2Line = middle2Line;
    this.passConfirmText = passConfirmText;
    this.passText = passText;
    this.signUpBtn = signUpBtn;
    this.title = title;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    // Returns null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentMailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<FragmentMailSignupBinding>inflateInternal(inflater, R.layout.fragment_mail_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMailSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached tree.
    return ViewDataBinding.<FragmentMailSignupBinding>inflateInternal(inflater, R.layout.fragment_mail_signup, null, false, component);
  }

  public static FragmentMailSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMailSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that is built for view.
    return (FragmentMailSignupBinding)bind(component, view, R.layout.fragment_mail_signup);
  }
}
