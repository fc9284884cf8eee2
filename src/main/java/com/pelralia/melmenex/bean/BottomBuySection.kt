/*
 * Immutable holder of an optional button image and text, both null unless given.
 */
package com.pelralia.melmenex.bean

data class BottomBuySection(
    val buttonImage :String? = null,
    val text:String?= null
)
