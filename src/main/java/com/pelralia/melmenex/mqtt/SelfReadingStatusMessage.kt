/*
 * Carries a user's state and an optional URL, defaulting to empty.
 */
package com.pelralia.melmenex.mqtt

data class SelfReadingStatusMessage(
    val userId: String,
    val zState: String,
    val liUrl: String? = "" // 可选字段
)
