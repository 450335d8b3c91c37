/*
 * Keeps the diary header views in step with the DiaryViewModel's DiaryToolBar: three images whose
 * resource ids come from observable fields, a title text, and three clickable layouts. Each source
 * change sets one bit in mDirtyFlags (0x1 left image, 0x2 title, 0x4 right image 2, 0x8 right
 * image 1, 0x10 view model, 0x20 full refresh) and leads to a rebind, and executeBindings later
 * takes and clears the bits and refreshes only the views whose masks they hit. Clicks go through
 * three OnClickListener stubs that call back into _internalCallbackOnClick with ids 1 to 3, which
 * forwards to the toolbar of the model current at click time.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.generated.callback.OnClickListener;

public class DiaryHeaderViewBindingImpl extends DiaryHeaderViewBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id alone, so mapBindings relies on view tags
        // for all eight slots.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root layout and the two images without a public field; per executeBindings, slot 2 shows the
     * left image and slot 7 the second right image.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Created once in the constructor and attached only on full refreshes; 25, 26 and 27 carry
     * source ids 1, 2 and 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Starts as all ones so hasPendingBindings is true even before the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    public DiaryHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root, the rest are the tagged views handed to the superclass
        // or kept in mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiaryHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched, matching registration ids 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view carried in the layout now that mapBindings has located
        // it.
        this.leftLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rightImage1.setTag(null);
        this.rightLayout1.setTag(null);
        this.rightLayout2.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        // Schedules the first pass, which binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full pass, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass was running, means views may be out of
            // date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so
        // the caller learns the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not a DiaryViewModel; null passes
            // through, and the next pass then drops all four field registrations.
            setViewModel((jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every property mask, so a new model refreshes all four toolbar properties
            // but not the click listeners, which only 0x20 reattaches.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that viewModel changed, then queues executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 left image, 1
        // title, 2 right image 2, 3 right image 1; a true result makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiaryToolBarLeftImageResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDiaryToolBarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDiaryToolBarRightImageResId2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDiaryToolBarRightImageResId1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // Ids outside 0 to 3 are not registered here, so they never mark anything dirty.
        return false;
    }
    private boolean onChangeViewModelDiaryToolBarLeftImageResId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDiaryToolBarLeftImageResId, int fieldId) {
        // ObservableField notifies with BR._all on set, so any new value marks the left image
        // dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiaryToolBarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelDiaryToolBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is tested only by the 0x32 mask, which drives the title text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiaryToolBarRightImageResId2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDiaryToolBarRightImageResId2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 feeds the 0x34 mask, which drives the second right image in mboundView7.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiaryToolBarRightImageResId1(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDiaryToolBarRightImageResId1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 feeds the 0x38 mask, which drives rightImage1.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a change arriving during this pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single model even if setViewModel runs meanwhile.
        jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel viewModel = mViewModel;
        // Defaults used when the model, toolbar or a field is null: no text, resource id 0 and
        // false visibility flags.
        java.lang.Integer viewModelDiaryToolBarLeftImageResIdGet = null;
        boolean viewModelDiaryToolBarLeftImageResIdNotNull = false;
        java.lang.String viewModelDiaryToolBarTitleGet = null;
        jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryToolBar viewModelDiaryToolBar = null;
        int diaryToolBarRightImageResId1 = 0;
        boolean viewModelDiaryToolBarRightImageResId1NotNull = false;
        java.lang.Integer viewModelDiaryToolBarRightImageResId1Get = null;
        java.lang.Integer viewModelDiaryToolBarRightImageResId2Get = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDiaryToolBarRightImageResId1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiaryToolBarTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDiaryToolBarLeftImageResId = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelDiaryToolBarRightImageResId2 = null;
        int diaryToolBarRightImageResId2 = 0;
        boolean viewModelDiaryToolBarRightImageResId2NotNull = false;
        int diaryToolBarLeftImageResId = 0;

        // 0x3f is the union of all six bits; nothing is read from the model unless at least one is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read viewModel.diaryToolBar
                viewModelDiaryToolBar = viewModel.getDiaryToolBar();
            }


            // 0x31 is 0x20 | 0x10 | 0x1: a full refresh, a new model or a new left image value.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelDiaryToolBar != null) {
                        // read viewModel.diaryToolBar.leftImageResId
                        viewModelDiaryToolBarLeftImageResId = viewModelDiaryToolBar.getLeftImageResId();
                    }
                    // Moves the listener for slot 0 to the current field, or drops it when the
                    // field is null, so a replaced model stops driving this view.
                    updateRegistration(0, viewModelDiaryToolBarLeftImageResId);


                    if (viewModelDiaryToolBarLeftImageResId != null) {
                        // read viewModel.diaryToolBar.leftImageResId.get()
                        viewModelDiaryToolBarLeftImageResIdGet = viewModelDiaryToolBarLeftImageResId.get();
                    }


                    // viewModel.diaryToolBar.leftImageResId.get() != null
                    viewModelDiaryToolBarLeftImageResIdNotNull = (viewModelDiaryToolBarLeftImageResIdGet) != (null);
                    // safeUnbox turns null into 0, so a missing id yields resource 0 together with
                    // a false visibility flag.
                    diaryToolBarLeftImageResId = ViewDataBinding.safeUnbox(viewModelDiaryToolBarLeftImageResIdGet);
            }
            // Example: a title set alone gives flags 0x2; 0x2 & 0x32 is nonzero while 0x31, 0x34,
            // 0x38 and 0x20 each give 0, so only the title is read and written.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModelDiaryToolBar != null) {
                        // read viewModel.diaryToolBar.title
                        viewModelDiaryToolBarTitle = viewModelDiaryToolBar.getTitle();
                    }
                    updateRegistration(1, viewModelDiaryToolBarTitle);


                    if (viewModelDiaryToolBarTitle != null) {
                        // read viewModel.diaryToolBar.title.get()
                        viewModelDiaryToolBarTitleGet = viewModelDiaryToolBarTitle.get();
                    }
            }
            // Same pattern for the second right image, with registration slot 2 and bit 0x4.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModelDiaryToolBar != null) {
                        // read viewModel.diaryToolBar.rightImageResId2
                        viewModelDiaryToolBarRightImageResId2 = viewModelDiaryToolBar.getRightImageResId2();
                    }
                    updateRegistration(2, viewModelDiaryToolBarRightImageResId2);


                    if (viewModelDiaryToolBarRightImageResId2 != null) {
                        // read viewModel.diaryToolBar.rightImageResId2.get()
                        viewModelDiaryToolBarRightImageResId2Get = viewModelDiaryToolBarRightImageResId2.get();
                    }


                    // viewModel.diaryToolBar.rightImageResId2.get() != null
                    viewModelDiaryToolBarRightImageResId2NotNull = (viewModelDiaryToolBarRightImageResId2Get) != (null);
                    diaryToolBarRightImageResId2 = ViewDataBinding.safeUnbox(viewModelDiaryToolBarRightImageResId2Get);
            }
            // Same pattern for the first right image, with registration slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModelDiaryToolBar != null) {
                        // read viewModel.diaryToolBar.rightImageResId1
                        viewModelDiaryToolBarRightImageResId1 = viewModelDiaryToolBar.getRightImageResId1();
                    }
                    updateRegistration(3, viewModelDiaryToolBarRightImageResId1);


                    if (viewModelDiaryToolBarRightImageResId1 != null) {
                        // read viewModel.diaryToolBar.rightImageResId1.get()
                        viewModelDiaryToolBarRightImageResId1Get = viewModelDiaryToolBarRightImageResId1.get();
                    }


                    // viewModel.diaryToolBar.rightImageResId1.get() != null
                    viewModelDiaryToolBarRightImageResId1NotNull = (viewModelDiaryToolBarRightImageResId1Get) != (null);
                    diaryToolBarRightImageResId1 = ViewDataBinding.safeUnbox(viewModelDiaryToolBarRightImageResId1Get);
            }
        }

        // Only a full refresh attaches the listeners; since they read mViewModel at click time, a
        // later model change needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            // Layouts map to source ids 1, 2 and 3: left, right 1, right 2.
            this.leftLayout.setOnClickListener(mCallback25);
            this.rightLayout1.setOnClickListener(mCallback26);
            this.rightLayout2.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // When the id is null the view is loaded with resource 0 and passed false for
            // visibility.
            jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt.loadImageRes(this.mboundView2, diaryToolBarLeftImageResId);
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.mboundView2, viewModelDiaryToolBarLeftImageResIdNotNull);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt.loadImageRes(this.mboundView7, diaryToolBarRightImageResId2);
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.mboundView7, viewModelDiaryToolBarRightImageResId2NotNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            jp.ixbenor.mydiary.common.extensions.ImageExtensionsKt.loadImageRes(this.rightImage1, diaryToolBarRightImageResId1);
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.rightImage1, viewModelDiaryToolBarRightImageResId1NotNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A missing model, toolbar or title field gives null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDiaryToolBarTitleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.diaryToolBar != null
        boolean viewModelDiaryToolBarJavaLangObjectNull = false;
        // viewModel.diaryToolBar == null
        boolean viewModelDiaryToolBarJavaLangObjectNull1 = false;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.diary.DiaryViewModel viewModel = null;
        // viewModel.diaryToolBar
        jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryToolBar viewModelDiaryToolBar = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.diaryToolBar != null
        boolean viewModelDiaryToolBarJavaLangObjectNull2 = false;
        // viewModel.diaryToolBar == null
        boolean viewModelDiaryToolBarJavaLangObjectNull3 = false;
        // viewModel.diaryToolBar != null
        boolean viewModelDiaryToolBarJavaLangObjectNull4 = false;
        // viewModel.diaryToolBar == null
        boolean viewModelDiaryToolBarJavaLangObjectNull5 = false;



        // sourceId is the id each OnClickListener stub was built with in the constructor; model
        // and toolbar are read fresh, and a null at either step turns the click into a no-op.
        switch(sourceId) {
            // Left layout: forwards to onClickResLeft.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // viewModel.diaryToolBar
                viewModelDiaryToolBar = viewModel.getDiaryToolBar();
                // viewModel.diaryToolBar == null
                viewModelDiaryToolBarJavaLangObjectNull1 = (viewModelDiaryToolBar) == (null);
                // viewModel.diaryToolBar != null
                viewModelDiaryToolBarJavaLangObjectNull = !viewModelDiaryToolBarJavaLangObjectNull1;


                if (viewModelDiaryToolBarJavaLangObjectNull) {
                    // viewModel.diaryToolBar.onClickResLeft()
                    viewModelDiaryToolBar.onClickResLeft();
                }
                }
                break;
            }
            // Right layout 1: forwards to onClickResRight1.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // viewModel.diaryToolBar
                viewModelDiaryToolBar = viewModel.getDiaryToolBar();
                // viewModel.diaryToolBar == null
                viewModelDiaryToolBarJavaLangObjectNull3 = (viewModelDiaryToolBar) == (null);
                // viewModel.diaryToolBar != null
                viewModelDiaryToolBarJavaLangObjectNull2 = !viewModelDiaryToolBarJavaLangObjectNull3;


                if (viewModelDiaryToolBarJavaLangObjectNull2) {
                    // viewModel.diaryToolBar.onClickResRight1()
                    viewModelDiaryToolBar.onClickResRight1();
                }
                }
                break;
            }
            // Right layout 2: forwards to onClickResRight2.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                // viewModel.diaryToolBar
                viewModelDiaryToolBar = viewModel.getDiaryToolBar();
                // viewModel.diaryToolBar == null
                viewModelDiaryToolBarJavaLangObjectNull5 = (viewModelDiaryToolBar) == (null);
                // viewModel.diaryToolBar != null
                viewModelDiaryToolBarJavaLangObjectNull4 = !viewModelDiaryToolBarJavaLangObjectNull5;


                if (viewModelDiaryToolBarJavaLangObjectNull4) {
                    // viewModel.diaryToolBar.onClickResRight2()
                    viewModelDiaryToolBar.onClickResRight2();
                }
                }
                break;
            }
        }
    }
}
