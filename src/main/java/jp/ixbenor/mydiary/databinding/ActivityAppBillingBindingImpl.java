/*
 * Binds the billing screen's views to an AppBillingViewModel using a set of dirty-flag bits. Bits
 * are set when the view model is replaced, when one of its observed LiveData values changes, or
 * when everything is invalidated. executeBindings then reads only the values whose bits are set
 * and pushes them into text views, section visibility and the included header. LiveData values are
 * tracked under local field ids 0 to 5, each with a handler that sets one bit. Five click
 * listeners of one class are told apart by a number that _internalCallbackOnClick switches on. The
 * flags are read and written under synchronized(this), so flag updates and the snapshot taken in
 * executeBindings do not interleave.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem;

/**
 * Implements the callback listener interface so that each click listener built in the constructor
 * calls back into this object with its own number.
 */
public class ActivityAppBillingBindingImpl extends ActivityAppBillingBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the header placed in binding slot 13, inside the root
     * at slot 0, out of 20 slots in total.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_header_view"},
            new int[] {13},
            new int[] {jp.ixbenor.mydiary.R.layout.cmn_header_view});
        // Maps ids of views that carry no binding expression to fixed slots 14 to 19, so that
        // mapBindings can place the six card views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView2, 14);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView5, 15);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView, 16);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView1, 17);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView3, 18);
        sViewsWithIds.put(jp.ixbenor.mydiary.R.id.cardView4, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;

    public ActivityAppBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects every view into a 20-slot array, the same size given to IncludedLayouts, so
        // that the private constructor can cast each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAppBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one for each id from 0 to 5 handled in onFieldChange.
        // The base class also receives the card views from slots 14 to 19, six text views and the
        // header binding from slot 13.
        super(bindingComponent, root, 6
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; each bound view below gets the
        // same treatment.
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textView.setTag(null);
        this.textView10.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView9.setTag(null);
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.topBar);
        // Stores this binding on the root view so that it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback45 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 5);
        mCallback43 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 3);
        mCallback42 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        mCallback44 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 4);
        mCallback41 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Runs last so that the listeners exist before the first bind, which attaches them only
        // when flag 0x80 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80 instead of OR-ing, which also overwrites the
                // all-ones value the field starts with. Every mask tested in executeBindings
                // contains 0x80, so the next bind reads every value and reattaches the click
                // listeners.
                mDirtyFlags = 0x80L;
        }
        // The header is invalidated as well, because it binds separately through
        // executeBindingsOn.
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
        // A rebind pending in the header counts as pending for this screen too.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets 0x40. Each per-value mask (0xc1, 0xc0, 0xc2, 0xc4, 0xc8,
     * 0xe0) contains 0x40; for example, 0x40 & 0xc1 = 0x40, which is nonzero. So the next bind
     * re-reads every value and moves each LiveData registration to the new instance. With null,
     * every read keeps its default: false for visibility and null for text.
     */
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later rather than running it now.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's LiveData observers use the same lifecycle owner as this
        // screen.
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPremiumLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAdBlockLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAllProductLayoutShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTopBar((jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) object, fieldId);
            case 5 :
                return onChangeViewModelStatusTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPremiumLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPremiumLayoutShow, int fieldId) {
        // Only BR._all marks the flag and returns true; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdBlockLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdBlockLayoutShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllProductLayoutShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAllProductLayoutShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 when the header changes. No read block below is entered for 0x10 alone, because
     * the header brings itself up to date through executeBindingsOn at the end of each bind.
     */
    private boolean onChangeTopBar(jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding TopBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatusTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. A change that arrives during
        // this bind therefore sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false and null) are what the views receive when the view model or a
        // LiveData is null.
        boolean viewModelPremiumLayoutShowGetValue = false;
        boolean viewModelAdBlockLayoutShowGetValue = false;
        ToolBarItem viewModelTopBarItem = null;
        java.lang.String viewModelStatusDateGetValue = null;
        jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel viewModel = mViewModel;
        java.lang.String viewModelAdBlockSubscribeTitle = null;
        java.lang.String viewModelStatusTitleGetValue = null;
        java.lang.String viewModelPremiumSubscribeSubTitle = null;
        java.lang.String viewModelPremiumSubscribeTitle = null;
        java.lang.String viewModelAdBlockSubscribeSubTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusDate = null;
        boolean viewModelAllProductLayoutShowGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdBlockLayoutShow = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPremiumLayoutShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAllProductLayoutShow = null;

        // 0xef is every flag except the header's 0x10, so a change that sets only 0x10 reads no
        // view-model value.
        if ((dirtyFlags & 0xefL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: this value is re-read on full invalidation, on a new view
            // model, or on a premiumLayoutShow change. For example, flags of 0x1 alone pass this
            // test but fail 0xc2, 0xc4 and 0xc8, so only this LiveData is read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.premiumLayoutShow
                        viewModelPremiumLayoutShow = viewModel.getPremiumLayoutShow();
                    }
                    // Called even with null, so that a LiveData taken from an earlier view model
                    // stops being observed under id 0. Otherwise the new instance is observed and
                    // its changes reach onChangeViewModelPremiumLayoutShow.
                    updateLiveDataRegistration(0, viewModelPremiumLayoutShow);


                    // safeUnbox gives false for a null Boolean, so a LiveData that holds no value
                    // yet yields false.
                    if (viewModelPremiumLayoutShow != null) {
                        // read viewModel.premiumLayoutShow.getValue()
                        viewModelPremiumLayoutShowGetValue = ViewDataBinding.safeUnbox(viewModelPremiumLayoutShow.getValue());
                    }
            }
            // These values are plain getters with no LiveData, read only on 0x80 or 0x40. A change
            // to them shows only after a new view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBarItem
                        viewModelTopBarItem = viewModel.getTopBarItem();
                        // read viewModel.adBlockSubscribeTitle
                        viewModelAdBlockSubscribeTitle = viewModel.getAdBlockSubscribeTitle();
                        // read viewModel.premiumSubscribeSubTitle
                        viewModelPremiumSubscribeSubTitle = viewModel.getPremiumSubscribeSubTitle();
                        // read viewModel.premiumSubscribeTitle
                        viewModelPremiumSubscribeTitle = viewModel.getPremiumSubscribeTitle();
                        // read viewModel.adBlockSubscribeSubTitle
                        viewModelAdBlockSubscribeSubTitle = viewModel.getAdBlockSubscribeSubTitle();
                    }
            }
            // Same pattern as the premium block, using id 1 and bit 0x2.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adBlockLayoutShow
                        viewModelAdBlockLayoutShow = viewModel.getAdBlockLayoutShow();
                    }
                    updateLiveDataRegistration(1, viewModelAdBlockLayoutShow);


                    if (viewModelAdBlockLayoutShow != null) {
                        // read viewModel.adBlockLayoutShow.getValue()
                        viewModelAdBlockLayoutShowGetValue = ViewDataBinding.safeUnbox(viewModelAdBlockLayoutShow.getValue());
                    }
            }
            // statusDate is a String, so it is read without unboxing and may stay null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusDate
                        viewModelStatusDate = viewModel.getStatusDate();
                    }
                    updateLiveDataRegistration(2, viewModelStatusDate);


                    if (viewModelStatusDate != null) {
                        // read viewModel.statusDate.getValue()
                        viewModelStatusDateGetValue = viewModelStatusDate.getValue();
                    }
            }
            // Same pattern using id 3 and bit 0x8; the value drives mboundView3 below.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allProductLayoutShow
                        viewModelAllProductLayoutShow = viewModel.getAllProductLayoutShow();
                    }
                    updateLiveDataRegistration(3, viewModelAllProductLayoutShow);


                    if (viewModelAllProductLayoutShow != null) {
                        // read viewModel.allProductLayoutShow.getValue()
                        viewModelAllProductLayoutShowGetValue = ViewDataBinding.safeUnbox(viewModelAllProductLayoutShow.getValue());
                    }
            }
            // 0xe0 also takes in 0x20, the statusTitle bit, next to 0x80 and 0x40.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTitle
                        viewModelStatusTitle = viewModel.getStatusTitle();
                    }
                    updateLiveDataRegistration(5, viewModelStatusTitle);


                    if (viewModelStatusTitle != null) {
                        // read viewModel.statusTitle.getValue()
                        viewModelStatusTitleGetValue = viewModelStatusTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on full invalidation, so they are set once. They look up
            // mViewModel at click time rather than at bind time.
            this.mboundView10.setOnClickListener(mCallback43);
            this.mboundView11.setOnClickListener(mCallback44);
            this.mboundView12.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback41);
            this.mboundView7.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView3 follows allProductLayoutShow and receives false when there is no view
            // model or no value.
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.mboundView3, viewModelAllProductLayoutShowGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView4 is both the section shown or hidden here and the target of callback 1.
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.mboundView4, viewModelPremiumLayoutShowGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.mboundView7, viewModelAdBlockLayoutShowGetValue);
        }
        // Uses the same mask as the statusDate read above, so the text view is updated exactly
        // when that value was read.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelStatusDateGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // These texts and the header item change only with a new view model or full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, viewModelPremiumSubscribeSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelAdBlockSubscribeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewModelAdBlockSubscribeSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelPremiumSubscribeTitle);
            this.topBar.setItem(viewModelTopBarItem);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelStatusTitleGetValue);
        }
        // Runs the header's own pending bindings after this layout's values have been applied.
        executeBindingsOn(topBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int InternalCallbackNumVal, android.view.View callbackArg_0) {
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.billing.AppBillingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while mViewModel is null. Because the view model is read at click
        // time, one set after the last bind is still used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The numbers match the listeners built in the constructor: 1 and 2 sit on mboundView4
            // and mboundView7, and 3 to 5 sit on mboundView10 to mboundView12. Any other number
            // does nothing.
            switch(InternalCallbackNumVal) {
                case 1: {
                    // viewModel.triggerPremiumSubscriptionConfirmDialog()

                    viewModel.triggerPremiumSubscriptionConfirmDialog();
                    break;
                }
                case 2: {
                    // viewModel.triggerAdBlockSubscriptionConfirmDialog()

                    viewModel.triggerAdBlockSubscriptionConfirmDialog();
                    break;
                }
                case 3: {
                    // viewModel.triggerRestoreConfirmDialog()

                    viewModel.triggerRestoreConfirmDialog();
                    break;
                }
                case 4: {
                    // viewModel.onAdRemovalPlan()

                    viewModel.onAdRemovalPlan();
                    break;
                }
                case 5: {
                    // viewModel.onPremiumPlan()

                    viewModel.onPremiumPlan();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.premiumLayoutShow
        flag 1 (0x2L): viewModel.adBlockLayoutShow
        flag 2 (0x4L): viewModel.statusDate
        flag 3 (0x8L): viewModel.allProductLayoutShow
        flag 4 (0x10L): topBar
        flag 5 (0x20L): viewModel.statusTitle
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
