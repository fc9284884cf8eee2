/*
 * Carries a single required flag, isNature, with no default value.
 */
package com.pelralia.melmenex.bean

data class RegisterConfig(
    val isNature:Boolean,
)
