/*
 * Every field defaults to null, so callers can build an instance from only the values they have by
 * using named arguments.
 */
package com.pelralia.melmenex.bean

data class ProgressItem(
    val avatar: String? = null,
    val nickName: String? = null,
    val comment: String? = null,
    val useTimeText: String? = null,
    val newKnowWordCount: Long? = null,
    val readMinutes: Long? = null,
    val readWordCount: Long? = null,
)
