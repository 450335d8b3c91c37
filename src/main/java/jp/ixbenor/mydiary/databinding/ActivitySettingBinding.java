/*
 * Base of the data binding for the settings screen: it holds the included header's binding, a
 * FrameLayout container and a progress bar, plus the SettingViewModel. On a rebind the subclass
 * reads the view model's top bar item, sets it on the header binding and then runs the header's
 * own bindings; the container and the progress bar get no bound values. The static factories
 * inflate the layout or bind an existing root, defaulting to DataBindingUtil's default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel;

/**
 * Holds the views of R.layout.activity_setting: the included header, the container of the
 * settings fragment and the progress bar.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CmnHeaderViewBinding topBar;

  /**
   * setViewModel sets flag 0x2, so the next rebind reloads topBarItem; a null model hands the
   * header a null item.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, the header binding observed at id 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressbar, CmnHeaderViewBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressbar = progressbar;
    this.topBar = topBar;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
