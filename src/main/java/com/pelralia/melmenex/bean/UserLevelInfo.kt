/*
 * Bundles profile and level fields; only forSoundShare and userPraiseLevelName may be null, and
 * the history list is untyped.
 */
package com.pelralia.melmenex.bean

data class UserLevelInfo(
    val age: String,
    val forSoundShare: ForSoundShare?,
    val headImgUrl: String,
    val nickName: String,
    val userPraiseLevel: String,
    val userPraiseLevelHistory: List<Any>,
    val userPraiseLevelId: Int,
    val userPraiseLevelName: String?
)
