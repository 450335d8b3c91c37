/*
 * Builds the home timeline from stored diary dates and posts it to diaryList as one flat list.
 * When the month changes it adds a month header row, with an ad row before it if ads are allowed.
 * loadDiary runs inside processCall on viewModelScope, sets the shared loading flag around the
 * work, and calls the callback last. Requests to open a diary go out through the moveToDiary
 * event, either for a given date or for the current time.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import jp.ixbenor.mydiary.common.event.BaseLiveDataEvent
import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.model.timeline.TimeLine
import jp.ixbenor.mydiary.model.timeline.TimeLineViewType
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager
import jp.ixbenor.mydiary.util.CalendarCustom

import kotlinx.coroutines.launch

class TimeLineViewModel @Inject constructor(val context: Context, trackerUseCase: TrackerUseCase) :
    BaseViewModel(context, trackerUseCase),
    TimeLineControllerViewModel {

    val diaryModel: DiaryModel = DiaryModel(context, "diaryDB")
    val diaryList: MutableLiveData<List<TimeLine>> = MutableLiveData()

    val moveToDiary: BaseLiveDataEvent<Date> = BaseLiveDataEvent()

    /**
     * Starts at -1 before any scroll position is stored; AtomicInteger allows reads and writes
     * from different threads.
     */
    var timeLineScrollPos: AtomicInteger = AtomicInteger(-1)

    fun loadDiary(
        isAdBlock: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        // Skips a new load while loading reads true; postValue updates the flag only after the
        // main thread handles it, so two quick calls can both pass this check.
        if (loading.value == true) return
        viewModelScope.launch {
            processCall {
                loading.postValue(true)
                // ここで blocking する
                var previousDate: Long? = null
                val diaryList: MutableList<TimeLine> = mutableListOf()
                // Headers depend on adjacent dates sharing a month, e.g. Mar 5, Mar 2, Feb 28 with
                // isAdBlock true gives header, diary, diary, header, diary; with isAdBlock false
                // an AD_VIEW row comes before each header.
                diaryModel.getAllDiaryDate(true).forEach { diaryDate ->
                    if (!isSameMonthDiary(previousDate, diaryDate)) {
                        if (!isAdBlock) {
                            val timeLine = TimeLine(diaryDate, TimeLineViewType.AD_VIEW)
                            diaryList.add(timeLine)
                        }
                        diaryList.add(TimeLine(diaryDate, TimeLineViewType.DIARY_HEADER))
                    }
                    diaryList.add(TimeLine(diaryDate, TimeLineViewType.DIARY))
                    previousDate = diaryDate
                }

                // Qualified with the class name because the local diaryList shadows the property.
                this@TimeLineViewModel.diaryList.postValue(diaryList)
                loading.postValue(false)
                // Runs after the posts are queued, so observers may not yet have the new list when
                // the callback fires.
                callback?.invoke()
            }
        }
    }

    override fun findDiaryByDate(date: Long): DiaryEntity? {
        return diaryModel.findDiaryByDate(date)
    }

    override fun moveToDiary(date: Long) {
        moveToDiary.postValue(Date(date))
    }

    fun moveToDiary() {
        val now = CalendarCustom(context).time
        moveToDiary.postValue(now)
    }

    /**
     * Builds a new AccountingStateManager and reads the state again on each access.
     */
    val adBlockState: Boolean get() {
        return AccountingStateManager(context).getAdBlockAccountingState()
    }

    /**
     * A null previousDate means the first entry, so it always starts a new month. Year is compared
     * as well, so January 2020 and January 2021 differ. Both dates use the default time zone.
     */
    internal fun isSameMonthDiary(previousDate: Long?, diaryDate: Long): Boolean {
        if (previousDate == null) return false
        val beforeCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        beforeCalendar.time = Date(previousDate)
        currentCalendar.time = Date(diaryDate)

        val beforeMonth = beforeCalendar[Calendar.MONTH]
        val beforeYear = beforeCalendar[Calendar.YEAR]

        val currentMonth = currentCalendar[Calendar.MONTH]
        val currentYear = currentCalendar[Calendar.YEAR]

        return beforeMonth == currentMonth && beforeYear == currentYear
    }
}
