/*
 * Describes one recommended badge with its task progress; only the two progress counts have no
 * default and must be given.
 */
package com.pelralia.melmenex.bean

data class MedalRecommendBean(
    val badgeActivityImg: String? = null,
    val badgeDescribe: String? = null,
    val badgeNavigatePage: String? = null,
    val badgeTitle: String? = null,
    val taskProgress: Int,
    val taskTotalProgress: Int,
    val taskUnit: String? = null
)
