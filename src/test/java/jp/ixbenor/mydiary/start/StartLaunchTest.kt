/*
 * Robolectric tests of SplashActivity for a user who is already signed in. Without a lock, a mail
 * account and then a Google account must each see nothing started at 400 ms, and the calendar
 * started with the splash finishing at 500 ms. With the lock flag and a code stored in
 * preferences, the splash shows an unlock dialog. A wrong code gives a toast, cancel leads to a
 * finish confirmation, and the right code opens the calendar.
 */
package jp.ixbenor.mydiary.start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity
import jp.ixbenor.mydiary.start.StartScreens.dialog
import jp.ixbenor.mydiary.start.StartScreens.idle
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J1: where the launcher sends a signed-in user (signed out is AppStartTest's). */
@RunWith(RobolectricTestRunner::class)
class StartLaunchTest {
    /**
     * Addresses made here, removed together with their accounts after each test.
     */
    private val mails = mutableListOf<String>()
    private lateinit var app: Context

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() = StartScreens.forget(*mails.toTypedArray())

    private fun signUpByMail() {
        val mail = StartScreens.newMail().also { mails += it }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "password1")
    }

    private fun signInWithGoogle() {
        val mail = StartScreens.newMail().also { mails += it }
        // The Task's result is read at once, so the task must already be complete when it is
        // returned. Its idToken then builds the Firebase credential.
        val token = GoogleSignIn.getSignedInAccountFromIntent(Intent().putExtra("email", mail)).result.idToken
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    }

    private fun assertCalendarAfterHalfASecond() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling 400 ms and then 100 ms more pins the delay to above 400 ms and at most 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(CalendarActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInWithoutLockOpensCalendarAfter500ms() {
        signUpByMail()
        assertCalendarAfterHalfASecond()
        // Signing out first means the second check sees only the Google account.
        FirebaseAuth.getInstance().signOut()
        signInWithGoogle()
        assertCalendarAfterHalfASecond()
    }

    private fun lockedSplash(): SplashActivity {
        signUpByMail()
        // commit writes synchronously, so the splash created next reads the lock flag, code and
        // hint. The flag lives in "pref_my_nikki", while the code and hint live in "diary".
        app.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE).edit().putBoolean("isEnablePassword", true).commit()
        app.getSharedPreferences("diary", Context.MODE_PRIVATE).edit().putString("pass", "1234").putString("hint", "year").commit()
        // Idling lets the unlock dialog be shown before it is looked up.
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }
    }

    private fun click(d: android.app.Dialog, id: Int) {
        d.findViewById<View>(id).performClick(); idle()
    }

    @Test
    fun lockAsksForTheCodeAndCancelOffersToCloseTheApp() {
        val splash = lockedSplash()
        var unlock = dialog(splash, "PasswordUnLockInputDialog")!!
        val code = unlock.findViewById<EditText>(R.id.passwordNumberHintEdit)
        assertEquals("year", code.hint.toString())
        // "123" is not the stored "1234", so a mismatch toast shows and the dialog stays open.
        code.setText("123")
        click(unlock, R.id.okButton)
        assertEquals(app.getString(R.string.dialog_password_input_password_miss_matching_error_text), ShadowToast.getTextOfLatestToast())
        assertTrue(unlock.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // Cancel -> finish confirmation; its Cancel asks for the code again.
        click(unlock, R.id.cancelButton)
        assertNull(dialog(splash, "PasswordUnLockInputDialog"))
        // Cancel on the confirmation closes it and shows the unlock dialog again as a new dialog,
        // which is why the unlock dialog is looked up again.
        click(dialog(splash, "AppFinishConfirmDialog")!!, R.id.cancelButton)
        assertNull(dialog(splash, "AppFinishConfirmDialog"))
        unlock = dialog(splash, "PasswordUnLockInputDialog")!!
        unlock.findViewById<EditText>(R.id.passwordNumberHintEdit).setText("1234")
        click(unlock, R.id.okButton)
        assertEquals(CalendarActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // Cancel, then OK on the confirmation closes the app without opening anything.
        val other = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle() }
        click(dialog(other, "PasswordUnLockInputDialog")!!, R.id.cancelButton)
        // Cancel alone only brings up the confirmation, so the splash is still running.
        assertFalse(other.isFinishing)
        click(dialog(other, "AppFinishConfirmDialog")!!, R.id.okButton)
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }
}
