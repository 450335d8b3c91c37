/*
 * View contract through which a view receives its presenter of type T.
 */
package jp.ixbenor.mydiary.architecture

interface BaseView<in T> {
    fun setPresenter(presenter: T)
}
