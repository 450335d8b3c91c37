package jp.ixbenor.mydiary.utils

import android.app.Activity
import android.graphics.Point

/**
 * 画面サイズ取得用のユーティリティ
 */
object DisplayInfoUtil {

    /**
     * The display size in px, without the system decorations.
     */
    @Suppress("DEPRECATION")
    fun getDisplaySize(activity: Activity): Point {
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        return size
    }
}
