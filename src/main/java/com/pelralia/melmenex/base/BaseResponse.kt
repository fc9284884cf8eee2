/*
 * A plain holder: code starts at 0, and msg and data stay null until they are filled in.
 */
package com.pelralia.melmenex.base

/**
 * 接口通用返回结构：code / msg / data
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
