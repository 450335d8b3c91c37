/*
 * onTouchEvent runs the whole gesture while the button is enabled. On down it records the raw
 * finger position and the button's offset from it. The first move past the slop on either axis
 * turns the gesture into a drag, and every later move places the button at finger plus offset,
 * clamped to the parent. Up calls performClick only if no drag began, and cancel just resets the
 * state. Every event is consumed and super is not called, so the pressed state has to be set by
 * hand.
 */
package jp.ixbenor.mydiary.extension

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating action button the user can drag inside its parent. A touch that does not move past
 * the touch slop is still a click.
 */
class MovableFloatingActionButton : FloatingActionButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var isDragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // For example, x 100 with the finger at raw 130 gives an offset of -30, so after
                // the finger moves to raw 200 the button sits at 170 and keeps its grip point
                // under the finger.
                offsetX = x - downRawX
                offsetY = y - downRawY
                isDragging = false
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging &&
                    (Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop)
                ) {
                    isDragging = true
                    isPressed = false
                    // Stops a scrolling parent from taking over the gesture once the drag has
                    // started.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) {
                    x = clamp(event.rawX + offsetX, (parent as? View)?.width?.minus(width))
                    y = clamp(event.rawY + offsetY, (parent as? View)?.height?.minus(height))
                }
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (!isDragging) {
                    performClick()
                }
                isDragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                isDragging = false
            }
        }
        return true
    }

    /** Keeps the button inside the parent; with no room known, the value is kept. */
    private fun clamp(value: Float, max: Int?): Float =
        if (max == null || max < 0) value else value.coerceIn(0f, max.toFloat())
}
