/*
 * Builds the settings screen as a preference list and keeps its items in step with values held by
 * SettingViewModel. At creation it registers two broadcast receivers, then runs setUpView to fill
 * labels, add or remove items that depend on state, and attach listeners. Several listeners return
 * false and apply the change themselves or through a dialog on the hosting SettingActivity, which
 * later calls back into the public methods here. Every cast of the context or activity to
 * SettingActivity assumes the fragment is hosted by that activity, and the receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package jp.ixbenor.mydiary.presentation.ui.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import javax.inject.Inject
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.util.AlarmUtil

class SettingFragment : PreferenceFragmentCompat() {

    /**
     * Filled by the injection in onAttach; it has to be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so it must not be touched before onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingViewModel::class.java]
    }

    //同期処理プログレス　Receiver
    private val receiverSyncProgress: BroadcastReceiver = object : BroadcastReceiver() {
        // Ignores the intent's contents and reads the current progress again from the view model,
        // so each broadcast only triggers a refresh.
        override fun onReceive(context: Context, intent: Intent) {
            val pref = findPreference<Preference>("sync_progress")
            pref?.summary = getSyncProgressSummary()
        }
    }
    //メールアドレス更新完了　Receiver
    private val receiverMailAddressUpdateComplete: BroadcastReceiver = object : BroadcastReceiver() {
        // Reloads the user from the view model and shows its email, or an empty summary when there
        // is no user or no email.
        override fun onReceive(context: Context, intent: Intent) {
            val user = viewModel.getUserInfo()
            val loginPref = findPreference<Preference>("login_info")
            loginPref?.summary = user?.email ?: ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before the lifecycle observer is added, because adding it reads viewModel
        // and so creates it with the injected factory.
        ApplicationHelper.get(activity).appComponent.inject(this)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receivers are registered before the views are set up and stay registered until
        // onDestroy, matching the pair in unRegisterReceiver.
        registerReceiver()
        // super.onCreate of PreferenceFragmentCompat has already run onCreatePreferences, so the
        // preference tree exists for the findPreference calls made here.
        setUpView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The divider is changed after super.onCreateView, which creates the list it applies to;
        // this hides the lines between items.
        setDivider(ColorDrawable(Color.TRANSPARENT))
        setDividerHeight(0)
        return v
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.setting_preferences, rootKey)
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle; nothing in this class reads it.
         */
        fun newInstance(): SettingFragment {
            val fragment = SettingFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receiver登録
     */
    private fun registerReceiver() {
        //同期処理プログレス Receiver
        val syncProgressFilter = IntentFilter()
        // Only broadcasts with this exact action string reach receiverSyncProgress, and likewise
        // "UPDATE_MAILADDRESS" for the mail receiver below.
        syncProgressFilter.addAction("UPDATE_PROGRESS")

        //メールアドレス更新完了 Receiver
        val mailAddressUpdateFilter = IntentFilter()
        mailAddressUpdateFilter.addAction("UPDATE_MAILADDRESS")

        requireActivity().registerReceiver(receiverSyncProgress, syncProgressFilter)
        requireActivity().registerReceiver(receiverMailAddressUpdateComplete, mailAddressUpdateFilter)
    }

    /**
     * Receiver解除
     */
    private fun unRegisterReceiver() {
        // Unregisters both receivers that registerReceiver set up; it is called from onDestroy.
        requireActivity().unregisterReceiver(receiverSyncProgress)
        requireActivity().unregisterReceiver(receiverMailAddressUpdateComplete)
    }

    /**ラベル、イベントの設定*/
    private fun setUpView() {
        // Each section sets its own items; the order only decides when each section's items are
        // added.
        setAdjustView()
        setAccountView()
        setPasswordView()
        setNotifyView()
        setAutoSaveView()
        setOtherView()
    }

    /**調整セクションのビュー設定*/
    private fun setAdjustView() {
        val messageAdjustPref = findPreference<Preference>("adjust")
        // The "adjust" item is always shown but can never be tapped.
        messageAdjustPref?.isEnabled = false
    }


    /**Preferenceを追加（既に存在する場合は何もしない）
     * @param categoryKey 追加先カテゴリのキー
     * @param key Preferenceのキー
     * @param title Preferenceのタイトル
     * @param summary Preferenceのサマリー
     * @param clickBlock Preferenceをクリックした場合の処理
     * */
    private fun addPreference(
        categoryKey: String,
        key: String,
        title: String,
        summary: String,
        clickBlock : () -> Unit
    ) {
        // Adding is idempotent per key, so setup code can call it again without creating
        // duplicates.
        if(findPreference<Preference>(key)!=null){
            return
        }
        // If the category key is missing or is not a PreferenceCategory, nothing is added and no
        // error is raised.
        val category = findPreference<Preference>(categoryKey) as? PreferenceCategory
        if(category!=null){
            val preference = Preference(requireContext())
            preference.title = title
            preference.summary = summary
            preference.key = key
            preference.setLayoutResource(R.layout.view_setting_preferences_item)
            preference.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // The click handler returns true so the click counts as handled after the
                    // block runs.
                    clickBlock.invoke()
                    true
                }
            category.addPreference(preference)
        }
    }


    /**Preferenceを削除
     * @param categoryKey 削除対象が属するカテゴリのキー
     * @param key 削除対象のPreferenceのキー
     * */
    private fun removePreference(categoryKey: String, key: String) {
        val category = findPreference<Preference>(categoryKey) as? PreferenceCategory
        val delPref = findPreference<Preference>(key)
        // Does nothing unless both the category and the item exist, so removing an absent item is
        // harmless.
        if(delPref!= null && category!=null){
            category.removePreference(delPref)
        }
    }

    /**同期プログレス　summary取得
     * @return 同期プログレスのsumally
     * */
    private fun getSyncProgressSummary(): String {
        // The pair is read as (done, total), and the percentage is done divided by total.
        val progressPair = viewModel.getSyncProgress()
        // Equal values mean finished, including 0 and 0, which avoids dividing zero by zero.
        val rate = if (progressPair.first == progressPair.second) {
            100f
        } else {
            // Float division by a zero total with a positive done gives infinity, which then takes
            // the complete branch below.
            Math.floor(((progressPair.first).toFloat() / progressPair.second) * 100f.toDouble()).toFloat()

        }
        // Example: done 3, total 8 gives 37.5, floored to 37, which is below 100, so the summary
        // is "37" followed by the progress suffix string.
        return if (progressPair.first == progressPair.second || rate >= 100) {
            getString(R.string.setting_sync_progress_complete_summary)
        } else {
            "${(((progressPair.first).toFloat() / progressPair.second) * 100f).toInt()}${getString(R.string.setting_sync_progress_summary)}"
        }
    }

    /**アカウント　設定 */
    fun setAccountView() {
        //サインイン情報項目の表示
        val loginPref = findPreference<Preference>("login_info")
        // Title and summary are only changed when a user exists; otherwise the XML values stay.
        val user = viewModel.getUserInfo()
        val loginType = viewModel.getLoginType()
        if (user != null) {
            // Any login type other than GOOGLE gets the mail sign-in title.
            loginPref?.title = if (loginType == LoginType.GOOGLE) {
                getString(R.string.setting_google_signin_already_title)
            } else {
                getString(R.string.setting_mail_signin_already_title)
            }
            loginPref?.summary = user.email ?: ""
        }

        //サインインのタイプによって表示
        if (loginType == LoginType.MAIL) {
            //メールアドレス変更  項目の追加
            val title = getString(R.string.setting_mailaddress_update)
            // Only mail logins get the address-change item; this code never removes it.
            addPreference(
                "setting_account",
                "mailaddress_update",
                title,
                "",
                clickBlock = {(requireContext() as SettingActivity).showMailAddressUpdateInputDialog()}
            )
        }

        //同期プログレス　項目の追加
        val title = getString(R.string.setting_sync_progress_title)
        // The summary is computed once here; later changes arrive through receiverSyncProgress.
        val summary = getSyncProgressSummary()
        // The sync progress item only shows text; its click block does nothing.
        addPreference(
            "setting_account",
            "sync_progress",
            title,
            summary,
            clickBlock = {

            }
        )
    }

    /**パスワード　設定*/
    private fun setPasswordView() {
        //パスワードロック有無のチェックボックス
        val togglePref = findPreference<Preference>("password_lock") as? CheckBoxPreference
        // Applies the saved lock status, which also adds or removes the password-update item.
        setPasswordLockStatus(viewModel.getPasswordLockStatus())

        //パスワードロック有無変更
        togglePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val isChecked = newValue as Boolean
                // Checking opens the set-password dialog and unchecking opens the unlock dialog;
                // the checkbox only changes when the activity later calls savePasswordLockInfo or
                // passwordUnLock.
                if (isChecked) {
                    (requireContext() as SettingActivity).showPasswordInputDialog()
                } else {
                    (requireContext() as SettingActivity).showPasswordUnLockInputDialog(viewModel.getPasswordLockInfo())
                }
                // Returning false stops the checkbox from toggling or persisting on its own.
                false//一旦状態を固定
            }
    }

    /**パスワードロック設定状況を変更
     * @param isPasswordLock ロック設定状況
     * */
    fun setPasswordLockStatus(isPasswordLock: Boolean) {
        // Sets the checkbox, stores the status and adds or removes the password-update item, so
        // these three always change together.
        val togglePref = findPreference<Preference>("password_lock") as? CheckBoxPreference
        togglePref?.isChecked = isPasswordLock
        viewModel.setPasswordLockStatus(isPasswordLock)

        if (isPasswordLock) {
            // The update dialog receives the first element of the stored lock info.
            addPreference(
                "setting_password",
                "password_update",
                getString(R.string.setting_password_update),
                "",
                clickBlock = {
                    (requireContext() as SettingActivity).showPasswordUpdateInputDialog(viewModel.getPasswordLockInfo().first)
                }
            )

        } else {
            // Turning the lock off removes the update item in the same step.
            removePreference("setting_password", "password_update")
        }
    }

    /**パスワードロック情報を保存
     * @param password パスワード文字列
     * @param hint パスワードヒント
     * */
    fun savePasswordLockInfo(password: String, hint: String) {
        // Stores the password and hint before setPasswordLockStatus(true) marks the lock on.
        viewModel.setPasswordLockInfo(password, hint)
        setPasswordLockStatus(true)
    }

    /**パスワードロックを解除*/
    fun passwordUnLock() {
        // Clears both the password and the hint before marking the lock off.
        viewModel.setPasswordLockInfo("", "")
        setPasswordLockStatus(false)
    }

    /**リマインダ通知　設定*/
    private fun setNotifyView() {
        //トグルの表示
        val notifyBlock = { notifyFlg: Boolean ->
            //トグル
            val togglePref = findPreference<Preference>("notify_update") as? CheckBoxPreference
            togglePref?.isChecked = notifyFlg
            viewModel.setNotifyStatus(notifyFlg)

            //時刻設定 項目の追加・削除
            val alermUtil = AlarmUtil.getInstance()
            alermUtil.cancelAlarm(requireContext()) //一度アラームキャンセル
            if (notifyFlg) {
                // Example: hour 7 and minute 5 give the summary prefix followed by "07:05".
                val time = viewModel.getNotifyTime()
                val title = getString(R.string.setting_notify_time_setting_title)
                val summary = String.format("%s%02d:%02d", getString(R.string.setting_notify_time_setting_summary),
                    time.first, time.second)
                // Skipped if the time item already exists, so the summary set here is not
                // refreshed then; setNotifyTime updates it instead.
                addPreference(
                    "setting_notify",
                    "notify_time_setting",
                    title,
                    summary,
                    clickBlock = {
                    (requireActivity() as SettingActivity).showNotifyTimeUpdateDialog(viewModel.getNotifyTime())
                }
            )
                // The alarm was cancelled above, so turning notifications on always leaves exactly
                // this newly set daily alarm.
                alermUtil.setDailyAlarm(requireContext())
            } else {
                //通知OFFは時刻をリセット
                viewModel.setNotifyTime(22, 0)
                // Turning notifications off sets the stored time to 22:00 and drops the time item.
                removePreference("setting_notify", "notify_time_setting")
            }
        }

        //トグルクリックイベント
        val togglePref = findPreference<Preference>("notify_update") as? CheckBoxPreference
        // Running the block at setup also cancels and re-sets the alarm each time the fragment is
        // created while notifications are on.
        val notifyFlg = viewModel.getNotifyStatus()

        notifyBlock.invoke(notifyFlg)

        togglePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val isChecked = newValue as Boolean
                // The block itself sets the checkbox, so returning false still leaves it showing
                // the new value.
                notifyBlock.invoke(isChecked)
                false//一旦状態を固定
            }
    }

    /**通知時刻更新
     * @param newHour 時
     * @param newMinute 分
     * */
    fun setNotifyTime(newHour: Int, newMinute: Int) {
        //ラベルを変更
        val timePref = findPreference<Preference>("notify_time_setting")
        // Uses the same prefix and two-digit format as the summary built in setNotifyView.
        timePref?.summary = String.format("%s%02d:%02d", getString(R.string.setting_notify_time_setting_summary),
            newHour, newMinute)

        //値を保存
        viewModel.setNotifyTime(newHour, newMinute)

        //アラーム設定
        AlarmUtil.getInstance().setDailyAlarm(context)
    }

    /**自動保存　設定*/
    private fun setAutoSaveView() {
        // Sets the checkbox and stores the value together, both at setup and from the listener.
        val updateAutoSaveStatus = { status: Boolean ->
            val togglePref = findPreference<Preference>("auto_save") as? CheckBoxPreference
            togglePref?.isChecked = status
            viewModel.setDiaryAutoSaveStatus(status)
        }

        val togglePref = findPreference<Preference>("auto_save") as? CheckBoxPreference
        val status = viewModel.getDiaryAutoSaveStatus()
        updateAutoSaveStatus.invoke(status)

        //トグルクリックイベント
        togglePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val isChecked = newValue as Boolean
                updateAutoSaveStatus.invoke(isChecked)
                // The lambda has already checked the box, so false only stops the preference from
                // storing the value itself.
                false//一旦状態を固定
            }
    }

    /**その他　設定*/
    private fun setOtherView() {
        //フォントサイズ実装
        setFontSizeView()

        //ライセンス実装
        setLicence()

        //ログアウト実装
        setLogout()
    }

    /**フォントサイズ　設定*/
    private fun setFontSizeView() {
        // Finds the stored size in R.array.font_size and shows the label at the same index in
        // R.array.font_size_text, so the two arrays must stay aligned.
        val updateFontSizeUI = { fontSize: Int ->
            //ラベルを変更
            val fontSizeValues = resources.getStringArray(R.array.font_size)
            val fontSizeLabels = resources.getStringArray(R.array.font_size_text)
            val index: Int = fontSizeValues.indexOf(fontSize.toString())
            val fontSizePref = findPreference<Preference>("font_size") as? ListPreference
            fontSizePref?.summary = fontSizeLabels[index]

            //値を保存
            viewModel.setFontSize(fontSize)
        }


        //フォントサイズ変更イベント
        val fontSizePref = findPreference<Preference>("font_size") as? ListPreference
        // Runs the update once at setup so the summary matches the stored size.
        val fontSize = viewModel.getFontSize()
        updateFontSizeUI.invoke(fontSize)
        fontSizePref?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                updateFontSizeUI.invoke((newValue as String).toInt())
                // Unlike the checkbox listeners, this returns true, so the ListPreference also
                // stores the chosen value.
                true
            }
    }

    /**ライセンス画面への遷移実装*/
    private fun setLicence() {
        val licencePref = findPreference<Preference>("licence")
        licencePref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                (requireContext() as SettingActivity).moveToLicence()
                // Returning false leaves the click to default handling after the licence screen is
                // opened.
                false
            }
    }

    /**ログアウト　実装*/
    private fun setLogout() {
        //ログアウト確認ダイアログ表示
        val logoutPref = findPreference<Preference>("logout")
        logoutPref?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                (requireContext() as SettingActivity).showLogoutConfirmDialog()
                // Logout only happens after confirmation in the activity's dialog.
                false
            }
    }


    override fun onDestroy() {
        // Unregisters before super.onDestroy, while requireActivity still returns the activity.
        unRegisterReceiver()
        super.onDestroy()
    }
}
