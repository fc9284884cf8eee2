/*
 * Holds share content (description, icon, id, title, url), all of it nullable.
 */
package com.pelralia.melmenex.bean

data class SquareShareBean(
    val describe: String?,
    val icon: String?,
    val id: Int?,
    val title: String?,
    val url: String?
)
