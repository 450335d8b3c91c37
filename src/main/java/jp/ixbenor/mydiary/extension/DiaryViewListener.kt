package jp.ixbenor.mydiary.extension

/**
 * A view that makes up part of a diary. DiaryModel stores each one as {viewType: diaryText}.
 */
interface DiaryViewListener {
    /**
     * The stored text: the typed text for an edit text, the file name for an image.
     */
    fun getDiaryText(): String

    /**
     * "et" for text, "img" for an image.
     */
    fun getViewType(): String
}
