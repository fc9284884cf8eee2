/*
 * Holds one option with its selected and disabled state and its label already split into titles.
 */
package com.pelralia.melmenex.adapter

import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectOptionVo

data class RegisterQuestionOptionItem(
    val option: RegisterQuestionMultiSelectOptionVo,
    val selected: Boolean,
    val disabled: Boolean,
    val mainTitle: String,
    val subTitle: String?,
)
