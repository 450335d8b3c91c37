package jp.ixbenor.mydiary.presentation.ui.base

import androidx.databinding.ObservableField

/**
 * Binding state for the common header (cmn_header_view). Each click handler does nothing while its
 * listener is unset.
 */
class ToolBarItem {
    /**
     * Holds a resolved colour value, not a resource id: the header converts it straight to a
     * ColorDrawable.
     */
    val backgroundResId = ObservableField<Int>()
    val title = ObservableField<String>()
    val leftImageResId = ObservableField<Int>()
    val rightImageResId = ObservableField<Int>()
    private var onLeftClick: (() -> Unit)? = null
    private var onRightClick: (() -> Unit)? = null

    fun setLeftClickListener(listener: () -> Unit) {
        onLeftClick = listener
    }

    fun setRightClickListener(listener: () -> Unit) {
        onRightClick = listener
    }

    fun onClickResLeft() {
        onLeftClick?.invoke()
    }

    fun onClickResRight() {
        onRightClick?.invoke()
    }
}
