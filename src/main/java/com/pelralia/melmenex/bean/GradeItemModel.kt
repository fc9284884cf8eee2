/*
 * One selectable grade option; isChecked can change, but its plain setter notifies no observers.
 */
package com.pelralia.melmenex.bean

import androidx.databinding.BaseObservable

data class GradeItemModel(
    val value: Int,             // 数值
    val name: String,           // 显示内容
    var isChecked: Boolean = false// 是否要选中
) : BaseObservable()
