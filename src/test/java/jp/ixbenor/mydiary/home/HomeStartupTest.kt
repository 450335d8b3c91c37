/*
 * Robolectric tests of what the calendar shows on start: the sync donut in the action bar, the
 * forced-update dialog, the one-time new-user notice, the bus-driven update notice and logout.
 * Sync progress is fed through the "sync_preference_name" preferences plus an UPDATE_PROGRESS
 * broadcast. The daily sync's stamp is read from the "timeZone" preferences under sync_date_key.
 * Dialogs are found by the fragment tag "SimpleDialog" or through Robolectric's dialog shadows.
 */
package jp.ixbenor.mydiary.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.firebase.firestore.FirebaseFirestore
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.home.HomeSupport.settle
import jp.ixbenor.mydiary.presentation.ui.start.StartActivity
import jp.ixbenor.mydiary.service.bus.BusHolder
import jp.ixbenor.mydiary.service.bus.UpdateCheckEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs 9 and 10: the sync donut and the start-up notices. */
@RunWith(RobolectricTestRunner::class)
class HomeStartupTest {
    /**
     * A getter, so each use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestHost.start()
    }

    /**
     * commit writes synchronously, so the values are stored before the activity or its receiver
     * reads them.
     */
    private fun progress(now: Int, max: Int) =
        app.getSharedPreferences("sync_preference_name", Context.MODE_PRIVATE).edit().putInt("progress", now).putInt("progress_max", max).commit()

    @Test
    fun donutShowsTheSyncShareFollowsBroadcastsAndATapStartsTheDailySync() {
        HomeSupport.signUp()
        progress(3, 7)
        val activity = HomeSupport.launchCalendar()
        val donut = activity.supportActionBar!!.customView.findViewById<DonutProgress>(R.id.donutProgress)
        // 3 of 7 is 42.857 percent; the asserted 42 shows the share is truncated, not rounded.
        assertEquals(42, donut.progress)
        progress(9, 7)
        app.sendBroadcast(Intent("UPDATE_PROGRESS"))
        settle()
        // 9 of 7 would be 128 percent; the donut shows 100, so the value is capped at the full
        // circle.
        assertEquals(100, donut.progress)

        val syncTime = app.getSharedPreferences("timeZone", Context.MODE_PRIVATE)
        // Waits for the start-up sync to stamp its day. It is then reset to 0 so that only the tap
        // can write today's midnight.
        TestHost.waitUntil { syncTime.getLong("sync_date_key", 0) != 0L }
        syncTime.edit().putLong("sync_date_key", 0).commit()
        donut.performClick()
        TestHost.waitUntil { syncTime.getLong("sync_date_key", 0) == HomeSupport.today() }
    }

    @Test
    fun versionBelowTheMinimumGetsAnUpdateDialogThatBackLeavesOpen() {
        HomeSupport.signUp()
        // Lowering the reported versionName before launch makes the version check see a version
        // below the minimum.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.0"
        val activity = HomeSupport.launchCalendar()
        // A lambda, so every call looks the fragment up afresh; it may not exist at first.
        val update = { activity.supportFragmentManager.findFragmentByTag("SimpleDialog") as? androidx.fragment.app.DialogFragment }
        TestHost.waitUntil { update()?.dialog?.isShowing == true }
        update()!!.dialog!!.onBackPressed()
        settle()
        // Back leaves the dialog showing, so the forced update cannot be dismissed that way.
        assertTrue(update()?.dialog?.isShowing == true)
        (update()!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // The positive button opens the store's web page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=jp.ixbenor.mydiary", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun newUserNoticeShowsOnceOtherNoticesFollowTheirChecksAndLogoutLeaves() {
        // The uid is kept to read this user's Users document afterwards.
        val uid = HomeSupport.signUp()
        val activity = HomeSupport.launchCalendar()
        TestHost.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.dialog_new_user_start_message), shadowOf(notice).message)
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val users = FirebaseFirestore.getInstance().collection("Users").document(uid)
        // Each poll issues a new Firestore get. It passes once a read completes and shows
        // plan_notify set to true by the notice's button.
        TestHost.waitUntil { users.get().let { it.isComplete && it.result.data?.get("plan_notify") == true } }
        // The remote-config defaults ask for no alert and no forced update.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment })

        // Clearing the dialog record means a null latest dialog after the second launch proves the
        // notice is not shown again.
        ShadowDialog.reset()
        val again = HomeSupport.launchCalendar()
        settle()
        assertNull(ShadowDialog.getLatestDialog())

        BusHolder.BUS.post(UpdateCheckEvent(true))
        // Checked right after posting, with no settle, so the bus shows the dialog on the calling
        // thread.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // No store app answers market: links, so the update button opens the store's web page.
        val web = "https://play.google.com/store/apps/details?id=jp.ixbenor.mydiary"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With checkActivities on, starting an intent that nothing resolves throws. The only way
        // the button can succeed is the web intent registered above.
        shadowOf(app).checkActivities(true)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        shadowOf(app).checkActivities(false)
        assertEquals(web, shadowOf(app).nextStartedActivity.dataString)

        app.sendBroadcast(Intent("LOGOUT"))
        settle()
        // The LOGOUT broadcast sends the calendar to StartActivity and finishes it.
        assertEquals(StartActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }
}
