/*
 * Binds one photo cell. For the current index it asks the view model for the photo item and its
 * selection position, then loads the image by the item's id. When the item is tapped, it also
 * darkens the image, borders the layout and shows a 1-based number. State is a dirty bitmask
 * guarded by this object's lock: 0x1 for index, 0x2 for the view model and 0x4 for full
 * invalidation. Setters OR in a bit and request a rebind. executeBindings takes and clears the
 * mask under the lock, then recomputes every value if any of the three bits is set.
 */
package jp.ixbenor.mydiary.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt;
import jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt;
import jp.ixbenor.mydiary.model.photo.PhotoModel;
import jp.ixbenor.mydiary.presentation.ui.photo_select.PhotoSelectViewModel;

public class AdapterPhotoSelectBindingImpl extends AdapterPhotoSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView2;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which still
   * forces a full first bind.
   */
  private long mDirtyFlags = -1L;

  public AdapterPhotoSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three bound views: the root layout in slot 0, the image in slot 1 and the number TextView in
    // slot 2. With no includes and no id-only views, mapBindings finds them by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AdapterPhotoSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.image.setTag(null);
    this.imageLayout.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules the initial bind, so the cell shows view-model data before any setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x4 alone already selects the full recompute in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Passing null for index fails on the
    // unboxing cast.
    if (BR.index == variableId) {
      setIndex((int) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((PhotoSelectViewModel) variable);
    }
    else {
      // Unknown variable ids report false, so the caller knows nothing was stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(int Index) {
    // The field is written before the bit is set, so the rebind this bit triggers reads the new
    // index.
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PhotoSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed to super is 0), so there is never a
    // field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask in one locked step means a setter that runs during binding sets
    // a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int index = mIndex;
    PhotoSelectViewModel viewModel = mViewModel;
    int viewModelGetSelectedPhotoIndexIndex = 0;
    long viewModelGetPhotoItemId = 0L;
    int imageForegroundColor = 0;
    String stringValueOfViewModelGetSelectedPhotoIndexIndex = null;
    PhotoModel viewModelGetPhotoItem = null;
    Drawable imageLayoutGetForeground = null;
    boolean viewModelIsTappedItem = false;

    if ((dirtyFlags & 0x7L) != 0) {

        // With a null view model the defaults stand: selection position 0, item id 0, not tapped.
        // The label is therefore "1" but hidden, and no overlay or border is drawn.
        if (viewModel != null) {
          // read viewModel.getSelectedPhotoIndex(index)
          viewModelGetSelectedPhotoIndexIndex = viewModel.getSelectedPhotoIndex(index);
          // read viewModel.getPhotoItem(index)
          viewModelGetPhotoItem = viewModel.getPhotoItem(index);
        }

        // A missing item leaves the id at 0. The label built next turns the zero-based selection
        // position into 1-based text; for example, 2 becomes "3".
        if (viewModelGetPhotoItem != null) {
          // read viewModel.getPhotoItem(index).getId()
          viewModelGetPhotoItemId = viewModelGetPhotoItem.getId();
        }
        // read String.valueOf(viewModel.getSelectedPhotoIndex(index) + 1)
        stringValueOfViewModelGetSelectedPhotoIndexIndex = String.valueOf(viewModelGetSelectedPhotoIndexIndex + 1);
        // isTappedItem receives id 0 when index has no photo item.
        if (viewModel != null) {
          // read viewModel.isTappedItem(viewModel.getPhotoItem(index).getId())
          viewModelIsTappedItem = viewModel.isTappedItem(viewModelGetPhotoItemId);
        }

        if(viewModelIsTappedItem) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
        }
        else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
        }

        // read viewModel.isTappedItem(...) ? R.drawable.rect_border : null
        if (viewModelIsTappedItem) {
          // Only a tapped item gets the border. Otherwise the null drawable clears any border left
          // from a previous bind. The image overlay likewise switches between the color_70000000
          // resource and transparent.
          imageLayoutGetForeground = AppCompatResources.getDrawable(imageLayout.getContext(), R.drawable.rect_border);
        }
        // read viewModel.isTappedItem(...) ? R.color.color_70000000 : android.R.color.transparent
        imageForegroundColor = ContextCompat.getColor(getRoot().getContext(), viewModelIsTappedItem ? R.color.color_70000000 : android.R.color.transparent);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // View.setForeground exists only from API 23, so older devices get neither overlay nor
      // border, though the image, text and visibility are still bound.
      if (getBuildSdkInt() >= 23) {
        this.image.setForeground(Converters.convertColorToDrawable(imageForegroundColor));
        this.imageLayout.setForeground(imageLayoutGetForeground);
      }
          // Runs on every pass, so a change of index calls imageUri again even if the photo id is
          // the same.
          ImageExtensionsKt.imageUri(this.image, viewModelGetPhotoItemId);
          TextViewBindingAdapter.setText(this.mboundView2, stringValueOfViewModelGetSelectedPhotoIndexIndex);
          ViewExtensionsKt.visible(this.mboundView2, viewModelIsTappedItem);
    }
  }
}
