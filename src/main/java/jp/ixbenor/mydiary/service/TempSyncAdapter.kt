/*
 * Queues WorkManager jobs for one pending "syncDB" row: a diary upload request, optionally
 * preceded by one request per photo entry in the diary's editText. oneFetchLocalSyncData picks the
 * row and decides whether photo requests are built, imageWorkerList turns the JSON entries into
 * requests, and startWorker decides whether they are chained ahead of the diary request. All
 * requests share one set of constraints, connected network and battery not low, and retry with
 * exponential backoff starting at one minute.
 */
package jp.ixbenor.mydiary.service

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.google.gson.Gson

import java.util.Date
import java.util.concurrent.TimeUnit

import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager

import org.json.JSONArray

class TempSyncAdapter(private val context: Context) {

    fun oneFetchLocalSyncData(updateAt: Long) {
        val syncData = DiaryModel(context, "syncDB").getEntity(updateAt)
        // Does nothing when no row matches updateAt; when several match, only the first is queued.
        if (syncData.isNotEmpty()) {
            val gson = Gson()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
            val diaryEntity = syncData[0]
            val diaryDate = Date(diaryEntity.updatedAt)
            // An expire time of 0 disables the first branch below, since it requires
            // expiredAt.time > 0.
            val expiredAt = Date(AccountingStateManager(context).premiumExpireTime)
            val syncDataJson = gson.toJson(diaryEntity)

            // データ所得
            val data = workDataOf(
                "diary" to syncDataJson
            )

            val uploadDiaryWorker = OneTimeWorkRequestBuilder<TempUploadDiaryWorker>()
                .addTag("diary_worker")
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setInputData(data)
                .build()

            var imageWorkerList: List<OneTimeWorkRequest> = ArrayList<OneTimeWorkRequest>()
            // Photo requests are built when the diary was updated after premium expiry, or when
            // the subscription state is active; e.g. expiry at 1000 and updatedAt 2000 takes the
            // first branch.
            if (diaryDate > expiredAt && expiredAt.time > 0) {
                imageWorkerList = imageWorkerList(diaryEntity.editText, constraints, "uploadWorker")
            } else if (AccountingStateManager(context).getSubscriptionAccountingState()) {
                // 画像のアップロード
                imageWorkerList = imageWorkerList(diaryEntity.editText, constraints, "uploadWorker")
            }
            startWorker(imageWorkerList, uploadDiaryWorker)
        }
    }

    /**
     * Each entry with an img key not under /storage yields one request whose "diary" input is the
     * bare file name; workerType "downloadWorker" gives a DownloadDiaryWorker, any other value a
     * TempUploadDiaryWorker.
     */
    private fun imageWorkerList(data: String, constraints: Constraints, workerType: String) : List<OneTimeWorkRequest> {
        val workerList = ArrayList<OneTimeWorkRequest>()

        val editContentJSON = JSONArray(data)
        val editContentJSONLength = editContentJSON.length()

        (0 until editContentJSONLength).forEach {
            val currentDic = editContentJSON.getJSONObject(it)

            if (currentDic.has("img")) {
                val fileName = currentDic.getString("img")

                if (!fileName.startsWith("/storage")) {
                    // file Uri
                    val data = workDataOf(
                        "diary" to fileName
                    )

                    if (workerType == "downloadWorker") {
                        // file Uri で DownloadWorker 生成
                        val downloadWorker = OneTimeWorkRequestBuilder<DownloadDiaryWorker>()
                            .addTag("image_worker")
                            .setConstraints(constraints)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                            .setInputData(data)
                            .build()

                        workerList.add(downloadWorker)

                    } else {
                        // file Uri で uploadWorker 生成
                        val uploadWorker = OneTimeWorkRequestBuilder<TempUploadDiaryWorker>()
                            .addTag("image_worker")
                            .setConstraints(constraints)
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                            .setInputData(data)
                            .build()

                        workerList.add(uploadWorker)
                    }
                }
            }
        }

        return workerList
    }

    /**
     * Re-reads the subscription state, so photo requests built in the expiry branch are dropped
     * and only the diary request runs when that state is false.
     */
    private fun startWorker(imageWorkerList: List<OneTimeWorkRequest>, diaryWorker: OneTimeWorkRequest) {
        val subscriptionState = AccountingStateManager(context).getSubscriptionAccountingState()

        // imageWorker がある且つ 有料会員の場合のみ imageWorker を開始
        if (imageWorkerList.isNotEmpty() && subscriptionState) {
            // Photo requests start in parallel and the diary request runs only after all of them
            // succeed; if one fails, WorkManager does not run the diary request.
            WorkManager
                .getInstance(context)
                .beginWith(imageWorkerList)
                .then(diaryWorker)
                .enqueue()

        } else {
            // imageWorker がない場合は diaryWorker のみ稼働
            WorkManager
                .getInstance(context)
                .enqueue(diaryWorker)
        }
    }
}
