/*
 * Binds the mail sign-up layout to a StartViewModel so that the sign-up button submits the
 * address, password and confirmation typed into the three fields. The constructor maps views into
 * a fourteen-slot array, creates one click listener, and calls invalidateAll, after which
 * executeBindings attaches the listener to signUpBtn. A click enters _internalCallbackOnClick,
 * which reads the current view model and all three fields at that moment and passes their text on
 * unchanged. mDirtyFlags, guarded by synchronized(this), holds the work that executeBindings still
 * has to do.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class FragmentMailSignupBindingImpl extends FragmentMailSignupBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds slots 2 to 13. Slot 1 is signUpBtn, which is found by its binding tag rather than
        // its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.leftLayout, 3);
        sViewsWithIds.put(R.id.leftImage, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.topLine, 6);
        sViewsWithIds.put(R.id.mailText, 7);
        sViewsWithIds.put(R.id.middle1Line, 8);
        sViewsWithIds.put(R.id.passText, 9);
        sViewsWithIds.put(R.id.middle2Line, 10);
        sViewsWithIds.put(R.id.passConfirmText, 11);
        sViewsWithIds.put(R.id.bottomLine, 12);
        sViewsWithIds.put(R.id.annotationText, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentMailSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus indexes up to 13, which is annotationText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMailSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. For example, annotationText is
        // first here but sits in slot 13, and passText (slot 9) follows passConfirmText (slot 11).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and signUpBtn carry binding tags to clear; the other views are found by
        // id.
        this.signUpBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the listener flag, so the first
                // executeBindings wires signUpBtn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, such as 0x1 after setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns
        // false.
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
            // executeBindings acts only on 0x2, so this changes no views. The click handler still
            // picks up the new view model because it reads mViewModel when clicked.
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
            // Reading and clearing the flags under the lock keeps bits set by another thread
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;
        // 0x2 is set by invalidateAll, so the listener is attached on the first pass and again
        // after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signUpBtn.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click is ignored and no field is read.
        if (viewModelJavaLangObjectNull) {
            // mailText
            android.widget.EditText mailText = this.mailText;
            // passText
            android.widget.EditText passText = this.passText;
            // passConfirmText
            android.widget.EditText passConfirmText = this.passConfirmText;

            // submit only when all fields and their texts are present
            if (mailText != null && mailText.getText() != null
                    && passText != null && passText.getText() != null
                    && passConfirmText != null && passConfirmText.getText() != null) {
                // The passwords go on as typed, with no comparison made here. For example,
                // entering user, abc and abd calls onSignUpDoneClick("user", "abc", "abd").
                viewModel.onSignUpDoneClick(
                    mailText.getText().toString(),
                    passText.getText().toString(),
                    passConfirmText.getText().toString());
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
