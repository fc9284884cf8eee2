/*
 * Pairs two non-null string settings, with value-based equality from the data class.
 */
package com.pelralia.melmenex.bean

data class UserAppConfig(
    val newUi: String,
    val print: String
)
