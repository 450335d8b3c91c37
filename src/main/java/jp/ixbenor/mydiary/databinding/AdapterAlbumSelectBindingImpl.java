/*
 * Concrete album row binding: it fills the thumbnail, the album name and the item count from
 * viewModel.getAlbumItem(index), and routes a tap on the row back to
 * viewModel.onAlbumClick(index). The setters OR a bit into the dirty-flag word under the instance
 * lock (0x1 for index, 0x2 for view model) and request a rebind; invalidateAll sets 0x4.
 * executeBindings takes and clears the word under the lock, rereads the item whenever any of the
 * three bits is set, and attaches the click listener only on a 0x4 pass. mCallback30 wraps this
 * Listener with source id 1, and _internalCallbackOnClick forwards the tap.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt;
import jp.ixbenor.mydiary.generated.callback.OnClickListener;
import jp.ixbenor.mydiary.model.album.AlbumModel;
import jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel;

public class AdapterAlbumSelectBindingImpl extends AdapterAlbumSelectBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the thumbnail frame (slot 4) and arrow (slot 5) are found by id; slots 0 to 3 (root,
    // image and two text views) have no entry here.
    sViewsWithIds.put(R.id.albumSelectThumbnailLayout, 4);
    sViewsWithIds.put(R.id.albumSelectListItemArrow, 5);
  }

  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback30;

  public AdapterAlbumSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover indices 0 to 5 read by the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AdapterAlbumSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 is the row layout and root, 5 the arrow, 4 the thumbnail frame and 1 the
    // image; the text views in slots 2 and 3 stay private.
    super(bindingComponent, root, 0
    , (ConstraintLayout) bindings[0]
    , (ImageView) bindings[5]
    , (FrameLayout) bindings[4]
    , (ImageView) bindings[1]
    );
    this.albumSelectItemLayout.setTag(null);
    this.image.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Source id 1 identifies this row click; executeBindings attaches the listener to the row
    // layout.
    mCallback30 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 covers the one-time work of attaching the listener, and it also forces the item reread
      // because the 0x7 mask includes it.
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
      // The cast unboxes an Integer, so a null or non-Integer variable throws here.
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
      // Example: calling setIndex(3) before the first pass runs turns flags 0x4 into 0x4|0x1 =
      // 0x5, so that pass both attaches the listener and reads item 3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.index);
    // requestRebind schedules executeBindings instead of running it inline, so successive setter
    // calls can be served by a single pass that reads all raised bits.
    super.requestRebind();
  }

  public void setViewModel(@Nullable
      AlbumSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 marks the view model; any pass with this bit rereads the item for the current
      // index.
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
      // Copying and clearing under the lock means setters running during the pass raise bits for a
      // later pass instead of being lost.
      mDirtyFlags = 0;
    }
      int index = mIndex;
      AlbumSelectViewModel viewModel = mViewModel;
      long viewModelGetAlbumItemId = 0;
      int viewModelGetAlbumItemCount = 0;
      String viewModelGetAlbumItemBucketDisplayName = null;
      AlbumModel viewModelGetAlbumItem = null;
      String mboundView3AndroidStringAlbumSelectItemInnerCountMViewModelGetAlbumItemGetCount = null;

    // Any of the three bits rereads the whole item; with a null view model or item, the id and
    // count fall back to 0 and the name to null, and a count of 0 is still formatted into
    // album_select_item_inner_count.
    if ((dirtyFlags & 0x7L) != 0) {

            // Read viewModel.getAlbumItem(index)
            viewModelGetAlbumItem = (viewModel != null) ? viewModel.getAlbumItem(index) : null;
            // read viewModel.getAlbumItem(index).id
            viewModelGetAlbumItemId = (viewModelGetAlbumItem != null) ? viewModelGetAlbumItem.getId() : 0;
            // read viewModel.getAlbumItem(index).bucketDisplayName
            viewModelGetAlbumItemBucketDisplayName = (viewModelGetAlbumItem != null) ? viewModelGetAlbumItem.getBucketDisplayName() : null;
            // read viewModel.getAlbumItem(index).count
            viewModelGetAlbumItemCount = (viewModelGetAlbumItem != null) ? viewModelGetAlbumItem.getCount() : 0;

            // read @string/album_select_item_inner_count
            mboundView3AndroidStringAlbumSelectItemInnerCountMViewModelGetAlbumItemGetCount = mboundView3.getResources().getString(R.string.album_select_item_inner_count, viewModelGetAlbumItemCount);
    }
    // Only full invalidations attach the listener; it stays attached through later passes.
    if ((dirtyFlags & 0x4L) != 0) {
        this.albumSelectItemLayout.setOnClickListener(mCallback30);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // imageUri receives the item id, which is 0 when no item is available.
        ImageExtensionsKt.imageUri(this.image, viewModelGetAlbumItemId);
        TextViewBindingAdapter.setText(this.mboundView2, viewModelGetAlbumItemBucketDisplayName);
        TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringAlbumSelectItemInnerCountMViewModelGetAlbumItemGetCount);
    }
  }

  /**
   * Reads the index and view model at tap time, so a row rebound to another position reports the
   * new index; sourceId and the view are ignored, and a null view model drops the tap.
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
