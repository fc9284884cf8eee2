/*
 * One row of a printable article listing; every field is nullable with no default.
 */
package com.pelralia.melmenex.bean.print

data class PrintArticleListModel(
    val categoryId: Int?,
    val createTime: String?,
    val downloadUrl: String?,
    val icon: String?,
    val id: Int?,
    val title: String?,
    val updateTime: String?
)
