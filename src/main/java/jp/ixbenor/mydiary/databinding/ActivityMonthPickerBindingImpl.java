/*
 * Binds a month-picker screen to a MonthPickerViewModel. It shows the displayed year, twelve month
 * labels with their backgrounds, and a title for the selected month, and it routes fifteen button
 * and label clicks back to the view model. Changes arrive through setViewModel, through the two
 * observed Calendar LiveData fields (via onFieldChange), or through invalidateAll. Each one ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags,
 * reads the view model once, and updates only the views whose mask overlaps the snapshot. Clicks
 * go through _internalCallbackOnClick, which reads mViewModel at click time.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;

/**
 * Implementing the callback Listener lets every click listener built in the constructor share one
 * handler, _internalCallbackOnClick, which tells the views apart by the integer source id each
 * listener was created with.
 */
public class ActivityMonthPickerBindingImpl extends ActivityMonthPickerBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts to resolve while mapping views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra id-only views need mapping; all 18 views are reached through the binding
     * tags that mapBindings reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN field holds a listener whose source id is N minus 6. For example,
     * mCallback16 sends id 10 and mCallback7 sends id 1, so the field name does not give the
     * switch case directly.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills an array of 18 slots. Slot 0 is the root
     * ConstraintLayout and slots 1 to 17 are the bound child views, handed on to the private
     * constructor.
     */
    public ActivityMonthPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The steps run in order: cache the views, clear their tags, register this binding on the
     * root, build the listeners, then schedule the first full bind.
     */
    private ActivityMonthPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange
        // and updateLiveDataRegistration. The casts follow the order of the base constructor's
        // parameters, not slot order. For example, the title comes from slot 1 but is passed last.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other uses.
        this.monthPickerCloseBtn.setTag(null);
        this.monthPickerCurrentYearText.setTag(null);
        this.monthPickerNextBtn.setTag(null);
        this.monthPickerPrevBtn.setTag(null);
        this.monthPickerText1.setTag(null);
        this.monthPickerText10.setTag(null);
        this.monthPickerText11.setTag(null);
        this.monthPickerText12.setTag(null);
        this.monthPickerText2.setTag(null);
        this.monthPickerText3.setTag(null);
        this.monthPickerText4.setTag(null);
        this.monthPickerText5.setTag(null);
        this.monthPickerText6.setTag(null);
        this.monthPickerText7.setTag(null);
        this.monthPickerText8.setTag(null);
        this.monthPickerText9.setTag(null);
        this.monthPickerTitle.setTag(null);
        // The root layout has no binding expressions of its own; it is only kept and has its tag
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching this binding to the root view lets data binding look the binding up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback15 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 9);
        mCallback16 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 10);
        mCallback9 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 3);
        mCallback13 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 7);
        mCallback8 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        mCallback14 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 8);
        mCallback7 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        mCallback11 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 5);
        mCallback19 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 13);
        mCallback12 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 6);
        mCallback17 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 11);
        mCallback21 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 15);
        mCallback20 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 14);
        mCallback10 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 4);
        mCallback18 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 12);
        // Sets mDirtyFlags to 0x8 and schedules the first pass, so the first executeBindings both
        // fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of every view, including listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending bits can be dropped safely because 0x8
                // overlaps every mask tested in executeBindings (0xf, 0xd, 0xc, 0xe and 0x8), so
                // every section runs anyway.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings; the update of the views does not happen inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has been recorded but not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the id is BR.viewModel but the object is some
            // other type.
            setViewModel((jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 0x4. That bit overlaps every data mask, so all text,
     * background and title sections run on the next pass; listener attachment does not rerun.
     */
    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone still reaches every data section: 0x4 & 0xc, 0x4 & 0xd, 0x4 & 0xe and
            // 0x4 & 0xf are all nonzero.
            mDirtyFlags |= 0x4L;
        }
        // Notifies outside observers of this binding that its viewModel property changed,
        // separately from the rebind request below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateLiveDataRegistration: 0 is currentCalendar
        // and 1 is selectedCalendar. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentCalendar((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCalendar((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 when the current-calendar LiveData changes. That bit drives the year text
     * (mask 0xd) and the backgrounds (mask 0xf), but not the title.
     */
    private boolean onChangeViewModelCurrentCalendar(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelCurrentCalendar, int fieldId) {
        // LiveData changes are reported with BR._all. Returning true tells the base class to
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the selected-calendar LiveData changes. That bit drives the title and its
     * color (mask 0xe) and the backgrounds (mask 0xf), but not the year text.
     */
    private boolean onChangeViewModelSelectedCalendar(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelSelectedCalendar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views; which sections run depends on the bits captured at the
     * start of the call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means any change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once into a local keeps the whole pass on one view model, even if
        // setViewModel runs concurrently.
        jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel viewModel = mViewModel;
        // These defaults stay in place when the view model or its parts are null, so the views
        // then receive null text, 0 month values and 0 colors rather than being skipped.
        java.util.List<java.lang.Integer> viewModelGetMonthList = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelCurrentCalendar = null;
        int[] viewModelMonthColorList = null;
        java.util.Calendar viewModelNowCalendar = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelSelectedCalendar = null;
        java.util.Calendar viewModelCurrentCalendarGetValue = null;
        java.util.Calendar viewModelSelectedCalendarGetValue = null;
        int viewModelGetMonthListGet0 = 0;
        int viewModelGetMonthListGet1 = 0;
        int viewModelGetMonthListGet2 = 0;
        int viewModelGetMonthListGet3 = 0;
        int viewModelGetMonthListGet4 = 0;
        int viewModelGetMonthListGet5 = 0;
        int viewModelGetMonthListGet6 = 0;
        int viewModelGetMonthListGet7 = 0;
        int viewModelGetMonthListGet8 = 0;
        int viewModelGetMonthListGet9 = 0;
        int viewModelGetMonthListGet10 = 0;
        int viewModelGetMonthListGet11 = 0;
        int viewModelMonthColorList0 = 0;
        int viewModelMonthColorList1 = 0;
        int viewModelMonthColorList2 = 0;
        int viewModelMonthColorList3 = 0;
        int viewModelMonthColorList4 = 0;
        int viewModelMonthColorList5 = 0;
        int viewModelMonthColorList6 = 0;
        int viewModelMonthColorList7 = 0;
        int viewModelMonthColorList8 = 0;
        int viewModelMonthColorList9 = 0;
        int viewModelMonthColorList10 = 0;
        int viewModelMonthColorList11 = 0;
        int viewModelCurrentYear = 0;
        int viewModelSelectedYear = 0;
        int viewModelSelectedMonth = 0;
        java.lang.String viewModelCurrentYearToString = null;
        int viewModelSelectedMonthColor = 0;

        // The flags only ever hold bits 0x1, 0x2, 0x4 and 0x8 after construction, so this is true
        // on every pass that has work to do.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model none of these getters run, and the LiveData registrations
                // below receive null.
                if (viewModel != null) {
                    // read viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // read viewModel.currentCalendar
                    viewModelCurrentCalendar = viewModel.getCurrentCalendar();
                    // read viewModel.monthColorList
                    viewModelMonthColorList = viewModel.getMonthColorList();
                    // read viewModel.nowCalendar
                    viewModelNowCalendar = viewModel.getNowCalendar();
                    // read viewModel.selectedCalendar
                    viewModelSelectedCalendar = viewModel.getSelectedCalendar();
                }
            // Registers the current LiveData under the same ids onFieldChange switches on. Passing
            // a different object or null replaces or drops the previous observation, so a replaced
            // view model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelCurrentCalendar);
            updateLiveDataRegistration(1, viewModelSelectedCalendar);


            // getFromList returns null for an index outside the list and safeUnbox turns null into
            // 0. For example, a list of 10 entries leaves indices 10 and 11 as 0 for the last two
            // labels.
            if (viewModelGetMonthList != null) {
                // read viewModel.getMonthList().get(n)
                viewModelGetMonthListGet0 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 0));
                viewModelGetMonthListGet1 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 1));
                viewModelGetMonthListGet2 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 2));
                viewModelGetMonthListGet3 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 3));
                viewModelGetMonthListGet4 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 4));
                viewModelGetMonthListGet5 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 5));
                viewModelGetMonthListGet6 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 6));
                viewModelGetMonthListGet7 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 7));
                viewModelGetMonthListGet8 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 8));
                viewModelGetMonthListGet9 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 9));
                viewModelGetMonthListGet10 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 10));
                viewModelGetMonthListGet11 = androidx.databinding.ViewDataBinding.safeUnbox(getFromList(viewModelGetMonthList, 11));
            }


                // read viewModel.currentCalendar.getValue()
                viewModelCurrentCalendarGetValue = (viewModelCurrentCalendar != null) ? viewModelCurrentCalendar.getValue() : null;
            // getFromArray returns 0 for an index outside the array. A color array shorter than 12
            // therefore gives 0 to the labels past its end.
            if (viewModelMonthColorList != null) {
                // read viewModel.monthColorList[n]
                viewModelMonthColorList0 = getFromArray(viewModelMonthColorList, 0);
                viewModelMonthColorList1 = getFromArray(viewModelMonthColorList, 1);
                viewModelMonthColorList2 = getFromArray(viewModelMonthColorList, 2);
                viewModelMonthColorList3 = getFromArray(viewModelMonthColorList, 3);
                viewModelMonthColorList4 = getFromArray(viewModelMonthColorList, 4);
                viewModelMonthColorList5 = getFromArray(viewModelMonthColorList, 5);
                viewModelMonthColorList6 = getFromArray(viewModelMonthColorList, 6);
                viewModelMonthColorList7 = getFromArray(viewModelMonthColorList, 7);
                viewModelMonthColorList8 = getFromArray(viewModelMonthColorList, 8);
                viewModelMonthColorList9 = getFromArray(viewModelMonthColorList, 9);
                viewModelMonthColorList10 = getFromArray(viewModelMonthColorList, 10);
                viewModelMonthColorList11 = getFromArray(viewModelMonthColorList, 11);
            }


                // read viewModel.selectedCalendar.getValue()
                viewModelSelectedCalendarGetValue = (viewModelSelectedCalendar != null) ? viewModelSelectedCalendar.getValue() : null;


                // Both calendar values are passed as read, even when a LiveData holds null. With a
                // null view model, the year and month stay 0.
                if (viewModel != null) {
                    // read viewModel.getYearFromCalendar(viewModel.currentCalendar.value)
                    viewModelCurrentYear = viewModel.getYearFromCalendar(viewModelCurrentCalendarGetValue);
                    // read viewModel.getYearFromCalendar(viewModel.selectedCalendar.value)
                    viewModelSelectedYear = viewModel.getYearFromCalendar(viewModelSelectedCalendarGetValue);
                    // read viewModel.getMonthFromCalendar(viewModel.selectedCalendar.value)
                    viewModelSelectedMonth = viewModel.getMonthFromCalendar(viewModelSelectedCalendarGetValue);
                }
            // Uses the same mask as the year-text section below, so the string is computed exactly
            // when it will be shown. For example, flags 0x2 give 0x2 & 0xd = 0, so both are
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read Integer.toString(viewModel.getYearFromCalendar(viewModel.currentCalendar.value))
                    viewModelCurrentYearToString = java.lang.Integer.toString(viewModelCurrentYear);
            }
            // Indexes the color array by the selected month value. If that value falls outside the
            // array, getFromArray gives 0. The same mask as the title section keeps computation
            // and use in step.
            if ((dirtyFlags & 0xeL) != 0 && viewModelMonthColorList != null) {
                    // read viewModel.monthColorList[viewModel.getMonthFromCalendar(viewModel.selectedCalendar.value)]
                    viewModelSelectedMonthColor = getFromArray(viewModelMonthColorList, viewModelSelectedMonth);
            }
        }
        // Listeners are attached only when bit 0x8 is set (the first pass or invalidateAll).
        // setViewModel does not reattach them, and it does not need to, because the handler reads
        // mViewModel when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            // The ids are not in label order: Text4 gets id 8 and Text5 gets id 7, and Text10 to
            // Text12 get 15, 13 and 14. The switch below maps each back, so label TextN always
            // selects month-list index N-1.
            this.monthPickerCloseBtn.setOnClickListener(mCallback7);
            this.monthPickerNextBtn.setOnClickListener(mCallback9);
            this.monthPickerPrevBtn.setOnClickListener(mCallback8);
            this.monthPickerText1.setOnClickListener(mCallback10);
            this.monthPickerText10.setOnClickListener(mCallback21);
            this.monthPickerText11.setOnClickListener(mCallback19);
            this.monthPickerText12.setOnClickListener(mCallback20);
            this.monthPickerText2.setOnClickListener(mCallback11);
            this.monthPickerText3.setOnClickListener(mCallback12);
            this.monthPickerText4.setOnClickListener(mCallback14);
            this.monthPickerText5.setOnClickListener(mCallback13);
            this.monthPickerText6.setOnClickListener(mCallback15);
            this.monthPickerText7.setOnClickListener(mCallback16);
            this.monthPickerText8.setOnClickListener(mCallback17);
            this.monthPickerText9.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The year label changes only with the current calendar, a new view model, or a full
            // rebind, because it depends on nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthPickerCurrentYearText, viewModelCurrentYearToString);
        }
        // Month labels depend only on the month list, which is not observed. They refresh only on
        // setViewModel or invalidateAll, not when either calendar changes.
        if ((dirtyFlags & 0xcL) != 0) {

            // TextN receives month-list entry N-1. Entries past the end of the list arrive as 0.
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText1, viewModelGetMonthListGet0);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText10, viewModelGetMonthListGet9);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText11, viewModelGetMonthListGet10);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText12, viewModelGetMonthListGet11);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText2, viewModelGetMonthListGet1);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText3, viewModelGetMonthListGet2);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText4, viewModelGetMonthListGet3);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText5, viewModelGetMonthListGet4);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText6, viewModelGetMonthListGet5);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText7, viewModelGetMonthListGet6);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText8, viewModelGetMonthListGet7);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthText(this.monthPickerText9, viewModelGetMonthListGet8);
        }
        // Every background depends on both years and the selected month, so any dirty bit redraws
        // all twelve. Each label receives its own color and month value from the same index.
        if ((dirtyFlags & 0xfL) != 0) {

            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText1, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList0, viewModelGetMonthListGet0);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText10, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList9, viewModelGetMonthListGet9);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText11, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList10, viewModelGetMonthListGet10);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText12, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList11, viewModelGetMonthListGet11);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText2, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList1, viewModelGetMonthListGet1);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText3, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList2, viewModelGetMonthListGet2);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText4, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList3, viewModelGetMonthListGet3);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText5, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList4, viewModelGetMonthListGet4);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText6, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList5, viewModelGetMonthListGet5);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText7, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList6, viewModelGetMonthListGet6);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText8, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList7, viewModelGetMonthListGet7);
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setMonthPickerBackground(this.monthPickerText9, viewModelNowCalendar, viewModelCurrentYear, viewModelSelectedYear, viewModelSelectedMonth, viewModelMonthColorList8, viewModelGetMonthListGet8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title gets the raw selected Calendar, which may be null, together with the color
            // chosen for the selected month.
            jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerExtensionKt.setPickerTitle(this.monthPickerTitle, viewModelSelectedCalendarGetValue, viewModelSelectedMonthColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getMonthList()
        java.util.List<java.lang.Integer> viewModelGetMonthList = null;
        // viewModel.getMonthList() != null
        boolean viewModelGetMonthListJavaLangObjectNull = false;



        // Every case reads mViewModel again and does nothing when it is null. An id outside 1 to
        // 15 falls through the switch with no effect.
        switch(sourceId) {
            // Id 1 belongs to the close button.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.closeMonthPicker()
                    viewModel.closeMonthPicker();
                }
                break;
            }
            // Id 2 belongs to the previous-year button, which is bound to monthPickerPrevBtn.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.prevYear()
                    viewModel.prevYear();
                }
                break;
            }
            // Id 3 belongs to the next-year button.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.nextYear()
                    viewModel.nextYear();
                }
                break;
            }
            // Ids 4 to 6 map to list indices 0 to 2 for Text1 to Text3. The Integer from
            // getFromList is passed as is, so a list shorter than the index passes null to
            // selectPicker.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(0))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 0));
                    }
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(1))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 1));
                    }
                }
                break;
            }
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(2))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 2));
                    }
                }
                break;
            }
            // Id 7 is attached to Text5, so it selects index 4.
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(4))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 4));
                    }
                }
                break;
            }
            // Id 8 is attached to Text4, so it selects index 3.
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(3))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 3));
                    }
                }
                break;
            }
            // Ids 9 to 12 are attached to Text6 to Text9 and select indices 5 to 8 in order.
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(5))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 5));
                    }
                }
                break;
            }
            case 10: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(6))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 6));
                    }
                }
                break;
            }
            case 11: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(7))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 7));
                    }
                }
                break;
            }
            case 12: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(8))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 8));
                    }
                }
                break;
            }
            // Id 13 is attached to Text11, so it selects index 10.
            case 13: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(10))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 10));
                    }
                }
                break;
            }
            // Id 14 is attached to Text12, so it selects index 11.
            case 14: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(11))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 11));
                    }
                }
                break;
            }
            // Id 15 is attached to Text10, so it selects index 9.
            case 15: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getMonthList()
                    viewModelGetMonthList = viewModel.getMonthList();
                    // viewModel.getMonthList() != null
                    viewModelGetMonthListJavaLangObjectNull = (viewModelGetMonthList) != (null);
                    if (viewModelGetMonthListJavaLangObjectNull) {


                        // viewModel.selectPicker(viewModel.getMonthList().get(9))
                        viewModel.selectPicker(getFromList(viewModelGetMonthList, 9));
                    }
                }
                break;
            }
        }
    }

}
