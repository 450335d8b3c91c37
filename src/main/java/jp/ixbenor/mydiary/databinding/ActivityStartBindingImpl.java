/*
 * Concrete start-screen binding: it maps three views (the ConstraintLayout root, the progress bar
 * and the container) and hides the progress bar through ViewExtensionsKt.visible. A dirty-flag
 * word under the instance lock records pending work: invalidateAll sets bit 0x1, and
 * executeBindings copies and clears it before acting. No variable or observed field feeds the
 * views, so only another invalidateAll makes a later pass do anything.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt;

public class ActivityStartBindingImpl extends ActivityStartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the container is looked up by id, into slot 2; slots 0 and 1 (root and progress bar)
    // get no entry in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are reserved to match indices 0 to 2 read in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (FrameLayout) bindings[2]
    , (ProgressBar) bindings[1]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class uses, and it drives the progress bar step.
      mDirtyFlags = 1;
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
    return variableSet;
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
      // Copying and clearing under the lock lets an invalidation that arrives during the pass
      // schedule another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // setVariable and onFieldChange never set this bit, so the bar is hidden only on passes that
    // follow invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewExtensionsKt.visible(this.progressbar, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
