/*
 * Describes one clothing item with its coin cost, unlock level, image and optional animation
 * resources.
 */
package com.pelralia.melmenex.bean.dog

/**
 * Only the unlock and in-use flags are var; animationResources defaults to null when omitted.
 */
data class DogClothingDTO(
    val costinCoins: Int,
    val createtime: String,
    val id: Int,
    val sureHasBuy: Boolean,
    var sureHasUnlock: Boolean,
    var sureIsInUseClothing: Boolean,
    val clothingImgUrl: String,
    val clothingDesc: String,
    val clothingName: String,
    val unlockNeedLevel: Int,
    val updatetime: String,
    val animationResources: DogAnimationResources? = null
)
