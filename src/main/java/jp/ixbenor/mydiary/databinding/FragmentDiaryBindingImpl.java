/*
 * Binds a diary screen layout to three inputs: a maximum length, a LiveData pair whose second
 * value is the current text count, and a DiaryViewModel whose screen-state LiveData drives two
 * layouts. Setters and LiveData change callbacks OR bits into mDirtyFlags under the instance lock
 * and request a rebind. executeBindings takes and clears those bits, then recomputes only the view
 * properties whose inputs changed. The count view mboundView2 shows the pair's second value, gray
 * below the maximum and red otherwise. mboundView3 shows "/" plus the maximum, and adLayout and
 * textCountLayout get a flag from the current screen state.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;
import jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt;

public class FragmentDiaryBindingImpl extends FragmentDiaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps one view id to slot 5 of the bindings array; that view is passed to the superclass
        // as its second LinearLayout and gets no tag reset or binding here.
        sViewsWithIds.put(2131296438, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentDiaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array (indexes 0 to 5) from the inflated root and the id map;
        // the private constructor then takes each view by fixed index, so the count and indexes
        // must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDiaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots: slot 0 for the view model's screen state and slot
        // 1 for the text count, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.adLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textCountLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings can write to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, a bit tied to no input; every mask executeBindings
                // tests (0x16, 0x14, 0x12, 0x19) contains it, so the next pass runs every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x10 from invalidateAll, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepted ids are BR.diaryMaxLength, BR.diaryTextCount and BR.viewModel. Any other id returns false and changes nothing.
        if (BR.diaryMaxLength == variableId) {
            // The cast throws ClassCastException if the object has the wrong type; null passes
            // through.
            setDiaryMaxLength((java.lang.Integer) variable);
        }
        else if (BR.diaryTextCount == variableId) {
            setDiaryTextCount((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiaryMaxLength(@Nullable java.lang.Integer DiaryMaxLength) {
        this.mDiaryMaxLength = DiaryMaxLength;
        synchronized(this) {
            // Bit 0x4 is in masks 0x16 and 0x14, so it refreshes the count color and the "/max"
            // text but not the count text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.diaryMaxLength);
        super.requestRebind();
    }
    @Override
    public void setDiaryTextCount(@Nullable androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> DiaryTextCount) {
        // Moves the slot 1 observer from the old LiveData to the new one, or to none when null, so
        // later value changes reach onFieldChange with id 1.
        updateLiveDataRegistration(1, (androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) DiaryTextCount);
        this.mDiaryTextCount = DiaryTextCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.diaryTextCount);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel ViewModel) {
        // Only the view model is stored here; its screen-state LiveData is looked up and
        // registered in slot 0 during executeBindings, so a new view model swaps the observed
        // LiveData on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot from updateLiveDataRegistration; a true result marks
        // bindings dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiaryScreenState((androidx.lifecycle.MutableLiveData<jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState>) object, fieldId);
            case 1 :
                return onChangeDiaryTextCount((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiaryScreenState(androidx.lifecycle.MutableLiveData<jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState> ViewModelDiaryScreenState, int fieldId) {
        // Only BR._all, a change of the whole value, sets bit 0x1; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiaryTextCount(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> DiaryTextCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer diaryMaxLength = mDiaryMaxLength;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> diaryTextCount = mDiaryTextCount;
        jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState viewModelDiaryScreenStateGetValue = null;
        java.lang.String javaLangStringDiaryMaxLength = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> diaryTextCountGetValue = null;
        java.lang.String diaryTextCountGetValueSecondToString = null;
        int androidxDatabindingViewDataBindingSafeUnboxDiaryMaxLength = 0;
        jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState> viewModelDiaryScreenState = null;
        boolean viewModelDiaryScreenStateGetBooleanDiaryPreviewDiaryScreenStateDIARY_PREVIEWViewModelDiaryScreenState = false;
        boolean viewModelDiaryScreenStateGetBooleanDiaryPreviewEditableDiaryScreenStateDIARY_PREVIEW_EDITABLEViewModelDiaryScreenState = false;
        java.lang.Integer diaryTextCountGetValueSecond = null;
        boolean diaryMaxLengthDiaryTextCountGetValueSecond = false;
        int textTextCountFontColor0x20 = 0;

        // 0x16 covers count, maximum, or the initial bit; both values are read together because
        // the color compares them.
        if ((dirtyFlags & 0x16L) != 0) {

                // read DiaryMaxLength
                androidxDatabindingViewDataBindingSafeUnboxDiaryMaxLength = androidx.databinding.ViewDataBinding.safeUnbox(diaryMaxLength);
                // read DiaryTextCount
                diaryTextCountGetValue = null;
            // A null LiveData or a null value leaves the pair null, so second stays null and later
            // unboxes to 0.
            if (diaryTextCount != null) {
                // read DiaryTextCount.getValue()
                diaryTextCountGetValue = diaryTextCount.getValue();
            }


            // Rebuilt only for the maximum or initial bit; a null maximum unboxes to 0, giving
            // "/0", and 100 gives "/100".
            if ((dirtyFlags & 0x14L) != 0) {

                    // read "/" + DiaryMaxLength
                    javaLangStringDiaryMaxLength = "/" + java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxDiaryMaxLength);
            }

            if (diaryTextCountGetValue != null) {
                // read DiaryTextCount.getValue().getSecond()
                diaryTextCountGetValueSecond = diaryTextCountGetValue.getSecond();
            }
            if ((dirtyFlags & 0x12L) != 0) {

                // A null second leaves the string null, and that null is what setText receives.
                if (diaryTextCountGetValueSecond != null) {
                    // read DiaryTextCount.getValue().getSecond().toString()
                    diaryTextCountGetValueSecondToString = diaryTextCountGetValueSecond.toString();
                }
            }

                // read DiaryMaxLength > DiaryTextCount.getValue().second
                diaryMaxLengthDiaryTextCountGetValueSecond = androidxDatabindingViewDataBindingSafeUnboxDiaryMaxLength > androidx.databinding.ViewDataBinding.safeUnbox(diaryTextCountGetValueSecond);
            // Example: maximum 100, count 99 gives 100 > 99, true, bit 0x40 and gray; count 100
            // gives false, bit 0x20 and red; both null unbox to 0 > 0, false, so red.
            if((dirtyFlags & 0x16L) != 0) {
                if(diaryMaxLengthDiaryTextCountGetValueSecond) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // 0x19 covers a screen-state change, a new view model, or the initial bit.
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read ViewModel.diaryScreenState
                viewModelDiaryScreenState = viewModel.getDiaryScreenState();
            }
            // Runs on each such pass with the LiveData the current view model returns, or null
            // when the view model is null, replacing the previous slot 0 registration.
            updateLiveDataRegistration(0, viewModelDiaryScreenState);

            // With no LiveData or no value, both comparisons below are false, so both layouts get
            // false.
            if (viewModelDiaryScreenState != null) {
                // read ViewModel.diaryScreenState.getValue()
                viewModelDiaryScreenStateGetValue = viewModelDiaryScreenState.getValue();
            }

                // read ViewModel.diaryScreenState.getValue() == DiaryScreenState.DIARY_PREVIEW_EDITABLE
                viewModelDiaryScreenStateGetBooleanDiaryPreviewEditableDiaryScreenStateDIARY_PREVIEW_EDITABLEViewModelDiaryScreenState = (viewModelDiaryScreenStateGetValue) == (jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState.DIARY_PREVIEW_EDITABLE);
                // read ViewModel.diaryScreenState.getValue() == DiaryScreenState.DIARY_PREVIEW
                viewModelDiaryScreenStateGetBooleanDiaryPreviewDiaryScreenStateDIARY_PREVIEWViewModelDiaryScreenState = (viewModelDiaryScreenStateGetValue) == (jp.ixbenor.mydiary.presentation.ui.diary.DiaryScreenState.DIARY_PREVIEW);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // adLayout gets true only in DIARY_PREVIEW and textCountLayout only in
            // DIARY_PREVIEW_EDITABLE; any other state gives both false.
            ViewExtensionsKt.visible(this.adLayout, viewModelDiaryScreenStateGetBooleanDiaryPreviewDiaryScreenStateDIARY_PREVIEWViewModelDiaryScreenState);
            ViewExtensionsKt.visible(this.textCountLayout, viewModelDiaryScreenStateGetBooleanDiaryPreviewEditableDiaryScreenStateDIARY_PREVIEW_EDITABLEViewModelDiaryScreenState);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, diaryTextCountGetValueSecondToString);
        }
        // The color uses the comparison result from the 0x16 block above, which is computed under
        // the same mask.
        if ((dirtyFlags & 0x16L) != 0) {
                // gray while the count is below the maximum, red otherwise
                if(diaryMaxLengthDiaryTextCountGetValueSecond) {
                        textTextCountFontColor0x20 = getColorFromResource(mboundView2, R.color.color_727171);
                }
                else {
                        textTextCountFontColor0x20 = getColorFromResource(mboundView2, R.color.color_ff0000);
                }

            // The color goes to the same count view whose text is set under mask 0x12.
            this.mboundView2.setTextColor(textTextCountFontColor0x20);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Written only for the maximum or initial bit, so a count change leaves the "/max"
            // text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringDiaryMaxLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.diaryScreenState
        flag 1 (0x2L): diaryTextCount
        flag 2 (0x4L): diaryMaxLength
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): diaryMaxLength > diaryTextCount.second ? color_727171 : color_ff0000
        flag 6 (0x40L): diaryMaxLength > diaryTextCount.second ? color_727171 : color_ff0000
    flag mapping end*/
}
