/*
 * Base of the data binding for the search screen, which declares no layout variables and only
 * hands out references to the toolbar, back button, search field, result list, no-result text and
 * ad container. The subclass's executeBindings only clears its dirty flag, so any text, listener,
 * adapter or visibility on these views has to be set by the caller. The static factories inflate
 * the layout or bind an existing root, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.ixbenor.mydiary.R;

/**
 * Binding for R.layout.activity_search. It has no variables: the activity wires the toolbar,
 * the search field, the result list and the ad slot itself.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Nothing binds its visibility, so the caller must show or hide it against the result list.
   */
  @NonNull
  public final TextView noResultText;

  @NonNull
  public final FrameLayout searchAdView;

  @NonNull
  public final RecyclerView searchTimeLineList;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView toolBarBackBtn;

  /**
   * The subclass takes each argument from its slot in the mapped bindings array, e.g. noResultText
   * from index 5 and searchToolbar from index 1; swapping slots would fail on the casts there.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResultText, FrameLayout searchAdView, RecyclerView searchTimeLineList,
      Toolbar searchToolbar, SearchView searchView, ImageView toolBarBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultText = noResultText;
    this.searchAdView = searchAdView;
    this.searchTimeLineList = searchTimeLineList;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
    this.toolBarBackBtn = toolBarBackBtn;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root still has to be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_search, or the cast fails.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
