package jp.ixbenor.mydiary.util.store

import android.content.Context
import jp.ixbenor.mydiary.util.AppUtil

/**
 * アプリのアップデート判定
 */
class UpdateUtil(private val context: Context) {

    /** The installed versionName, "" when unknown. */
    val appVersion: String
        get() = AppUtil.getVersionName(context) ?: ""

    /**
     * True when appVersion is lower than minVersion. Versions are compared part by part as
     * numbers ("1.10.0" > "1.9.2"); a missing part counts as 0, and only the leading digits of a
     * part count ("2.1-beta" is 2.1).
     */
    fun isAppNeedForceUpdate(minVersion: String, appVersion: String): Boolean {
        val min = parts(minVersion)
        val app = parts(appVersion)
        for (i in 0 until maxOf(min.size, app.size)) {
            val m = min.getOrElse(i) { 0L }
            val a = app.getOrElse(i) { 0L }
            if (a != m) return a < m
        }
        return false
    }

    private fun parts(version: String): List<Long> =
        version.trim().split(".").map { part ->
            part.trim().takeWhile { it.isDigit() }.take(18).toLongOrNull() ?: 0L
        }
}
