/*
 * Declares the view fields and two bindable variables for the activity_app_help layout, leaving
 * both setters abstract so that a subclass decides how a new value is bound. Instances come from
 * the static inflate and bind methods, which all pass that layout id to ViewDataBinding. The
 * overloads without a component use DataBindingUtil's default component. The constructor only
 * stores the views it receives, in the order they are passed.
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

public abstract class ActivityAppHelpBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView contactCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contactRoot;

  @NonNull
  public final android.widget.TextView contactSubtitle;

  @NonNull
  public final android.widget.TextView contactTitle;

  @NonNull
  public final androidx.cardview.widget.CardView downloadCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout downloadRoot;

  @NonNull
  public final android.widget.TextView downloadSubtitle;

  @NonNull
  public final android.widget.TextView downloadTitle;

  @NonNull
  public final androidx.cardview.widget.CardView faqCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout faqRoot;

  @NonNull
  public final android.widget.TextView faqSubtitle;

  @NonNull
  public final android.widget.TextView faqTitle;

  @NonNull
  public final android.widget.LinearLayout helpBackupSection;

  @NonNull
  public final android.widget.ProgressBar helpProgress;

  @NonNull
  public final androidx.cardview.widget.CardView reviewCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reviewRoot;

  @NonNull
  public final android.widget.TextView reviewSubtitle;

  @NonNull
  public final android.widget.TextView reviewTitle;

  /**
   * This is the included header's own binding rather than a view, with its own variables and
   * bindings.
   */
  @NonNull
  public final jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding topBar;

  @NonNull
  public final androidx.cardview.widget.CardView updatedCard;

  @NonNull
  public final android.widget.TextView updatedSubtitle;

  @NonNull
  public final android.widget.TextView updatedTitle;

  @NonNull
  public final androidx.cardview.widget.CardView uploadCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout uploadRoot;

  @NonNull
  public final android.widget.TextView uploadSubtitle;

  @NonNull
  public final android.widget.TextView uploadTitle;

  /**
   * A nullable Boolean, so null is a possible state separate from false; getIsOpenSection returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsOpenSection;

  /**
   * Holds whatever was last stored through the setter, or null before any call.
   */
  @Bindable
  protected jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel mViewModel;

  protected ActivityAppHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView contactCard,
      androidx.constraintlayout.widget.ConstraintLayout contactRoot,
      android.widget.TextView contactSubtitle, android.widget.TextView contactTitle,
      androidx.cardview.widget.CardView downloadCard,
      androidx.constraintlayout.widget.ConstraintLayout downloadRoot,
      android.widget.TextView downloadSubtitle, android.widget.TextView downloadTitle,
      androidx.cardview.widget.CardView faqCard,
      androidx.constraintlayout.widget.ConstraintLayout faqRoot,
      android.widget.TextView faqSubtitle, android.widget.TextView faqTitle,
      android.widget.LinearLayout helpBackupSection, android.widget.ProgressBar helpProgress,
      androidx.cardview.widget.CardView reviewCard,
      androidx.constraintlayout.widget.ConstraintLayout reviewRoot,
      android.widget.TextView reviewSubtitle, android.widget.TextView reviewTitle,
      jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding topBar,
      androidx.cardview.widget.CardView updatedCard, android.widget.TextView updatedSubtitle,
      android.widget.TextView updatedTitle, androidx.cardview.widget.CardView uploadCard,
      androidx.constraintlayout.widget.ConstraintLayout uploadRoot,
      android.widget.TextView uploadSubtitle, android.widget.TextView uploadTitle) {
    // _localFieldCount tells the base class how many observable fields may be tracked; the rest of
    // the constructor only assigns the given views.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCard = contactCard;
    this.contactRoot = contactRoot;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
    this.downloadCard = downloadCard;
    this.downloadRoot = downloadRoot;
    this.downloadSubtitle = downloadSubtitle;
    this.downloadTitle = downloadTitle;
    this.faqCard = faqCard;
    this.faqRoot = faqRoot;
    this.faqSubtitle = faqSubtitle;
    this.faqTitle = faqTitle;
    this.helpBackupSection = helpBackupSection;
    this.helpProgress = helpProgress;
    this.reviewCard = reviewCard;
    this.reviewRoot = reviewRoot;
    this.reviewSubtitle = reviewSubtitle;
    this.reviewTitle = reviewTitle;
    this.topBar = topBar;
    this.updatedCard = updatedCard;
    this.updatedSubtitle = updatedSubtitle;
    this.updatedTitle = updatedTitle;
    this.uploadCard = uploadCard;
    this.uploadRoot = uploadRoot;
    this.uploadSubtitle = uploadSubtitle;
    this.uploadTitle = uploadTitle;
  }

  /**
   * Implemented by a subclass; this class only reads the stored value back through the getter.
   */
  public abstract void setIsOpenSection(@Nullable Boolean isOpenSection);

  @Nullable
  public Boolean getIsOpenSection() {
    return mIsOpenSection;
  }

  public abstract void setViewModel(
      @Nullable jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel);

  @Nullable
  public jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, along with the given component.
    return ViewDataBinding.<ActivityAppHelpBinding>inflateInternal(inflater, R.layout.activity_app_help, null, false, component);
  }

  @NonNull
  public static ActivityAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, differing only in parent, attach flag and component.
    return ViewDataBinding.<ActivityAppHelpBinding>inflateInternal(inflater, R.layout.activity_app_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppHelpBinding bind(@NonNull View view) {
    // Binds an already inflated view, which should be the root of the activity_app_help layout
    // named below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ActivityAppHelpBinding)bind(component, view, R.layout.activity_app_help);
  }
}
