/*
 * Enlarges a thumbnail's bitmap into a full-size ImageView added on top of a container, animating
 * it from the thumbnail's rectangle to the container's. zoomImageFromThumb hides the thumbnail and
 * keeps it in thumbView. closeZoom removes the zoomed view, shows the thumbnail again and calls
 * the listener. Only one zoomed view exists at a time: a new zoom first tears down the previous
 * one without reporting onRemove.
 */
package jp.ixbenor.mydiary.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

/**
 * Shows a picture of the diary enlarged over the container, growing out of its thumbnail. A tap
 * on the enlarged picture, or closeZoom, puts it away and reports onRemove.
 */
class PhotoZoomManager(
    private val context: Context,
    private val container: ViewGroup,
    private val listener: OnRemoveListener
) {
    interface OnRemoveListener {
        fun onRemove()
    }

    /** The thumbnail last zoomed. */
    lateinit var thumbView: View
        private set

    private var zoomView: ImageView? = null

    fun zoomImageFromThumb(thumb: View, bitmap: Bitmap) {
        // A zoom already on screen is dropped silently here; thumbView is always set on this path,
        // because zoomView is only non-null after an earlier call assigned both.
        zoomView?.let {
            it.animate().cancel()
            container.removeView(it)
            thumbView.alpha = 1f
        }
        thumbView = thumb

        val startBounds = Rect()
        val finalBounds = Rect()
        val offset = Point()
        thumb.getGlobalVisibleRect(startBounds)
        container.getGlobalVisibleRect(finalBounds, offset)
        // Both rectangles are shifted by the container's global origin, so the thumbnail's
        // rectangle becomes a position inside the container and the container's starts at 0,0.
        startBounds.offset(-offset.x, -offset.y)
        finalBounds.offset(-offset.x, -offset.y)

        val view = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            setImageBitmap(bitmap)
            // Above the container's raised children.
            elevation = ZOOM_ELEVATION * context.resources.displayMetrics.density
            setOnClickListener { closeZoom() }
        }
        container.addView(view)
        zoomView = view
        thumb.alpha = 0f

        // A zero-sized thumbnail or container would give a zero or infinite scale, so the picture
        // then just appears at full size without animation.
        if (startBounds.width() > 0 && startBounds.height() > 0 && finalBounds.width() > 0 && finalBounds.height() > 0) {
            view.pivotX = 0f
            view.pivotY = 0f
            view.scaleX = startBounds.width().toFloat() / finalBounds.width()
            view.scaleY = startBounds.height().toFloat() / finalBounds.height()
            view.translationX = startBounds.left.toFloat()
            view.translationY = startBounds.top.toFloat()
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * Does nothing while no picture is enlarged, so onRemove only follows a zoom.
     */
    fun closeZoom() {
        val view = zoomView ?: return
        view.animate().cancel()
        container.removeView(view)
        zoomView = null
        thumbView.alpha = 1f
        listener.onRemove()
    }

    companion object {
        private const val ZOOM_ELEVATION = 16f
    }
}
