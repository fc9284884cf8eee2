/*
 * Holds boy and girl avatar and animation strings plus a required TestWordNumItemList list.
 */
package com.pelralia.melmenex.bean

data class RegisterNeedInfoVo(val boyAvatar:String,
                              val boyShowAnimation:String,
                              val girlAvatar:String,
                              val girlShowAnimation:String,
                              val testWordNumItemList:List<TestWordNumItemList>)
