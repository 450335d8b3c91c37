/*
 * Uploads one pending item to Firebase in the same way as the temp worker, except that on the
 * diary path the "diary" input is a row id looked up in the local "syncDB" model. Photos go to
 * Cloud Storage under the "image_worker" tag, and diary entries go to Firestore keyed by date.
 * Outcomes that end the item, meaning success or a storage failure treated as final, bump the
 * "progress" counter in the "sync_preference_name" preferences and announce it through
 * updateProgress. Retries leave the counter alone, so the item is counted only when a later
 * attempt concludes.
 */
package jp.ixbenor.mydiary.service

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.concurrent.futures.ResolvableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException

import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import jp.ixbenor.mydiary.util.UriUtil

class UploadDiaryWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {

    /** Resolved by the Firebase callbacks below; WorkManager waits for it. */
    private val future: ResolvableFuture<Result> = ResolvableFuture.create()

    /**
     * Holds the shared "progress" and "progress_max" values: the listeners increment "progress"
     * and updateProgress reads both.
     */
    private val syncPreferenceUtil = SharedPreferenceUtil(applicationContext, "sync_preference_name")

    override fun startWork(): ListenableFuture<Result> {
        val diaryModel = DiaryModel(applicationContext, "syncDB")
        val authManager = AuthManager.getInstance()
        val auth = authManager.getAuth()
        val db = FirebaseFirestore.getInstance()
        val diary = inputData.getString("diary")
        if(tags.contains("image_worker")) {
            if(UriUtil.existFile(applicationContext, diary)) {
                val path = "Photos/${auth.uid}/${diary}"
                val storage = FirebaseStorage.getInstance()
                val storageRef = storage.getReference(path)
                val uri = Uri.fromFile(applicationContext.getFileStreamPath(diary))
                // An existing download URL means the photo is already uploaded
                storageRef.downloadUrl.addOnSuccessListener {
                    // Read-modify-write on the shared counter: a stored progress of 3 becomes 4.
                    syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                    future.set(Result.success())
                    // The broadcast is sent after the counter is stored, so receivers see the
                    // incremented value.
                    updateProgress()
                }.addOnFailureListener {
                    storageRef.putFile(uri)
                        .addOnSuccessListener {
                            syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                            future.set(Result.success())
                            updateProgress()
                        }
                        .addOnFailureListener {
                            val errorCode = (it as StorageException).errorCode
                            when(errorCode) {
                                // ERROR_UNKNOWN is treated as final, so the item still counts
                                // toward progress even though the work fails. Any other storage
                                // error returns retry without touching the counter.
                                StorageException.ERROR_UNKNOWN -> {
                                    syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                                    updateProgress()
                                    future.set(Result.failure())
                                }
                                else -> future.set(Result.retry())
                            }
                        }
                }
            } else {
                // A missing local file is counted as processed and ends as a failure.
                syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                updateProgress()
                future.set(Result.failure())
            }
        } else {
            // The input is the entry's row id as text. toLong throws NumberFormatException on a
            // non-numeric string, and a null input leaves entity null.
            val entity = diary?.let { diaryModel.getSingleEntity(it.toLong()) }
            if(entity != null) {
                auth.uid?.let {
                    val docRef = db.collection("DiaryDB").document("Users").collection(it)
                    docRef.document(entity.date.toString()).set(entity)
                        .addOnSuccessListener {
                            syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                            // The row is deleted only after Firestore accepts the write, so failed
                            // or retried entries remain in syncDB.
                            diaryModel.deleteEntity(entity)
                            future.set(Result.success())
                            updateProgress()
                        }.addOnFailureListener {
                            // A failure that is not a StorageException gives a null code, which
                            // falls through to retry.
                            val errorCode = (it as? StorageException)?.errorCode
                            when(errorCode) {
                                StorageException.ERROR_UNKNOWN -> {
                                    syncPreferenceUtil.putInt("progress", syncPreferenceUtil.getInt("progress", 0)+1)
                                    updateProgress()
                                    future.set(Result.failure())
                                }
                                else -> future.set(Result.retry())
                            }
                        }
                // A missing row or no signed-in uid ends as a failure rather than a retry.
                } ?: future.set(Result.failure())
            } else future.set(Result.failure())
        }
        // Returned immediately, and the listeners complete it later.
        return future
    }

    /**
     * Sends an UPDATE_PROGRESS broadcast carrying the stored max and progress, both defaulting to
     * 0. With progress_max 10 after four finished items, it carries max 10 and progress 4.
     */
    private fun updateProgress() {
        val intent = Intent()
        intent.action = "UPDATE_PROGRESS"
        intent.putExtra("max", syncPreferenceUtil.getInt("progress_max", 0))
        intent.putExtra("progress", syncPreferenceUtil.getInt("progress", 0))
        applicationContext.sendBroadcast(intent)
    }
}
