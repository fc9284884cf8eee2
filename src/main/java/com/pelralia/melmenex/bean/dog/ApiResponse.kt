/*
 * Generic envelope that pairs a numeric code and message text with a payload of type T.
 */
package com.pelralia.melmenex.bean.dog

data class ApiResponse<T>(
    val code: Int, val msg: String, val data: T
)
