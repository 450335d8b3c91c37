/*
 * Drives the help screen end to end under Robolectric, backed by the Firebase Auth, Firestore and
 * Storage instances. Each test starts from TestHost.start, with every network online and a
 * Download folder present, and reaches help the way a user does: through the calendar drawer.
 * Backup actions open only after the password dialog. Upload checks cover the device backup folder
 * (mydiary.json plus mydiaryimg), one Firestore document per diary date and the Storage photo.
 * Download checks cover restoring into the diary database and the app's files. Background work is
 * awaited with TestHost.waitUntil. The gate test walks through wrong password, missing permission,
 * signed-out user and lost network.
 */
package jp.ixbenor.mydiary.billing

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.help.AppHelpActivity
import jp.ixbenor.mydiary.presentation.ui.home.calendar.CalendarActivity
import jp.ixbenor.mydiary.presentation.ui.licence.LicenceActivity
import jp.ixbenor.mydiary.presentation.ui.setting.SettingActivity
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar
import java.util.UUID

/** Help screen (drawer "help"): links, device and server backup, and the licence page from the settings. */
@RunWith(RobolectricTestRunner::class)
class BillingHelpTest {
    /**
     * Set in setUp and used for permissions, files and system services.
     */
    private lateinit var app: Application
    /**
     * A getter, so the path is worked out from the current external storage folder at each use.
     */
    private val backupDir get() = File(Environment.getExternalStorageDirectory(), "Download/MyDiary")

    @Before
    fun setUp() {
        app = TestHost.start()
        // Backup actions check the network, so every test starts online.
        online()
        // The device's Download folder exists on a phone.
        File(Environment.getExternalStorageDirectory(), "Download").mkdirs()
    }

    /**
     * A random address gives each test its own user. Reading result at once requires the sign-up
     * Task to be complete already. The returned uid names the user's Firestore collection and
     * Storage folder.
     */
    private fun signIn(): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("help-${UUID.randomUUID()}@example.com", "password1").result
        return auth.currentUser!!.uid
    }

    /**
     * Only the storage permissions are granted. The help screen's backup does not ask for the
     * camera.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The device is online: every network it knows has internet. */
    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Gives every known network the internet capability.
        cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, caps) }
    }

    /** Opens help as the user does: from the calendar's drawer. */
    private fun openHelp(): AppHelpActivity {
        // setup() runs create, start and resume, so the drawer views can be clicked.
        val calendar = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        calendar.findViewById<View>(R.id.helpLayout).performClick()
        ShadowLooper.idleMainLooper()
        // Takes the intent the drawer click started. The help screen is then built from it.
        val next = shadowOf(calendar).nextStartedActivity
        assertEquals(AppHelpActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AppHelpActivity::class.java, next).setup().get()
    }

    /** Taps a backup card and types the fixed password into the dialog it opens. */
    private fun AppHelpActivity.tapWithPassword(rootId: Int, password: String = "1234") {
        findViewById<View>(rootId).performClick()
        ShadowLooper.idleMainLooper()
        // The password dialog is a DialogFragment found by its tag. The wrong-password case relies
        // on it staying open.
        val dialog = (supportFragmentManager.findFragmentByTag("PasswordUnLockInputDialog") as DialogFragment).dialog!!
        dialog.findViewById<EditText>(R.id.passwordNumberHintEdit).setText(password)
        dialog.findViewById<View>(R.id.okButton).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun AppHelpActivity.pickDownload(buttonId: Int) {
        (supportFragmentManager.findFragmentByTag("DownloadDialog") as DialogFragment).dialog!!.findViewById<View>(buttonId).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Writes 2048 bytes that count up and wrap as signed bytes: byte 200 holds -56.
     */
    private fun photo(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
    /**
     * A diary with one text item and one image item, the image also being its thumbnail. updatedAt
     * is one ms after the date.
     */
    private fun diary(date: Long, img: String) = DiaryEntity(date, """[{"et":"day $date"},{"img":"$img"}]""", img, 0, date + 1)
    /**
     * Opens the same database name that DiaryActivity uses.
     */
    private fun diaryDB() = DiaryModel(app, "diaryDB")

    @Test
    fun helpLinksOpenFaqMailAndStore() {
        val help = openHelp()
        help.findViewById<View>(R.id.faqRoot).performClick()
        assertEquals("https://faq.example/collection/49-android", shadowOf(help).nextStartedActivity.dataString)

        help.findViewById<View>(R.id.contactRoot).performClick()
        val mail = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(app.getString(R.string.mail_address)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body is the template filled with the SDK level, the version name and the device
        // model, in that order.
        assertEquals(app.getString(R.string.mail_template, Build.VERSION.SDK_INT.toString(), "1.0.0", Build.MODEL), mail.getStringExtra(Intent.EXTRA_TEXT))

        help.findViewById<View>(R.id.reviewRoot).performClick()
        assertEquals("market://details?id=jp.ixbenor.mydiary", shadowOf(help).nextStartedActivity.dataString)
    }

    @Test
    fun uploadWritesTheDeviceBackupAndSyncsToTheServer() {
        // The diary and its photo exist before help opens, and no backup has been made yet.
        val uid = signIn()
        grantStorage()
        diaryDB().update(diary(1_700_000_000_000L, "photo1.jpg"))
        photo("photo1.jpg")
        val help = openHelp()
        assertTrue(help.findViewById<View>(R.id.helpBackupSection).isShown)
        assertEquals("バックアップはありません", help.findViewById<TextView>(R.id.updatedSubtitle).text.toString())

        help.tapWithPassword(R.id.uploadRoot)
        // Each diary is stored under DiaryDB/Users/<uid>/<date in ms as text>.
        val store = FirebaseFirestore.getInstance().collection("DiaryDB").document("Users").collection(uid).document("1700000000000")
        // Waits for both the server document and the photo copied to the device folder.
        TestHost.waitUntil { store.get().result.exists() && File(backupDir, "mydiaryimg/photo1.jpg").exists() }
        // The device backup is a JSON array of DiaryEntity, read back with Gson.
        val saved = Gson().fromJson(File(backupDir, "mydiary.json").readText(), Array<DiaryEntity>::class.java)
        assertEquals(listOf(1_700_000_000_000L), saved.map { it.date })
        // A successful download URL shows the photo reached Storage under the user's folder.
        assertTrue(FirebaseStorage.getInstance().getReference("Photos/$uid/photo1.jpg").downloadUrl.isSuccessful)
        assertEquals("バックアップ完了しました。", ShadowToast.getTextOfLatestToast())
        // The worker's progress broadcast moves the bar and the last-backup line.
        TestHost.waitUntil { help.findViewById<TextView>(R.id.updatedSubtitle).text.startsWith("Uploaded:") }
        assertEquals(100, help.findViewById<ProgressBar>(R.id.helpProgress).progress)

        // A second backup replaces the photo the first one copied.
        File(app.filesDir, "photo1.jpg").writeBytes(ByteArray(2048) { 7 })
        // Clears earlier toasts so the wait below sees only the second backup's toast.
        ShadowToast.reset()
        help.tapWithPassword(R.id.uploadRoot)
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "バックアップ完了しました。" }
        assertArrayEquals(ByteArray(2048) { 7 }, File(backupDir, "mydiaryimg/photo1.jpg").readBytes())
    }

    @Test
    fun downloadFromDeviceOrServerRestoresDiariesAndPhotos() {
        val uid = signIn()
        grantStorage()
        // Lays out a device backup as the app reads it: the JSON list plus the photo folder.
        File(backupDir, "mydiaryimg").mkdirs()
        File(backupDir, "mydiary.json").writeText(Gson().toJson(listOf(diary(1_600_000_000_000L, "dev.jpg"))))
        File(backupDir, "mydiaryimg/dev.jpg").writeText("device photo")
        val help = openHelp()

        // An empty backup file is a failed recovery.
        val backup = File(backupDir, "mydiary.json").readText()
        File(backupDir, "mydiary.json").writeText("")
        help.tapWithPassword(R.id.downloadRoot)
        help.pickDownload(R.id.download_dialog_from_device)
        // An empty mydiary.json must end in the failure toast.
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "リカバリー失敗しました。" }
        File(backupDir, "mydiary.json").writeText(backup)

        help.tapWithPassword(R.id.downloadRoot)
        help.pickDownload(R.id.download_dialog_from_device)
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "リカバリー完了しました。" }
        assertEquals("dev.jpg", diaryDB().getSingleEntity(1_600_000_000_000L).thumbnail)
        // The restored photo is copied into the app's files folder.
        assertEquals("device photo", File(app.filesDir, "dev.jpg").readText())

        // Server: a diary and its photo kept in the Firestore and Storage stand-ins.
        val users = FirebaseFirestore.getInstance().collection("DiaryDB").document("Users").collection(uid)
        users.document("1650000000000").set(diary(1_650_000_000_000L, "srv.jpg"))
        // The second diary's photo is never put in Storage.
        users.document("1660000000000").set(diary(1_660_000_000_000L, "lost.jpg"))
        val upload = File(app.cacheDir, "srv.jpg").apply { writeText("server photo") }
        FirebaseStorage.getInstance().getReference("Photos/$uid/srv.jpg").putFile(Uri.fromFile(upload)).result
        help.tapWithPassword(R.id.downloadRoot)
        help.pickDownload(R.id.download_dialog_from_sever)
        // Waits until the server diary shows up in the database.
        TestHost.waitUntil { diaryDB().getAllDiaries("date asc").any { it.date == 1_650_000_000_000L } }
        assertEquals("server photo", File(app.filesDir, "srv.jpg").readText())
        // A photo missing from the server leaves no empty file behind.
        TestHost.waitUntil { !File(app.filesDir, "lost.jpg").exists() }
        TestHost.waitUntil { help.findViewById<TextView>(R.id.updatedSubtitle).text.startsWith("Downloaded:") }
    }

    @Test
    fun uploadAfterADownloadTapStillUploads() {
        signIn()
        grantStorage()
        val help = openHelp()
        help.findViewById<View>(R.id.downloadRoot).performClick()
        ShadowLooper.idleMainLooper()
        (help.supportFragmentManager.findFragmentByTag("PasswordUnLockInputDialog") as DialogFragment).dialog!!
            .findViewById<View>(R.id.cancelButton).performClick()
        ShadowLooper.idleMainLooper()

        help.tapWithPassword(R.id.uploadRoot)
        // Proves the upload did not open the download source dialog.
        assertNull(help.supportFragmentManager.findFragmentByTag("DownloadDialog"))
        TestHost.waitUntil { ShadowToast.getTextOfLatestToast() == "バックアップ完了しました。" }
        assertTrue(File(backupDir, "mydiary.json").exists())
    }

    @Test
    fun backupGatesAndTheLastBackupLine() {
        // A 15:30 backup reads 15:30 (24-hour clock).
        val at = Calendar.getInstance().apply { set(2024, 4, 6, 15, 30) }.timeInMillis
        // Writes the last backup time in ms and its action label where the help screen reads them.
        // The expected line below has two spaces because the label already ends with one.
        app.getSharedPreferences("timeZone", Context.MODE_PRIVATE).edit()
            .putString("last_updated_key", at.toString()).putString("last_action", "Uploaded: ").commit()
        val help = openHelp()
        assertEquals("Uploaded:  2024-05-06 15:30", help.findViewById<TextView>(R.id.updatedSubtitle).text.toString())

        // Wrong password: the dialog stays.
        help.tapWithPassword(R.id.uploadRoot, "0000")
        // The miss toast shows. The dialog is then closed by hand before the next try.
        assertEquals(app.getString(R.string.dialog_password_input_password_miss_matching_error_text), ShadowToast.getTextOfLatestToast())
        (help.supportFragmentManager.findFragmentByTag("PasswordUnLockInputDialog") as DialogFragment).dismiss()
        ShadowLooper.idleMainLooper()
        // No storage permission yet: asked for, and the toast says so.
        help.tapWithPassword(R.id.uploadRoot)
        assertEquals("Storage permission needed", ShadowToast.getTextOfLatestToast())
        // The upload asks for storage permission with request code 101.
        assertEquals(101, shadowOf(help).lastRequestedPermission.requestCode)
        // Granted, but signed out.
        grantStorage()
        // 0 is PERMISSION_GRANTED, so the flow goes on and stops at the sign-in check.
        help.onRequestPermissionsResult(101, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(0))
        assertEquals("ログインが必要です", ShadowToast.getTextOfLatestToast())
        // Signed in, but the network went away before its capabilities were read.
        signIn()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Networks are still listed but report no capabilities.
        cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, null) }
        help.tapWithPassword(R.id.uploadRoot)
        assertEquals("接続エラ、WIFI環境を確認してください。", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        // Signed in but offline.
        shadowOf(cm).clearAllNetworks()
        help.tapWithPassword(R.id.uploadRoot)
        assertEquals("接続エラ、WIFI環境を確認してください。", ShadowToast.getTextOfLatestToast())
        // No gate case may write a device backup.
        assertFalse(File(backupDir, "mydiary.json").exists())
    }

    @Test
    fun licenceRowShowsTheLicencesPage() {
        signIn()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The settings screen must hold exactly one preference fragment.
        val fragment = setting.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()
        fragment.findPreference<Preference>("licence")!!.performClick()
        val next = shadowOf(setting).nextStartedActivity
        assertEquals(LicenceActivity::class.java.name, next.component?.className)

        val licence = Robolectric.buildActivity(LicenceActivity::class.java, next).setup().get()
        // The licence page loads the bundled HTML asset into its WebView.
        assertEquals("file:///android_asset/licenses.html", shadowOf(licence.findViewById<WebView>(R.id.licenceWebView)).lastLoadedUrl)
        // The asset must exist and hold some text.
        assertTrue(app.assets.open("licenses.html").bufferedReader().readText().isNotBlank())
    }
}
