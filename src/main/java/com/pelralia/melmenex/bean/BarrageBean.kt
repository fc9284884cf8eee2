/*
 * Immutable record of a nickname, an optional head image, an invite count and a
 * successful-withdrawal amount.
 */
package com.pelralia.melmenex.bean

data class BarrageBean(val nickname:String,
                        val headImg:String?,
                        val inviteCount:Int,
                        val successWithdrawalAmount:Int)
