/*
 * Generic reply holding code, message and data, all null by default.
 */
package com.pelralia.melmenex.bean

data class ApiResponse(val code: Int? = null, val msg: String? = null, val data: String? = null)
