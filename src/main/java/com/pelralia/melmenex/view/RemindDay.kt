package com.pelralia.melmenex.view

import androidx.databinding.BaseObservable

/**
 *@Description: 智能提醒天数
 **/
data class RemindDay(val day: Int, val text: String, var isChecked: Boolean) : BaseObservable()
