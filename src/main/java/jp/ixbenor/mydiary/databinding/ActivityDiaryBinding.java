/*
 * Base type for the activity_diary layout binding, exposing the pager, the included header's
 * binding and a view-model slot, plus static inflate and bind factories that default to
 * DataBindingUtil's component.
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
import androidx.viewpager2.widget.ViewPager2;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel;

public abstract class ActivityDiaryBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 diaryViewPager;

  /**
   * The binding of the included header layout rather than a View; the header's views are reached
   * through its fields.
   */
  @NonNull
  public final DiaryHeaderViewBinding toolbar;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel.
   */
  @Bindable
  protected DiaryViewModel mViewModel;

  protected ActivityDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 diaryViewPager, DiaryHeaderViewBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diaryViewPager = diaryViewPager;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable DiaryViewModel viewModel);

  @Nullable
  public DiaryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate; the overloads without a component
    // funnel here.
    return ViewDataBinding.<ActivityDiaryBinding>inflateInternal(inflater, R.layout.activity_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached.
    return ViewDataBinding.<ActivityDiaryBinding>inflateInternal(inflater, R.layout.activity_diary, null, false, component);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_diary hierarchy; the result is cast to this type.
    return (ActivityDiaryBinding)bind(component, view, R.layout.activity_diary);
  }
}
