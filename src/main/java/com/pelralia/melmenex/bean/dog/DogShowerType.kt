/*
 * Shower option data; every field is nullable and has no default, so callers must supply each one.
 */
package com.pelralia.melmenex.bean.dog

data class DogShowerType(
    val id: Int?,
    val name: String?,
    val price: Int?,
    val experience: Int?,
    val cleanlinessKeepTime: Int?,
    val unlockLevel: Int?,
    val iconImg: String?,
    val action: Int?,
)
