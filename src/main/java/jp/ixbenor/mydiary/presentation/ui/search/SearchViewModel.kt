/*
 * Backs a diary search screen. searchDiary queries the diary database newest first and flattens
 * the matches into a timeline list of month headers, optional ad rows and diary rows, which it
 * publishes through searchDiaryResultList. Timeline rows call back into findDiaryByDate and
 * moveToDiary, and moveToDiary posts a Date that observers use to open a diary. Results are
 * cleared when the observed lifecycle is destroyed.
 */
package jp.ixbenor.mydiary.presentation.ui.search

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.ixbenor.mydiary.domain.usecase.tracker.TrackerUseCase
import jp.ixbenor.mydiary.model.timeline.TimeLine
import jp.ixbenor.mydiary.model.timeline.TimeLineViewType
import jp.ixbenor.mydiary.presentation.ui.base.BaseViewModel
import jp.ixbenor.mydiary.presentation.ui.home.timeline.TimeLineControllerViewModel
import jp.ixbenor.mydiary.service.database.DiaryEntity
import jp.ixbenor.mydiary.service.database.DiaryModel
import jp.ixbenor.mydiary.service.model.AccountingStateManager

import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    val context: Context,
    trackerUseCase: TrackerUseCase
) :
    BaseViewModel(context, trackerUseCase), TimeLineControllerViewModel {

    val diaryModel = DiaryModel(context, "diaryDB")

    val searchDiaryResultList = MutableLiveData<List<TimeLine>>()
    val moveToDiary = MutableLiveData<Date>()

    /**
     * isAdBlock defaults to true, so ad rows appear only when a caller passes false. The callback
     * runs after both the results and the loading flag have been posted.
     */
    fun searchDiary(queryWord: String, isAdBlock: Boolean = true, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            processCall {
                loading.postValue(true)
                // Holds the previous diary's date so a header can start each new month. It is null
                // for the first match, which therefore always gets a header.
                var prevDate: Long? = null
                val list = mutableListOf<TimeLine>()
                diaryModel.getAllSearchedDiaries("date desc", queryWord)
                    .forEach { diary ->
                        if (isSameMonthDiary(prevDate, diary.date).not()) {
                            // The ad row goes before the month header. For example, two March
                            // matches and one February match give AD, HEADER, DIARY, DIARY, AD,
                            // HEADER, DIARY.
                            if (isAdBlock.not()) {
                                list.add(
                                    TimeLine(
                                        diary.date,
                                        TimeLineViewType.AD_VIEW
                                    )
                                )
                            }
                            list.add(
                                TimeLine(
                                    diary.date,
                                    TimeLineViewType.DIARY_HEADER
                                )
                            )
                        }
                        list.add(
                            TimeLine(
                                diary.date,
                                TimeLineViewType.DIARY
                            )
                        )
                        // This is updated after the check, so each diary is compared with the one
                        // just before it in the newest-first order.
                        prevDate = diary.date
                    }
                searchDiaryResultList.postValue(list)
                loading.postValue(false)
                callback?.invoke()
            }
        }
    }
    override fun findDiaryByDate(date: Long): DiaryEntity? {
        return diaryModel.findDiaryByDate(date)
    }

    override fun moveToDiary(date: Long) {
        // Because this uses postValue, observers receive the date on the main thread, and rapid
        // calls may collapse to the last value.
        moveToDiary.postValue(Date(date))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearSearchResult() {
        // 検索結果をリセットする
        searchDiaryResultList.postValue(mutableListOf())
    }
    /**
     * Compares both the month and the year in the default time zone, so the same month in
     * different years counts as a new month.
     */
    private fun isSameMonthDiary(prevDate: Long?, currentDate: Long): Boolean {
        if (prevDate == null) return false
        val prevCalendar = Calendar.getInstance()
        val currentCalendar = Calendar.getInstance()
        prevCalendar.time = Date(prevDate)
        currentCalendar.time = Date(currentDate)

        val prevMonth = prevCalendar[Calendar.MONTH]
        val prevYear = prevCalendar[Calendar.YEAR]
        val currentMonth = currentCalendar[Calendar.MONTH]
        val currentYear = currentCalendar[Calendar.YEAR]

        return (prevMonth == currentMonth) && (prevYear == currentYear)
    }

    /**
     * Reads the state fresh on each access through a new AccountingStateManager. searchDiary does
     * not read it, so callers supply the ad flag themselves.
     */
    val adBlockState: Boolean get() {
        val accountingStateManager = AccountingStateManager(context)
        return accountingStateManager.adBlockAccountingState
    }
}
