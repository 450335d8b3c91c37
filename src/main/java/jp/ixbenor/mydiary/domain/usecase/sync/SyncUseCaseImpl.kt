/*
 * Creates a SyncAdapter only when the calendar day differs from the stored sync time, then records
 * the new day.
 */
package jp.ixbenor.mydiary.domain.usecase.sync

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import jp.ixbenor.mydiary.infra.repository.preferences.PreferencesRepository
import jp.ixbenor.mydiary.service.SyncAdapter
import jp.ixbenor.mydiary.utils.Logger

class SyncUseCaseImpl @Inject constructor(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository
) : SyncUseCase {
    override fun fetchLocalSyncData(updateAt: Long) {
        val format = SimpleDateFormat("yyyy/MM/dd")
        val calendar = Calendar.getInstance()
        val today = format.format(calendar.time)
        // Formatting to yyyy/MM/dd and parsing back drops the time of day, so calls at 15:30 and
        // 22:00 on the same day both give that day's midnight in the default time zone.
        val date = format.parse(today)
        if (date != null) {
            val syncTime = preferencesRepository.getSyncTime()
            Logger.d("### syncTime:[" + syncTime + "] time:[" + date.time + "] ###")
            if (syncTime != date.time) {
                SyncAdapter(context)
                // Saved after the adapter is created, so later calls on the same day find a match
                // and skip it.
                preferencesRepository.setSyncTime(date.time)
            }
        }
    }
}
