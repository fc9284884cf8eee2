/*
 * Loading and Error carry Nothing, so with covariant T one instance fits any HttpResultState<T>.
 * The factories return the base type so that LiveData setters accept them.
 */
package com.lorrarex.lib_wenchang.http.httpbase

import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException

/**
 * 一次请求的状态：加载中 / 成功（data）/ 失败（error）。
 */
sealed class HttpResultState<out T> {

    data class Loading(val loadingMessage: String) : HttpResultState<Nothing>()

    data class Success<out T>(val data: T) : HttpResultState<T>()

    data class Error(val error: AppException) : HttpResultState<Nothing>()

    companion object {
        fun <T> onHttpLoading(loadingMessage: String): HttpResultState<T> = Loading(loadingMessage)

        fun <T> onHttpSuccess(data: T): HttpResultState<T> = Success(data)

        fun <T> onHttpError(error: AppException): HttpResultState<T> = Error(error)
    }
}
