/*
 * Binds the help screen layout to an AppHelpViewModel and an isOpenSection flag. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. Five card roots
 * share one click handler, _internalCallbackOnClick, which routes by source id to a view-model
 * method. The included header binding topBar receives the view model's topBar item, shares this
 * binding's lifecycle owner and invalidation, and is flushed at the end of each pass.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.ixbenor.mydiary.BR;

public class ActivityAppHelpBindingImpl extends ActivityAppHelpBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    /**
     * Sized 27 to match the binding array; places the cmn_header_view include, bound at slot 9,
     * inside the root view at slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to fixed slots 10 to 26 of the binding array,
     * which the constructor casts into the base class fields; slots 0 to 9 hold the root, the
     * views carrying expressions and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_header_view"},
            new int[] {9},
            new int[] {jp.ixbenor.mydiary.R.layout.cmn_header_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.faqCard, 10);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.faq_title, 11);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.faq_subtitle, 12);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.contact_card, 13);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.contact_title, 14);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.contact_subtitle, 15);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.review_card, 16);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.review_title, 17);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.review_subtitle, 18);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.upload_card, 19);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.upload_title, 20);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.upload_subtitle, 21);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.download_card, 22);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.download_title, 23);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.download_subtitle, 24);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.updated_card, 25);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.updated_title, 26);
    }
    /**
     * Pending work as bits: 0x1 progress LiveData, 0x2 updatedTime LiveData, 0x4 topBar, 0x8
     * isOpenSection, 0x10 viewModel, 0x20 full invalidation. It starts at -1 so everything counts
     * as dirty until invalidateAll narrows it to 0x20, which every mask in executeBindings
     * includes. Always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The five click listeners carry source ids 4, 2, 5, 3 and 1; each hands its id back to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;

    public ActivityAppHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 27 slots indexed as laid out in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityAppHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, ids 0 to 2 as handled in onFieldChange;
        // the casts must follow the base constructor's parameter order, or a view lands in the
        // wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that were only needed to locate bound views during mapping.
        this.contactRoot.setTag(null);
        this.downloadRoot.setTag(null);
        this.faqRoot.setTag(null);
        this.helpBackupSection.setTag(null);
        this.helpProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewRoot.setTag(null);
        // Marks this binding as the header's container, so the header's rebind requests are
        // handled through this one.
        setContainedBinding(this.topBar);
        this.updatedSubtitle.setTag(null);
        this.uploadRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 4);
        mCallback37 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        mCallback40 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 5);
        mCallback38 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 3);
        mCallback36 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listeners and pushes the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; 0x20 alone is enough because every mask in
        // executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The header tracks its own bindings, so it is invalidated separately.
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding or the included header has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so
        // the caller knows this layout lacks it.
        if (BR.isOpenSection == variableId) {
            setIsOpenSection((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOpenSection(@Nullable java.lang.Boolean IsOpenSection) {
        // Only bit 0x8 is set, so the next pass touches nothing but helpBackupSection's
        // visibility.
        this.mIsOpenSection = IsOpenSection;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOpenSection);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel ViewModel) {
        // Bit 0x10 makes the next pass re-read progress, topBarItem and updatedTime from the new
        // model and move the LiveData observers onto it; click listeners need no change.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner so both bindings observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration slots used in executeBindings (0 progress, 1 updatedTime)
        // plus the header (2); a true return makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdatedTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTopBar((jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only whole-object changes (BR._all) mark the flag; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdatedTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUpdatedTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBar(jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so the whole pass works from one consistent view model and
        // flag.
        java.lang.Boolean isOpenSection = mIsOpenSection;
        jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsOpenSection = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem viewModelTopBarItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdatedTime = null;
        java.lang.String viewModelUpdatedTimeGetValue = null;
        int viewModelProgressGetValue = 0;

        // 0x28 means isOpenSection set or full invalidation; safeUnbox turns a null flag into
        // false.
        if ((dirtyFlags & 0x28L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isOpenSection)
            androidxDatabindingViewDataBindingSafeUnboxIsOpenSection = androidx.databinding.ViewDataBinding.safeUnbox(isOpenSection);
        }
        // 0x33 gathers every bit that needs the view model's values: 0x1, 0x2, 0x10 and 0x20.
        if ((dirtyFlags & 0x33L) != 0) {


            // Example: a progress update sets only 0x1; 0x1 & 0x31 is nonzero so progress is
            // re-read, while 0x1 & 0x30 and 0x1 & 0x32 are zero, so the header item and subtitle
            // are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Points local field 0 at the current LiveData, so swapping the view model
                    // moves the observer; a null model, LiveData or value ends up as progress 0
                    // through safeUnbox.
                    updateLiveDataRegistration(0, viewModelProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }


            // topBarItem is a plain getter that is not observed, so it is re-read only when the
            // view model is set or on full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.topBarItem
                        viewModelTopBarItem = viewModel.getTopBarItem();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.updatedTime
                        viewModelUpdatedTime = viewModel.getUpdatedTime();
                    }
                    // Same re-registration as for progress, on local field 1; the text stays null
                    // when there is no model or LiveData.
                    updateLiveDataRegistration(1, viewModelUpdatedTime);


                    if (viewModelUpdatedTime != null) {
                        // read viewModel.updatedTime.getValue()
                        viewModelUpdatedTimeGetValue = viewModelUpdatedTime.getValue();
                    }
            }
        }
        // Attached only on full invalidation; the handlers look up mViewModel at click time, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.contactRoot.setOnClickListener(mCallback37);
            this.downloadRoot.setOnClickListener(mCallback40);
            this.faqRoot.setOnClickListener(mCallback36);
            this.reviewRoot.setOnClickListener(mCallback38);
            this.uploadRoot.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null isOpenSection reaches this call as false.
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.helpBackupSection, androidxDatabindingViewDataBindingSafeUnboxIsOpenSection);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.helpProgress.setProgress(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Applied within this pass because executeBindingsOn(topBar) runs afterwards.
            this.topBar.setItem(viewModelTopBarItem);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatedSubtitle, viewModelUpdatedTimeGetValue);
        }
        // Runs last so the header applies the item set above, together with any pending changes of
        // its own, in the same pass.
        executeBindingsOn(topBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the constructor's listeners: 1 faqRoot to openFAQ, 2 contactRoot to
        // showInquiry, 3 reviewRoot to openPlayStore, 4 uploadRoot to uploadClick, 5 downloadRoot
        // to downloadClick. Each case reads mViewModel when clicked and does nothing if it is
        // null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openFAQ();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showInquiry();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPlayStore();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.uploadClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.help.AppHelpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.downloadClick();
                }
                break;
            }
        }
    }
}
