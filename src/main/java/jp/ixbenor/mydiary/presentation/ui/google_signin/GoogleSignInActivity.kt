/*
 * Runs Google account sign-in as a short-lived screen. On first creation it clears any earlier
 * Google session, opens the account picker, and passes the chosen account to
 * GoogleSignInViewModel. The view model answers through LiveData observed in setViewModelEvent:
 * loading drives the progress bar, completion returns GOOGLE_SIGN_IN_OK_RESULT_CODE and closes the
 * screen, and errors go to showError. The dialog callbacks close the screen on positive or cancel.
 * The view model is built lazily from the injected factory, so injection must happen before
 * viewModel is first read.
 */
package jp.ixbenor.mydiary.presentation.ui.google_signin

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.ActivityGoogleSigninBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.utils.Logger
import javax.inject.Inject

class GoogleSignInActivity : BaseActivity(), SimpleDialog.OnSimpleDialogListener {
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, GoogleSignInActivity::class.java)

        const val GOOGLE_SIGN_IN_OK_RESULT_CODE = 1001
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 101
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityGoogleSigninBinding
    /**
     * The first read happens when the lifecycle observer is added in onCreate, after inject;
     * reading it earlier would hit the uninitialized lateinit viewModelFactory.
     */
    private val viewModel: GoogleSignInViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(GoogleSignInViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationHelper.get(applicationContext).appComponent.inject(this)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_google_signin)
        // Gives the binding a lifecycle owner so LiveData used in the layout updates while this
        // screen is active.
        binding.setLifecycleOwner(this)

        lifecycle.addObserver(viewModel);

        // Setting the orientation can throw on some devices; ignore that
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
        }

        // Observers are attached on every create, recreations included, so a result posted by the
        // retained view model still reaches the new instance.
        setViewModelEvent()

        // Starts the account picker on the first create only; after a recreation the open picker's
        // result still arrives here.
        if (savedInstanceState == null) {
            signInGoogle()
        }
    }

    private fun setViewModelEvent() {
        viewModel.apply {
            loading.nonNullObserve(this@GoogleSignInActivity) {
                binding.progressbar.visible(it)
            }

            googleLoginComplete.nonNullObserve(this@GoogleSignInActivity) {
                Logger.d("### Googleログイン完了 ###")
                // The caller compares the result against this constant; any other way out of the
                // screen leaves the default canceled result.
                setResult(GOOGLE_SIGN_IN_OK_RESULT_CODE)
                finish()
            }

            errorMessage.nonNullObserve(this@GoogleSignInActivity) {
                // Hides the progress bar before the error is shown, because a failed login would
                // otherwise leave it visible.
                viewModel.loading.postValue(false)
                showError(it)
            }
        }
    }

    private fun signInGoogle() {
        val googleSignInClient = getGoogleSignInClient()

        // 前回Googleログインした情報をクリアする
        googleSignInClient.signOut()

        val signInIntent = googleSignInClient.getSignInIntent()
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    private fun getGoogleSignInClient(): GoogleSignInClient {
        // Requests an ID token for the configured web client and the email address, so the account
        // returned from the picker carries both to viewModel.googleLogin.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(this, gso)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.d("### onActivityResult requestCode:[${requestCode}] resultCode:[${resultCode}] ###")
        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST_CODE -> {
                // The result intent is already here, so the task is read at once rather than
                // awaited.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)

                // Google Sign In was successful, authenticate with Firebase
                try {
                    // getResult rethrows a failed sign-in, such as the user leaving the picker, as
                    // ApiException.
                    val account: GoogleSignInAccount = task.getResult(ApiException::class.java)
                    viewModel.googleLogin(account)
                } catch (e: ApiException) {
                    Logger.e("### Google sign in failed e:[${e}] ###")
                    viewModel.loading.postValue(false)
                    // Closes the screen without setResult, so the caller receives the canceled
                    // result.
                    finish()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Confirming the error dialog ends the screen without a success result.
     */
    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {
        finish()
    }

    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {
        finish()
    }

    /**
     * Declining leaves the screen open.
     */
    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {
    }
}
