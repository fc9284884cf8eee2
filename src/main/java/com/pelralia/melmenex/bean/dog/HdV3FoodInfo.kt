/*
 * Immutable food entry of five integer values plus name and icon strings.
 */
package com.pelralia.melmenex.bean.dog

data class HdV3FoodInfo(
    val id: Int,
    val name: String,
    val price: Int,
    val experience: Int,
    val fullnessKeepTime: Int,
    val unlockLevel: Int,
    val iconImg: String
)
