/*
 * Provides shared test helpers for the diary screens: a fake media content provider, and an object
 * that makes photo files, seeds and reads diary tables, opens DiaryActivity and drives its views
 * and dialogs. DiaryMediaProvider keeps media rows in an in-memory SQLite table. On each insert it
 * registers stream suppliers on the shadow content resolver, so reads and writes of the returned
 * URI go to the row's _data file. DiaryFixture reaches the diary database through DiaryDBHelper
 * with one connection per call, and finds the current DiaryFragment by its ViewPager2 fragment
 * tag.
 */
package jp.ixbenor.mydiary.diary

import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.TestHost
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryActivity
import jp.ixbenor.mydiary.presentation.ui.diary.DiaryFragment
import jp.ixbenor.mydiary.service.database.DiaryDBHelper
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.Calendar

/**
 * The device's media store as the gallery and camera see it: rows in an in-memory table, each
 * backed by a file. Registered for the "media" authority by [DiaryFixture.media].
 */
class DiaryMediaProvider : ContentProvider() {
    /**
     * Assigned in onCreate and used by every other member, so the provider must be set up before
     * any call.
     */
    lateinit var db: SQLiteDatabase
    /** When set, new photos cannot be written, as on a full or broken storage. */
    var full = false

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so the rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id TEXT, " +
                "bucket_display_name TEXT, date_modified INTEGER, _display_name TEXT, mime_type TEXT, " +
                "relative_path TEXT, is_pending INTEGER)"
        )
        return true
    }

    /**
     * The URI is ignored: every query runs on the images table, with group-by and having left
     * null.
     */
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        db.query("images", p, s, a, null, null, o)

    /**
     * Stores the values, then fills in _data when the caller gave none. That path is
     * cacheDir/media_<id>.jpg, or a path under /nonexistent when full is set. For example, the
     * first insert without _data into a fresh table gets id 1 and the file media_1.jpg.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Copies the values so the caller's ContentValues stay unchanged.
        val v = ContentValues(values)
        val id = db.insert("images", null, v)
        if (!v.containsKey("_data")) {
            val dir = if (full) File("/nonexistent") else context!!.cacheDir
            db.execSQL("UPDATE images SET _data=? WHERE _id=$id", arrayOf(File(dir, "media_$id.jpg").path))
        }
        // The returned URI always sits under the external images URI, whatever URI was passed in.
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        // Streams are handed out directly: ParcelFileDescriptor needs JVM module access the build does not open.
        val file = { File(row(id, "_data")!!) }
        org.robolectric.Shadows.shadowOf(context!!.contentResolver).apply {
            // Returns null while the file is absent, so reading a photo that was never written
            // yields no stream instead of an empty one.
            registerInputStreamSupplier(uri) { if (file().exists()) file().inputStream() else null }
            registerOutputStreamSupplier(uri) { file().outputStream() }
        }
        return uri
    }

    /**
     * Update and delete act only on the row whose id is the URI's last path segment; selection and
     * arguments are ignored.
     */
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?): Int =
        db.update("images", v, "_id=" + uri.lastPathSegment, null)

    override fun delete(uri: Uri, s: String?, a: Array<out String>?): Int =
        db.delete("images", "_id=" + uri.lastPathSegment, null)

    override fun getType(uri: Uri): String = "image/jpeg"

    /**
     * Returns one column of one row as text, or null when no row has that id. The column name and
     * id go into the SQL text directly.
     */
    fun row(id: Long, column: String): String? =
        db.rawQuery("SELECT $column FROM images WHERE _id=$id", null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Lists all ids in ascending order, which matches insertion order because ids autoincrement.
     */
    fun ids(): List<Long> = db.rawQuery("SELECT _id FROM images ORDER BY _id", null).use {
        val l = mutableListOf<Long>(); while (it.moveToNext()) l += it.getLong(0); l
    }
}

object DiaryFixture {
    /**
     * Read on each access, so it follows the application of the running Robolectric test.
     */
    val app: Context get() = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Creates the provider and registers it under the "media" authority; callers keep the instance
     * to inspect its rows.
     */
    fun media(): DiaryMediaProvider = Robolectric.setupContentProvider(DiaryMediaProvider::class.java, "media")

    /** A JPEG whose left half is [left] and right half [right]. */
    fun jpeg(file: File, w: Int = 40, h: Int = 20, left: Int = Color.RED, right: Int = Color.BLUE): File {
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Each pixel is set one by one: x below w/2 gets left, the rest get right. At the default
        // 40x20 size, columns 0 to 19 are red and 20 to 39 blue.
        for (x in 0 until w) for (y in 0 until h) b.setPixel(x, y, if (x < w / 2) left else right)
        file.parentFile?.mkdirs()
        // Quality 100 keeps the two halves close to their colours, though JPEG stays lossy.
        file.outputStream().use { b.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** A photo the user took earlier: a file plus its media row. */
    fun addPhoto(media: DiaryMediaProvider, bucketId: String, bucket: String, modified: Long): Long {
        // The path is built from bucket and modified: bucket "Viewer" with modified 1 gives
        // dcim/Viewer/p1.jpg. Two photos sharing that pair share one file.
        val f = jpeg(File(app.cacheDir, "dcim/$bucket/p$modified.jpg"))
        // _data is given, so the provider keeps this path instead of making its own.
        return ContentUris.parseId(app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", f.path); put("bucket_id", bucketId); put("bucket_display_name", bucket); put("date_modified", modified)
        })!!)
    }

    /** Midnight of a day in the device zone, as the calendar hands it over. */
    fun day(y: Int, m: Int, d: Int): Long = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.timeInMillis

    /**
     * Writes the same values to both diaryDB and syncDB, with updated_at fixed at 1.
     * replaceOrThrow replaces a row that conflicts on a unique key instead of failing.
     */
    fun seed(date: Long, editData: String, thumbnail: String? = null, point: Int = 0) {
        val db = DiaryDBHelper(app).writableDatabase
        for (t in listOf("diaryDB", "syncDB")) db.replaceOrThrow(t, null, ContentValues().apply {
            put("date", date); put("editData", editData); put("thumbnail", thumbnail); put("point", point); put("updated_at", 1L)
        })
        // Each call opens its own helper and closes it here.
        db.close()
    }

    /** One column of the row for [date] in [table], or null when there is no row. */
    fun row(table: String, date: Long, column: String): String? {
        val db = DiaryDBHelper(app).readableDatabase
        return db.rawQuery("SELECT $column FROM $table WHERE date=$date", null).use {
            // A row whose column is SQL NULL comes back as the string "NULL", so callers can tell
            // it apart from a missing row, which gives null.
            if (it.moveToFirst()) it.getString(0) ?: "NULL" else null
        }.also { db.close() }
    }

    /**
     * Sets up DiaryActivity for the date, then waits until the current page fragment exists and
     * its diary layout has at least one child.
     */
    fun open(date: Long): ActivityController<DiaryActivity> =
        Robolectric.buildActivity(DiaryActivity::class.java, DiaryActivity.createIntent(app, date)).setup().also { c ->
            TestHost.waitUntil { page(c.get()) != null && layout(c.get()).childCount > 0 }
        }

    /**
     * Looks up the fragment by "f" plus the current item, the tag FragmentStateAdapter gives with
     * its default item ids. It is null until that page has been added.
     */
    fun page(a: FragmentActivity): DiaryFragment? {
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.diaryViewPager)
        return a.supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as? DiaryFragment
    }

    /**
     * The !! throws when no page is attached yet.
     */
    fun layout(a: FragmentActivity): LinearLayout = page(a)!!.requireView().findViewById(R.id.diaryLayout)

    /**
     * Clicks the view with that id, then calls TestHost.waitUntil with a condition that already
     * holds.
     */
    fun click(a: FragmentActivity, id: Int) {
        a.findViewById<View>(id).performClick()
        TestHost.waitUntil { true }
    }

    /** The latest platform alert, after clicking its [button] (e.g. AlertDialog.BUTTON_POSITIVE). */
    fun answer(button: Int): AlertDialog {
        // Takes the most recent platform AlertDialog from Robolectric's shadow; the cast throws if
        // none has been shown.
        val d = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        d.getButton(button).performClick()
        TestHost.waitUntil { true }
        return d
    }

    /**
     * Reads the message through the dialog's shadow, since the platform dialog offers no getter
     * for it.
     */
    fun message(d: AlertDialog): String = org.robolectric.Shadows.shadowOf(d).message.toString()

    /** The message of the SimpleDialog the activity's showError put up. */
    fun errorShown(a: FragmentActivity): String? =
        a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
            ?.let { org.robolectric.Shadows.shadowOf(it as android.app.AlertDialog).message?.toString() }
}
