/*
 * Concrete binding for activity_calendar, which has no binding expressions and only maps six views
 * into the base class fields. setViewModel stores the model without setting a dirty bit or
 * requesting a rebind, and executeBindings only clears the flags, so no view depends on the model.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;

public class ActivityCalendarBindingImpl extends ActivityCalendarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 for the views with ids; slot 0 is the root DrawerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.appBar, 1);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.toolbar, 2);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.calendarContainer, 3);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.diaryContainer, 4);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.diaryDrawer, 5);
    }
    /**
     * Only 0x2, full invalidation, is ever set here; it starts at -1 and invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root drawer is the one view whose mapping tag is cleared.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel ViewModel) {
        // No flag and no notifyPropertyChanged: changing the model triggers no rebinding.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears pending state so hasPendingBindings turns false; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
