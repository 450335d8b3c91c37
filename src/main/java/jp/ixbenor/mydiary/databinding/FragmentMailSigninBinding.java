/*
 * Declares the views of the mail sign-in layout and the StartViewModel it binds, and offers static
 * ways to build one. inflate creates a new view tree from fragment_mail_signin, while bind
 * attaches to a tree already inflated from it. The overloads without a component pass the default
 * binding component; the Deprecated ones take it explicitly. setViewModel is left to the subclass,
 * which also decides when the stored view model is applied to the views.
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

public abstract class FragmentMailSigninBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once, by the constructor, from the references the
   * subclass passes in.
   */
  public final View bottomLine;

  public final ImageView leftImage;

  public final LinearLayout leftLayout;

  public final EditText mailText;

  public final View middleLine;

  public final EditText passText;

  public final TextView passwordForgotText;

  public final Button signInBtn;

  public final TextView title;

  public final ConstraintLayout topBar;

  public final View topLine;

  /**
   * Marked Bindable, which lets the subclass's setViewModel announce changes through
   * notifyPropertyChanged as BR.viewModel.
   */
  @Bindable
  protected StartViewModel mViewModel;

  protected FragmentMailSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageView leftImage, LinearLayout leftLayout, EditText mailText,
      View middleLine, EditText passText, TextView passwordForgotText, Button signInBtn,
      TextView title, ConstraintLayout topBar, View topLine) {
    // _localFieldCount is the number of observable fields the subclass tracks. The sign-in
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.mailText = mailText;
    this.middleLine = middleLine;
    this.passText = passText;
    this.passwordForgotText = passwordForgotText;
    this.signInBtn = signInBtn;
    this.title = title;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  public abstract void setViewModel(@Nullable StartViewModel viewModel);

  @Nullable
  public StartViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentMailSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all inflation with a parent goes through the
    // one four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<FragmentMailSigninBinding>inflateInternal(inflater, R.layout.fragment_mail_signin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMailSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMailSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with a false attach flag produces a detached view tree.
    return ViewDataBinding.<FragmentMailSigninBinding>inflateInternal(inflater, R.layout.fragment_mail_signin, null, false, component);
  }

  public static FragmentMailSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMailSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for view.
    return (FragmentMailSigninBinding)bind(component, view, R.layout.fragment_mail_signin);
  }
}
