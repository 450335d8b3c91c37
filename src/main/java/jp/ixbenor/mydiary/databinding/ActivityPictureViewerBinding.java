/*
 * Base of the data binding for the picture viewer layout, exposing the close button, the zoomable
 * PhotoView and the progress bar, and holding the PictureViewerViewModel. The subclass gives the
 * close button a click listener that reads this view model only when clicked and then calls
 * onClose, so the model can be set or replaced after inflation. The static factories inflate the
 * layout or bind an existing root, using DataBindingUtil's default component when none is given.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.presentation.ui.pictureviewer.PictureViewerViewModel;

/**
 * Binding for R.layout.activity_picture_viewer: the zoomable picture, the progress bar and a close
 * button bound to a PictureViewerViewModel.
 */
public abstract class ActivityPictureViewerBinding extends ViewDataBinding {
  /**
   * The only view with bound behaviour; the picture and the progress bar are plain references for
   * the caller to drive.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PhotoView pictureZoomView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Read at click time, so while it is null a click does nothing instead of failing.
   */
  @Bindable
  protected PictureViewerViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes no fields.
   */
  protected ActivityPictureViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, PhotoView pictureZoomView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pictureZoomView = pictureZoomView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable PictureViewerViewModel viewModel);

  @Nullable
  public PictureViewerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureViewerBinding>inflateInternal(inflater, R.layout.activity_picture_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityPictureViewerBinding>inflateInternal(inflater, R.layout.activity_picture_viewer, null, false, component);
  }

  public static ActivityPictureViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_picture_viewer.
    return (ActivityPictureViewerBinding)bind(component, view, R.layout.activity_picture_viewer);
  }
}
