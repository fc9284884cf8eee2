/*
 * One entry: a nullable headImg string and a Float readTime.
 */
package com.pelralia.melmenex.bean

data class OtherUserInfoData(
    val headImg: String?,
    val readTime: Float
)
