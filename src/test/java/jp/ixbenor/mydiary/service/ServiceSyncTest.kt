package jp.ixbenor.mydiary.service

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import com.google.firebase.auth.FirebaseAuth
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryFragment
import jp.ixbenor.mydiary.presentation.ui.diary.view.DiaryEditText
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.service.ServiceSupport.photo
import jp.ixbenor.mydiary.service.ServiceSupport.putRemoteDiary
import jp.ixbenor.mydiary.service.ServiceSupport.putStoredPhoto
import jp.ixbenor.mydiary.service.ServiceSupport.remoteDiary
import jp.ixbenor.mydiary.service.ServiceSupport.runQueuedWork
import jp.ixbenor.mydiary.service.ServiceSupport.signUp
import jp.ixbenor.mydiary.service.ServiceSupport.storedPhoto
import jp.ixbenor.mydiary.service.ServiceSupport.work
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** The sync jobs: the daily two-way sync from the calendar's start, and the push of each saved diary. */
@RunWith(RobolectricTestRunner::class)
class ServiceSyncTest {
    private lateinit var app: Application
    private lateinit var uid: String

    @Before
    fun setUp() {
        app = TestHost.start()
        uid = signUp()
    }

    private fun day(d: Int): Long = Calendar.getInstance().apply { clear(); set(2021, 2, d) }.timeInMillis
    private fun syncDB() = DiaryModel(app, "syncDB")
    private fun diaryDB() = DiaryModel(app, "diaryDB")
    private fun pref(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val calendars = mutableListOf<ActivityController<CalendarActivity>>()
    private fun openCalendar() = calendars.add(Robolectric.buildActivity(CalendarActivity::class.java).setup())

    /** Closed calendars leave the app-wide event bus. */
    @After
    fun tearDown() = calendars.forEach { it.pause().stop().destroy() }

    @Test
    fun calendarStartUploadsPendingDiaryAndDownloadsNewerRemoteOneWithTheirPhotos() {
        photo(app, "local.png")
        syncDB().update(DiaryEntity(day(1), """[{"et":"written here","img":"local.png"}]""", "local.png", 0, 1000))
        putStoredPhoto(uid, photo(app, "remote.png", app.cacheDir))
        putRemoteDiary(uid, DiaryEntity(day(2), """[{"et":"written elsewhere","img":"remote.png"}]""", "remote.png", 0, 2000), day(2))

        openCalendar()
        // Two rows queued: the upload (1 photo + 1) and the download (1 photo + 1).
        TestHost.waitUntil { pref("sync_preference_name").getInt("progress_max", 0) == 4 }
        assertEquals(2, work(app, "diary_worker").size)
        runQueuedWork(app)

        assertTrue((work(app, "image_worker") + work(app, "diary_worker")).all { it.state == WorkInfo.State.SUCCEEDED })
        assertEquals("""[{"et":"written here","img":"local.png"}]""", remoteDiary(uid, day(1))!!["editText"])
        assertTrue(storedPhoto(uid, "local.png"))
        assertTrue(syncDB().getLastUpdatedAt(0, "ASC").isEmpty())
        assertEquals("""[{"et":"written elsewhere","img":"remote.png"}]""", diaryDB().getSingleEntity(day(2)).editText)
        assertTrue(app.getFileStreamPath("remote.png").length() > 0)
        assertEquals(4, pref("sync_preference_name").getInt("progress", 0))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "UPDATE_PROGRESS" && it.getIntExtra("progress", 0) == 4 })
        val midnight = SimpleDateFormat("yyyy/MM/dd").run { parse(format(Date())) }!!.time
        assertEquals(midnight, pref("timeZone").getLong("sync_date_key", 0))
    }

    @Test
    fun mergeKeepsTheNewerSideOfEachDayAndSyncRunsOncePerDay() {
        // Day 3: the local edit is newer -> uploaded over the remote one. Day 4: the remote edit is newer -> downloaded, the local one dropped.
        syncDB().update(DiaryEntity(day(3), """[{"et":"local new"}]""", null, 0, 3000))
        putRemoteDiary(uid, DiaryEntity(day(3), """[{"et":"remote old"}]""", null, 0, 2000), day(3))
        syncDB().update(DiaryEntity(day(4), """[{"et":"local old"}]""", null, 0, 1000))
        putRemoteDiary(uid, DiaryEntity(day(4), """[{"et":"remote new"}]""", null, 0, 4000), day(4))
        // A pending diary whose photo is gone: its photo job fails, so the diary stays queued for a later sync.
        syncDB().update(DiaryEntity(day(5), """[{"et":"lost photo","img":"missing.png"}]""", null, 0, 1500))
        // A cloud diary whose photo is gone from the server: its photo job fails and leaves no empty file.
        putRemoteDiary(uid, DiaryEntity(day(13), """[{"et":"photo gone","img":"gone.png"}]""", null, 0, 1600), day(13))

        openCalendar()
        TestHost.waitUntil { pref("sync_preference_name").getInt("progress_max", 0) == 6 }
        assertEquals(4, work(app, "diary_worker").size)
        runQueuedWork(app)

        assertEquals("""[{"et":"local new"}]""", remoteDiary(uid, day(3))!!["editText"])
        assertEquals("""[{"et":"remote new"}]""", remoteDiary(uid, day(4))!!["editText"])
        assertEquals("""[{"et":"remote new"}]""", diaryDB().getSingleEntity(day(4)).editText)
        assertNull(remoteDiary(uid, day(5)))
        assertEquals(listOf(day(5), day(13)), syncDB().getLastUpdatedAt(0, "ASC").map { it.date })
        assertEquals(listOf(WorkInfo.State.FAILED, WorkInfo.State.FAILED), work(app, "image_worker").map { it.state })
        assertFalse(app.getFileStreamPath("gone.png").exists())

        // The same day again: the day gate lets no second sync run.
        openCalendar()
        TestHost.waitUntil { true }
        assertEquals(4, work(app, "diary_worker").size)
    }

    private fun pageLayout(a: DiaryActivity): LinearLayout {
        val pager = a.findViewById<ViewPager2>(R.id.diaryViewPager)
        val page = a.supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as DiaryFragment
        return page.requireView().findViewById(R.id.diaryLayout)
    }

    /** Opens the day, taps edit, adds [text] to the last field, taps the check and answers Yes. */
    private fun writeDiary(date: Long, text: String) {
        val a = Robolectric.buildActivity(DiaryActivity::class.java, DiaryActivity.createIntent(app, date)).setup().get()
        TestHost.waitUntil { runCatching { pageLayout(a).childCount > 2 }.getOrDefault(false) }
        a.findViewById<View>(R.id.rightLayout1).performClick()
        TestHost.waitUntil { true }
        val layout = pageLayout(a)
        (layout.getChildAt(layout.childCount - 1) as DiaryEditText).setText(text)
        a.findViewById<View>(R.id.rightLayout2).performClick()
        TestHost.waitUntil { true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun savingADiaryPushesItAndItsPhotosOnlyForPremiumUsers() {
        photo(app, "p.png")
        diaryDB().update(DiaryEntity(day(6), """[{"et":"first","img":"p.png"}]""", "p.png", 0, 1000))

        // Unpaid: the diary is pushed and leaves syncDB; the photo is not uploaded.
        writeDiary(day(6), "more")
        TestHost.waitUntil { work(app, "diary_worker").size == 1 }
        runQueuedWork(app)
        val saved = diaryDB().getSingleEntity(day(6)).editText
        assertTrue(saved.contains("more"))
        assertEquals(saved, remoteDiary(uid, day(6))!!["editText"])
        assertTrue(syncDB().getLastUpdatedAt(0, "ASC").isEmpty())
        assertTrue(work(app, "image_worker").isEmpty())
        assertFalse(storedPhoto(uid, "p.png"))

        // The calendar's purchase check makes a user with no new-plan record premium: the photo goes up first.
        openCalendar()
        // Its daily sync also fetches the pushed diary back: let that finish first.
        TestHost.waitUntil { AccountingStateManager(app).subscriptionAccountingState && work(app, DownloadDiaryWorker::class.java.name).size == 2 }
        runQueuedWork(app)
        writeDiary(day(6), "again")
        val push = TempUploadDiaryWorker::class.java.name
        TestHost.waitUntil { work(app, push).size == 3 }
        runQueuedWork(app)
        assertTrue(storedPhoto(uid, "p.png"))
        assertTrue(work(app, push).all { it.state == WorkInfo.State.SUCCEEDED })
        assertTrue((remoteDiary(uid, day(6))!!["editText"] as String).contains("again"))
    }

    @Test
    fun whatHappensSignedOutWaitsForTheFirstSignedInSync() {
        putRemoteDiary(uid, DiaryEntity(day(11), """[{"et":"from before"}]""", null, 0, 1000), day(11))
        val email = FirebaseAuth.getInstance().currentUser!!.email!!
        FirebaseAuth.getInstance().signOut()
        // A diary saved while signed out: its push ends, and the diary stays queued.
        photo(app, "p.png")
        diaryDB().update(DiaryEntity(day(7), """[{"et":"first","img":"p.png"}]""", "p.png", 0, 5000))
        writeDiary(day(7), "offline")
        TestHost.waitUntil { work(app, "diary_worker").size == 1 }
        runQueuedWork(app)
        assertEquals(WorkInfo.State.FAILED, work(app, "diary_worker").single().state)
        assertTrue(syncDB().getSingleEntity(day(7)).editText.contains("offline"))
        // The day's first sync runs signed out: it fetches nothing (on the IO thread, with nothing to wait for).
        openCalendar()
        TestHost.waitUntil { pref("timeZone").getLong("sync_date_key", 0) != 0L }
        Thread.sleep(500)

        // Signed in, the next day's sync still fetches the older cloud diary and pushes the queued one.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret12")
        pref("timeZone").edit().remove("sync_date_key").commit()
        openCalendar()
        TestHost.waitUntil { work(app, "diary_worker").size == 3 }
        runQueuedWork(app)
        assertEquals("""[{"et":"from before"}]""", diaryDB().getSingleEntity(day(11)).editText)
        assertTrue((remoteDiary(uid, day(7))!!["editText"] as String).contains("offline"))
    }

    @Test
    fun aDiaryKeptByTheFirstDatabaseVersionOpensAndSavesAfterTheUpgrade() {
        app.deleteDatabase("diary.db")
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("diary.db"), null).apply {
            execSQL("CREATE TABLE diaryDB ( date INTEGER PRIMARY KEY, editData TEXT , thumbnail TEXT , point INTEGER)")
            execSQL("INSERT INTO diaryDB VALUES (?, ?, 'p.png', 0)", arrayOf(day(12), """[{"et":"old","img":"p.png"}]"""))
            version = 1
            close()
        }
        photo(app, "p.png")
        writeDiary(day(12), "new")
        TestHost.waitUntil { work(app, "diary_worker").size == 1 }
        runQueuedWork(app)
        assertTrue(diaryDB().getSingleEntity(day(12)).editText.contains("new"))
        assertTrue((remoteDiary(uid, day(12))!!["editText"] as String).contains("new"))
    }
}
