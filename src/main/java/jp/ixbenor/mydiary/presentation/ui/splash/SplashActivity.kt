/*
 * Decides at launch where the user goes: to the start screen when the login type is NONE, to the
 * calendar when the password lock is off, and otherwise through a password unlock dialog first.
 * Every route to the calendar goes through the moveCalendar LiveData observed in
 * setViewModelEvent, posted either by the delayed moveToCalendar or by a successful unlock.
 * Cancelling the unlock opens a finish confirmation. Confirming it finishes the activity and
 * declining it reopens the unlock dialog, so the two dialogs alternate until one completes.
 */
package jp.ixbenor.mydiary.presentation.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivitySplashBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.AppFinishConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PasswordUnLockInputDialog
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity

class SplashActivity : BaseActivity(), PasswordUnLockInputDialog.OnPasswordUnLockInputDialogListener, AppFinishConfirmDialog.OnAppFinishConfirmDialogListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy because viewModelFactory is injected only in onCreate; touching it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
    }

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first use of viewModel two lines below.
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registered so the view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setViewModelEvent()
    }

    private fun setViewModelEvent() {
        // Observed before the routing below runs, so a value posted from either path reaches it;
        // finish removes the splash screen from the back stack.
        viewModel.moveCalendar.nonNullObserve(this) {
            startActivity(CalendarActivity.createIntent(this@SplashActivity))
            finish()
        }

        if (viewModel.getLoginType() != LoginType.NONE) {
            if (viewModel.checkPassLockStatus()) {
                PasswordUnLockInputDialog.show(
                    viewModel.getPasswordLockInfo().first,
                    viewModel.getPasswordLockInfo().second,
                    supportFragmentManager
                )
            } else {
                viewModel.moveToCalendar()
            }
        } else {
            startActivity(StartActivity.createIntent(this@SplashActivity))
            finish()
        }
    }

    override fun onPasswordUnLock(password: String, from: PasswordUnLockInputDialog) {
        // Posts directly, so an unlocked user skips the 500 ms delay that moveToCalendar adds.
        viewModel.moveCalendar.postValue(true)
    }

    override fun onPasswordUnLockCancel(from: PasswordUnLockInputDialog) {
        AppFinishConfirmDialog.show(supportFragmentManager)
    }

    override fun onFinish(from: AppFinishConfirmDialog) {
       finish()
    }

    override fun onFinishCancel(from: AppFinishConfirmDialog) {
        // Reopens the unlock dialog with lock info read again from preferences.
        PasswordUnLockInputDialog.show(
            viewModel.getPasswordLockInfo().first,
            viewModel.getPasswordLockInfo().second,
            supportFragmentManager
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
