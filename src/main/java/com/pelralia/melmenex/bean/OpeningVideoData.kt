/*
 * Immutable opening-video playback record; only nextPlayTime and openingVideoUrl are nullable, and
 * every property must be passed.
 */
package com.pelralia.melmenex.bean

data class OpeningVideoData(
    val id: Int,
    val userId: Int,
    val isPlay: Int,
    val playCount: Int,
    val nextPlayTime: String?,
    val lastPlayProcess: Int,
    val isYearVip: Int,
    val createTime: String,
    val updateTime: String,
    val teacherId: Int,
    val groupId: Int,
    val openingVideoUrl: String?
)
