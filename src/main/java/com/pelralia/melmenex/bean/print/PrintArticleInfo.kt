/*
 * Plain holder for one printable article; every field is nullable and has no default.
 */
package com.pelralia.melmenex.bean.print

data class PrintArticleInfo(
    val articleId: Int?,
    val categoryName: String?,
    val contents: List<String>?,
    val cover: String?,
    val illustrations: List<String>?,
    val soundId: Int?,
    val title: String?
)
