/*
 * Typed holder for the billing screen's layout, exposing six card views, six text views and the
 * included header binding as final fields along with the bound AppBillingViewModel. Instances come
 * from the inflate overloads, which inflate R.layout.activity_app_billing, or from bind on a root
 * that is already inflated. The overloads without a component argument use DataBindingUtil's
 * default component. setViewModel is abstract, so a subclass decides how assigning the view model
 * changes the views.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel;

public abstract class ActivityAppBillingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  /**
   * Held as the included layout's binding rather than a raw view, so its own variables and
   * bindings can be driven through it.
   */
  @NonNull
  public final CmnHeaderViewBinding topBar;

  @Bindable
  protected AppBillingViewModel mViewModel;

  /**
   * All twelve views and the header binding are assigned once here, in parameter order, and the
   * final fields are never reassigned.
   */
  protected ActivityAppBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardView cardView1, CardView cardView2, CardView cardView3,
      CardView cardView4, CardView cardView5, TextView textView, TextView textView10,
      TextView textView2, TextView textView4, TextView textView5, TextView textView9,
      CmnHeaderViewBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.topBar = topBar;
  }

  /**
   * Abstract, so how the view model reaches the views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable AppBillingViewModel viewModel);

  @Nullable
  public AppBillingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root is returned unattached and parent only supplies layout
    // params.
    return ViewDataBinding.<ActivityAppBillingBinding>inflateInternal(inflater, R.layout.activity_app_billing, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAppBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so layout_ attributes on the XML root get no parent params.
    return ViewDataBinding.<ActivityAppBillingBinding>inflateInternal(inflater, R.layout.activity_app_billing, null, false, component);
  }

  public static ActivityAppBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_app_billing layout for this cast to hold.
    return (ActivityAppBillingBinding)bind(component, view, R.layout.activity_app_billing);
  }
}
