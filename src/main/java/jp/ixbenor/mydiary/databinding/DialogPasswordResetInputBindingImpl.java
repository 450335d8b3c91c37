/*
 * Binds a dialog layout of an email field and cancel and OK buttons, with no data variables. Views
 * are mapped into slots by id, handed to the base class, and the binding is marked dirty.
 * executeBindings then only clears the flag, because nothing is bound to an expression.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.R;

public class DialogPasswordResetInputBindingImpl extends DialogPasswordResetInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Key is the view id, value its slot; slot 0 is the root, located by its tag rather than an
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emailEdit, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.okButton, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogPasswordResetInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 4 slots: the root at 0, plus the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogPasswordResetInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is the base constructor's: cancelButton from slot 2, emailEdit from slot 1,
    // okButton from slot 3.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (EditText) bindings[1]
        , (Button) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending; requestRebind then schedules executeBindings, which
      // resets it to 0.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
