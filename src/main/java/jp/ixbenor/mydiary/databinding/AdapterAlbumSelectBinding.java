/*
 * Declares the binding type for one row of the adapter_album_select layout. It exposes the row's
 * ConstraintLayout, arrow ImageView, thumbnail FrameLayout and image ImageView, and holds two
 * bindable variables: the row index and an AlbumSelectViewModel. The subclass implements both
 * setters so that changing either one schedules a rebind, which reloads the row from
 * viewModel.getAlbumItem(index). The static inflate and bind overloads target
 * R.layout.adapter_album_select, and the shorter forms supply DataBindingUtil's default component.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;

public abstract class AdapterAlbumSelectBinding extends ViewDataBinding {
  /**
   * Also the root of the row; the subclass attaches the row's click listener to it.
   */
  @NonNull
  public final ConstraintLayout albumSelectItemLayout;

  @NonNull
  public final ImageView albumSelectListItemArrow;

  @NonNull
  public final FrameLayout albumSelectThumbnailLayout;

  @NonNull
  public final ImageView image;

  /**
   * Row position that the subclass passes to the view model, both when reading the album and when
   * reporting a click.
   */
  @Bindable
  protected int mIndex;

  /**
   * May be null; the subclass then shows empty values and drops clicks.
   */
  @Bindable
  protected AlbumSelectViewModel mViewModel;

  protected AdapterAlbumSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout albumSelectItemLayout, ImageView albumSelectListItemArrow,
      FrameLayout albumSelectThumbnailLayout, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSelectItemLayout = albumSelectItemLayout;
    this.albumSelectListItemArrow = albumSelectListItemArrow;
    this.albumSelectThumbnailLayout = albumSelectThumbnailLayout;
    this.image = image;
  }

  /**
   * The subclass raises dirty bit 0x1 and requests a rebind, so the row's text and image refresh
   * for the new index.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  /**
   * The subclass raises dirty bit 0x2, which also triggers a full reread of the item.
   */
  public abstract void setViewModel(AlbumSelectViewModel viewModel);

  public AlbumSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_album_select; when attachToRoot is false, root only provides layout
    // parameters.
    return ViewDataBinding.<AdapterAlbumSelectBinding>inflateInternal(inflater, R.layout.adapter_album_select, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAlbumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterAlbumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<AdapterAlbumSelectBinding>inflateInternal(inflater, R.layout.adapter_album_select, null, false, component);
  }

  public static AdapterAlbumSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAlbumSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of adapter_album_select.
    return (AdapterAlbumSelectBinding)bind(component, view, R.layout.adapter_album_select);
  }
}
