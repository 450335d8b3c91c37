/*
 * Robolectric tests of Google sign-in from the start screen. tapGoogle clicks the button and
 * checks that the start screen launched GoogleSignInActivity for a result with request code 101.
 * It then builds that activity from the same intent and checks that it asked for the Google picker
 * in turn. Each test then feeds a picker result to the sign-in screen, and the sign-in screen's
 * result back to the start screen, by hand with receiveResult. Accounts a test creates are listed
 * in mails, and StartScreens.forget drops them after each test.
 */
package jp.ixbenor.mydiary.start

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.google_signin.GoogleSignInActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.start.StartScreens.dialog
import jp.ixbenor.mydiary.start.StartScreens.idle
import jp.ixbenor.mydiary.start.StartScreens.openStart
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
import org.robolectric.shadows.ShadowActivity

/** J6: the start screen's Google button, the sign-in screen and the picker's answer. */
@RunWith(RobolectricTestRunner::class)
class StartGoogleTest {
    /**
     * Addresses a test registers, so tearDown can remove their accounts, Users documents and
     * sent-mail records and then sign out.
     */
    private val mails = mutableListOf<String>()
    private lateinit var app: Context

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @After
    fun tearDown() = StartScreens.forget(*mails.toTypedArray())

    /** Taps the Google button; returns the start screen, the sign-in screen it opened and the picker intent. */
    private fun tapGoogle(): Triple<StartActivity, GoogleSignInActivity, ShadowActivity.IntentForResult> {
        val start = openStart()
        start.findViewById<View>(R.id.googleSignIn).performClick(); idle()
        val opened = shadowOf(start).nextStartedActivityForResult
        assertEquals(GoogleSignInActivity::class.java.name, opened.intent.component?.className)
        assertEquals(101, opened.requestCode)
        val google = Robolectric.buildActivity(GoogleSignInActivity::class.java, opened.intent).setup().get()
        val picker = shadowOf(google).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", picker.intent.action)
        assertEquals(app.getString(R.string.default_web_client_id), picker.intent.getStringExtra("serverClientId"))
        assertEquals(101, picker.requestCode)
        // Clearing the start screen's queue means later nextStartedActivity calls see only what it
        // starts after the result returns.
        shadowOf(start).clearNextStartedActivities()
        return Triple(start, google, picker)
    }

    @Test
    fun pickedAccountSignsInAndStartOpensCalendar() {
        val mail = StartScreens.newMail().also { mails += it }
        val (start, google, picker) = tapGoogle()
        // An OK result carrying an email extra plays the part of the picker returning that
        // account.
        shadowOf(google).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("email", mail))
        // Sign-in finishes asynchronously; the screen finishing marks it as done.
        TestHost.waitUntil { google.isFinishing }
        // 1001 is the code the sign-in screen ends with on success. Handing the same code to the
        // start screen makes it open the calendar and finish.
        assertEquals(1001, shadowOf(google).resultCode)
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals(mail, user.email)
        // single() also fails if the user has more than one provider.
        assertEquals("google.com", user.providerData.single().providerId)
        val doc = StartScreens.userDoc(user.uid)!!
        assertEquals(user.uid, doc["uid"])
        assertEquals("free", doc["membershipType"])
        assertTrue(app.getSharedPreferences("pref_my_nikki", Context.MODE_PRIVATE).getBoolean("isBackupInit", false))

        shadowOf(start).receiveResult(google.intent, 1001, null)
        assertEquals(CalendarActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun cancelledPickerOrFailedSignInLeavesTheUserOnStart() {
        val (start, google, picker) = tapGoogle()
        // On cancel the screen finishes at once, without waiting, and passes RESULT_CANCELED on.
        shadowOf(google).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertTrue(google.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(google).resultCode)
        shadowOf(start).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(start).nextStartedActivity)
        assertFalse(start.isFinishing)

        // A token Firebase rejects: the error dialog, whose OK closes the screen.
        val (_, failing, picker2) = tapGoogle()
        // An OK result whose idToken Firebase rejects reaches the error path rather than the
        // cancel path.
        shadowOf(failing).receiveResult(picker2.intent, Activity.RESULT_OK, Intent().putExtra("idToken", "not-a-token"))
        TestHost.waitUntil { StartScreens.error(failing) != null }
        assertEquals(app.getString(R.string.dialog_google_signin_error_message), StartScreens.error(failing))
        // The screen stays open behind the error dialog until its OK is tapped.
        assertFalse(failing.isFinishing)
        (dialog(failing, "SimpleDialog") as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(failing.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failing).resultCode)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
