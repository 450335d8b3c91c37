/*
 * Tests of the reminder alarm scheduled by the settings screen, the push path from FCMService
 * through FCMHandler to a promo notification, and the update dialog on the calendar. Notifications
 * are read from Robolectric's NotificationManager shadow by id: 999 for the reminder, 1 for the
 * promo. push drives both services by hand, in the order the app starts them, and waits for the
 * handler to stop itself.
 */
package jp.ixbenor.mydiary.service

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import jp.ixbenor.mydiary.presentation.ui.splash.SplashActivity
import jp.ixbenor.mydiary.service.bus.BusHolder
import jp.ixbenor.mydiary.service.bus.UpdateCheckEvent
import jp.ixbenor.mydiary.util.RemindNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The reminder alarm, the promo push and the update check. */
@RunWith(RobolectricTestRunner::class)
class ServiceNotifyTest {
    /**
     * Set in setUp from the application that TestHost.start returns.
     */
    private lateinit var app: Application
    /**
     * A getter, so each use reads the current notification manager's shadow.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        app = TestHost.start()
    }

    @Test
    fun reminderSetInSettingsFiresTheDailyNotificationThatOpensTheApp() {
        ServiceSupport.signUp()
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        TestHost.waitUntil { true }
        // single fails unless exactly one alarm was scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(22, at.get(Calendar.HOUR_OF_DAY))
        // The alarm repeats daily at 22:00 local time, and its first firing lies in the future.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertEquals(RemindNotifier::class.java.name, shadowOf(alarm.operation!!).savedIntent.component!!.className)

        // Sending the alarm's PendingIntent by hand fires the reminder without moving the clock.
        alarm.operation!!.send()
        TestHost.waitUntil { notifications.getNotification(999) != null }
        val n = notifications.getNotification(999)
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE))
        // The text is drawn from the notify_text array, so only membership is checked.
        assertTrue(app.resources.getStringArray(R.array.notify_text).contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()))
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent!!).savedIntent.component!!.className)
    }

    /** Delivers a data message to FCMService as the messaging client does, then lets the handler it starts run. */
    private fun push(vararg data: Pair<String, String>) {
        // The data pairs travel as string extras on the messaging event action.
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtras(Bundle().apply { data.forEach { putString(it.first, it.second) } })
        Robolectric.buildService(FCMService::class.java, message).create().startCommand(0, 1)
        // FCMService hands the message on by starting FCMHandler; the next started service must be
        // that handler.
        val handlerIntent = shadowOf(app).nextStartedService
        assertEquals(FCMHandler::class.java.name, handlerIntent.component!!.className)
        val handler = Robolectric.buildService(FCMHandler::class.java, handlerIntent).create().startCommand(0, 1).get()
        // The handler stops itself when done, so the notification is posted by then.
        TestHost.waitUntil { shadowOf(handler).isStoppedBySelf }
    }

    @Test
    fun pushMessagePostsThePromoNotificationThatOpensItsUrl() {
        push("title" to "New app", "body" to "Try it", "advertApp" to "myAlbum", "url" to "https://example.com/album",
            "message" to "hello", "useImage" to "true")
        val n = notifications.getNotification(1)
        assertEquals("New app", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try it", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // useImage "true" brings both a large icon and a big picture.
        assertNotNull(n.getLargeIcon())
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE))
        // The last saved intent is the one the tap fires: a VIEW of the pushed url.
        val open = shadowOf(n.contentIntent!!).savedIntents.last()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://example.com/album", open.dataString)

        // Without a title, an app, a url, or for an app not in the list, nothing is posted.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        push("body" to "Try it", "advertApp" to "myAlbum", "url" to "https://example.com/album")
        push("title" to "No app", "body" to "Try it", "url" to "https://example.com/album")
        push("title" to "No link", "advertApp" to "myAlbum")
        push("title" to "Other", "body" to "Try it", "advertApp" to "someApp", "url" to "https://example.com")
        assertEquals(0, notifications.size())
    }

    @Test
    fun updateCheckShowsNoDialogOnNetworkErrorAndTheStoreDialogForAnUpdate() {
        ServiceSupport.signUp()
        // Built with no explicit intent, unlike HomeSupport.launchCalendar.
        val controller = Robolectric.buildActivity(CalendarActivity::class.java).setup()
        val calendar = controller.get()
        TestHost.waitUntil { true }
        val update = app.getString(R.string.store_update_title)
        // Keeps only AlertDialogs from this calendar whose title is the update title, so dialogs
        // from other screens don't count.
        val dialogs = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { (it.context as ContextWrapper).baseContext === calendar && shadowOf(it).title?.toString() == update } }
        // No update dialog is showing after start.
        assertTrue(dialogs().isEmpty())

        // What the checker posts when the store has a newer version.
        BusHolder.BUS.post(UpdateCheckEvent(true))
        dialogs().single().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.waitUntil { true }
        // Activity checking is off here, so the market link starts as is. In HomeStartupTest, by
        // contrast, it was made unresolvable and the web page opened.
        assertEquals("market://details?id=jp.ixbenor.mydiary", shadowOf(calendar).nextStartedActivity.dataString)
        // Ends the calendar's lifecycle so it does not outlast the test.
        controller.pause().stop().destroy()
    }
}
