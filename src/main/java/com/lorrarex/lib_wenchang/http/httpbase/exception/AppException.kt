package com.lorrarex.lib_wenchang.http.httpbase.exception

/**
 * 知识模块请求失败：errCode 为服务端 code 或 ExceptionHandle 给出的错误类型，errorMsg 为要展示的文字。
 */
class AppException(
    val errCode: Int,
    val errorMsg: String,
    cause: Throwable? = null,
) : Exception(errorMsg, cause)
