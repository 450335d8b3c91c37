/*
 * Hosts the home screen: a calendar fragment that can be swapped for a timeline fragment, a
 * navigation drawer, and a donut view in the action bar that shows diary sync progress and starts
 * a sync when tapped. onCreate injects dependencies, binds the CalendarViewModel, registers a bus
 * subscriber and two broadcast receivers, and wires view-model events to dialogs and screen
 * launches. It then sets up the toolbar, adds the calendar fragment and starts a sync.
 * Sync-progress broadcasts redraw the donut, and once the sync has caught up they refresh
 * whichever fragments exist; results from the diary, search and month-picker screens refresh the
 * fragments or move the calendar to another month. Everything registered in onCreate is
 * unregistered in onDestroy.
 */
package jp.ixbenor.mydiary.presentation.ui.home.calendar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.github.lzyzsd.circleprogress.DonutProgress
import com.squareup.otto.Subscribe
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.constant.LoginType
import jp.ixbenor.mydiary.common.extensions.nonNullObserve
import jp.ixbenor.mydiary.databinding.ActivityCalendarBinding
import jp.ixbenor.mydiary.presentation.helper.ApplicationHelper
import jp.ixbenor.mydiary.presentation.ui.base.BaseActivity
import jp.ixbenor.mydiary.presentation.ui.common.dialog.SimpleDialog
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.dialog.CalendarPhotoDialog
import jp.ixbenor.mydiary.presentation.ui.home.calendar.monthpicker.MonthPickerActivity
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineFragment
import jp.ixbenor.mydiary.presentation.ui.search.SearchActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.service.bus.BusHolder
import jp.ixbenor.mydiary.service.bus.UpdateCheckEvent
import jp.ixbenor.mydiary.util.ApplicationUpdateChecker
import jp.ixbenor.mydiary.utils.Logger
import java.util.Date
import javax.inject.Inject

/**
 * Implements both dialog listener interfaces so CalendarPhotoDialog and SimpleDialog report their
 * button presses back to this activity.
 */
class CalendarActivity : BaseActivity(), CalendarPhotoDialog.OnCalendarPhotoDialogListener, SimpleDialog.OnSimpleDialogListener {
    companion object {
        /**
         * These tags are the only way the fragments are found again, by getCalendarFragment,
         * getTimeLineFragment and isNowCalendar.
         */
        const val CALENDAR_FRAGMENT_TAG = "calendar"
        const val TIMELINE_FRAGMENT_TAG = "timeline"
        /**
         * onActivityResult tells returning screens apart by these codes: diary and search results
         * refresh both fragments, and a month-picker result changes the month shown.
         */
        const val DIARY_REQUEST_CODE = 102
        private const val SEARCH_REQUEST_CODE = 103
        const val MONTH_PICKER_REQUEST_CODE = 104

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CalendarActivity::class.java)
        }
    }

    private lateinit var binding: ActivityCalendarBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read on first use; that first use must come after the inject call in
     * onCreate, or reading the lateinit factory throws UninitializedPropertyAccessException.
     */
    internal val viewModel: CalendarViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CalendarViewModel::class.java)
    }

    /**
     * The same instance runs the update check in init and shows the update dialog in
     * onCheckUpdateResult.
     */
    private val applicationUpdateChecker = ApplicationUpdateChecker()

    /**
     * Runs on every UPDATE_PROGRESS broadcast: the donut is always redrawn, but refreshData
     * reloads the fragments only once the sync has finished.
     */
    private val receiverSyncProgress = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setSyncProgress()
            refreshData()
        }
    }

    /**
     * A LOGOUT broadcast opens the start screen and finishes this activity, so it does not stay
     * behind the start screen.
     */
    private val receiverLogout = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startActivity(StartActivity.createIntent(context))
            finish()
        }
    }

    /**
     * Bus subscriber; it receives events only while registered, which is from registerReceiver
     * until onDestroy.
     */
    @Subscribe
    fun onCheckUpdateResult(event: UpdateCheckEvent) {
        if (event.isUpdateAvailable) {
            // アップデートがあれば、アップデートを促すダイアログ表示
            applicationUpdateChecker.showUpdateDialog(this)
        }
    }

    private fun getCalendarFragment(): CalendarFragment? {
        // The as? cast yields null when no fragment has the tag or it has another type, so callers
        // must handle null.
        return supportFragmentManager.findFragmentByTag(CALENDAR_FRAGMENT_TAG) as? CalendarFragment
    }

    private fun getTimeLineFragment(): TimeLineFragment? {
        return supportFragmentManager.findFragmentByTag(TIMELINE_FRAGMENT_TAG) as? TimeLineFragment
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before binding.viewModel is assigned below, since that assignment triggers the
        // lazy viewModel creation.
        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The view model receives this activity's lifecycle callbacks from here on.
        lifecycle.addObserver(viewModel)
        init()
        // register broadcast receiver
        registerReceiver()
        // viewModel event
        setViewModelEvent()
        // setup home screen
        setupNavigation()
        // check billing process
        viewModel.checkBillingProcess()
        // replace plus commitNow attaches the calendar fragment synchronously, so
        // getCalendarFragment can find it as soon as onCreate returns.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.calendarContainer, CalendarFragment.newInstance(), CALENDAR_FRAGMENT_TAG)
        fragmentTransaction.commitNow()
        // Starts the first sync and enables the donut; this needs the custom action bar view set
        // up by setupNavigation.
        syncDiary()
    }

    /**
     * On every start the screen is tracked, the forced update check is repeated and the donut is
     * redrawn, because sync progress may have changed while the activity was stopped.
     */
    override fun onStart() {
        super.onStart()
        // sent tracker
        viewModel.sendTracker(
            R.string.firebase_analytics_screen_event_name,
            Bundle().apply {
                putString("screen_name", getString(R.string.firebase_analytics_screen_calendar))
            }
        )
        // アプリ強制アップデートチェック
        viewModel.checkAppForceUpdate()
        // set sync progress view
        setSyncProgress()
    }

    private fun init() {
        // アプリケーションアップデートチェック
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only on API 23 or higher. When an UpdateCheckEvent reports an update,
            // onCheckUpdateResult shows the dialog.
            applicationUpdateChecker.updateCheck(this)
        }
    }

    private fun registerReceiver() {
        // register bus
        BusHolder.BUS.register(this)
        // UPDATE_PROGRESS INTENTを受信する
        val filter = IntentFilter()
        filter.addAction("UPDATE_PROGRESS")
        // Each receiver registered here is unregistered in onDestroy; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        registerReceiver(receiverSyncProgress, filter)
        // LOGOUT INTENTを受信する
        val filterLogout = IntentFilter()
        filterLogout.addAction("LOGOUT")
        registerReceiver(receiverLogout, filterLogout)
    }

    private fun unRegisterReceiver() {
        unregisterReceiver(receiverSyncProgress)
        unregisterReceiver(receiverLogout)
    }

    private fun setSyncProgress() {
        supportActionBar?.let { actionBar ->
            // 画面右上の進捗ドーナッツ表示切り替え
            val donutProgress = actionBar.customView.findViewById<DonutProgress>(R.id.donutProgress)
            // Percentage is floored: now=3, max=8 gives 3/8*100=37.5, which becomes 37. now==max
            // gives 100 even when both are 0, which avoids 0/0.
            val (now, max) = viewModel.getSyncProgress()
            val progress = if (now == max) {
                100F
            } else {
                Math.floor((now.toFloat() / max * 100).toDouble()).toFloat()
            }
            // Clamps values above 100, for example now greater than max, or a nonzero now over
            // max=0, which divides to Infinity.
            donutProgress.progress = when {
                progress > 100F -> 100F
                else -> progress
            }.toInt()
            // 画面右上の進捗ドーナッツをタップした場合の挙動
            donutProgress.setOnClickListener {
                Logger.d("### LoginType:[${viewModel.getLoginType()}] ###")
                viewModel.syncDiaryInfo()
            }
        }
    }

    private fun refreshData() {
        // 同期処理が終了した場合のみ、画面のデータを更新する
        val (now, max) = viewModel.getSyncProgress()
        // Intermediate progress broadcasts only move the donut; the fragments reload once now
        // reaches max.
        if ((now >= max)) {
            refreshCalendarAndTimeLine()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu depends on whether the timeline fragment exists. changeMenu calls
        // invalidateOptionsMenu, so this runs again after every swap.
        if (isNowCalendar()) {
            menuInflater.inflate(R.menu.menu_calendar, menu)
        } else {
            menuInflater.inflate(R.menu.menu_diary, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The drawer toggle handles the home button to open or close the drawer, and then nothing
        // else should handle the item.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        when (item.itemId) {
            // Both ids call changeMenu, which switches according to which fragment exists, not
            // according to which item was tapped.
            R.id.calendar_action -> changeMenu()
            R.id.timeline_action -> changeMenu()
            R.id.search_action -> {
                startActivityForResult(SearchActivity.createIntent(this), SEARCH_REQUEST_CODE)
                // sent tracker
                viewModel.sendTracker(
                    R.string.firebase_analytics_parameter_event_name,
                    Bundle().apply {
                        putString("screen_name", getString(R.string.firebase_analytics_screen_calendar))
                        putString("category", getString(R.string.firebase_analytics_category_diary))
                        putString("action", getString(R.string.firebase_analytics_action_touch))
                        putString("label", getString(R.string.firebase_analytics_label_start_search))
                    }
                )
            }
        }
        // Also reached after a handled item, so super sees every item the drawer toggle did not
        // consume.
        return super.onOptionsItemSelected(item)
    }

    private fun isNowCalendar(): Boolean {
        // Calendar mode means only that no timeline fragment exists; the calendar fragment is
        // hidden, never removed, while the timeline shows.
        return supportFragmentManager.findFragmentByTag(TIMELINE_FRAGMENT_TAG) == null
    }

    private fun changeMenu() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val calendarFragment = getCalendarFragment()
        val timelineFragment = getTimeLineFragment()
        Logger.d("### timelineFragment:[$timelineFragment] ###")
        val label: Int
        // With no timeline, the calendar is hidden so it keeps its state, and a new timeline is
        // added in diaryContainer. Otherwise the timeline is removed and the calendar is shown
        // again. label names the mode being entered, for the tracker.
        if (timelineFragment == null) {
            label = R.string.firebase_analytics_label_start_timeline
            if (calendarFragment != null) {
                fragmentTransaction.hide(calendarFragment)
            }
            // commitNow applies the swap before invalidateOptionsMenu, so isNowCalendar already
            // sees the new state when the menu is rebuilt.
            fragmentTransaction.add(R.id.diaryContainer, TimeLineFragment.newInstance(), TIMELINE_FRAGMENT_TAG).commitNow()
        } else {
            label = R.string.firebase_analytics_label_start_calendar
            fragmentTransaction.remove(timelineFragment)
            if (calendarFragment != null) {
                fragmentTransaction.show(calendarFragment)
            }
            fragmentTransaction.commitNow()
        }
        invalidateOptionsMenu()
        // sent tracker
        viewModel.sendTracker(
            R.string.firebase_analytics_parameter_event_name,
            Bundle().apply {
                putString("screen_name", getString(R.string.firebase_analytics_screen_calendar))
                putString("category", getString(R.string.firebase_analytics_category_diary))
                putString("action", getString(R.string.firebase_analytics_action_touch))
                putString("label", getString(label))
            }
        )
    }

    // viewモデイベント(private)
    private fun setViewModelEvent() {
        // 初回起動の場合のアナウンス表示
        viewModel.newUserNotify.nonNullObserve(this) { show ->
            if (show) {
                // Uses the framework AlertDialog. Being non-cancelable, it can be dismissed only
                // with OK, which calls updateUserNotify.
                val builder = android.app.AlertDialog.Builder(this@CalendarActivity)
                builder.setTitle(R.string.dialog_new_user_start_title)
                    .setMessage(R.string.dialog_new_user_start_message)
                    .setPositiveButton(R.string.dialog_cmn_ok) { _, _ ->
                        viewModel.updateUserNotify()
                    }
                val dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
            }
        }
        // アラートの表示
        viewModel.showAlert.nonNullObserve(this) { alert ->
            showAlertDialog(alert)
        }
        // 日記画面に遷移
        viewModel.moveToDiary.nonNullObserve(this) { date ->
            val intent = DiaryActivity.createIntent(this, date.time)
            startActivityForResult(intent, DIARY_REQUEST_CODE)
        }
        // playstore apk 遷移
        viewModel.callPlayStore.nonNullObserve(this) { packageName ->
            callPlayStore(packageName)
        }
        // ブラウザの遷移
        viewModel.callBrowser.nonNullObserve(this) { url ->
            callBrowser(url)
        }
        // 次の画面に遷移
        viewModel.showNextPage.nonNullObserve(this) { intent ->
            startActivity(intent)
        }
        // アプリケーションのアップデート判定
        viewModel.showAppUpdate.nonNullObserve(this) {
            // アップデートのお知らせ
            SimpleDialog.show(false, getString(R.string.dialog_store_app_update_title), getString(R.string.dialog_store_app_update_message), getString(R.string.dialog_cmn_ok), null, supportFragmentManager)
        }
        // カレンダーのカバー削除ダイアログ
        viewModel.showCalendarPhotoDialog.nonNullObserve(this) {
            showCalendarPhotoDialog()
        }
        // 月ピッカー画面に遷移
        viewModel.showMonthPicker.nonNullObserve(this) {
            // Passes the date the calendar currently shows, or null if the calendar fragment is
            // not found.
            val fragment = getCalendarFragment()
            val intent = MonthPickerActivity.createIntent(this, fragment?.getCurrentCalendarDate())
            startActivityForResult(intent, MONTH_PICKER_REQUEST_CODE)
        }
        // アラートメッセージの確認
        viewModel.checkNeedAlert()
        // 初回起動のアナウンス
        viewModel.checkNewUserNotify()
    }

    private fun showAlertDialog(alert: Pair<String, String>) {
        // Turns each literal backslash-n pair in the message into the system line separator, or
        // removes it if that property is null, so "A\nB" as text shows on two lines.
        AlertDialog.Builder(this)
            .setTitle(alert.first)
            .setMessage(alert.second.replace("\\n", System.getProperty("line.separator") ?: ""))
            .setNegativeButton(R.string.dialog_cmn_ok, null)
            .create()
            .show()
    }

    private fun setupNavigation() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            // The mask makes this change only DISPLAY_SHOW_CUSTOM. setSyncProgress and syncDiary
            // find the donut in the custom view set below, so they depend on this method having
            // run.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM)
            supportActionBar.setLogo(R.drawable.logo_text)
            supportActionBar.setCustomView(R.layout.custom_calendar_donut_progress_actionbar)
            drawerToggle = ActionBarDrawerToggle(
                this,  // host Activity
                binding.drawerLayout,  // DrawerLayout object
                R.string.action_bar_drawer_toggle_open,  // nav drawer open - description for accessibility
                R.string.action_bar_drawer_toggle_close // nav drawer close - description for accessibility
            )
            drawerToggle.setDrawerIndicatorEnabled(true)
            binding.drawerLayout.addDrawerListener(drawerToggle)
            // set a custom shadow that overlays the main content when the drawer opens
            binding.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
            // Called after the listener is added, so the drawer indicator matches the drawer's
            // current open or closed state.
            drawerToggle.syncState()
            // 画面右上の進捗ドーナッツ表示切り替え
            val donutProgress = supportActionBar.customView.findViewById<DonutProgress>(R.id.donutProgress)
            // Initial value only: 0 when there is no login, otherwise 100. setSyncProgress
            // replaces it in onStart with the real progress.
            donutProgress.progress = if (viewModel.getLoginType() == LoginType.NONE) 0 else 100

            // 画面右上の進捗ドーナッツをタップした場合の挙動
            donutProgress.setOnClickListener {
                Logger.d("### LoginType:[${viewModel.getLoginType()}] ###")
                viewModel.syncDiaryInfo()
            }
        }
    }

    /**
     * The screen is tracked before the dialog opens; its OK button returns through
     * onCalendarPhotoOk.
     */
    private fun showCalendarPhotoDialog() {
        // sent tracker
        viewModel.sendTracker(
            R.string.firebase_analytics_parameter_event_name,
            Bundle().apply {
                putString("category", getString(R.string.firebase_analytics_category_diary))
                putString("action", getString(R.string.firebase_analytics_action_click))
                putString("label", getString(R.string.firebase_analytics_label_cover_photo_change))
            }
        )
        // show calendar dialog
        CalendarPhotoDialog.show(supportFragmentManager)
    }

    /**
     * Either fragment may be absent, and the ?. calls skip whichever one is missing.
     */
    private fun refreshCalendarAndTimeLine() {
        getCalendarFragment()?.refreshCalendarView()
        getTimeLineFragment()?.refreshTimeLine()
    }

    private fun syncDiary() {
        // Starts the sync first, then enables the donut so later taps can start another sync.
        viewModel.syncDiaryInfo()
        supportActionBar?.let { supportActionBar ->
            // 画面右上の進捗ドーナッツ表示切り替え
            with(supportActionBar.customView.findViewById<DonutProgress>(R.id.donutProgress)) {
                isEnabled = true
            }
        }
    }

    override fun onPositive(title: String?, message: String?, from: SimpleDialog) {
        // SimpleDialog reports only its title and message, so the update notice from showAppUpdate
        // is recognized by matching both strings, and then the store page opens in the browser.
        if (title == getString(R.string.dialog_store_app_update_title) && message == getString(R.string.dialog_store_app_update_message)) {
            val browserUrl = "https://play.google.com/store/apps/details?id=jp.ixbenor.mydiary"
            callBrowser(browserUrl)
        }
    }

    override fun onNegative(title: String?, message: String?, from: SimpleDialog) {
    }

    override fun onCancel(title: String?, message: String?, from: SimpleDialog) {
    }

    override fun onCalendarPhotoOk(from: CalendarPhotoDialog) {
        // sent tracker
        viewModel.sendTracker(
            R.string.firebase_analytics_image_event_name,
            Bundle().apply {
                // Tracks the deletion, then the calendar fragment removes its cover photo if it is
                // present.
                putString("cover_image_removed_by_cover_dialog", "COVER_IMAGE_DELETED_BY_COVER_DIALOG")
            }
        )
        // delete calendar cover photo
        getCalendarFragment()?.deleteCalendarPhoto()
    }

    override fun onCalendarPhotoCancel(from: CalendarPhotoDialog) {
    }

    public override fun onBackPressed() {
        // While the timeline shows, back switches to the calendar instead of leaving the activity.
        if (isNowCalendar()) {
            super.onBackPressed()
        } else {
            changeMenu()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            DIARY_REQUEST_CODE,
            SEARCH_REQUEST_CODE -> refreshCalendarAndTimeLine()
            MONTH_PICKER_REQUEST_CODE -> {
                // With no result data, nothing changes. If the date extra is missing it defaults
                // to the current time, so the calendar moves to today.
                if (data == null) return
                val now = Date().time
                val dateTimeFromIntent = data.getLongExtra(MonthPickerActivity.MONTH_PICKER_SELECTED_DATE, now)
                val fragment = getCalendarFragment()
                fragment?.changeCalendarView(Date(dateTimeFromIntent))
            }
        }
    }

    /**
     * Unregisters the bus and receivers before super.onDestroy, matching the registrations made in
     * onCreate.
     */
    override fun onDestroy() {
        // unregister bus
        BusHolder.BUS.unregister(this)
        // unregister receiver
        unRegisterReceiver()
        super.onDestroy()
    }
}
