/*
 * Keeps the album-select views in sync with AlbumSelectViewModel. Construction maps the inflated
 * hierarchy into an array by index, hands the pieces to the parent constructor, registers the
 * included header binding and marks everything dirty. Setters and header change events set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. A button click goes through mCallback22 into
 * _internalCallbackOnClick, which calls the view model's onImageAddBtnClick.
 */
package jp.ixbenor.mydiary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class ActivityAlbumSelectBindingImpl extends ActivityAlbumSelectBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match binding indexes 0 to 4; the root at index 0 includes cmn_header_view,
        // whose binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"cmn_header_view"},
            new int[] {2},
            new int[] {R.layout.cmn_header_view});
        // topLine and recyclerView have no bound expressions but still get slots 3 and 4, so the
        // constructor can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLine, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAlbumSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the one observed field, topBar, which arrives in
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the included binding routes its change events to onFieldChange.
        setContainedBinding(this.topBar);
        setRootTag(root);
        // listeners
        mCallback22 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings sets the click listener and every view value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices: 0x4 matches both the 0x4 and the 0x6 tests in
                // executeBindings, so every update runs.
                mDirtyFlags = 0x4L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding has dirty bits or the included header still has work.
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
        // Unknown ids return false, letting callers tell that this layout does not declare that
        // variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so only the view-model-derived updates rerun, not the
            // listener setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header binding uses the same lifecycle owner.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(jp.ixbenor.mydiary.databinding.CmnHeaderViewBinding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while binding runs are kept for the next
        // pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedPhotoCount = 0;
        boolean viewModelSelectedPhotoCountInt0 = false;
        jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel viewModel = mViewModel;
        java.lang.String buttonAndroidStringPhotoSelectItemAddTextButtonAddImageCountViewModelSelectedPhot = null;
        jp.ixbenor.mydiary.presentation.ui.base.ToolBarItem viewModelTopBarItem = null;

        // Runs when the view model was replaced (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, the count stays 0 and topBarItem stays null, giving
                // button text of the label plus "(0)" and a visibility flag of false.
                if (viewModel != null) {
                    // read viewModel.selectedPhotoCount
                    viewModelSelectedPhotoCount = viewModel.getSelectedPhotoCount();
                    // read viewModel.topBarItem
                    viewModelTopBarItem = viewModel.getTopBarItem();
                }


                // read viewModel.selectedPhotoCount != 0
                viewModelSelectedPhotoCountInt0 = (viewModelSelectedPhotoCount) != (0);
                // read String.valueOf(viewModel.selectedPhotoCount)
                java.lang.String viewModelSelectedPhotoCountJavaLangString = java.lang.String.valueOf(viewModelSelectedPhotoCount);


                // read @string/photo_select_item_add_text + "(" + String.valueOf(viewModel.selectedPhotoCount)
                buttonAndroidStringPhotoSelectItemAddTextButtonAddImageCountViewModelSelectedPhot = (((button.getResources().getString(R.string.photo_select_item_add_text)) + ("(")) + (viewModelSelectedPhotoCountJavaLangString));
                // read @string/photo_select_item_add_text + "(" + String.valueOf(viewModel.selectedPhotoCount) + ")"
                buttonAndroidStringPhotoSelectItemAddTextButtonAddImageCountViewModelSelectedPhot = (buttonAndroidStringPhotoSelectItemAddTextButtonAddImageCountViewModelSelectedPhot) + (")");
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh, because mCallback22 is final and never changes.
            this.button.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, selectedPhotoCount 3 gives the photo_select_item_add_text string
            // followed by "(3)".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonAndroidStringPhotoSelectItemAddTextButtonAddImageCountViewModelSelectedPhot);
            // visible gets true only when selectedPhotoCount is nonzero.
            jp.ixbenor.mydiary.common.extensions.ViewExtensionsKt.visible(this.button, viewModelSelectedPhotoCountInt0);
            this.topBar.setItem(viewModelTopBarItem);
        }
        // Runs the header's own pending bindings in the same pass, after its item was set above.
        executeBindingsOn(topBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.album_select.AlbumSelectViewModel viewModel = mViewModel;



        // The view model is read once into a local; a click while none is set does nothing.
        if (viewModel != null) {

            viewModel.onImageAddBtnClick();
        }
    }
}
