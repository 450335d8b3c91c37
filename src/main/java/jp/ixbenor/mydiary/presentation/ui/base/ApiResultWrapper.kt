/*
 * Models an API call outcome: a typed success payload, an error code with an optional response
 * body, or one of three payload-less failure singletons.
 */
package jp.ixbenor.mydiary.presentation.ui.base

import okhttp3.ResponseBody

sealed class ApiResultWrapper<out T> {
    data class Success<out T>(val response: T) : ApiResultWrapper<T>()
    data class Error<out T>(val errorCode: Int, val errorBody: ResponseBody?) : ApiResultWrapper<T>()
    object NetworkError: ApiResultWrapper<Nothing>()
    object TimeoutError: ApiResultWrapper<Nothing>()
    object UnexpectedError: ApiResultWrapper<Nothing>()
}
