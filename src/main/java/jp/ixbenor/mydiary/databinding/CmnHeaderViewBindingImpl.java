/*
 * Drives a toolbar header from a ToolBarItem whose title, left image, right image and background
 * are ObservableFields. Each field is registered in its own observer slot (0 left, 1 title, 2
 * background, 3 right). A set() on one field therefore re-applies only that field's views. The
 * dirty bits mirror the slots (0x1, 0x2, 0x4, 0x8), with 0x10 for a new item and 0x20 for full
 * invalidation; every field mask in executeBindings includes 0x10 and 0x20. Clicks on the two
 * layouts come back through _internalCallbackOnClick and reach the item's left or right handler.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt;
import jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt;
import jp.ixbenor.mydiary.generated.callback.OnClickListener;
import jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem;

public class CmnHeaderViewBindingImpl extends CmnHeaderViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Root ConstraintLayout, the view that receives the background.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Right-side click listener, created with source id 2 so _internalCallbackOnClick can route it.
   */
  @Nullable
  private final View.OnClickListener mCallback4;

  /**
   * Left-side click listener, source id 1.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
   */
  private long mDirtyFlags = -1L;

  public CmnHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six bound views: root (0), left layout (1), left image (2), title (3), right layout (4) and
    // right image (5). The super call below picks them out by these slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CmnHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        );
    this.leftImage.setTag(null);
    this.leftLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rightImage.setTag(null);
    this.rightLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone selects every block of executeBindings, including the listener block, which no
      // other bit reaches.
      mDirtyFlags = 0x20L;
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
    // Only BR.item is known; other ids return false and leave the binding untouched.
    if (BR.item == variableId) {
      setItem((ToolBarItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ToolBarItem Item) {
    // Sets 0x10 rather than the field bits, because a new item means all four fields must be
    // re-read and re-registered.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so each case's cast matches the field
    // registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeItemLeftImageResId((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeItemTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemBackgroundResId((ObservableField<Integer>) object, fieldId);
      case 3 :
        return onChangeItemRightImageResId((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemLeftImageResId(ObservableField<Integer> ItemLeftImageResId, int fieldId) {
    // ObservableField.set reports BR._all, so a whole-value change marks the left image dirty.
    // Returning true lets the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same rule for slot 1, setting bit 0x2.
   */
  private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemBackgroundResId(ObservableField<Integer> ItemBackgroundResId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemRightImageResId(ObservableField<Integer> ItemRightImageResId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a field set during binding raises a new bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolBarItem item = mItem;
    Integer itemLeftImageResIdGet = null;
    boolean itemTitleGetIsNull = false;
    int itemLeftImageResIdGetSafeUnbox = 0;
    String itemTitleGetIsNullItemTitleGet = null;
    ObservableField<String> itemTitle = null;
    String itemTitleGet = null;
    ObservableField<Integer> itemRightImageResId = null;
    boolean itemLeftImageResIdGetNull = false;
    boolean itemRightImageResIdGetNull = false;
    boolean itemTitleGetNull = false;
    Integer itemRightImageResIdGet = null;
    int itemRightImageResIdGetSafeUnbox = 0;
    int itemBackgroundResIdGetSafeUnbox = 0;
    ObservableField<Integer> itemLeftImageResId = null;
    ObservableField<Integer> itemBackgroundResId = null;
    Integer itemBackgroundResIdGet = null;

    // 0x3f covers the four field bits plus the item and full-invalidation bits.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 is left field (0x1), item (0x10) and all (0x20). For example, a title-only change
        // (0x2) skips this block and leaves the left image untouched.
        if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.getLeftImageResId()
                    itemLeftImageResId = item.getLeftImageResId();
                }

            // Called even when the field is null, so a field watched for an earlier item is
            // dropped from slot 0.
            updateRegistration(0, itemLeftImageResId);

                // A null item or field leaves the value null; safeUnbox turns that into 0, and the
                // != null test makes the image hidden.
                if (itemLeftImageResId != null) {
                    // read item.getLeftImageResId().get()
                    itemLeftImageResIdGet = itemLeftImageResId.get();
                }

                // read item.getLeftImageResId().get().safeUnbox()
                itemLeftImageResIdGetSafeUnbox = safeUnbox(itemLeftImageResIdGet);
                // read item.getLeftImageResId().get() != null
                itemLeftImageResIdGetNull = itemLeftImageResIdGet != null;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }

            updateRegistration(1, itemTitle);

                // A null title becomes "" for the text and false for visibility, so the title is
                // cleared and hidden rather than showing stale text.
                if (itemTitle != null) {
                    // read item.getTitle().get()
                    itemTitleGet = itemTitle.get();
                }


                // read item.getTitle().get() != null
                itemTitleGetNull = itemTitleGet != null;
                // read item.getTitle().get() == null
                itemTitleGetIsNull = itemTitleGet == null;
                if (itemTitleGetIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // read item.getTitle().get() == null ? "" : item.getTitle().get()
                itemTitleGetIsNullItemTitleGet = (itemTitleGetIsNull ? "" : itemTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.getBackgroundResId()
                    itemBackgroundResId = item.getBackgroundResId();
                }

            updateRegistration(2, itemBackgroundResId);

                // A null background unboxes to 0, and that 0 is what gets wrapped into the
                // drawable.
                if (itemBackgroundResId != null) {
                    // read item.getBackgroundResId().get()
                    itemBackgroundResIdGet = itemBackgroundResId.get();
                }

                // read item.getBackgroundResId().get().safeUnbox()
                itemBackgroundResIdGetSafeUnbox = safeUnbox(itemBackgroundResIdGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.getRightImageResId()
                    itemRightImageResId = item.getRightImageResId();
                }

            updateRegistration(3, itemRightImageResId);

                if (itemRightImageResId != null) {
                    // read item.getRightImageResId().get()
                    itemRightImageResIdGet = itemRightImageResId.get();
                }

                // read item.getRightImageResId().get().safeUnbox()
                itemRightImageResIdGetSafeUnbox = safeUnbox(itemRightImageResIdGet);
                // read item.getRightImageResId().get() != null
                itemRightImageResIdGetNull = itemRightImageResIdGet != null;
        }
    }
    // Apply phase: each block reuses the mask that guarded its computation, so only the views
    // whose inputs changed are touched.
    if ((dirtyFlags & 0x31L) != 0) {
        ImageExtensionsKt.loadImageRes(this.leftImage, itemLeftImageResIdGetSafeUnbox);
        ViewExtensionsKt.visible(this.leftImage, itemLeftImageResIdGetNull);
    }
    // setItem does not re-attach the listeners; they read mItem at click time, so a new item still
    // gets its clicks.
    if ((dirtyFlags & 0x20L) != 0) {
        this.leftLayout.setOnClickListener(mCallback3);
        this.rightLayout.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // convertColorToDrawable wraps the unboxed integer in a ColorDrawable for the root.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemBackgroundResIdGetSafeUnbox));
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ImageExtensionsKt.loadImageRes(this.rightImage, itemRightImageResIdGetSafeUnbox);
        ViewExtensionsKt.visible(this.rightImage, itemRightImageResIdGetNull);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.title, itemTitleGetIsNullItemTitleGet);
        ViewExtensionsKt.visible(this.title, itemTitleGetNull);
    }
  }

  /**
   * Shared entry point for both listeners; sourceId is the id each OnClickListener was built with.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        ToolBarItem item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        // With no item set, the right-side click does nothing.
        if (itemJavaLangObjectNull) {
          item.onClickResRight();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull_1 = false;
        // item
        ToolBarItem item_1 = mItem;

        itemJavaLangObjectNull_1 = (item_1) != (null);
        if (itemJavaLangObjectNull_1) {
          // Left layout click (source id 1), also ignored when no item is set.
          item_1.onClickResLeft();
        }
        break;
      }
    }
  }
}
