/*
 * Holds one dog costume's price, level and images, with own, unlock and use flags; only reward may
 * be null.
 */
package com.pelralia.melmenex.bean.dog

data class DogCostumeDTO(
    val id: Int,
    val name: String,
    val desc: String,
    val level: Int,
    val price: Int,
    val reward: String?,
    val img: String,
    val wearImg: String,
    val unlockLevel: Int,
    val own: Boolean,
    val unlock: Boolean,
    val use: Boolean
)
