/*
 * Binds a drawer menu layout to a CalendarViewModel and wires eight clickable rows to view model
 * actions. Each row gets its own OnClickListener that carries a fixed source id. A click calls
 * back into _internalCallbackOnClick, which picks the action by id and reads mViewModel at click
 * time, so replacing the view model changes what clicks reach without reattaching listeners.
 * executeBindings attaches the listeners only when the initial bit 0x2 is set, and no LiveData or
 * observable field is watched. Four rows call plain view model methods; three pass a string
 * resource to callOtherApp and one passes a string resource to onCallBrowser.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

/**
 * Implementing Listener lets each callback.OnClickListener built with this as its first argument
 * hand its click, with the source id, back to _internalCallbackOnClick.
 */
public class FragmentDrawerMenuBindingImpl extends FragmentDrawerMenuBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three top-text views are found by id into slots 9 to 11 and passed to the
        // superclass; no listener or binding here touches them.
        sViewsWithIds.put(R.id.photoOrganizeTopText, 9);
        sViewsWithIds.put(R.id.memoWriteTopText, 10);
        sViewsWithIds.put(R.id.householdAccountBookTopText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDrawerMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are: root LinearLayout at 0, the eight clickable rows at 1 to 8, and the
        // three top texts at 9 to 11. The constructor reads each view by that fixed index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDrawerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false for every call, since
        // nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.addonStoreLayout.setTag(null);
        this.helpLayout.setTag(null);
        this.householdAccountBookLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memoWriteLayout.setTag(null);
        this.myAppLayout.setTag(null);
        this.photoOrganizeLayout.setTag(null);
        this.settingLayout.setTag(null);
        this.termsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 4);
        mCallback47 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        mCallback48 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 3);
        mCallback46 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        mCallback52 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 7);
        mCallback53 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 8);
        mCallback50 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 5);
        mCallback51 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 6);
        // Called after the listeners exist, so the first pass attaches real objects rather than
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this forces listeners to be
                // attached on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x1 from setViewModel alone is enough to report a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false.
        if (BR.viewModel == variableId) {
            // A wrong type throws ClassCastException; null is accepted and makes later clicks do
            // nothing.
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
            // Bit 0x1 triggers a rebind, but executeBindings tests only 0x2, so no view is
            // rewritten. The new view model takes effect because click handlers read mViewModel
            // when they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every change callback reports that nothing needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a bit set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;

        // Listeners are set only on the initial pass or after invalidateAll. The pairing of row to
        // callback is what decides which action a row triggers.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addonStoreLayout.setOnClickListener(mCallback46);
            this.helpLayout.setOnClickListener(mCallback48);
            this.householdAccountBookLayout.setOnClickListener(mCallback52);
            this.memoWriteLayout.setOnClickListener(mCallback51);
            this.myAppLayout.setOnClickListener(mCallback53);
            this.photoOrganizeLayout.setOnClickListener(mCallback50);
            this.settingLayout.setOnClickListener(mCallback47);
            this.termsLayout.setOnClickListener(mCallback49);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired (1 to 8); any other id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is silently ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 comes from addonStoreLayout.
                    viewModel.onDrawerAddonStore();
                }
                break;
            }
            case 2: {
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2 comes from settingLayout.
                    viewModel.onDrawerSetting();
                }
                break;
            }
            case 3: {
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3 comes from helpLayout.
                    viewModel.onDrawerHelp();
                }
                break;
            }
            case 4: {
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4 comes from termsLayout.
                    viewModel.onTerms();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // photoOrganizeLayout.getResources().getString(R.string.album_package)
                java.lang.String photoOrganizeLayoutGetResourcesGetStringR_stringAlbum_package = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 5 comes from photoOrganizeLayout. The string is read from that row's
                    // resources only after the null check, so no lookup happens without a view
                    // model.
                    photoOrganizeLayoutGetResourcesGetStringR_stringAlbum_package = photoOrganizeLayout.getResources().getString(R.string.album_package);

                    viewModel.callOtherApp(photoOrganizeLayoutGetResourcesGetStringR_stringAlbum_package);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // memoWriteLayout.getResources().getString(R.string.memo_package)
                java.lang.String memoWriteLayoutGetResourcesGetStringR_stringMemo_package = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    memoWriteLayoutGetResourcesGetStringR_stringMemo_package = memoWriteLayout.getResources().getString(R.string.memo_package);

                    // Id 6 comes from memoWriteLayout; it uses the same callOtherApp path as id 5
                    // with a different string resource.
                    viewModel.callOtherApp(memoWriteLayoutGetResourcesGetStringR_stringMemo_package);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // householdAccountBookLayout.getResources().getString(R.string.kakeibo_package)
                java.lang.String householdAccountBookLayoutGetResourcesGetStringR_stringKakeibo_package = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 7 comes from householdAccountBookLayout and also goes through
                    // callOtherApp.
                    householdAccountBookLayoutGetResourcesGetStringR_stringKakeibo_package = householdAccountBookLayout.getResources().getString(R.string.kakeibo_package);

                    viewModel.callOtherApp(householdAccountBookLayoutGetResourcesGetStringR_stringKakeibo_package);
                }
                break;
            }
            case 8: {
                // viewModel
                jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // myAppLayout.getResources().getString(R.string.my_nikki_app_info)
                java.lang.String myAppLayoutGetResourcesGetStringR_stringMy_nikki_app_info = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    myAppLayoutGetResourcesGetStringR_stringMy_nikki_app_info = myAppLayout.getResources().getString(R.string.my_nikki_app_info);

                    // Id 8 comes from myAppLayout and is the only row that goes to onCallBrowser
                    // instead of callOtherApp.
                    viewModel.onCallBrowser(myAppLayoutGetResourcesGetStringR_stringMy_nikki_app_info);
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
