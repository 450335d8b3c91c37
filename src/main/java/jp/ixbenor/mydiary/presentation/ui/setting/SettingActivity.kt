/*
 * Hosts the settings screen and acts as the listener for every settings dialog. onCreate injects
 * dependencies, binds the layout to SettingViewModel and places SettingFragment under the tag
 * "setting". The show methods open dialogs, and each dialog callback either opens the next dialog
 * in a chain or passes the result to that fragment or to the view model. The progress bar follows
 * viewModel.loading, and any error message turns loading off before it is shown.
 */
package jp.ixbenor.mydiary.presentation.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.common.extensions.visible
import jp.ixbenor.mydiary.databinding.ActivitySettingBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PasswordUnLockInputDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.TimePickerSettingDialog
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.LogoutConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.MailAddressUpdateInputDialog
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.PasswordInputConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.PasswordInputDialog
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.PasswordUnLockConfirmDialog
import jp.ixbenor.mydiary.presentation.ui.setting.dialog.PasswordUpdateInputDialog

class SettingActivity :
    BaseActivity(),
    LogoutConfirmDialog.OnLogoutConfirmDialogListener,
    PasswordInputDialog.OnPasswordInputDialogListener,
    PasswordInputConfirmDialog.OnPasswordInputConfirmDialogListener,
    PasswordUnLockInputDialog.OnPasswordUnLockInputDialogListener,
    PasswordUnLockConfirmDialog.OnPasswordUnLockConfirmDialogListener,
    PasswordUpdateInputDialog.OnPasswordUpdateInputDialogListener,
    TimePickerSettingDialog.OnTimePickerSettingDialogListener,
    MailAddressUpdateInputDialog.OnMailAddressUpdateInputDialogListener,
    SimpleDialog.OnSimpleDialogListener {
    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
            Intent(context, SettingActivity::class.java)
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access with viewModelFactory, so nothing may touch it before the injection in
     * onCreate has run.
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 依存関係の解決
        ApplicationHelper.get(applicationContext).appComponent.inject(this)

        // Assigning binding.viewModel is the first access to the lazy view model, which is why
        // injection must come before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        // Registers the view model for this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        setupNavigation()
        subscribeUI()

        // commitNow runs the transaction at once, so getSettingFragment can find the fragment by
        // its tag straight away. The tag must match the one used in getSettingFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingFragment.newInstance(), "setting")
            .commitNow()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs the screen event again.
        viewModel.sendTracker(R.string.firebase_analytics_screen_event_name, Bundle().apply {
            putString("screen_name", getString(R.string.firebase_analytics_screen_setting))
        })
    }

    private fun setupNavigation() {
        viewModel.topBarItem.run {
            backgroundResId.set(ContextCompat.getColor(this@SettingActivity, R.color.color_f09083))
            title.set(getString(R.string.setting_title))
            leftImageResId.set(R.drawable.vec_arrow_back)

            // The back arrow on the top bar only closes this activity.
            setLeftClickListener {
                finish()
            }
        }
    }

    private fun subscribeUI() {
        viewModel.loading.nonNullObserve(this) {
            binding.progressbar.visible(it)
        }

        viewModel.errorMessage.nonNullObserve(this) {
            // Turns loading off so the progress bar is hidden even when a request fails.
            viewModel.loading.postValue(false)
            showError(it)
        }
    }

    private fun getSettingFragment(): SettingFragment? {
        // Returns null if no fragment has this tag or it is of another type, and the callbacks
        // below then do nothing.
        return supportFragmentManager.findFragmentByTag("setting") as? SettingFragment
    }

    fun showLogoutConfirmDialog() {
        LogoutConfirmDialog.show(supportFragmentManager)
    }

    fun showPasswordInputDialog() {
        PasswordInputDialog.show(supportFragmentManager)
    }

    fun showPasswordUnLockInputDialog(passwordLockInfo: Pair<String, String>) {
        PasswordUnLockInputDialog.show(
            passwordLockInfo.first,
            passwordLockInfo.second,
            supportFragmentManager
        )
    }

    fun showPasswordUpdateInputDialog(nowPassword: String) {
        PasswordUpdateInputDialog.show(nowPassword, supportFragmentManager)
    }

    fun showMailAddressUpdateInputDialog() {
        MailAddressUpdateInputDialog.show(supportFragmentManager)
    }

    fun showNotifyTimeUpdateDialog(notifyTime: Pair<Int, Int>) {
        TimePickerSettingDialog.show(notifyTime.first, notifyTime.second, supportFragmentManager)
    }

    fun moveToLicence() {
        startActivity(LicenceActivity.createIntent(this))
    }

    override fun onLogout(from: LogoutConfirmDialog) {
        viewModel.logout()
    }

    override fun onPasswordLock(password: String, hint: String, from: PasswordInputDialog) {
        // Second step of a new lock: false tells the confirmation dialog this is not an update.
        // The dialog hands that flag back through onPasswordLockCancel.
        PasswordInputConfirmDialog.show(false, password, hint, supportFragmentManager)
    }

    override fun onPasswordLockCancel(from: PasswordInputDialog) {
        // Cancelling the first entry of a new password sets the lock status back to off.
        getSettingFragment()?.setPasswordLockStatus(false)
    }

    override fun onPasswordLock(password: String, hint: String, from: PasswordInputConfirmDialog) {
        // The lock info is saved only after the confirmation dialog passes the password and hint
        // back.
        getSettingFragment()?.savePasswordLockInfo(password, hint)
    }

    override fun onPasswordLockCancel(isUpdate: Boolean, from: PasswordInputConfirmDialog) {
        // isUpdate is true when the lock was already on, so cancelling an update keeps it on;
        // cancelling a new lock turns it off.
        getSettingFragment()?.setPasswordLockStatus(isUpdate)
    }

    override fun onPasswordUnLock(password: String, from: PasswordUnLockInputDialog) {
        // The entered password is not used here; a confirmation dialog is shown before the
        // fragment unlocks.
        PasswordUnLockConfirmDialog.show(supportFragmentManager)
    }

    override fun onPasswordUnLockCancel(from: PasswordUnLockInputDialog) {
        // Cancelling the unlock leaves the lock status on.
        getSettingFragment()?.setPasswordLockStatus(true)
    }

    override fun onPasswordUnLock(from: PasswordUnLockConfirmDialog) {
        getSettingFragment()?.passwordUnLock()
    }

    override fun onPasswordUnLockCancel(from: PasswordUnLockConfirmDialog) {
        getSettingFragment()?.setPasswordLockStatus(true)
    }

    override fun onPasswordUpdateLock(password: String, hint: String, from: PasswordUpdateInputDialog) {
        // Update flow: the same confirmation dialog is used with true, so a cancel there keeps the
        // lock on.
        PasswordInputConfirmDialog.show(true, password, hint, supportFragmentManager)
    }

    override fun onTimeSet(hour: Int, minute: Int, from: TimePickerSettingDialog) {
        getSettingFragment()?.setNotifyTime(hour, minute)
    }

    override fun onMailAddressUpdateLock(newMailAddress: String, oldMailAddress: String, password: String, from: MailAddressUpdateInputDialog) {
        // Shows the progress bar while the email update runs; if the update fails, the
        // errorMessage observer turns it off.
        viewModel.loading.postValue(true)
        viewModel.updateEmail(newMailAddress, oldMailAddress, password)
    }

    /**
     * SimpleDialog results need no action on this screen.
     */
    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {
        // no op
    }

    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {
        // no op
    }

    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {
        // no op
    }
}
