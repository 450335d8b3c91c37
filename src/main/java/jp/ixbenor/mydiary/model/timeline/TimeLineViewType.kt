/*
 * Lists the three kinds of entry a timeline can show.
 */
package jp.ixbenor.mydiary.model.timeline

enum class TimeLineViewType {
    DIARY,
    DIARY_HEADER,
    AD_VIEW
}
