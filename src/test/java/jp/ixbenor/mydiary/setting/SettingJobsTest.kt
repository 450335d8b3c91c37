/*
 * Drives each settings job end to end under Robolectric, from seeding state to checking the
 * result. A test seeds the preference files "diary", "pref_my_nikki" and "sync_preference_name",
 * the diary databases or WorkManager, then opens the screen with launch. It works the rows and
 * dialogs through the SettingSupport helpers and checks both what was stored and what the rows now
 * show. Dialogs are found by fragment tag, so each step can run only after the previous click has
 * shown its dialog. The private helpers preset a password lock straight in preferences and compare
 * alarm times by local hour and minute only.
 */
package jp.ixbenor.mydiary.setting

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.service.DownloadDiaryWorker
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.setting.SettingSupport.app
import jp.ixbenor.mydiary.setting.SettingSupport.click
import jp.ixbenor.mydiary.setting.SettingSupport.clickRow
import jp.ixbenor.mydiary.setting.SettingSupport.dialog
import jp.ixbenor.mydiary.setting.SettingSupport.dialogFragment
import jp.ixbenor.mydiary.setting.SettingSupport.launch
import jp.ixbenor.mydiary.setting.SettingSupport.pref
import jp.ixbenor.mydiary.setting.SettingSupport.prefs
import jp.ixbenor.mydiary.setting.SettingSupport.rowTexts
import jp.ixbenor.mydiary.setting.SettingSupport.signUpMail
import jp.ixbenor.mydiary.setting.SettingSupport.str
import jp.ixbenor.mydiary.setting.SettingSupport.type
import jp.ixbenor.mydiary.util.RemindNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** One test per settings job, each from the settings screen as the calendar drawer opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    @Before
    fun setUp() {
        SettingSupport.start()
    }

    @Test
    fun accountInfoShowsLoginTypeMailAndSyncProgress() {
        val mail = signUpMail()
        // With 3 of 8 items synced the row must read "37": 3 * 100 / 8 = 37.5, cut down to a whole
        // number, followed by the summary text.
        prefs("sync_preference_name").edit().putInt("progress", 3).putInt("progress_max", 8).commit()
        val a = launch()
        assertEquals(str(R.string.setting_mail_signin_already_title) to mail, rowTexts(a, "login_info"))
        assertEquals("37" + str(R.string.setting_sync_progress_summary), rowTexts(a, "sync_progress").second)

        // Only progress changes and progress_max stays 8, so 8 of 8 must switch the row to the
        // complete text.
        prefs("sync_preference_name").edit().putInt("progress", 8).commit()
        // The row refreshes on the UPDATE_PROGRESS broadcast, and idling the main looper delivers
        // it before the check.
        a.sendBroadcast(Intent("UPDATE_PROGRESS"))
        ShadowLooper.idleMainLooper()
        assertEquals(str(R.string.setting_sync_progress_complete_summary), rowTexts(a, "sync_progress").second)
    }

    @Test
    fun changeMailAddressUpdatesAccountAndRow() {
        val old = signUpMail("secret123")
        // Derived from the old address so that it always differs from it.
        val new = "new-$old"
        val a = launch()
        clickRow(a, "mailaddress_update")
        val d = dialog(a, "MailAddressUpdateInputDialog")
        // The dialog needs the new address, the old address and the current password, which must
        // be the one given to signUpMail for the server to accept the change.
        type(d, R.id.newMailAddressNumberHintEdit, new)
        type(d, R.id.oldMailAddressNumberHintEdit, old)
        type(d, R.id.passwordHintEdit, "secret123")
        click(d, R.id.okButton)

        // The change completes asynchronously, so the test waits for the login_info summary to
        // show the new address before checking the account, the hidden progress bar and the
        // dismissed dialog.
        TestHost.waitUntil { pref(a, "login_info")!!.summary == new }
        assertEquals(new, FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressbar).visibility)
        assertNull(dialogFragment(a, "MailAddressUpdateInputDialog"))
    }

    @Test
    fun turnPasswordLockOnStoresPasswordAndHint() {
        signUpMail()
        val a = launch()
        clickRow(a, "password_lock")
        val d = dialog(a, "PasswordInputDialog")
        type(d, R.id.passwordNumberHintEdit, "4321")
        type(d, R.id.reconfirmationPasswordNumberHintEdit, "4321")
        type(d, R.id.passwordHintEdit, "reverse")
        click(d, R.id.okButton)

        // Turning the lock on takes two steps: the input dialog validates, then a confirm dialog
        // echoes the hint, and nothing is stored until its OK.
        val c = dialog(a, "PasswordInputConfirmDialog")
        assertEquals(str(R.string.dialog_password_input_confirm_hint_title, "reverse"),
            c.findViewById<android.widget.TextView>(R.id.hintText).text.toString())
        click(c, R.id.okButton)

        // The password and hint go to the "diary" file, while the on flag lives in
        // "pref_my_nikki".
        assertEquals("4321", prefs("diary").getString("pass", null))
        assertEquals("reverse", prefs("diary").getString("hint", null))
        assertTrue(prefs("pref_my_nikki").getBoolean("isEnablePassword", false))
        assertTrue((pref(a, "password_lock") as CheckBoxPreference).isChecked)
        // Once the lock is on, the password_update row appears.
        assertEquals(str(R.string.setting_password_update), rowTexts(a, "password_update").first)
    }

    @Test
    fun changePasswordStoresTheNewOne() {
        signUpMail()
        // The lock is written directly into preferences, so the screen opens already locked with
        // password_update visible.
        lock("1234", "old hint")
        val a = launch()
        clickRow(a, "password_update")
        val d = dialog(a, "PasswordUpdateInputDialog")
        // The current password has to match the stored one before the new one is accepted.
        type(d, R.id.nowPasswordNumberHintEdit, "1234")
        type(d, R.id.passwordNumberHintEdit, "98765")
        type(d, R.id.reconfirmationPasswordNumberHintEdit, "98765")
        type(d, R.id.passwordHintEdit, "new hint")
        click(d, R.id.okButton)
        // The same confirm step as when turning the lock on.
        click(dialog(a, "PasswordInputConfirmDialog"), R.id.okButton)

        assertEquals("98765", prefs("diary").getString("pass", null))
        assertEquals("new hint", prefs("diary").getString("hint", null))
        assertTrue(prefs("pref_my_nikki").getBoolean("isEnablePassword", false))
    }

    @Test
    fun turnPasswordLockOffClearsIt() {
        signUpMail()
        lock("1234", "digits")
        val a = launch()
        clickRow(a, "password_lock")
        val d = dialog(a, "PasswordUnLockInputDialog")
        // The stored hint is shown as the hint text of the password field.
        assertEquals("digits", d.findViewById<android.widget.EditText>(R.id.passwordNumberHintEdit).hint.toString())
        type(d, R.id.passwordNumberHintEdit, "1234")
        click(d, R.id.okButton)
        click(dialog(a, "PasswordUnLockConfirmDialog"), R.id.okButton)

        // Unlocking stores empty strings rather than removing the keys, hence "" and not null.
        assertEquals("", prefs("diary").getString("pass", null))
        assertEquals("", prefs("diary").getString("hint", null))
        assertFalse(prefs("pref_my_nikki").getBoolean("isEnablePassword", true))
        assertFalse((pref(a, "password_lock") as CheckBoxPreference).isChecked)
        // With the lock off, the password_update row is removed.
        assertNull(pref(a, "password_update"))
    }

    @Test
    fun dailyReminderArmsMovesAndCancelsTheAlarm() {
        signUpMail()
        val a = launch()
        // Launch alone arms the reminder: isRemindNotify is unset here, and the alarm comes up at
        // 22:00.
        val am = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single() fails if launch scheduled no alarm or more than one.
        val alarm = am.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The alarm's PendingIntent must target RemindNotifier.
        assertEquals(RemindNotifier::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals(hourMinute(22, 0), hourMinuteOf(alarm.triggerAtTime))
        assertEquals(str(R.string.setting_notify_time_setting_summary) + "22:00", rowTexts(a, "notify_time_setting").second)

        clickRow(a, "notify_time_setting")
        val picker = dialog(a, "TimePickerSettingDialog") as TimePickerDialog
        // updateTime followed by the positive button mimics picking 07:05; idling lets the result
        // reach the preferences and the row.
        picker.updateTime(7, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(7, prefs("pref_my_nikki").getInt("notificationTime_hour", -1))
        assertEquals(5, prefs("pref_my_nikki").getInt("notificationTime_minute", -1))
        assertEquals(str(R.string.setting_notify_time_setting_summary) + "07:05", rowTexts(a, "notify_time_setting").second)
        // Picking a time replaces the alarm rather than adding one, so exactly one stays
        // scheduled, now at 07:05.
        assertEquals(hourMinute(7, 5), hourMinuteOf(am.scheduledAlarms.single().triggerAtTime))

        // Unchecking the reminder cancels the alarm, stores isRemindNotify false, resets the
        // stored time to 22:00 and hides the time row.
        clickRow(a, "notify_update")
        assertTrue(am.scheduledAlarms.isEmpty())
        assertFalse(prefs("pref_my_nikki").getBoolean("isRemindNotify", true))
        assertEquals(22, prefs("pref_my_nikki").getInt("notificationTime_hour", -1))
        assertEquals(0, prefs("pref_my_nikki").getInt("notificationTime_minute", -1))
        assertNull(pref(a, "notify_time_setting"))
    }

    @Test
    fun diaryAutoSaveBoxWritesThePreference() {
        signUpMail()
        val a = launch()
        // Auto save starts checked, and one click flips both the box and isAutoSave.
        assertTrue((pref(a, "auto_save") as CheckBoxPreference).isChecked)
        clickRow(a, "auto_save")
        assertFalse(prefs("pref_my_nikki").getBoolean("isAutoSave", true))
        assertFalse((pref(a, "auto_save") as CheckBoxPreference).isChecked)
    }

    @Test
    fun fontSizeListWritesSizeAndShowsItsText() {
        signUpMail()
        val a = launch()
        // "Medium" is the summary shown before any size is chosen.
        assertEquals("Medium", rowTexts(a, "font_size").second)
        clickRow(a, "font_size")
        // The list preference opens its dialog under the fixed androidx.preference tag in the
        // settings fragment's parent fragment manager.
        val list = (SettingSupport.fragment(a).parentFragmentManager
            .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment)
            .requireDialog() as AlertDialog
        // Position 2, the third entry, must store font_size 3 and show "Large".
        list.listView.performItemClick(null, 2, 2)
        ShadowLooper.idleMainLooper()
        assertEquals(3, prefs("diary").getInt("font_size", -1))
        assertEquals("Large", rowTexts(a, "font_size").second)
    }

    @Test
    fun licenceRowOpensLicencesPage() {
        signUpMail()
        val a = launch()
        clickRow(a, "licence")
        val next = shadowOf(a).nextStartedActivity
        assertEquals(LicenceActivity::class.java.name, next.component!!.className)
        // Builds the licence screen from the captured intent to see what its WebView loads.
        val licence = Robolectric.buildActivity(LicenceActivity::class.java, next).setup().get()
        val web = licence.findViewById<WebView>(R.id.licenceWebView)
        assertEquals("file:///android_asset/licenses.html", shadowOf(web).lastLoadedUrl)
        // The asset the page loads must exist and be non-empty.
        assertTrue(app.assets.open("licenses.html").use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun logoutClearsEverythingAndShowsStart() {
        // State is seeded everywhere logout should reach: the account, the lock, font size, auto
        // save, sync progress, both databases and a pending worker.
        signUpMail()
        lock("1234", "h")
        prefs("diary").edit().putInt("font_size", 3).commit()
        prefs("pref_my_nikki").edit().putBoolean("isAutoSave", false).commit()
        prefs("sync_preference_name").edit().putInt("progress", 4).putInt("progress_max", 9).commit()
        DiaryModel(app, "diaryDB").update(DiaryEntity(1_600_000_000_000, """[{"et":"a"}]""", null, 0, 1))
        DiaryModel(app, "syncDB").update(DiaryEntity(1_600_000_000_000, """[{"et":"a"}]""", null, 0, 1))
        // The one-day delay keeps the worker pending, so its state can later show CANCELLED.
        val work = OneTimeWorkRequest.Builder(DownloadDiaryWorker::class.java)
            .addTag("diary_worker").setInitialDelay(1, TimeUnit.DAYS).build()
        WorkManager.getInstance(app).enqueue(work).result.get()
        // The calendar screen has to be running, because the test expects it to be finishing after
        // logout.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java, CalendarActivity.createIntent(app)).setup().get()
        // Drains the intents already queued, so the next one read after logout is the start
        // screen.
        while (shadowOf(calendar).nextStartedActivity != null) Unit // what the calendar opened on its own
        val a = launch()

        clickRow(a, "logout")
        // Confirms the logout alert, and idling runs the follow-up work queued on the main looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(prefs("pref_my_nikki").contains("isEnablePassword"))
        assertFalse(prefs("pref_my_nikki").contains("isRemindNotify"))
        assertFalse(prefs("diary").contains("pass") || prefs("diary").contains("font_size"))
        assertFalse(prefs("sync_preference_name").contains("progress"))
        // isAutoSave false survives logout, so logout removes chosen keys rather than clearing the
        // whole file.
        assertFalse(prefs("pref_my_nikki").getBoolean("isAutoSave", true)) // kept
        assertTrue(DiaryModel(app, "diaryDB").loadAllDiary(true).isEmpty())
        assertTrue(DiaryModel(app, "syncDB").loadAllDiary(true).isEmpty())
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        val start = shadowOf(calendar).nextStartedActivity
        assertEquals(StartActivity::class.java.name, start.component!!.className)
        // The start screen opens in a fresh task, so the signed-out settings screen is not under it.
        val freshTask = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(freshTask, start.flags and freshTask)
        // Besides opening the start screen, logout must finish the calendar.
        assertTrue(calendar.isFinishing)
    }

    /**
     * Writes a lock straight into preferences, skipping the dialogs.
     */
    private fun lock(password: String, hint: String) {
        prefs("diary").edit().putString("pass", password).putString("hint", hint).commit()
        prefs("pref_my_nikki").edit().putBoolean("isEnablePassword", true).commit()
    }

    /**
     * Reads the trigger time in the default time zone and keeps only hour and minute, so the day
     * the alarm falls on is ignored.
     */
    private fun hourMinuteOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
        .let { hourMinute(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }

    /**
     * Zero-padded to two digits each, e.g. 7 and 5 give "07:05", matching the row's format.
     */
    private fun hourMinute(h: Int, m: Int) = "%02d:%02d".format(h, m)
}
