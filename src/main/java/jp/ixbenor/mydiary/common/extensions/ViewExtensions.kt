package jp.ixbenor.mydiary.common.extensions

import android.os.Handler
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * DataBinding にてView の表示と非表示を切り換えるExtention
 *
 * @receiver View is 表示したいView
 * @param isVisible Boolean is 表示するかのフラグ
 */
@BindingAdapter("visible")
fun View.visible(isVisible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * DataBinding にてBtn クリックの連打を抑えるExtention
 *
 * @receiver View is 対象となるButton自身
 * @param event () -> Unit is 実際の処理
 */
@BindingAdapter("onClickPre")
fun View.setOnClickPreListener(event: () -> Unit) {
    setOnClickListener {
        it.isEnabled = false
        // Handler() takes the looper of the calling thread, which for a click listener is the main
        // thread. The view turns clickable again 700 ms later.
        Handler().postDelayed({
            it.isEnabled = true
        }, 700L)
        // The view is disabled before event runs, so repeat taps in that window are ignored.
        event()
    }
}
