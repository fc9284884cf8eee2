/*
 * Reading growth data: a grow record, a ranking string and optional user level info.
 */
package com.pelralia.melmenex.bean

data class ReadGrowthModel(
    val growRecord: GrowRecord,
    val ranking: String,
    val userLevelInfo: UserLevelInfo?
)
