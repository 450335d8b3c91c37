/*
 * Binds the settings layout, whose root includes a shared header, to a SettingViewModel and passes
 * the model's top bar item to the header. The container FrameLayout and the progress bar are found
 * by id but are not bound to any model value. Calling setViewModel or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, pushes the item only for bit 0x2 or 0x4, and runs the header's bindings in the same pass.
 * Lifecycle owner and pending state are shared with the header.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes cmn_header_view. Its binding lands at index 1 and becomes
        // topBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_header_view"},
            new int[] {1},
            new int[] {R.layout.cmn_header_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: the root at 0, the header binding at 1, the container at 2 and
        // the progress bar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, and it gives the included header local field id
        // 0, which onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a binding contained in this one, so this binding drives it and
        // it is not handled as an independent root.
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the mask tested in executeBindings, so every view rebinds.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header too means a full refresh redraws its contents even if its own
        // item does not change.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the header still has changes to apply, even when this binding's own
        // flags are clear.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel) variable);
        }
        else {
            // An id other than BR.viewModel is rejected with false, and the current model stays in
            // place.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads topBarItem from the new
            // model. If the model is null, the header's item is set to null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header needs the same owner so that any lifecycle-aware values it binds stop
        // updating when this screen does.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 is ignored and returns false, so the dirty flags are not
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding TopBar, int fieldId) {
        // Only a whole-object change marks 0x1; the header rebinds itself through
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing it in one lock keeps updates that arrive during the bind
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.setting.SettingViewModel viewModel = mViewModel;
        jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem viewModelTopBarItem = null;

        // 0x6 means the view model changed or a full refresh is due. A null model leaves the item
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.topBarItem
                    viewModelTopBarItem = viewModel.getTopBarItem();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is 0x4, so the
            // item is read and pushed. A header-only change sets 0x1, 0x1 & 0x6 is 0, and the item
            // is not touched.
            this.topBar.setItem(viewModelTopBarItem);
        }
        // Flushes the header's own dirty state now, so a new item shows up in the same frame as
        // the rest of the layout.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
