/*
 * Holds optional progress items and a title image, both defaulting to null.
 */
package com.pelralia.melmenex.bean

data class ProgressShowcase(
    val itemList: List<ProgressItem>? = null,
    val titleImage: String? = null
)
