/*
 * Checks the validation order, edge values and cancel paths the settings jobs rely on. Each dialog
 * test fills every field through a local expect helper, clicks OK and compares the latest toast.
 * Every case makes all earlier checks pass, so exactly one check fails. Dialogs keep their text
 * between cases, and later steps rely on that. Lock tests seed the lock straight into preferences,
 * and assertLockOff and assertLockOn check the stored flag, the checkbox and the password_update
 * row together.
 */
package jp.ixbenor.mydiary.setting

import android.app.AlarmManager
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.preference.CheckBoxPreference
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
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
import jp.ixbenor.mydiary.setting.SettingSupport.texts
import jp.ixbenor.mydiary.setting.SettingSupport.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The checks, branches and error paths the settings jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingRulesTest {
    @Before
    fun setUp() {
        SettingSupport.start()
    }

    @Test
    fun googleUserRowsAndSyncProgressBounds() {
        // A random address keeps each run's Google account distinct.
        val mail = "setting-g-${UUID.randomUUID()}@example.com"
        // The credential is built as three dot-separated parts; the middle one is URL-safe Base64
        // JSON carrying the email, without padding or line breaks.
        val claims = Base64.encodeToString("""{"email":"$mail"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h.$claims.s", null))
        val a = launch()
        assertEquals(str(R.string.setting_google_signin_already_title) to mail, rowTexts(a, "login_info"))
        // A Google account gets no mail address change row.
        assertNull(pref(a, "mailaddress_update"))
        // nothing stored yet: 0 of 100
        assertEquals("0" + str(R.string.setting_sync_progress_summary), rowTexts(a, "sync_progress").second)
        // Both 0 of 0 and 9 of 8 (more done than the maximum) must read as complete rather than as
        // a percentage.
        for ((done, max) in listOf(0 to 0, 9 to 8)) {
            prefs("sync_preference_name").edit().putInt("progress", done).putInt("progress_max", max).commit()
            a.sendBroadcast(android.content.Intent("UPDATE_PROGRESS"))
            ShadowLooper.idleMainLooper()
            assertEquals(str(R.string.setting_sync_progress_complete_summary), rowTexts(a, "sync_progress").second)
        }
    }

    @Test
    fun mailDialogChecksInOrderThenWrongPasswordShowsError() {
        val old = signUpMail("secret123")
        val a = launch()
        clickRow(a, "mailaddress_update")
        val d = dialog(a, "MailAddressUpdateInputDialog")
        // Kept so each failed check can be shown to leave OK enabled for another try.
        val ok = d.findViewById<View>(R.id.okButton)
        fun expect(new: String, oldMail: String, pw: String, message: Int) {
            type(d, R.id.newMailAddressNumberHintEdit, new)
            type(d, R.id.oldMailAddressNumberHintEdit, oldMail)
            type(d, R.id.passwordHintEdit, pw)
            click(d, R.id.okButton)
            assertEquals(str(message), ShadowToast.getTextOfLatestToast())
            assertTrue(ok.isEnabled)
        }
        // Emptiness of the new address is checked before the old address's format, so "bad" in the
        // old field does not change the message.
        expect("", "bad", "", R.string.mail_sign_new_empty_error_message)
        expect("new@", "", "", R.string.mail_sign_new_format_error_message)
        expect("n@example.com", "", "", R.string.mail_sign_old_empty_error_message)
        expect("n@example.com", "old@", "", R.string.mail_sign_old_format_error_message)
        expect("n@example.com", old, "", R.string.password_sign_empty_error_message)
        // Seven characters fail the length check, while the nine-character "secret123" passes.
        expect("n@example.com", old, "secret1", R.string.password_sign_length_error_message)

        type(d, R.id.passwordHintEdit, "wrongpass")
        click(d, R.id.okButton)
        // The failure arrives asynchronously as a SimpleDialog; after it, the account, the row and
        // the progress bar must be as before.
        TestHost.waitUntil { dialogFragment(a, "SimpleDialog") != null }
        assertTrue(str(R.string.mailaddress_update_error_message) in texts(dialog(a, "SimpleDialog").window!!.decorView))
        assertEquals(old, FirebaseAuth.getInstance().currentUser!!.email)
        assertEquals(old, pref(a, "login_info")!!.summary)
        assertEquals(View.GONE, a.findViewById<View>(R.id.progressbar).visibility)
    }

    @Test
    fun passwordInputChecksAndCancelAtEitherStepLeavesLockOff() {
        signUpMail()
        val a = launch()
        clickRow(a, "password_lock")
        val d = dialog(a, "PasswordInputDialog")
        fun expect(pw: String, again: String, hint: String, message: Int) {
            type(d, R.id.passwordNumberHintEdit, pw)
            type(d, R.id.reconfirmationPasswordNumberHintEdit, again)
            type(d, R.id.passwordHintEdit, hint)
            click(d, R.id.okButton)
            assertEquals(str(message), ShadowToast.getTextOfLatestToast())
        }
        // "123" is too short, and a short confirmation fails on length before the match is
        // checked.
        expect("123", "123", "h", R.string.dialog_password_input_password_length_error_text)
        expect("1234", "123", "h", R.string.dialog_password_input_password_length_error_text)
        // An empty hint is refused only after both passwords pass the length check.
        expect("1234", "1234", "", R.string.dialog_password_input_hint_length_error_text)
        // Equal lengths with different digits bring the mismatch error, and no confirm dialog
        // opens.
        expect("1234", "1243", "h", R.string.dialog_password_input_password_confirm_miss_matching_error_text)
        assertNull(dialogFragment(a, "PasswordInputConfirmDialog"))

        click(d, R.id.cancelButton)
        assertLockOff(a)

        clickRow(a, "password_lock")
        val again = dialog(a, "PasswordInputDialog")
        type(again, R.id.passwordNumberHintEdit, "1234")
        type(again, R.id.reconfirmationPasswordNumberHintEdit, "1234")
        type(again, R.id.passwordHintEdit, "h")
        click(again, R.id.okButton)
        // cancel() mimics going back from the confirm dialog; idling runs its cancel handling
        // before the check.
        dialog(a, "PasswordInputConfirmDialog").cancel() // back
        ShadowLooper.idleMainLooper()
        assertLockOff(a)
        // The default "" is what an unset key returns, so nothing was stored.
        assertEquals("", prefs("diary").getString("pass", ""))
    }

    @Test
    fun passwordUpdateChecksAndCancelKeepsTheOldLock() {
        signUpMail()
        lock("1234", "old")
        val a = launch()
        clickRow(a, "password_update")
        val d = dialog(a, "PasswordUpdateInputDialog")
        fun expect(now: String, pw: String, again: String, hint: String, message: Int) {
            type(d, R.id.nowPasswordNumberHintEdit, now)
            type(d, R.id.passwordNumberHintEdit, pw)
            type(d, R.id.reconfirmationPasswordNumberHintEdit, again)
            type(d, R.id.passwordHintEdit, hint)
            click(d, R.id.okButton)
            assertEquals(str(message), ShadowToast.getTextOfLatestToast())
        }
        // The current password is checked first, before length, hint and match.
        expect("4321", "5555", "5555", "h", R.string.dialog_password_update_input_now_password_miss_matching_error_text)
        expect("1234", "555", "555", "h", R.string.dialog_password_update_input_password_length_error_text)
        expect("1234", "5555", "5555", "", R.string.dialog_password_update_input_hint_length_error_text)
        expect("1234", "5555", "5556", "h", R.string.dialog_password_update_input_password_miss_matching_error_text)

        // Only the confirmation is fixed; the other fields still hold 1234, 5555 and h from the
        // last case.
        type(d, R.id.reconfirmationPasswordNumberHintEdit, "5555")
        click(d, R.id.okButton)
        // Cancelling at the confirm step must keep the old password and the lock.
        click(dialog(a, "PasswordInputConfirmDialog"), R.id.cancelButton)
        assertEquals("1234", prefs("diary").getString("pass", null))
        assertTrue(prefs("pref_my_nikki").getBoolean("isEnablePassword", false))
        assertTrue((pref(a, "password_lock") as CheckBoxPreference).isChecked)
        assertNotNull(pref(a, "password_update"))
    }

    @Test
    fun unlockNeedsTheExactPasswordAndCancelKeepsTheLock() {
        signUpMail()
        lock("1234", "h")
        val a = launch()
        clickRow(a, "password_lock")
        val d = dialog(a, "PasswordUnLockInputDialog")
        // Not cancelable, so going back cannot dismiss it; only its cancel button closes it.
        assertFalse(dialogFragment(a, "PasswordUnLockInputDialog")!!.isCancelable)
        // Shorter, longer and space-prefixed input all fail, so the match is exact with no
        // trimming; the dialog stays open each time.
        for (wrong in listOf("123", "12345", " 1234")) {
            type(d, R.id.passwordNumberHintEdit, wrong)
            click(d, R.id.okButton)
            assertEquals(str(R.string.dialog_password_input_password_miss_matching_error_text), ShadowToast.getTextOfLatestToast())
            assertTrue(d.isShowing)
        }
        click(d, R.id.cancelButton)
        assertLockOn(a)

        clickRow(a, "password_lock")
        val again = dialog(a, "PasswordUnLockInputDialog")
        type(again, R.id.passwordNumberHintEdit, "1234")
        click(again, R.id.okButton)
        // Even after the right password, cancelling the confirm dialog keeps the lock.
        click(dialog(a, "PasswordUnLockConfirmDialog"), R.id.cancelButton)
        assertLockOn(a)
        assertEquals("1234", prefs("diary").getString("pass", null))
    }

    @Test
    fun reminderOffAtStartSetsNoAlarmAndTickingArmsIt() {
        signUpMail()
        // Stored as false before launch, so the screen must arm no alarm and hide the time row.
        prefs("pref_my_nikki").edit().putBoolean("isRemindNotify", false).commit()
        val a = launch()
        val am = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertTrue(am.scheduledAlarms.isEmpty())
        assertNull(pref(a, "notify_time_setting"))

        clickRow(a, "notify_update")
        // Ticking the box arms exactly one alarm, and the row shows 22:00.
        assertEquals(1, am.scheduledAlarms.size)
        assertTrue(prefs("pref_my_nikki").getBoolean("isRemindNotify", false))
        assertTrue((pref(a, "notify_update") as CheckBoxPreference).isChecked)
        assertEquals(str(R.string.setting_notify_time_setting_summary) + "22:00", rowTexts(a, "notify_time_setting").second)
    }

    private fun lock(password: String, hint: String) {
        prefs("diary").edit().putString("pass", password).putString("hint", hint).commit()
        prefs("pref_my_nikki").edit().putBoolean("isEnablePassword", true).commit()
    }

    /**
     * The stored flag, the checkbox and the row's presence are checked together, since the screen
     * must keep them in step.
     */
    private fun assertLockOff(a: SettingActivity) {
        assertFalse(prefs("pref_my_nikki").getBoolean("isEnablePassword", true))
        assertFalse((pref(a, "password_lock") as CheckBoxPreference).isChecked)
        assertNull(pref(a, "password_update"))
    }

    private fun assertLockOn(a: SettingActivity) {
        assertTrue(prefs("pref_my_nikki").getBoolean("isEnablePassword", false))
        assertTrue((pref(a, "password_lock") as CheckBoxPreference).isChecked)
        assertNotNull(pref(a, "password_update"))
    }
}
