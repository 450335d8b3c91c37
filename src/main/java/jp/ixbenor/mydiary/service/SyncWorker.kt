/*
 * Runs as a WorkManager job that walks the pending "syncDB" rows oldest date first, moving each
 * row's photos through Firebase Storage before the row itself is written locally or to Firestore.
 * The row list and its size are read once, when the worker is built, and progressMax then grows by
 * one for each image entry met in the loop. Storage and Firestore callbacks arrive later through
 * Task listeners, so progress, the counters and row deletion are shared between the loop and those
 * callbacks.
 */
package jp.ixbenor.mydiary.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

import java.io.FileNotFoundException

import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import jp.ixbenor.mydiary.util.UriUtil

import org.json.JSONArray

/**
 * Drains every "syncDB" row. Rows with point 1 go into "diaryDB", others go to Firestore, and each
 * row is deleted from "syncDB" once handled; a row that Firestore did not take stays for a later run.
 */
class SyncWorker(
    var context: Context,
    workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val db = FirebaseFirestore.getInstance()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    val mAuth = AuthManager.getInstance().auth
    val sharedPreference = SharedPreferenceUtil(applicationContext, "timeZone")
    /**
     * Loaded at construction, so rows added to "syncDB" after the worker is created wait for a
     * later run.
     */
    val syncDataList = DiaryModel(applicationContext, "syncDB").getAllDiaries("date asc")
    var progress = 0
    /**
     * Starts at the row count and gains one per image entry; e.g. 3 rows where one holds two
     * images gives 3, then 5 once that row is reached.
     */
    var progressMax = syncDataList.size

    /**
     * Counts confirmed Firestore writes, while the two image counters count transfers started, not
     * finished.
     */
    var writeCounter = 0
    var downloadCounter = 0
    var uploadCounter = 0

    override fun doWork(): Result {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // snydDb からデータを取得
        for (i in syncDataList.indices) {
            val syncData = syncDataList[i]

            // 画像データの抽出
            val json = syncData.editText

            // editText must hold a JSON array; otherwise JSONArray throws JSONException, which
            // nothing here catches, so doWork stops before the remaining rows.
            val editContentJSON = JSONArray(json)
            val editContentJSONLength = editContentJSON.length()

            (0 until editContentJSONLength).forEach {
                val currentDic = editContentJSON.getJSONObject(it)

                if (currentDic!!.has("img")) {
                    // Added for every entry with an img key, including /storage paths that start
                    // no transfer below.
                    progressMax += 1

                    val fileName = currentDic.getString("img")
                    // Names not under /storage are treated as files in the app's own files
                    // directory.
                    if (!fileName.startsWith("/storage")) {
                        // point 1 はサーバーから取得したデータ
                        if (syncData.point == 1) {
                            downloadCounter += 1
                            photoDownload(fileName)
                        } else {
                            uploadCounter += 1
                            photoUpload(fileName)
                        }
                    }
                }
            }

            // update Progress (clear max, progress)
            updateProgress(0, progressMax)

            // Point 1 rows only update the local "diaryDB" copy and leave "syncDB" at once, with
            // no network write.
            if (syncData.point == 1) {
                // diary update
                DiaryModel(applicationContext, "diaryDB").update(syncData)
                DiaryModel(applicationContext, "syncDB").deleteEntity(syncData)
                progress += 1
                updateProgress(progress, progressMax)
            } else {
                val uid = mAuth.uid
                // Without a signed-in uid no Firestore write is made, and the row stays in "syncDB".
                if (uid != null) {
                    db.collection("DiaryDB")
                        .document("Users")
                        .collection(uid)
                        .document(syncData.date.toString())
                        .set(syncData)
                        .addOnSuccessListener {
                            // This runs when the Task listener fires, not inline, so the row's
                            // delete, progress and writeCounter change after this loop step.
                            DiaryModel(applicationContext, "syncDB").deleteEntity(syncData)
                            progress += 1
                            updateProgress(progress, progressMax)
                            writeCounter += 1
                        }
                        .addOnFailureListener {
                            // On failure only an analytics event is logged; progress is not
                            // advanced.
                            val bundle = Bundle()
                            bundle.putString("error", it.toString())
                            mFirebaseAnalytics?.logEvent("SYNC_Error", bundle)
                        }
                }
            }

            // lastUpdateAt を保存
            sharedPreference.putString("sync_update_at", syncData.updatedAt.toString())
            // Both keys are written after every row whether or not its Firestore write succeeded,
            // so sync_update_at ends as the updatedAt of the last row in date order.
            sharedPreference.putString("last_updated_key", System.currentTimeMillis().toString())

        }

        // Result.success() is returned without waiting for the Storage and Firestore tasks, so the
        // counters sent may be lower than what later completes.
        sendAnalytics("SYNC_Work")
        return Result.success()
    }

    private fun sendAnalytics(eventName: String) {
        val bundle = Bundle()
        bundle.putString("write_diary", this.writeCounter.toString())
        bundle.putString("download_image", this.downloadCounter.toString())
        bundle.putString("upload_image", this.uploadCounter.toString())

        mFirebaseAnalytics?.logEvent(eventName, bundle)
    }

    /**
     * Uploads only when UriUtil.existFile reports the file; otherwise progress for that image
     * never advances.
     */
    private fun photoUpload(photoPath: String) {
        if (UriUtil.existFile(applicationContext, photoPath)) {
            val storage = FirebaseStorage.getInstance()
            val userID = mAuth.uid

            val updatedPhotoPath = "Photos/${userID}/${photoPath}"
            val pathReference = storage.getReference(updatedPhotoPath)

            val localFileUri = Uri.fromFile(applicationContext.getFileStreamPath(photoPath))

            val uploadTask = pathReference.putFile(localFileUri)
            uploadTask.addOnSuccessListener {
                progress += 1
                updateProgress(progress, progressMax)
            }.addOnFailureListener {

            }

        }
    }

    @Throws(FileNotFoundException::class)
    fun photoDownload(photoPath: String) {
        val storage = FirebaseStorage.getInstance()
        val userID = mAuth.uid

        val updatedPhotoPath = "Photos/${userID}/${photoPath}"

        // photoPath に対応するローカルのファイルUriを取得(なければ生成)
        applicationContext.openFileOutput(photoPath, Context.MODE_PRIVATE).close()
        // The openFileOutput call before this creates the file, or empties an existing one, so
        // getFileStreamPath points at a real file for getFile to fill.
        val localFileUri = Uri.fromFile(applicationContext.getFileStreamPath(photoPath))

        val pathReference = storage.getReference(updatedPhotoPath)

        val downloadTask = pathReference.getFile(localFileUri)
        downloadTask.addOnSuccessListener {
            progress += 1
            updateProgress(progress, progressMax)
        }.addOnFailureListener {
            // No empty file is left behind, so a later download can still fetch the photo.
            applicationContext.deleteFile(photoPath)
        }
    }

    /**
     * Sends HELP_PROGRESS first and then UPDATE_PROGRESS, both carrying the same max and progress
     * extras as implicit broadcasts.
     */
    fun updateProgress(progress: Int, max: Int) {
        updateHelpProgress(progress, max)

        val intent = Intent()
        intent.action = "UPDATE_PROGRESS"

        intent.putExtra("max", max)
        intent.putExtra("progress", progress)
        applicationContext.sendBroadcast(intent)
    }

    private fun updateHelpProgress(progress: Int, max: Int) {
        val intent = Intent()
        intent.action = "HELP_PROGRESS"

        intent.putExtra("max", max)
        intent.putExtra("progress", progress)
        applicationContext.sendBroadcast(intent)
    }
}
