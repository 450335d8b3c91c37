/*
 * Drives the licence screen: it loads the URL held in the view model's LiveData into the WebView
 * and gives the included header its ToolBarItem. setViewModel, the LiveData and the header binding
 * each set bits in mDirtyFlags and request a rebind; executeBindings then takes and clears the
 * bits under the lock and updates only the views whose mask matches. The header is a contained
 * binding, so invalidation, pending checks, the lifecycle owner and binding passes are all
 * forwarded to it.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class ActivityLicenceBindingImpl extends ActivityLicenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the bindings array; the root at index 0 includes cmn_header_view, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_header_view"},
            new int[] {2},
            new int[] {R.layout.cmn_header_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLicenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLicenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the header binding and slot 1 the webViewUrl
        // LiveData, matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[1]
            , (jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) bindings[2]
            );
        this.licenceWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; it falls inside both masks, 0xe and 0xc, that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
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
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller knows it was
        // not set.
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model both reloads the URL and resets the
            // header item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header can observe its LiveData with the same lifecycle.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelWebViewUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding TopBar, int fieldId) {
        // Only a whole-object change counts; other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWebViewUrl, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and zeroing them together means a change arriving mid-pass sets new
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.licence.LicenceViewModel viewModel = mViewModel;
        java.lang.String viewModelWebViewUrlGetValue = null;
        jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem viewModelTopBarItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWebViewUrl = null;

        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topBarItem
                    viewModelTopBarItem = viewModel.getTopBarItem();
                }
            }


                if (viewModel != null) {
                    // read viewModel.webViewUrl
                    viewModelWebViewUrl = viewModel.getWebViewUrl();
                }
                // Re-registers slot 1 on each pass so the observer follows a replaced LiveData, or
                // is dropped when it is null.
                updateLiveDataRegistration(1, viewModelWebViewUrl);


                if (viewModelWebViewUrl != null) {
                    // read viewModel.webViewUrl.getValue()
                    viewModelWebViewUrlGetValue = viewModelWebViewUrl.getValue();
                }
        }
        // Example: a LiveData update sets only 0x2; 0x2 & 0xe is nonzero, so the URL loads, while
        // 0x2 & 0xc is 0 and the header item is left alone. A null view model or LiveData leaves
        // the value null here.
        if ((dirtyFlags & 0xeL) != 0) {
            this.licenceWebView.loadUrl(viewModelWebViewUrlGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.topBar.setItem(viewModelTopBarItem);
        }
        // Runs the header's own pending bindings after setItem so it shows the new item within
        // this same pass.
        executeBindingsOn(topBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): viewModel.webViewUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
