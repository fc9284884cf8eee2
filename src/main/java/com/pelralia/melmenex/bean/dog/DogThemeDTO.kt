/*
 * Theme entry; all fields are non-null, and own, unlock and use are three separate Boolean flags.
 */
package com.pelralia.melmenex.bean.dog

data class DogThemeDTO(
    val id: Int,
    val name: String,
    val desc: String,
    val price: Int,
    val unlockLevel: Int,
    val backgroundImg: String,
    val own: Boolean,
    val unlock: Boolean,
    val use: Boolean
)
