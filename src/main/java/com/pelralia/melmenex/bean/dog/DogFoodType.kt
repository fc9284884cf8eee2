/*
 * Holds one kind of dog food; every field may be null, so readers must handle missing values.
 */
package com.pelralia.melmenex.bean.dog

data class DogFoodType(
    val id: Int?,
    val name: String?,
    val price: Int?,
    val experience: Int?,
    val fullnessKeepTime: Int?,
    val unlockLevel: Int?,
    val iconImg: String?,
    val action: Int?
)
