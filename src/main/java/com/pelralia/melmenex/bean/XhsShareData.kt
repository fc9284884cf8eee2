/*
 * Share title, description and cover; any of the three may be null.
 */
package com.pelralia.melmenex.bean

data class XhsShareData(
    val title: String?,
    val description: String?,
    val cover: String?
)
