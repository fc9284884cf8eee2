/*
 * Immutable record of four integer values and two string timestamps, compared by value.
 */
package com.pelralia.melmenex.bean.dog

data class HdReadTaskInfo(
    val associatedBehaveTypeId: Int,
    val coinsCanGet: Int,
    val createtime: String,
    val id: Int,
    val needReadTime: Int,
    val updatetime: String
)
