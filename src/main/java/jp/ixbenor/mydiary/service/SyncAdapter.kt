/*
 * Syncs diary records between two local databases and a per-user Firestore collection, then queues
 * WorkManager requests that move each changed entry and its images. Building the object starts the
 * chain on a background coroutine: fetchLocalSyncData reads locally changed records and picks a
 * Firestore cutoff, fetchFireStoreSyncData queries Firestore, mergeSyncData splits records by date
 * into upload and download lists, and createWorker queues the requests. The record lists are
 * fields because each step fills one list that a later step reads. maxProgress grows with every
 * queued request and is saved and broadcast as the progress maximum.
 */
package jp.ixbenor.mydiary.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sync starts as soon as an instance is built; nothing shown runs it again, so each sync needs a
 * new instance.
 */
class SyncAdapter(context: Context) {


    /**
     * Preferences file "timeZone", which holds the "is_run" flag that picks the Firestore cutoff.
     */
    private val sharedPreference: SharedPreferenceUtil
    private var mContext: Context
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /** diary database  */
    var diaryModel: DiaryModel
    /** sync database  */
    var syncDiaryModel: DiaryModel
    /** Firestore database  */
    val db: FirebaseFirestore
    /** local sync records  */
    var localSyncData: ArrayList<DiaryEntity>
    /** local diary records  */
    var localDiaryData: ArrayList<DiaryEntity>
    /** records fetched from Firestore */
    var firestoreSyncData: ArrayList<DiaryEntity>
    /** number of queued workers */
    var maxProgress = 0

    /**
     * Fields are assigned before the coroutine launches, because the sync chain reads all of them.
     */
    init {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mContext = context
        diaryModel = DiaryModel(context, "diaryDB")
        syncDiaryModel = DiaryModel(mContext, "syncDB")
        sharedPreference = SharedPreferenceUtil(mContext, "timeZone")
        db = FirebaseFirestore.getInstance()
        localSyncData = ArrayList<DiaryEntity>()
        localDiaryData = ArrayList<DiaryEntity>()
        firestoreSyncData = ArrayList<DiaryEntity>()

        CoroutineScope(Dispatchers.IO).launch {
            // A cutoff of 0 reads every local record whose updatedAt is above 0.
            fetchLocalSyncData(0)
        }
    }

    /**
     * localDataChangeAt
     *
     *
     * localDiaryData:  diaryDB, updatedAt > updateAt, DESC
     * localSyncData:  syncDB, updatedAt > updateAt, ASC
     *
     * @param updateAt last change At
     */
    private fun fetchLocalSyncData(updateAt: Long) {
        if (syncDiaryModel != null) {
            // With DESC, index 0 is the newest diary change; with ASC, index 0 is the oldest sync
            // change.
            localDiaryData = diaryModel.getLastUpdatedAt(updateAt, "DESC")
            localSyncData = syncDiaryModel.getLastUpdatedAt(updateAt, "ASC")
            // The flag defaults to true, so runs fetch every Firestore record, from 0, until one
            // such fetch succeeds and clears the flag for later runs.
            if (sharedPreference.getBoolean("is_run", true)) {
                fetchFireStoreSyncData(0)
            } else if (localDiaryData.size > 0) {
                if (localSyncData.size > 0) {
                    // The oldest local sync change is the cutoff, so Firestore returns everything
                    // newer. For example, sync records at 100 and 250 fetch all Firestore records
                    // after 100.
                    fetchFireStoreSyncData(localSyncData[0].updatedAt)
                } else {
                    // With no sync records, the newest diary change is the cutoff.
                    fetchFireStoreSyncData(localDiaryData[0].updatedAt)
                }
            } else {
                // With the flag cleared and no local diary changes, every Firestore record is
                // fetched.
                fetchFireStoreSyncData(0)
            }
        }
    }

    /**
     * fetch Firestore data changed after updateAt
     *
     * @param updateAt only records with a later updatedAt are fetched
     */
    private fun fetchFireStoreSyncData(updateAt: Long) {
        // With no signed-in user, nothing is queried and no workers are queued.
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            db.collection("DiaryDB")
                    .document("Users")
                    .collection(user.uid)
                    .whereGreaterThan("updatedAt", updateAt)
                    .orderBy("updatedAt", Query.Direction.ASCENDING)
                    .get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        sharedPreference.putBoolean("is_run", false)
                        CoroutineScope(Dispatchers.IO).launch {
                            // Results are appended to whatever firestoreSyncData already holds.
                            firestoreSyncData.addAll(queryDocumentSnapshots.toObjects(DiaryEntity::class.java))
                            val params = Bundle()
                            // The analytics value is the record count as a string.
                            params.putString("read_diary", (firestoreSyncData.size).toString())
                            if (mFirebaseAnalytics != null) {
                                mFirebaseAnalytics!!.logEvent("Sync", params)
                            }
                            mergeSyncData()
                        }
                    }
                    .addOnFailureListener { }
        }
    }

    private fun mergeSyncData() {
        // uploadData is the same list object as localSyncData, so removing a record here also
        // hides it from later Firestore records in the loop.
        val uploadData = localSyncData
        val downloadData = ArrayList<DiaryEntity>()

        for (f in firestoreSyncData) {
            // The count is re-read for each Firestore record because earlier matches may have
            // shrunk the list.
            val count = localSyncData.size
            // true while no local record with the same date has been found
            var flag = true
            for (i in 0 until count) {
                if (localSyncData[i].date == f.date) {
                    // Only a strictly newer Firestore copy wins. For a local record at 100: a
                    // Firestore copy at 200 is downloaded and not uploaded; a copy at 100 or 50 is
                    // not downloaded, and the local record stays queued for upload.
                    if (localSyncData[i].updatedAt < f.updatedAt) {
                        downloadData.add(f)

                        uploadData.remove(localSyncData[i])
                    }
                    flag = false
                    // Only the first local record with a matching date is compared.
                    break
                }
            }

            if (flag) {
                // A Firestore date with no local record left is downloaded. This includes a second
                // Firestore record whose local match was already removed.
                downloadData.add(f)
            }
        }

        createWorker(uploadData, downloadData)
    }

    /**
     * create
     *
     *
     * 1. create uploadList diaryWorker
     * 2. create diaryWorker createImageWorkerList
     * 3. startWorker(imageWorkerList, diaryWorker)
     *
     *
     * 4. update syncDB and createImageWorkerList
     * 5. createDiaryWorker
     * 6. startWorker(imageWorkerList, diaryWorker)
     *
     * @param uploadData   upload
     * @param downloadData download
     */
    private fun createWorker(uploadData: ArrayList<DiaryEntity>, downloadData: ArrayList<DiaryEntity>) {
        // Every request shares these conditions: the device must be connected and the battery not
        // low.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).build()
        for (localData in uploadData) {
            // Entries with a null editText are skipped: they are not queued and not counted.
            if (localData.editText != null) {
                val imageWorkerList = imageWorkerList(localData.editText!!, constraints, "uploadWorker")
                // The diary request is identified only by the entry's date as a string.
                val inputData = workDataOf("diary" to localData.date.toString())
                val diaryWorker = OneTimeWorkRequest.Builder(UploadDiaryWorker::class.java)
                        .addTag("diary_worker")
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .setInputData(inputData)
                        .build()
                maxProgress++
                startWorker(imageWorkerList, diaryWorker)
            }
        }
        for (firestoreData in downloadData) {
            if (firestoreData.editText != null) {
                // The Firestore copy is written to syncDB before its workers are queued.
                DiaryModel(mContext, "syncDB").update(firestoreData)
                val imageWorkerList = imageWorkerList(firestoreData.editText!!, constraints, "downloadWorker")
                val inputData = workDataOf("diary" to firestoreData.date.toString())
                val diaryWorker = OneTimeWorkRequest.Builder(DownloadDiaryWorker::class.java)
                        .addTag("diary_worker")
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                        .setInputData(inputData)
                        .build()
                // Together with the image count added inside imageWorkerList, this makes
                // maxProgress the total number of queued requests.
                maxProgress++
                startWorker(imageWorkerList, diaryWorker)
            }
        }
    }

    /**
     * worker start
     *
     * @param imageWorkerList ImageWorkerList
     * @param diaryWorker     diary worker
     */
    private fun startWorker(imageWorkerList: List<OneTimeWorkRequest>, diaryWorker: OneTimeWorkRequest) {

        // The diary request is chained after all of this entry's image requests, so WorkManager
        // runs it only after those succeed.
        if (imageWorkerList.isNotEmpty()) {
            WorkManager.getInstance(mContext)
                    .beginWith(imageWorkerList)
                    .then(diaryWorker)
                    .enqueue()
        } else {
            WorkManager.getInstance(mContext)
                    .enqueue(diaryWorker)
        }

        // Progress is reset and the maximum rewritten after every enqueue. The stored values and
        // the last broadcast therefore show the running total reached at that point.
        SharedPreferenceUtil(mContext, "sync_preference_name").putInt("progress", 0)
        SharedPreferenceUtil(mContext, "sync_preference_name").putInt("progress_max", maxProgress)
        updateProgress(0, maxProgress)
    }

    /**
     * getImageWorkerList
     *
     * @param diaryEntry     diary editText JSON
     * @param workerType uploadWorker or downloadWorker
     * @return image workers
     */
    private fun imageWorkerList(diaryEntry: String, constraints: Constraints, workerType: String): List<OneTimeWorkRequest> {
        val imageWorkerList = ArrayList<OneTimeWorkRequest>()
        // diaryEntry must be a JSON array of objects; otherwise parsing or getJSONObject throws.
        val editTexts = JSONArray(diaryEntry)
        var obj: JSONObject
        for (i in 0 until editTexts.length()) {
            obj = editTexts.getJSONObject(i)
            if (obj.has("img")) {
                val filePath = obj.getString("img")
                // Images whose path starts with "/storage" get no worker and are not counted. For
                // example, two img entries where one is "/storage/x.jpg" yield one request and
                // maxProgress rises by 1.
                if (!filePath.startsWith("/storage")) {
                    val inputData = workDataOf("diary" to filePath)
                    // Any workerType other than "downloadWorker" produces upload requests.
                    if (workerType == "downloadWorker") {
                        val imageWorker =
                                OneTimeWorkRequest.Builder(DownloadDiaryWorker::class.java)
                                        .addTag("image_worker")
                                        .setConstraints(constraints)
                                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                                        .setInputData(inputData)
                                        .build()
                        imageWorkerList.add(imageWorker)
                    } else {
                        val imageWorker = OneTimeWorkRequest.Builder(UploadDiaryWorker::class.java)
                                .addTag("image_worker")
                                .setConstraints(constraints)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                                .setInputData(inputData)
                                .build()
                        imageWorkerList.add(imageWorker)
                    }
                    maxProgress++
                }
            }
        }
        return imageWorkerList
    }

    /**
     * broadcast sync progress
     *
     * @param progress progress
     * @param max      max
     */
    private fun updateProgress(progress: Int, max: Int) {
        // The broadcast carries only an action string and no target package or component.
        val data = Intent()
        //action
        data.action = "UPDATE_PROGRESS"
        //put progress data
        data.putExtra("max", max)
        data.putExtra("progress", progress)
        //sendBroadcast
        mContext.sendBroadcast(data)
    }
}
