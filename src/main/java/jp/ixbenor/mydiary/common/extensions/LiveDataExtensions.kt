/*
 * Filters null values out of LiveData observation callbacks.
 */
package jp.ixbenor.mydiary.common.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * null 以外の値のみ扱うメソッド。
 *
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    // Null emissions are skipped, and observation still follows the owner's lifecycle.
    observe(owner, Observer { it?.let { t -> observer(t) } })
}
