/*
 * Question record; its options list is mutable, so holders can change it in place, and
 * questionDesc alone is nullable.
 */
package com.pelralia.melmenex.bean

data class RegisterQuestionMultiSelectVo(val id:Long,
                                         val questionCode:String,
                                         val questionTitle:String,
                                         val questionDesc:String?,
                                         val questionType:Int,
                                         val sort:Int,
                                         val layout:String,
                                         val options:MutableList<RegisterQuestionMultiSelectOptionVo> )
