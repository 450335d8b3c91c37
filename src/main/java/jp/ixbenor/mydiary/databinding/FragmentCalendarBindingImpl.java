/*
 * Connects three tappable views of the calendar screen to a CalendarViewModel: the photo, the
 * LinearLayout held in mboundView2, and the write button. The constructor maps eight views once:
 * tagged views fill slots 0 to 3, and views that only have an id are placed through sViewsWithIds.
 * Listeners are attached only when the full-invalidation bit 1 is set, so a change of view model
 * alone updates no view. Instead, each tap reads the current view model in
 * _internalCallbackOnClick and picks the action by the listener's source id. Taps made while no
 * view model is set are ignored.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.calendarPhotoYear, 4);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.calendarPhotoMonth, 5);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.calendarView, 6);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.adLayout, 7);
    }
    /**
     * The root and the slot-2 layout have no field in the base class, so this class keeps them to
     * clear their tags and set a listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * These wrappers carry source ids 2, 3 and 1; _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback31;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the table above and the layout's tags: 7 is adLayout, 1 the
        // photo, 5 and 4 the month and year labels, 6 the calendar, 3 the write button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (jp.ixbenor.mydiary.calendar.CompactCalendarView) bindings[6]
            , (jp.ixbenor.mydiary.extension.MovableFloatingActionButton) bindings[3]
            );
        this.calendarPhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.writeButton.setTag(null);
        setRootTag(root);
        mCallback32 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        mCallback33 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 3);
        mCallback31 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Sets bit 1 so the first executeBindings pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings tests. Bit 0 (view model) only keeps
                // hasPendingBindings true until the next pass.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0 and requests a rebind. No view reads the view model at bind time; taps
            // read it when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;


        // For example, after setViewModel alone dirtyFlags is 0x1, this test fails, and the
        // listeners attached earlier stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.calendarPhoto.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback32);
            this.writeButton.setOnClickListener(mCallback33);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mViewModel at tap time and skips the call when it is null. A source id
        // other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCalendarPhoto();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMonthPicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel.nowDate
                java.util.Date viewModelNowDate = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                        // read viewModel.nowDate
                        viewModelNowDate = viewModel.getNowDate();

                    // nowDate is read at the moment of the tap, so the diary opens for whatever
                    // date the view model holds then; that value is passed unchanged.
                    viewModel.onDiary(viewModelNowDate);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
