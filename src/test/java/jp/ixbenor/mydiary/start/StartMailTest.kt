/*
 * Robolectric tests of the start screen and its mail sign-up, sign-in and password-reset paths,
 * plus back navigation and recreation. Form checks press a button through StartScreens.errorAfter,
 * which waits for the SimpleDialog, returns its message and closes it, so one screen can be fed a
 * table of bad inputs in turn. Successful paths wait with TestHost.waitUntil for the calendar to
 * start. They then check the signed-in user, the Users document and the recorded mails.
 */
package jp.ixbenor.mydiary.start

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.start.StartScreens.dialog
import jp.ixbenor.mydiary.start.StartScreens.errorAfter
import jp.ixbenor.mydiary.start.StartScreens.idle
import jp.ixbenor.mydiary.start.StartScreens.openMail
import jp.ixbenor.mydiary.start.StartScreens.openStart
import jp.ixbenor.mydiary.start.StartScreens.type
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** J2-J5 and J7: the start screen and the mail screens behind it. */
@RunWith(RobolectricTestRunner::class)
class StartMailTest {
    private val mails = mutableListOf<String>()
    private lateinit var app: Context

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() = StartScreens.forget(*mails.toTypedArray())

    private fun s(id: Int) = app.getString(id)

    /**
     * Robolectric takes each started intent off the queue when it is read, so only one call sees a
     * given calendar launch.
     */
    private fun calendarOpened(start: StartActivity): Boolean =
        shadowOf(start).nextStartedActivity?.component?.className == CalendarActivity::class.java.name

    @Test
    fun firstStartShowsTheNoticeOnce() {
        openStart()
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(s(R.string.dialog_first_app_start_login_title), shadowOf(notice).title)
        assertEquals(s(R.string.dialog_first_app_start_login_message), shadowOf(notice).message)
        assertTrue(notice.isShowing)
        // The notice is not cancelable, so its OK button is the only way out.
        assertFalse(shadowOf(notice).isCancelable)
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Resetting drops the recorded latest dialog, so the null check only sees a dialog the
        // second start screen might show.
        ShadowAlertDialog.reset()
        openStart()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun fillSignUp(start: StartActivity, mail: String, pass: String, confirm: String) {
        type(start, R.id.mailText, mail); type(start, R.id.passText, pass); type(start, R.id.passConfirmText, confirm)
    }

    @Test
    fun mailSignUpChecksInputThenCreatesTheAccount() {
        val start = openMail(openStart(), R.id.signupText)
        // Each row fixes the previous row's fault, so the table follows the order the checks run
        // in: mail empty, mail format, password empty, length, confirm empty, confirm length,
        // match. "1234567" has 7 characters and fails the length check that "12345678", with 8,
        // passes. "12345679" differs only in its last digit.
        listOf(
            Triple("", "", "") to R.string.mail_sign_empty_error_message,
            Triple("not-a-mail", "", "") to R.string.mail_sign_format_error_message,
            Triple("a@example.com", "", "") to R.string.password_sign_empty_error_message,
            Triple("a@example.com", "1234567", "") to R.string.password_sign_length_error_message,
            Triple("a@example.com", "12345678", "") to R.string.password_confirm_sign_empty_error_message,
            Triple("a@example.com", "12345678", "1234567") to R.string.password_confirm_sign_length_error_message,
            Triple("a@example.com", "12345678", "12345679") to R.string.password_sign_not_match_error_message,
        ).forEach { (input, message) ->
            fillSignUp(start, input.first, input.second, input.third)
            // input.toString() is the assertion message, so a failure names the row that failed.
            assertEquals(input.toString(), s(message), errorAfter(start, R.id.signUpBtn))
        }
        // No rejected form may create or sign in an account.
        assertNull(FirebaseAuth.getInstance().currentUser)

        val mail = StartScreens.newMail().also { mails += it }
        fillSignUp(start, mail, "password1", "password1")
        // A plain click rather than errorAfter, since success shows no dialog to wait for.
        start.findViewById<View>(R.id.signUpBtn).performClick()
        TestHost.waitUntil { calendarOpened(start) }
        assertTrue(start.isFinishing)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(mail, user.email)
        val doc = StartScreens.userDoc(user.uid)!!
        assertEquals(user.uid, doc["uid"])
        // The expected version is a literal, so it must change along with the app's version name.
        assertEquals("3.6.68", doc["versionName"])
        assertTrue(doc["createdAt"] is Date && doc["updatedAt"] is Date)
        assertEquals("android", doc["os"])
        assertEquals("free", doc["membershipType"])
        assertEquals(0L, doc["membershipExpireDate"])
        // Entries take the form kind, colon, address, which forget also relies on when it removes
        // a test's mails.
        assertTrue(StartScreens.sentMails().contains("VERIFY_EMAIL:$mail"))

        // The same address again: the "already" message, and no calendar.
        FirebaseAuth.getInstance().signOut()
        val again = openMail(openStart(), R.id.signupText)
        fillSignUp(again, mail, "password2", "password2")
        assertEquals(s(R.string.mail_signup_already_error_message), errorAfter(again, R.id.signUpBtn))
        assertFalse(calendarOpened(again))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun mailSignInAcceptsOnlyTheRightPassword() {
        val mail = StartScreens.newMail().also { mails += it }
        // The account exists, but nobody is signed in when the sign-in screen opens.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "password1")
        FirebaseAuth.getInstance().signOut()
        val start = openMail(openStart(), R.id.signinText)
        // The 7-character "passwor" fails the length check. A wrong password and an unregistered
        // address (the "nobody-" prefix) both give the same sign-in error.
        listOf(
            ("" to "") to R.string.mail_sign_empty_error_message,
            ("bad@" to "") to R.string.mail_sign_format_error_message,
            (mail to "") to R.string.password_sign_empty_error_message,
            (mail to "passwor") to R.string.password_sign_length_error_message,
            (mail to "password2") to R.string.mail_sign_in_error_message,
            ("nobody-${mail}" to "password1") to R.string.mail_sign_in_error_message,
        ).forEach { (input, message) ->
            type(start, R.id.mailText, input.first); type(start, R.id.passText, input.second)
            assertEquals(input.toString(), s(message), errorAfter(start, R.id.signInBtn))
        }
        assertNull(FirebaseAuth.getInstance().currentUser)

        type(start, R.id.passText, "password1"); type(start, R.id.mailText, mail)
        start.findViewById<View>(R.id.signInBtn).performClick()
        TestHost.waitUntil { calendarOpened(start) }
        assertTrue(start.isFinishing)
        assertEquals(mail, FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun passwordResetChecksTheMailThenSendsIt() {
        val mail = StartScreens.newMail().also { mails += it }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "password1")
        FirebaseAuth.getInstance().signOut()
        val start = openMail(openStart(), R.id.signinText)
        start.findViewById<View>(R.id.passwordForgotText).performClick(); idle()
        val reset = dialog(start, "PasswordResetInputDialog")!!
        val field = reset.findViewById<EditText>(R.id.emailEdit)
        // Empty and malformed addresses each show a toast and leave the dialog open; no reset mail
        // is recorded for either.
        for ((text, message) in listOf("" to R.string.mail_reset_empty_error_message, "abc" to R.string.mail_format_error_message)) {
            field.setText(text)
            reset.findViewById<View>(R.id.okButton).performClick(); idle()
            assertEquals(s(message), ShadowToast.getTextOfLatestToast())
            assertTrue(reset.isShowing)
        }
        assertFalse(StartScreens.sentMails().contains("PASSWORD_RESET:$mail"))

        field.setText(mail)
        reset.findViewById<View>(R.id.okButton).performClick()
        // The sent notice is matched as literal text, not as a string resource.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "パスワードの再設定メールを送信しました" }
        // StartScreens.dialog also gives null for a dialog that still exists but is no longer
        // showing.
        assertNull(dialog(start, "PasswordResetInputDialog"))
        assertTrue(StartScreens.sentMails().contains("PASSWORD_RESET:$mail"))

        // An address with no account: the failure shows, not the sent notice.
        ShadowToast.reset()
        start.findViewById<View>(R.id.passwordForgotText).performClick(); idle()
        dialog(start, "PasswordResetInputDialog")!!.run {
            // A new address that was never registered, so the reset fails.
            findViewById<EditText>(R.id.emailEdit).setText(StartScreens.newMail())
            findViewById<View>(R.id.okButton).performClick()
        }
        TestHost.waitUntil { StartScreens.error(start) != null }
        assertEquals(s(R.string.mail_reset_error_message), StartScreens.error(start))
        // The toast record was reset before this attempt, so null means no toast has shown since.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recreatedStartShowsOneStartScreen() {
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup().also { idle() }
        // recreate destroys the activity and builds a new one from its saved state, which restores
        // the fragments it had.
        controller.recreate(); idle()
        // Exactly one "start" fragment means the restored fragment was not joined by a second one
        // added on create.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "start" })
    }

    @Test
    fun backReturnsThroughTheMailScreensAndLeavesFromStart() {
        val start = openStart()
        // isShown needs the view itself and every ancestor to be visible; a missing view counts as
        // not shown.
        fun shown(id: Int) = start.findViewById<View>(id)?.isShown == true
        openMail(start, R.id.signupText)
        assertTrue(shown(R.id.signUpBtn))
        // leftLayout acts as the on-screen back control on the mail screens.
        start.findViewById<View>(R.id.leftLayout).performClick(); idle()
        assertTrue(shown(R.id.signupText))
        start.findViewById<View>(R.id.signinText).performClick(); idle()
        assertTrue(shown(R.id.signInBtn))
        start.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(shown(R.id.signinText))
        start.findViewById<View>(R.id.leftLayout).performClick(); idle()
        assertTrue(shown(R.id.mailSignIn))
        assertFalse(start.isFinishing)
        start.onBackPressedDispatcher.onBackPressed(); idle()
        // Back from the start screen itself finishes the activity.
        assertTrue(start.isFinishing)
    }
}
