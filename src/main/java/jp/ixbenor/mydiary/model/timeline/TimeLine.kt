/*
 * Pairs a date value with the view type of one timeline entry.
 */
package jp.ixbenor.mydiary.model.timeline

data class TimeLine(
    val date: Long,
    val viewType: TimeLineViewType
)
