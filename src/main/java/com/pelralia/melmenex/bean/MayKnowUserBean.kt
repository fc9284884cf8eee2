/*
 * User profile data; name may be null and only relationType is reassignable.
 */
package com.pelralia.melmenex.bean

data class MayKnowUserBean(
    val avatar: String,
    val name: String?,
    val age: Int,
    val userId: Int,
    var relationType: Int
)
