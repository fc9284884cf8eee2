/*
 * Describes one user search result; only relationType is var, so it can change in place.
 */
package com.pelralia.melmenex.bean

data class SearchUserModel(
    val age: Int,
    val headImg: String?,
    val nickName: String,
    var relationType: Int,
    val userId: Int
)
