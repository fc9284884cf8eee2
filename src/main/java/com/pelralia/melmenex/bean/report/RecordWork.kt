/*
 * Describes one recorded work; only recordId is non-null, the rest nullable.
 */
package com.pelralia.melmenex.bean.report

data class RecordWork(
    val coverImage: String?,
    val recordTime: String?,
    val title: String?,
    val recordId: Int
)
