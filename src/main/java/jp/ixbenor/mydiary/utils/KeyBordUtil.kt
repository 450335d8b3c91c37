/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager. A null EditText
 * does nothing.
 */
package jp.ixbenor.mydiary.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * キーボードを表示/非表示にするユーティリティ
 */
object KeyBordUtil {

  fun setSoftInputFromWindow(
    context: Context, isDisplay: Boolean, editText: EditText?
  ) {
    if (editText == null) {
      return
    }

    val inputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
      ) as InputMethodManager

    if (isDisplay) {
      // Showing is posted 100 ms later on the view's queue. Focus is requested before
      // showSoftInput is called.
      editText.postDelayed(object : Runnable {
        override fun run() {
          editText.requestFocus()
          inputMethodManager.showSoftInput(editText, 0)
        }
      }, 100)

    } else {
      // Hiding happens at once, using the view's window token.
      inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
  }
}
