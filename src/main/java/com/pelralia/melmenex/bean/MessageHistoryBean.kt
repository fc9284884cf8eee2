/*
 * One history row of sender, message and time, plus a selection flag.
 */
package com.pelralia.melmenex.bean

data class MessageHistoryBean(
    val userAvatar: String,
    val userName: String,
    val message: String,
    val time: String,
    var isSelected: Boolean = false,
)
