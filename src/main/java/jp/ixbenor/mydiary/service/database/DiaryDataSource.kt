/*
 * Declares the storage contract for diary entries: saving them from view listeners, listing entry
 * dates, and loading entries by day, by month, by date or all at once.
 */
package jp.ixbenor.mydiary.service.database

import jp.ixbenor.mydiary.extension.DiaryViewListener

interface DiaryDataSource {

    fun save(diaryDataViews: Collection<DiaryViewListener>)

    fun getAllDiaryDate(orderByDateWithDESC: Boolean): List<Long>

    fun loadDiary(year: Int, month: Int, day: Int): DiaryEntity?

    fun loadAllDiary(orderByDateWithDESC: Boolean): Collection<DiaryEntity>

    fun loadMonthOfYearDiaries(year: Int, month: Int): Collection<DiaryEntity>

    fun findDiaryByDate(date: Long): DiaryEntity

}
