/*
 * Gives typed access to the two option rows of the download_dialog layout, with no bound
 * variables. The static factories resolve to inflateInternal or the inherited bind with
 * R.layout.download_dialog, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

public abstract class DownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout downloadDialogFromDevice;

  @NonNull
  public final LinearLayout downloadDialogFromSever;

  /**
   * The implementation passes 0 for _localFieldCount, as the dialog observes no fields; the two
   * rows arrive already located.
   */
  protected DownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout downloadDialogFromDevice, LinearLayout downloadDialogFromSever) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadDialogFromDevice = downloadDialogFromDevice;
    this.downloadDialogFromSever = downloadDialogFromSever;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent; a non-null parent supplies layout params either
    // way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DownloadDialogBinding>inflateInternal(inflater, R.layout.download_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root itself.
    return ViewDataBinding.<DownloadDialogBinding>inflateInternal(inflater, R.layout.download_dialog, null, false, component);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view built from download_dialog; the cast relies on that layout.
    return (DownloadDialogBinding)bind(component, view, R.layout.download_dialog);
  }
}
