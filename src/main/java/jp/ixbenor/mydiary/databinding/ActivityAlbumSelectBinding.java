/*
 * Typed holder for the album-select screen's layout, exposing its button, list, included header
 * binding and divider view as final fields along with the bound AlbumSelectViewModel. Instances
 * come from the static inflate overloads, which inflate R.layout.activity_album_select, or from
 * bind, which wraps a view that is already inflated. The overloads without a component argument
 * fall back to DataBindingUtil's default component. A subclass supplies setViewModel and the logic
 * that turns mViewModel into view state.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;

public abstract class ActivityAlbumSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CmnHeaderViewBinding topBar;

  @NonNull
  public final View topLine;

  @Bindable
  protected AlbumSelectViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observed local fields; the views
   * arrive already resolved and are assigned once.
   */
  protected ActivityAlbumSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RecyclerView recyclerView, CmnHeaderViewBinding topBar, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.topLine = topLine;
  }

  /**
   * In the shown subclass this also sets a dirty bit and requests a rebind, so the views update on
   * the next binding pass rather than immediately.
   */
  public abstract void setViewModel(@Nullable AlbumSelectViewModel viewModel);

  @Nullable
  public AlbumSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root is returned unattached and parent only supplies layout
    // params.
    return ViewDataBinding.<ActivityAlbumSelectBinding>inflateInternal(inflater, R.layout.activity_album_select, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached, and layout_ attributes on its XML root
    // get no parent params.
    return ViewDataBinding.<ActivityAlbumSelectBinding>inflateInternal(inflater, R.layout.activity_album_select, null, false, component);
  }

  public static ActivityAlbumSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_album_select layout for this cast to hold.
    return (ActivityAlbumSelectBinding)bind(component, view, R.layout.activity_album_select);
  }
}
