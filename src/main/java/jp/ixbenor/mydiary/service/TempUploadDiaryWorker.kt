/*
 * Uploads one pending item to Firebase as a WorkManager job: a photo file to Cloud Storage when
 * the work carries the "image_worker" tag, otherwise a diary entry to Firestore. The "diary" input
 * string is a file name on the photo path and a JSON-encoded DiaryEntity on the diary path.
 * startWork only registers Task listeners and returns at once, and those listeners later resolve
 * the shared future with success, failure or retry. After a Firestore write succeeds, the entry is
 * deleted from the local "syncDB" model.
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
import com.google.gson.Gson

import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import jp.ixbenor.mydiary.util.UriUtil

class TempUploadDiaryWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {

    /**
     * Returned from startWork and completed by one of the Firebase listeners below. Each path
     * through startWork sets it once.
     */
    val future : ResolvableFuture<Result> = ResolvableFuture.create()
    val syncPreferenceUtil = SharedPreferenceUtil(applicationContext, "sync_preference_name")

    override fun startWork(): ListenableFuture<Result> {
        val syncDiaryModel = DiaryModel(applicationContext, "syncDB")
        val gson = Gson()
        val authManager = AuthManager.getInstance()
        val auth = authManager.getAuth()
        val db = FirebaseFirestore.getInstance()
        val json = inputData.getString("diary")
        // The tag is set when the request is enqueued, so it alone chooses between the photo path
        // and the diary path.
        if(tags.contains("image_worker")) {
            if(UriUtil.existFile(applicationContext, json)) {
                // With uid "u1" and file "a.jpg", the object path is "Photos/u1/a.jpg", so a
                // user's photos are keyed by their local file names.
                val path = "Photos/${auth.uid}/${json}"
                val storage = FirebaseStorage.getInstance()
                val storageRef = storage.getReference(path)
                // getFileStreamPath resolves the bare name inside the app's private files
                // directory.
                val uri = Uri.fromFile(applicationContext.getFileStreamPath(json))
                // An existing download URL means the photo is already uploaded
                storageRef.downloadUrl.addOnSuccessListener {
                    future.set(Result.success())
                }.addOnFailureListener {
                    storageRef.putFile(uri)
                        .addOnSuccessListener {
                            future.set(Result.success())
                        }
                        .addOnFailureListener {
                            // Error code StorageException.ERROR_UNKNOWN ends the work as a failure. Any other storage
                            // error asks WorkManager to retry.
                            if((it as StorageException).errorCode == StorageException.ERROR_UNKNOWN) future.set(Result.failure())
                            else future.set(Result.retry())
                        }
                }
            } else {
                // With no local file there is nothing to send, so the work fails instead of
                // retrying.
                future.set(Result.failure())
            }
        } else {
            // On this path the input string is the whole entry serialized as JSON, not a row id.
            val entity = gson.fromJson(json, DiaryEntity::class.java)
            auth.uid?.let { uid ->
                val docRef = db.collection("DiaryDB").document("Users").collection(uid)
                // The document id is the entry's date as text, so two entries with the same date
                // leave only the later write in Firestore.
                docRef.document(entity.date.toString()).set(entity)
                    .addOnSuccessListener {
                        // The local copy is removed only after Firestore confirms the write, so on
                        // failure or retry it stays in syncDB.
                        syncDiaryModel.deleteEntity(entity)
                        future.set(Result.success())
                    }.addOnFailureListener {
                        if((it as? StorageException)?.errorCode == StorageException.ERROR_UNKNOWN) future.set(Result.failure())
                        else future.set(Result.retry())
                    }
            // With no signed-in uid nothing is uploaded, and the work ends as a failure.
            } ?: future.set(Result.failure())
        }
        // Returned before any listener has run; the result arrives later through future.set.
        return future
    }

    private fun updateProgress() {
        val intent = Intent()
        intent.action = "UPDATE_PROGRESS"
        intent.putExtra("max", syncPreferenceUtil.getInt("progress_max", 0))
        intent.putExtra("progress", syncPreferenceUtil.getInt("progress", 0))
        applicationContext.sendBroadcast(intent)
    }
}
