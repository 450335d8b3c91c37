/*
 * Concrete binding for activity_diary that has no expressions of its own and forwards its view
 * model to the included diary_header_view binding. setViewModel sets bit 0x2 and requests a
 * rebind; executeBindings passes the model to toolbar when 0x2 or 0x4 is set, then flushes
 * toolbar. Invalidation, pending checks and the lifecycle owner are forwarded to the header as
 * well.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.ixbenor.mydiary.BR;

public class ActivityDiaryBindingImpl extends ActivityDiaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the binding array: the header include sits in slot 1 under the root in
        // slot 0, and the pager gets slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"diary_header_view"},
            new int[] {1},
            new int[] {jp.ixbenor.mydiary.R.layout.diary_header_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.diaryViewPager, 2);
    }
    /**
     * Bits: 0x1 toolbar changed, 0x2 viewModel set, 0x4 full invalidation. Starts at -1;
     * invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, the header binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (jp.ixbenor.mydiary.databinding.DiaryHeaderViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the header's container, so the header's rebind requests are
        // handled through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header tracks its own bindings, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the header still has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header shares this owner so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((jp.ixbenor.mydiary.databinding.DiaryHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(jp.ixbenor.mydiary.databinding.DiaryHeaderViewBinding Toolbar, int fieldId) {
        // A whole-object change marks this binding dirty and returns true so a rebind is
        // requested; the header's own updates happen in executeBindingsOn.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel viewModel = mViewModel;
        // 0x6 means viewModel set or full invalidation; after setViewModel the flags are 0x2, 0x2
        // & 0x6 is nonzero, so the header receives the model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Runs after the model is passed so the header binds it in the same pass.
        executeBindingsOn(toolbar);
    }
}
