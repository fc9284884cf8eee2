package com.pelralia.melmenex.bean

import java.io.Serializable

/**
 * @Description 徽章类型
 */
data class MedalType(
    val typeTitle: String,
    val typeSort: Int,
    val badgeType: Int,
    val badgeList: List<MedalBean>?,
    val maxWearCount: Int
) : Serializable
