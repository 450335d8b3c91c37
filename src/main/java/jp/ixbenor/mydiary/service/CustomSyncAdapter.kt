/*
 * Finds diary entries that changed since updateAt, either locally or in Firestore, and queues the
 * ones the other side lacks or has in an older form. Construction starts the chain: an IO
 * coroutine reads local entries, then a Firestore query runs for the signed-in user, and its
 * success callback compares the two lists. The entries picked are written to the "syncDB" database
 * and a SyncWorker is enqueued. tag sets the direction, and the two list fields carry data between
 * the steps.
 */
package jp.ixbenor.mydiary.service

import android.content.Context
import android.os.Bundle
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.util.SharedPreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomSyncAdapter(context: Context, mTag: Int){

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * With tag 1 local entries are compared against Firestore; any other value compares Firestore
     * entries against local ones, and 2 also sets point to 1 on each picked entry.
     */
    var tag: Int = 0

    var mContext: Context = context

    var diaryModel = DiaryModel(mContext, "diaryDB")

    val sharedPreference = SharedPreferenceUtil(mContext, "timeZone")

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    val mAuth: AuthManager = AuthManager.getInstance()

    // Last update time of sync
    var updateAt: Long = 0L

    // Local sync data
    var localSyncData: ArrayList<DiaryEntity> = ArrayList()

    // Firestore sync data
    var firestoreSyncData: ArrayList<DiaryEntity> = ArrayList()

    init {
        tag = mTag

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        // The stored sync time is read but not used; sync starts from 0.
        sharedPreference.getString("sync_update_at", "0")

        // The constructor returns before any data is read; the rest of the chain runs from this
        // coroutine and the Firestore callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            fetchLocalSyncData(updateAt)
        }

    }

    /**
     * The parameter hides the updateAt field, so only the local read uses it; the Firestore query
     * reads the field.
     */
    fun fetchLocalSyncData(updateAt: Long) {
        diaryModel = DiaryModel(mContext, "diaryDB")

        diaryModel?.let {
            localSyncData = it.getLastUpdatedAt(updateAt, "ASC")

            // Fetch firestore sync data.
            fetchFirestoreSyncData()
        }
    }

    private fun fetchFirestoreSyncData() {

        // When no user is signed in, nothing further runs and no worker is enqueued.
        mAuth.user?.let {
            db.collection("DiaryDB").document("Users").
            collection(mAuth.user.uid)
                .whereGreaterThan("updatedAt", updateAt)
                .orderBy("updatedAt", Query.Direction.ASCENDING).get()
                .addOnSuccessListener { result ->
                    firestoreSyncData.addAll(result.toObjects(DiaryEntity::class.java))

                    var bundle = Bundle()
                    // The event records how many Firestore entries were fetched, as a string.
                    bundle.putString("read_diary", "${firestoreSyncData.size}")
                    mFirebaseAnalytics?.logEvent("Sync", bundle)

                    // Log event -> get the data that needs to be merged -> worker
                    getUniqueData()
                }
                .addOnFailureListener {
                }
        }

    }

    private fun getUniqueData() {

        var diaryData: ArrayList<DiaryEntity> = ArrayList()
        var sourceData: ArrayList<DiaryEntity> = ArrayList()
        var targetData: ArrayList<DiaryEntity> = ArrayList()

        if(tag == 1) {
            sourceData = localSyncData
            targetData = firestoreSyncData
        } else {
            sourceData = firestoreSyncData
            targetData = localSyncData
        }


        // Entries are matched by date, and only the first target with that date counts. For
        // example, source updatedAt 200 against target 150 is picked, 200 against 200 is not, and
        // a date missing from the target is picked.
        for (i in 0 until sourceData.size) {
            var isUnique = true
            for (j in targetData) {
                if (sourceData.get(i).date == j.date) {
                    isUnique = false

                    if (sourceData.get(i).updatedAt > j.updatedAt) {
                        if (tag == 2) {
                            // point is set on the source entity itself, so the entry in the source
                            // list changes as well.
                            sourceData.get(i).point = 1
                        }
                        diaryData.add(sourceData.get(i))
                    }
                    break
                }
            }
            if (isUnique) {
                if (tag == 2) {
                    sourceData.get(i).point = 1
                }
                diaryData.add(sourceData.get(i))
            }
        }

        startWorker(diaryData)

    }

    private fun startWorker(mergeData: ArrayList<DiaryEntity>) {
        // Local data write
        mergeData.forEach{
            // A new DiaryModel on "syncDB" is made for each entry, separate from the "diaryDB"
            // read earlier.
            DiaryModel(mContext, "syncDB").update(it)
        }


        // The request has no input data or constraints and is enqueued even when mergeData is
        // empty.
        val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
        WorkManager.getInstance(mContext).enqueue(workRequest.build())
    }




}
