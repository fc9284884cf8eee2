/*
 * Holds one follower's profile fields and a mutable relation type.
 */
package com.pelralia.melmenex.bean

data class FollowerBean(
    val userId: Int,
    val headImg: String?,
    val nickName: String?,
    val age: Int,
    val followTime: String?,
    var relationType: Int
)
