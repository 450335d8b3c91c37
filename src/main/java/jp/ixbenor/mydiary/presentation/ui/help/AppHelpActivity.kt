/*
 * Runs a help screen for backing up and restoring the diary. It binds AppHelpViewModel to the
 * layout and shows the last backup time, read from preferences. While the screen is resumed, it
 * turns "HELP_PROGRESS" broadcasts into a percentage. Each emission of viewModel.passwordCheck
 * opens a password dialog. After unlocking, a storage permission check gates triggerSync, which
 * either calls doSync directly or opens a DownloadDialog whose two buttons start a device download
 * or a server sync.
 */
package jp.ixbenor.mydiary.presentation.ui.help

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityAppHelpBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.DownloadDialog
import jp.ixbenor.mydiary.presentation.ui.common.dialog.PasswordUnLockInputDialog
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import jp.ixbenor.mydiary.util.store.RemoteConfigUtils
import jp.ixbenor.mydiary.utils.Logger
import jp.ixbenor.mydiary.utils.ToastUtil

class AppHelpActivity : BaseActivity(), PasswordUnLockInputDialog.OnPasswordUnLockInputDialogListener, DownloadDialog.OnDownloadButtonListener {

    private lateinit var binding: ActivityAppHelpBinding

    lateinit var sharedPreference: SharedPreferenceUtil

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AppHelpViewModel by lazy { ViewModelProvider(this, viewModelFactory)[AppHelpViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run first, because the lazy viewModel reads viewModelFactory on first access,
        // and initDataBinding touches it on the next line.
        injectDependency()
        initDataBinding()
        setupLifecycle()
        initBackup()
        setupRemoteConfig()
        setupDialog()
        setupNavigation()
    }

    private fun initBackup() {
        // sharedPreference is created here rather than injected, so showLastUpdatedTime, which the
        // receiver also calls, only works once initBackup has run.
        sharedPreference = SharedPreferenceUtil(this, "timeZone")
        viewModel.updatedTime.value = showLastUpdatedTime()
        viewModel.initData()
    }

    private fun injectDependency() {
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
    }

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_help)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupLifecycle() {
        lifecycle.addObserver(viewModel)
    }

    private fun setupRemoteConfig() {
        val remoteConfig = RemoteConfigUtils(this)
        // String.toBoolean is true only for "true" in any letter case, so an empty or unknown
        // remote value leaves isOpenSection false.
        binding.isOpenSection = remoteConfig.fetchStringValue("ANDROID_IS_NEED_SHOW_BACKUP_OPTION").toBoolean()
    }

    private fun setupDialog() {
        viewModel.passwordCheck.nonNullObserve(this) {
            // A new dialog is shown each time passwordCheck emits; the fixed string passed here is
            // what the dialog is given to compare against.
            PasswordUnLockInputDialog.show("1234", "Input given password", supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction("HELP_PROGRESS")
        // Registering in onResume and unregistering in onPause keeps the calls paired, so progress
        // updates are received only while the screen is in the foreground.
        registerReceiver(receiverUpdateProgress, filter)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(receiverUpdateProgress)
    }

    private fun updateShowProgressSummary(progress: Int, max: Int) {
        // Integer progress is scaled in float and truncated; for example 3 of 12 gives 25, and 2
        // of 3 gives 66. A max of 0 is reported as 100 instead of dividing by zero.
        viewModel.progress.value = if (max != 0) ((progress.toFloat() / max.toFloat()) * 100.0f).toInt() else 100
        viewModel.updatedTime.value = showLastUpdatedTime()
    }

    private fun showLastUpdatedTime(): String {
        // The timestamp is stored as a string of epoch milliseconds, and the default "0" selects
        // the no-backup text below.
        val lastUpdateCloud = sharedPreference.getString("last_updated_key", "0").toLong()
        val lastAction = sharedPreference.getString("last_action", "")
        var lastBackupText = "バックアップはありません"
        if (lastUpdateCloud > 0) {
            // The label is the last action followed by a minute-precision time in the device's
            // default time zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(lastUpdateCloud)
            lastBackupText = "$lastAction ${dateFormat.format(calendar.getTime())}"
        }
        return lastBackupText
    }

    private val receiverUpdateProgress: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            // Bundle.getInt returns 0 for a missing key, so a broadcast without "max" reports 100
            // percent.
            val max = bundle!!.getInt("max")
            val progress = bundle.getInt("progress")
            updateShowProgressSummary(progress, max)
        }
    }

    private fun isStoragePermissionGranted(): Boolean {
        // Before API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
            ) {
                return true
            } else {
                // The request is asynchronous, so false is returned now and the outcome arrives in
                // onRequestPermissionsResult, which calls triggerSync if the permission was
                // granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_CODE)
                return false
            }
        } else {
            return true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // the arrays are empty when the permission request was interrupted
        if (permissions.isNotEmpty() && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED && requestCode == REQUEST_CODE) {
            triggerSync()
            Logger.d("Permission granted")
        } else {
            Logger.d("Permission not granted")
        }
    }

    private fun setupNavigation() {
        val baseToolBarItem = viewModel.topBarItem
        baseToolBarItem.backgroundResId.set(ContextCompat.getColor(this, R.color.color_f09083))
        baseToolBarItem.title.set(getString(R.string.billing_toolbar_title))
        baseToolBarItem.leftImageResId.set(R.drawable.vec_arrow_back)
        baseToolBarItem.setLeftClickListener {
            finish()
        }
    }

    override fun onPasswordUnLock(password: String, from: PasswordUnLockInputDialog) {
        // check for permission
        if (isStoragePermissionGranted()) {
            triggerSync()
        } else {
            // The toast also appears on the first attempt, while the permission prompt is still
            // open; a grant then continues the sync through onRequestPermissionsResult.
            ToastUtil.showTopToast(this, "Storage permission needed", false)
        }
        Logger.d("Matched")
    }

    private fun triggerSync() {
        // With itemTapped equal to 1, doSync(1) runs directly; any other value lets the user pick
        // a source in DownloadDialog, which answers through onDeviceButtonClick or
        // onServerButtonClick.
        if (viewModel.itemTapped == 1) {
            viewModel.doSync(1)
        } else {
            DownloadDialog.show(supportFragmentManager)
        }
    }

    /**
     * Cancelling the dialog does nothing, so no sync starts.
     */
    override fun onPasswordUnLockCancel(from: PasswordUnLockInputDialog) {
    }

    override fun onDeviceButtonClick(from: DownloadDialog) {
        // init sync from local file
        viewModel.startDeviceDownloadProcess()
        Logger.d("Download from device clicked")
    }

    override fun onServerButtonClick(from: DownloadDialog) {
        // init sync from server
        viewModel.doSync(2)
        Logger.d("Download from server clicked")
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AppHelpActivity::class.java)

        /**
         * This code links the requestPermissions call to the check in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE = 101
    }
}
