/*
 * Holds a selectable label that can be used with data binding.
 */
package com.pelralia.melmenex.bean

import androidx.databinding.BaseObservable

/**
 * isCheck defaults to false and is included in equality checks.
 */
data class Label(val labelName: String,
                 val labelValue: Int,
                 val readFrom: String,
                 var isCheck: Boolean = false): BaseObservable(){
}
