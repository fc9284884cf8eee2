/*
 * Maps any request failure to an AppException with a fixed code and message, taking the first
 * matching branch.
 */
package com.lorrarex.lib_wenchang.http.httpbase.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 把请求中抛出的异常统一转成 AppException。已是 AppException 的原样返回，
 * 其余按类型给出错误码与提示；其他异常保留自身的 message。
 */
object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val HTTP_ERROR = 1003
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException {
        return when (e) {
            null -> AppException(UNKNOWN, "请求失败，请稍后再试")
            is AppException -> e
            is HttpException -> AppException(HTTP_ERROR, "网络错误(${e.code()})", e)
            is JsonParseException, is JSONException, is com.alibaba.fastjson.JSONException ->
                AppException(PARSE_ERROR, "解析错误，请稍后再试", e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e)
            is ConnectException, is UnknownHostException -> AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e)
            else -> AppException(UNKNOWN, e.message ?: "请求失败，请稍后再试", e)
        }
    }
}
