/*
 * Wraps a single non-null sid string in its own type.
 */
package com.pelralia.melmenex.bean

data class Sid(
    val sid: String
)
