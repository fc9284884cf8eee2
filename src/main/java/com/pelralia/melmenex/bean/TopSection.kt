/*
 * All three string fields default to null, so it can be built with no arguments.
 */
package com.pelralia.melmenex.bean

data class TopSection(
    val buttonImage: String? = null,
    val image: String? = null,
    val text: String? = null
)
