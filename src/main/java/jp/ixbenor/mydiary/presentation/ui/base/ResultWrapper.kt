/*
 * Holds either a typed result or the exception that replaced it.
 */
package jp.ixbenor.mydiary.presentation.ui.base

sealed class ResultWrapper<out T> {
    data class Success<out T>(val response: T) : ResultWrapper<T>()
    data class Error<out T>(val e: Exception) : ResultWrapper<T>()
}
