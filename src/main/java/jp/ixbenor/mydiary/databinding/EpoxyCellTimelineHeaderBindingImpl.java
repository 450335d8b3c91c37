/*
 * Applies a background color, a typeface and a date-based header text to one TextView. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock and runs only the matching updates. invalidateAll sets bit 3,
 * which every update block also tests, so the first pass applies all three inputs even if none was
 * set. There is no click handling and no observed field.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;

public class EpoxyCellTimelineHeaderBindingImpl extends EpoxyCellTimelineHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public EpoxyCellTimelineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 is the header TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EpoxyCellTimelineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.timeLineHeader.setTag(null);
        this.timeLineHeaderText.setTag(null);
        setRootTag(root);
        // Forces the first full pass, so the header gets its color, font and text from current
        // field values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 3 already covers all three update
                // blocks.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than the three this layout declares, and changes nothing
        // in that case.
        boolean variableSet = true;
        if (BR.backgroundColor == variableId) {
            // The Integer is unboxed into the int setter, so passing null for it throws a
            // NullPointerException.
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.font == variableId) {
            setFont((android.graphics.Typeface) variable);
        }
        else if (BR.diaryDate == variableId) {
            setDiaryDate((java.lang.Long) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundColor(int BackgroundColor) {
        // A color of 0 is stored like any other value and still becomes a ColorDrawable in
        // executeBindings.
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable android.graphics.Typeface Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.font);
        super.requestRebind();
    }
    @Override
    public void setDiaryDate(@Nullable java.lang.Long DiaryDate) {
        this.mDiaryDate = DiaryDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.diaryDate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // backgroundColor
        int backgroundColor = mBackgroundColor;
        // font
        android.graphics.Typeface font = mFont;
        // diaryDate
        java.lang.Long diaryDate = mDiaryDate;

        // 0x9 means backgroundColor or full invalidation. For example, setFont alone gives 0x2,
        // which matches only the typeface block below.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timeLineHeaderText, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null font is passed straight to setTypeface.
            this.timeLineHeaderText.setTypeface(font);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // 0xc means diaryDate or full invalidation; a null date is handed to
                // setTimelineHeader unchanged.
                jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineExtensionsKt.setTimelineHeader(this.timeLineHeaderText, diaryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backgroundColor
        flag 1 (0x2L): font
        flag 2 (0x4L): diaryDate
        flag 3 (0x8L): null
    flag mapping end*/
}
