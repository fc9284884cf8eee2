package com.pelralia.melmenex.bean.deskmate

import androidx.databinding.BaseObservable

/**
 * 申请成为搭班消息
 */
data class ApplyToBeMsg(
  val applyForUserId: Int = 0,
  val applyMsgStatus: Int = 0,
  var applyStatus: Int = 0,
  val applyUserDmStatus: Int = 0,
  val applyUserId: Int = 0,
  val applyUserInfoDto: DeskMateUserInfoData? = null,
  val applyForUserInfoDto: DeskMateUserInfoData? = null,
  val createtime: String = "",
  val id: Int = 0,
  val sureHasRead: Int = 0,
  val updatetime: String = "",
  val knowWordCount: Int = 0, // 已学汉字数量
  val totalReadTime: Int = 0
) : BaseObservable()
