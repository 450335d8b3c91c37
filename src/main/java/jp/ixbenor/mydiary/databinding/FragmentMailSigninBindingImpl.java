/*
 * Binds the mail sign-in layout to a StartViewModel so that the sign-in button submits the typed
 * address and password, and the forgot-password text reports a click. The constructor maps views
 * into a twelve-slot array, creates listeners with ids 1 and 2, and calls invalidateAll, after
 * which executeBindings attaches them. Clicks go through _internalCallbackOnClick, which reads the
 * view model at click time and, for sign-in, both text fields too, so neither the view model nor
 * the typed text is cached. mDirtyFlags, guarded by synchronized(this), records what
 * executeBindings still has to apply.
 */
package jp.ixbenor.mydiary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ixbenor.mydiary.BR;
import jp.ixbenor.mydiary.R;

public class FragmentMailSigninBindingImpl extends FragmentMailSigninBinding implements jp.ixbenor.mydiary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds slots 3 to 11. Slots 1 and 2 belong to signInBtn and passwordForgotText, which are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.leftLayout, 4);
        sViewsWithIds.put(R.id.leftImage, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.mailText, 8);
        sViewsWithIds.put(R.id.middleLine, 9);
        sViewsWithIds.put(R.id.passText, 10);
        sViewsWithIds.put(R.id.bottomLine, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentMailSigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus indexes up to 11, which is bottomLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMailSigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, bottomLine
        // comes first but lives in slot 11.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers from the root and the two clickable views.
        this.mboundView0.setTag(null);
        this.passwordForgotText.setTag(null);
        this.signInBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 1);
        // Id 1 (mCallback5) serves signInBtn and id 2 (mCallback6) serves passwordForgotText;
        // _internalCallbackOnClick switches on these ids.
        mCallback6 = new jp.ixbenor.mydiary.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener flag, replacing the initial all-ones value, so the first
                // executeBindings wires both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so a view model set since the last pass makes this
            // return true.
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
            // Bit 0x1 alone makes executeBindings change nothing. The new view model is still used
            // on the next click, because the handlers read mViewModel at that moment.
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
        // Taking and clearing the flags inside the lock keeps any bit set by another thread for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;
        // Runs only after invalidateAll has set 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.passwordForgotText.setOnClickListener(mCallback6);
            this.signInBtn.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the sign-in button and id 2 the forgot-password text; other ids are ignored.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.ixbenor.mydiary.presentation.ui.start.StartViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click is dropped and neither text field is read.
        if (viewModelJavaLangObjectNull) {
            // mailText
            android.widget.EditText mailText = this.mailText;
            // passText
            android.widget.EditText passText = this.passText;

            // submit only when both fields and their texts are present
            if (mailText != null && mailText.getText() != null
                    && passText != null && passText.getText() != null) {
                // Values are read at click time. For example, typing user and pw sends
                // onSignInDoneClick("user", "pw"), and empty fields send empty strings.
                viewModel.onSignInDoneClick(mailText.getText().toString(), passText.getText().toString());
            }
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
        if (viewModelJavaLangObjectNull) {



            // No field values are passed; only the click itself is reported.
            viewModel.onPasswordForgotClick();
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
