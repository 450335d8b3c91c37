/*
 * Concrete binding for the adapter_google_select row: it maps five views and connects a tap on the
 * row layout to AlbumSelectViewModel.onAlbumClick with the current index. The index and view model
 * setters raise dirty bits 0x1 and 0x2 under the instance lock and request a rebind; invalidateAll
 * sets 0x4. executeBindings acts only on 0x4, where it attaches the click listener. So changing
 * the index or view model alters no view, but it does change what a later tap reports.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.generated.callback.OnClickListener;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;

public class AdapterGoogleSelectBindingImpl extends AdapterGoogleSelectBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Four children are found by id into slots 1 to 4; slot 0 is the root row layout.
    sViewsWithIds.put(R.id.albumSelectThumbnailLayout, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.googlePhotoTitleText, 3);
    sViewsWithIds.put(R.id.albumSelectListItemArrow, 4);
  }

  @Nullable
  private final View.OnClickListener mCallback23;

  public AdapterGoogleSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots match indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterGoogleSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 is the row layout, 4 the arrow, 1 the thumbnail frame, 3 the title and 2 the
    // image.
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0]
    , (ImageView) bindings[4]
    , (FrameLayout) bindings[1]
    , (TextView) bindings[3]
    , (ImageView) bindings[2]
    );
    this.albumSelectItemLayout.setTag(null);
    setRootTag(root);
    // Source id 1 tags this row click; the tap is forwarded to _internalCallbackOnClick.
    mCallback23 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the only bit executeBindings checks.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.index == variableId) {
      setIndex((int) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((AlbumSelectViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIndex(@Nullable int Index) {
    this.mIndex = Index;
    synchronized (this) {
      // Bit 0x1 is recorded, but no view reads the index during binding; its effect shows only at
      // click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  public void setViewModel(@Nullable
      AlbumSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets setter calls made during the pass schedule another pass.
      mDirtyFlags = 0;
    }
      int index = mIndex;
      AlbumSelectViewModel viewModel = mViewModel;
    // The listener is attached once per full invalidation and stays in place through passes where
    // only 0x1 or 0x2 is set.
    if ((dirtyFlags & 0x4L) != 0) {
        this.albumSelectItemLayout.setOnClickListener(mCallback23);
    }
  }

  /**
   * Reads mIndex and mViewModel when tapped. Example: setIndex(2) followed by a tap calls
   * onAlbumClick(2), while with a null view model nothing is called.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // index
    int index = mIndex;
    // viewModel
    AlbumSelectViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onAlbumClick(index);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
