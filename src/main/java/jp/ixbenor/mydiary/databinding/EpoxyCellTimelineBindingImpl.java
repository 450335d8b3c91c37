/*
 * Binds a timeline cell's diary, date and view model to its day, week, text and photo views, and
 * sends taps on the cell's root view to the view model. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. The constructor calls invalidateAll,
 * which sets bit 3, so the first pass updates every view and attaches the click listener. On a
 * tap, the current view model and date are read at that moment, not when the cell was bound.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;

public class EpoxyCellTimelineBindingImpl extends EpoxyCellTimelineBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The only click wrapper, with source id 1; its clicks come back through
     * _internalCallbackOnClick, which therefore ignores the id.
     */
    private final android.view.View.OnClickListener mCallback24;

    public EpoxyCellTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the layout's tagged views. With no includes and no
        // id-only views, slots 0 to 4 are all tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EpoxyCellTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers the layout used to find these views. setRootTag
        // then ties this binding to the root.
        this.rootView.setTag(null);
        this.timelineDay.setTag(null);
        this.timelinePhoto.setTag(null);
        this.timelineText.setTag(null);
        this.timelineWeek.setTag(null);
        setRootTag(root);
        mCallback24 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Without this first full invalidation, a cell whose variables are never set would keep
        // the layout defaults and have no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 3 alone stands for every input, because each
                // block in executeBindings tests its own bit together with 0x8.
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
        boolean variableSet = true;
        // Returns true only for the three ids this layout declares; any other id changes nothing
        // and returns false.
        if (BR.diary == variableId) {
            setDiary((jp.ixbenor.mydiary.service.database.DiaryEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel) variable);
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
    public void setDiary(@Nullable jp.ixbenor.mydiary.service.database.DiaryEntity Diary) {
        // The field is written before the flag, so a pass that sees bit 0 also sees the new diary.
        this.mDiary = Diary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.diary);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The flags are copied and cleared together, so a setter that runs during this pass
            // marks bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // diary.thumbnail
        java.lang.String diaryThumbnail = null;
        // diary
        jp.ixbenor.mydiary.service.database.DiaryEntity diary = mDiary;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel viewModel = mViewModel;
        // diaryDate
        java.lang.Long diaryDate = mDiaryDate;
        // diary.editText
        java.lang.String diaryEditText = null;

        // 0x9 means diary (bit 0) or full invalidation (bit 3). With a null diary both strings
        // stay null, and the null strings are still passed to the adapters below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (diary != null) {
                    // read diary.thumbnail
                    diaryThumbnail = diary.getThumbnail();
                    // read diary.editText
                    diaryEditText = diary.getEditText();
                }
        }
        // The listener depends on no variable, so only a full invalidation attaches it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootView.setOnClickListener(mCallback24);
        }
        // 0xc means diaryDate (bit 2) or bit 3. For example, setDiaryDate alone leaves 0x4, which
        // refreshes only the day and week texts; a null date is passed on as is.
        if ((dirtyFlags & 0xcL) != 0) {



                jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineExtensionsKt.setTimelineDate(this.timelineDay, diaryDate);
                jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineExtensionsKt.setTimelineWeek(this.timelineWeek, diaryDate);
        }
        // Same mask as the read above, so the photo and text are only written in a pass where the
        // thumbnail and text were read.
        if ((dirtyFlags & 0x9L) != 0) {

            jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineExtensionsKt.loadTimelineImgFromFile(this.timelinePhoto, diaryThumbnail);
            jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineExtensionsKt.setETTextFromJSON(this.timelineText, diaryEditText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel viewModel = mViewModel;
        // diaryDate
        java.lang.Long diaryDate = mDiaryDate;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel and mDiaryDate are read at tap time, so a tap after a new setDiaryDate uses
        // the new date. With no view model the tap does nothing; a null date is passed through.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.moveToDiary(diaryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diary
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): diaryDate
        flag 3 (0x8L): null
    flag mapping end*/
}
