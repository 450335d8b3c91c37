/*
 * Binds the mail sign-top layout to a StartViewModel so that its two text views forward clicks to
 * the view model. The constructor maps the inflated views into a ten-slot array, hands them to the
 * parent, builds two click listeners with ids 1 and 2, and calls invalidateAll. invalidateAll sets
 * the listener flag 0x2 and schedules executeBindings, which attaches the listeners. Each click
 * then enters _internalCallbackOnClick, which reads the current view model and calls it.
 * mDirtyFlags is the shared state, guarded by synchronized(this) in each method that reads or
 * writes it.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class FragmentMailSignTopBindingImpl extends FragmentMailSignTopBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 and 2 are left out because
        // mapBindings finds those two clickable texts by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.leftLayout, 4);
        sViewsWithIds.put(R.id.leftImage, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.topImage, 7);
        sViewsWithIds.put(R.id.topLine, 8);
        sViewsWithIds.put(R.id.middleLine, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentMailSignTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is one more than the highest slot in sViewsWithIds (9), with slot 0
        // holding the root, so every mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMailSignTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, signinText
        // comes from slot 2 but signupText from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and the two texts removes the binding markers once mapping
        // is done.
        this.mboundView0.setTag(null);
        this.signinText.setTag(null);
        this.signupText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // The second argument is the id that _internalCallbackOnClick switches on: mCallback1
        // carries 1 for sign-up and mCallback2 carries 2 for sign-in.
        mCallback2 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so the initial all-ones value
                // becomes just the listener flag, and the next executeBindings wires both
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set, including the view-model bit 0x1 left by
            // setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other
        // ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((jp.ixbenor.mydiary.presentation.ui.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.ixbenor.mydiary.presentation.ui.start.StartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings acts only on 0x2, so a new view model
            // changes no views. It takes effect because the click handlers read mViewModel at the
            // moment of the click.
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
        // Copying and clearing the flags under the lock keeps any bit that another thread sets
        // during binding for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;
        // This is true only after invalidateAll. A pass triggered only by setViewModel skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signinText.setOnClickListener(mCallback2);
            this.signupText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the listener on signupText and 2 from the one on signinText. Any
        // other id does nothing.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSignUpClick();
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same rule as the sign-up case: with no view model, the sign-in click is dropped.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSignInClick();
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
