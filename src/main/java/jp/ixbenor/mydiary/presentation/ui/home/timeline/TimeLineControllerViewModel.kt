/*
 * Callbacks a timeline row uses to open a diary or fetch its entry.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

import jp.ixbenor.mydiary.service.database.DiaryEntity

interface TimeLineControllerViewModel {
    fun moveToDiary(date: Long)
    fun findDiaryByDate(date: Long): DiaryEntity?
}
