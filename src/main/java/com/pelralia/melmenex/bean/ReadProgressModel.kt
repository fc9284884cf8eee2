/*
 * Bundles level thresholds, current progress, today's reading totals and optional comparison data.
 */
package com.pelralia.melmenex.bean

data class ReadProgressModel(
    val levelInfo: List<LevelInfo>,
    val progress: Int,
    val todayReadWordCount: Int,
    val todayReadTime: Float,
    val otherUserInfo: OtherUserInfo?,
    val readProgressChangeStatus: ReadProgressChangeStatus? = null
)
