/*
 * Declares the binding for the cmn_header_view toolbar layout. It holds left and right images,
 * each inside its own LinearLayout, and a title TextView, all driven by one ToolBarItem variable.
 * The inflate and bind factories hand the layout id to ViewDataBinding, and the short forms supply
 * DataBindingUtil's default component. setItem is abstract so that CmnHeaderViewBindingImpl can
 * mark the item dirty, re-observe its fields and request a rebind.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem;

public abstract class CmnHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView title;

  /**
   * Null is allowed; the implementation then hides both images and the title and ignores clicks.
   */
  @Bindable
  protected ToolBarItem mItem;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; CmnHeaderViewBindingImpl
   * passes 4, one per ToolBarItem field it watches.
   */
  protected CmnHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, LinearLayout leftLayout, ImageView rightImage, LinearLayout rightLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.leftLayout = leftLayout;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  public abstract void setItem(@Nullable ToolBarItem item);

  @Nullable
  public ToolBarItem getItem() {
    return mItem;
  }

  /**
   * The inflated views attach to root only when attachToRoot is true; either way the returned
   * binding holds them.
   */
  @NonNull
  public static CmnHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmnHeaderViewBinding>inflateInternal(inflater, R.layout.cmn_header_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against one, and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static CmnHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmnHeaderViewBinding>inflateInternal(inflater, R.layout.cmn_header_view, null, false, component);
  }

  @NonNull
  public static CmnHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmnHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmnHeaderViewBinding)bind(component, view, R.layout.cmn_header_view);
  }
}
