/*
 * Option record; nullable disabled has no default and must be passed, but ext defaults to null.
 */
package com.pelralia.melmenex.bean

data class RegisterQuestionMultiSelectOptionVo(val index:Int,
                                               val label:String,
                                               val value:String,
                                               val disabled:Boolean?,
                                               val ext:Map<String,Any>?=null)
