/*
 * Pairs a nullable list of per-user entries with an overtake flag.
 */
package com.pelralia.melmenex.bean

data class OtherUserInfo(
    val userInfo: List<OtherUserInfoData>?,
    val isOvertake: Boolean,
)
