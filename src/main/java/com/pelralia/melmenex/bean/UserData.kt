/*
 * Holds three non-null strings; instances with equal fields compare equal.
 */
package com.pelralia.melmenex.bean

data class UserData(
    val icon: String,
    val name: String,
    val value: String
)
