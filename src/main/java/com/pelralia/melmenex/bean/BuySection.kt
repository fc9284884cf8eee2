/*
 * Immutable holder of an optional button image, image and text, each null unless given.
 */
package com.pelralia.melmenex.bean

data class BuySection(val buttonImage:String? = null,
                      val image:String? = null,
                      val text:String? = null
    )
