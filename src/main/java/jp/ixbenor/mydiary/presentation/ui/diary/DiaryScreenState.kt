/*
 * Names four states of the diary screen, two of them marked editable.
 */
package jp.ixbenor.mydiary.presentation.ui.diary

enum class DiaryScreenState {
    DIARY_PREVIEW,
    DIARY_PREVIEW_EDITABLE,
    DIARY_PICTURE_PREVIEW,
    DIARY_PICTURE_PREVIEW_EDITABLE
}
