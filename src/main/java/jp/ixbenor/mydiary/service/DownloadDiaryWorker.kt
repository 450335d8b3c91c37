/*
 * Runs one background sync step for WorkManager, either fetching a diary photo or moving a diary
 * record into the local database. Workers tagged "image_worker" treat the "diary" input as a file
 * name and download Photos/<uid>/<name> from Firebase Storage into app-private storage. Other
 * workers treat the input as an id and move that entry from "syncDB" to "diaryDB". Each completed
 * step adds one to a shared "progress" counter and broadcasts it.
 */
package jp.ixbenor.mydiary.service

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException

import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil

class DownloadDiaryWorker (appContext: Context, workerParams: WorkerParameters):
    ListenableWorker(appContext, workerParams) {
    /** Resolved by the Firebase callbacks below; WorkManager waits for it. */
    private val future: ResolvableFuture<Result> = ResolvableFuture.create()
    /**
     * Holds the "progress" counter and the "progress_max" total, shared by every instance of this
     * worker.
     */
    private val syncPreferenceUtil = SharedPreferenceUtil(applicationContext, "sync_preference_name")
    override fun startWork(): ListenableFuture<Result> {
        val authManager = AuthManager.getInstance()
        val auth = authManager.getAuth()
        val diary = inputData.getString("diary")
        val syncDiaryModel = DiaryModel(applicationContext, "syncDB")
        // The tag picks the mode, so the same input string is a file name here and a database id
        // below.
        if (tags.contains("image_worker")) {
            val file = applicationContext.getFileStreamPath(diary)
            if ((file == null) || !file.exists()) {
                // Create the local target file before downloading into it
                applicationContext.openFileOutput(diary, Context.MODE_PRIVATE).close()
                val imagePath = "Photos/${auth.uid}/$diary"
                val imageFile = Uri.fromFile(applicationContext.getFileStreamPath(diary))
                val imageRef = FirebaseStorage.getInstance().getReference(imagePath)
                imageRef.getFile(imageFile).addOnSuccessListener{
                    syncPreferenceUtil.putInt("progress",
                        syncPreferenceUtil.getInt("progress", 0) + 1)
                    future.set(Result.success())
                    updateProgress()
                }.addOnFailureListener{ error ->
                    // The empty target file goes, so a retry downloads again.
                    applicationContext.deleteFile(diary)
                    val errorCode = (error as StorageException).errorCode
                    // A missing object will not appear on retry, so only that case fails; other
                    // storage errors ask WorkManager to retry.
                    future.set(if (errorCode == StorageException.ERROR_OBJECT_NOT_FOUND){
                        Result.failure()
                    }else{
                        Result.retry()
                    })
                }
            }else{
                // An existing local file counts as already downloaded, so it still advances the
                // counter.
                syncPreferenceUtil.putInt("progress",
                    syncPreferenceUtil.getInt("progress", 0) + 1)
                future.set(Result.success())
                updateProgress()
            }
        }else{
            var diaryData: DiaryEntity? = null
            if (diary != null) {
                // The input must parse as a Long, e.g. "42" reads entry 42 from "syncDB".
                diaryData = syncDiaryModel.getSingleEntity(diary.toLong())
            }
            val offlineDiaryModel = DiaryModel(applicationContext, "diaryDB")
            // Writing to "diaryDB" before deleting from "syncDB" keeps the entry present in at
            // least one database.
            offlineDiaryModel.update(diaryData)
            syncDiaryModel.deleteEntity(diaryData)
            syncPreferenceUtil.putInt("progress",
                syncPreferenceUtil.getInt("progress", 0) + 1)
            future.set(Result.success())
            updateProgress()
        }
        return future
    }

    /**
     * Both values are read back at send time, so the broadcast includes increments made by other
     * workers.
     */
    private fun updateProgress(){
        val intent = Intent()
        intent.action = "UPDATE_PROGRESS"
        intent.putExtra("max",  syncPreferenceUtil.getInt("progress_max", 0))
        intent.putExtra("progress",  syncPreferenceUtil.getInt( "progress", 0))
        applicationContext.sendBroadcast(intent)
    }
}
