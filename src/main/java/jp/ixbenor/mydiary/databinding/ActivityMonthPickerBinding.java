/*
 * Declares the month picker screen's binding: close, previous and next image views, a title, a
 * current-year text and twelve month texts, plus a MonthPickerViewModel variable whose setter
 * subclasses supply. The constructor only stores the views it is given; the static inflate and
 * bind methods resolve to layout activity_month_picker through ViewDataBinding and return whatever
 * concrete binding the library creates.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel;

public abstract class ActivityMonthPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView monthPickerCloseBtn;

  @NonNull
  public final TextView monthPickerCurrentYearText;

  @NonNull
  public final ImageView monthPickerNextBtn;

  @NonNull
  public final ImageView monthPickerPrevBtn;

  @NonNull
  public final TextView monthPickerText1;

  @NonNull
  public final TextView monthPickerText10;

  @NonNull
  public final TextView monthPickerText11;

  @NonNull
  public final TextView monthPickerText12;

  @NonNull
  public final TextView monthPickerText2;

  @NonNull
  public final TextView monthPickerText3;

  @NonNull
  public final TextView monthPickerText4;

  @NonNull
  public final TextView monthPickerText5;

  @NonNull
  public final TextView monthPickerText6;

  @NonNull
  public final TextView monthPickerText7;

  @NonNull
  public final TextView monthPickerText8;

  @NonNull
  public final TextView monthPickerText9;

  @NonNull
  public final TextView monthPickerTitle;

  @Bindable
  protected MonthPickerViewModel mViewModel;

  /**
   * Parameters follow name order, not numeric order: after monthPickerText1 come Text10, Text11
   * and Text12, then Text2 through Text9. A caller passing the month texts 1 to 12 in sequence
   * would store the second view in monthPickerText10.
   */
  protected ActivityMonthPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView monthPickerCloseBtn, TextView monthPickerCurrentYearText,
      ImageView monthPickerNextBtn, ImageView monthPickerPrevBtn, TextView monthPickerText1,
      TextView monthPickerText10, TextView monthPickerText11, TextView monthPickerText12,
      TextView monthPickerText2, TextView monthPickerText3, TextView monthPickerText4,
      TextView monthPickerText5, TextView monthPickerText6, TextView monthPickerText7,
      TextView monthPickerText8, TextView monthPickerText9, TextView monthPickerTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.monthPickerCloseBtn = monthPickerCloseBtn;
    this.monthPickerCurrentYearText = monthPickerCurrentYearText;
    this.monthPickerNextBtn = monthPickerNextBtn;
    this.monthPickerPrevBtn = monthPickerPrevBtn;
    this.monthPickerText1 = monthPickerText1;
    this.monthPickerText10 = monthPickerText10;
    this.monthPickerText11 = monthPickerText11;
    this.monthPickerText12 = monthPickerText12;
    this.monthPickerText2 = monthPickerText2;
    this.monthPickerText3 = monthPickerText3;
    this.monthPickerText4 = monthPickerText4;
    this.monthPickerText5 = monthPickerText5;
    this.monthPickerText6 = monthPickerText6;
    this.monthPickerText7 = monthPickerText7;
    this.monthPickerText8 = monthPickerText8;
    this.monthPickerText9 = monthPickerText9;
    this.monthPickerTitle = monthPickerTitle;
  }

  public abstract void setViewModel(@Nullable MonthPickerViewModel viewModel);

  @Nullable
  public MonthPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
    // deprecated versions that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout params.
    return ViewDataBinding.<ActivityMonthPickerBinding>inflateInternal(inflater, R.layout.activity_month_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is not attached to anything.
    return ViewDataBinding.<ActivityMonthPickerBinding>inflateInternal(inflater, R.layout.activity_month_picker, null, false, bindingComponent);
  }

  public static ActivityMonthPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthPickerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Finds or creates the binding for a view inflated from activity_month_picker and casts it to
    // this type.
    return (ActivityMonthPickerBinding)bind(bindingComponent, view, R.layout.activity_month_picker);
  }
}
