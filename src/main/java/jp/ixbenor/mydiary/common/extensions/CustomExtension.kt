package jp.ixbenor.mydiary.common.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Long型Unix時間をdd/MM/yyyy hh:mm aaa形式のString型に変換する
 *
 * @receiver Long Unix時間型タイムスタンプがレシーバです。
 * @return String dd/MM/yyyy hh:mm aaa形式の日付文字列
 */
fun Long.toDateString(): String {
    // hh is the 12-hour clock and aaa the AM/PM marker. The default locale and time zone apply.
    val pattern = "dd/MM/yyyy hh:mm aaa"
    return SimpleDateFormat(pattern).format(this)
}

/**
 * 対象日付に30日を足した日付Unix時間を返す関数
 *
 * @param time Long 対象日付Unix時間を受け取る
 * @return Long 30日を足した日付Unix時間
 */
fun calculateExpiredDate(time: Long): Long {
    val date = Date(time)
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Adding calendar days keeps the local time of day, so across a DST change the result is not
    // exactly 30×24h later.
    calendar.add(Calendar.DATE, 30)
    return calendar.timeInMillis
}
