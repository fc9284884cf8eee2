/*
 * Serializable, immutable record of one praise entry; every field except age and praiseCount may
 * be null.
 */
package com.pelralia.melmenex.bean

import java.io.Serializable

data class PraiseBean(
    val headImgUrl: String?,
    val age: Int,
    val createTime: String?,
    val nickName: String?,
    val userId: Int?,
    val soundRecordId: String?,
    val praiseCount: Int
) : Serializable
