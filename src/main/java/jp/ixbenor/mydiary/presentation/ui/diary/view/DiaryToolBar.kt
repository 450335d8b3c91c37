/*
 * Holds bindable state for a toolbar with a left image button and two right image buttons. Each
 * click method calls its listener if one is set and otherwise does nothing. The background starts
 * as color_f5f5f5, and the title and images start empty.
 */
package jp.ixbenor.mydiary.presentation.ui.diary.view

import androidx.databinding.ObservableField
import jp.ixbenor.mydiary.R

class DiaryToolBar {
    val backgroundResId = ObservableField<Int>(R.color.color_f5f5f5)
    val title = ObservableField<String>()
    val leftImageResId = ObservableField<Int>()
    var leftClickListener: (() -> Unit)? = null
    val rightImageResId1 = ObservableField<Int>()
    var rightClickListener1: (() -> Unit)? = null
    val rightImageResId2 = ObservableField<Int>()
    var rightClickListener2: (() -> Unit)? = null

    fun onClickResLeft() {
        leftClickListener?.invoke()
    }

    fun onClickResRight1() {
        rightClickListener1?.invoke()
    }

    fun onClickResRight2() {
        rightClickListener2?.invoke()
    }
}
