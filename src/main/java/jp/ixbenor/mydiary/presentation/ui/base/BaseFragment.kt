/*
 * Fragment base that measures the display through the hosting activity, so getDisplaySize throws
 * if the fragment is detached.
 */
package jp.ixbenor.mydiary.presentation.ui.base

import android.graphics.Point

import androidx.fragment.app.Fragment

import jp.ixbenor.mydiary.utils.DisplayInfoUtil

abstract class BaseFragment : Fragment() {

    fun getDisplaySize(): Point {
        return DisplayInfoUtil.getDisplaySize(requireActivity())
    }
}
