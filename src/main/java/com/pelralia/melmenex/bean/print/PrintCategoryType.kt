/*
 * Print category row extending BaseObservable; only isSelected is mutable and has a default,
 * false.
 */
package com.pelralia.melmenex.bean.print

import androidx.databinding.BaseObservable

data class PrintCategoryType(
    val createTime: String?,
    val icon: String?,
    val id: Int?,
    val level: Int?,
    val title: String?,
    val updateTime: String?,
    var isSelected: Boolean = false
) : BaseObservable()
