/*
 * Reply envelope; only code 0 counts as success, and any other code as failure.
 */
package com.lorrarex.lib_wenchang.http.http

/**
 * 知识模块接口的统一返回：{"code":0,"msg":"","data":...}，code 为 0 表示成功。
 */
data class ZKResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T,
) {
    fun isSuccess(): Boolean = code == 0
}
