/*
 * Shows a Toast with the message at the top, center or bottom of the screen, short or long
 * according to isShortShow.
 */
package jp.ixbenor.mydiary.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun showTopToast(context: Context, message: String, isShortShow: Boolean) {
        val duration = if (isShortShow) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        val toast = Toast.makeText(context, message, duration)
        // Shifts the toast 150 pixels down from the top edge. The bottom variant uses the same
        // offset upward.
        toast.setGravity(Gravity.TOP, 0, 150)
        toast.show()
    }

    @JvmStatic
    fun showCenterToast(context: Context, message: String, isShortShow: Boolean) {
        val duration = if (isShortShow) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    @JvmStatic
    fun showBottomToast(context: Context, message: String, isShortShow: Boolean) {
        val duration = if (isShortShow) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.BOTTOM, 0, 150)
        toast.show()
    }
}
