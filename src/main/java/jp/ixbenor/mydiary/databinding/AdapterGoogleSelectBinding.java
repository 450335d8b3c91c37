/*
 * Declares the binding type for the adapter_google_select row layout, which shares
 * AlbumSelectViewModel with the album row. It exposes the row layout, arrow, thumbnail frame,
 * title text and image, and keeps a bindable index and view model. Unlike the album row, the
 * subclass binds no data into these views; it only wires the row click to the view model. The
 * static factories target R.layout.adapter_google_select and default the component through
 * DataBindingUtil.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;

public abstract class AdapterGoogleSelectBinding extends ViewDataBinding {
  /**
   * Root of the row, and the view the subclass attaches the click listener to.
   */
  @NonNull
  public final ConstraintLayout albumSelectItemLayout;

  @NonNull
  public final ImageView albumSelectListItemArrow;

  @NonNull
  public final FrameLayout albumSelectThumbnailLayout;

  /**
   * No binding step writes this text; it is reachable only through this field.
   */
  @NonNull
  public final TextView googlePhotoTitleText;

  @NonNull
  public final ImageView image;

  /**
   * Index that the subclass passes to onAlbumClick when the row is tapped.
   */
  @Bindable
  protected int mIndex;

  /**
   * When null, the subclass ignores taps.
   */
  @Bindable
  protected AlbumSelectViewModel mViewModel;

  protected AdapterGoogleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout albumSelectItemLayout, ImageView albumSelectListItemArrow,
      FrameLayout albumSelectThumbnailLayout, TextView googlePhotoTitleText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSelectItemLayout = albumSelectItemLayout;
    this.albumSelectListItemArrow = albumSelectListItemArrow;
    this.albumSelectThumbnailLayout = albumSelectThumbnailLayout;
    this.googlePhotoTitleText = googlePhotoTitleText;
    this.image = image;
  }

  /**
   * The subclass records the index with dirty bit 0x1 and requests a rebind.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  /**
   * The subclass records the view model with dirty bit 0x2 and requests a rebind.
   */
  public abstract void setViewModel(AlbumSelectViewModel viewModel);

  public AlbumSelectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapterGoogleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoogleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_google_select; root supplies layout parameters, and receives the view only
    // if attachToRoot is true.
    return ViewDataBinding.<AdapterGoogleSelectBinding>inflateInternal(inflater, R.layout.adapter_google_select, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGoogleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGoogleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so no parent layout parameters apply.
    return ViewDataBinding.<AdapterGoogleSelectBinding>inflateInternal(inflater, R.layout.adapter_google_select, null, false, component);
  }

  public static AdapterGoogleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGoogleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of adapter_google_select.
    return (AdapterGoogleSelectBinding)bind(component, view, R.layout.adapter_google_select);
  }
}
