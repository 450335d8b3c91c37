/*
 * Shows a looping frame animation as a loading indicator. The view starts hidden, start() reveals
 * it and runs the animation, and stop() hides it and halts it. Detaching from the window calls
 * stop(), so the animation does not keep running once the view is gone.
 */
package jp.ixbenor.mydiary.presentation.ui.common.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import jp.ixbenor.mydiary.R
import jp.ixbenor.mydiary.common.extensions.visible

class CmnLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animation: AnimationDrawable?

    init {
        setImageResource(R.drawable.cmn_loading)
        // The cast throws if the drawable resource is not an AnimationDrawable.
        animation = drawable as AnimationDrawable
        visible(false)
    }

    fun start() {
        visible(true)
        animation?.start()
    }

    fun stop() {
        visible(false)
        animation?.stop()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
