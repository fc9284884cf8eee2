package com.pelralia.melmenex.bean.deskmate

import androidx.databinding.BaseObservable
import com.pelralia.melmenex.bean.MedalWearModel

/**
 * 班级花名册列表中的用户数据，包括搭班和非搭班
 * */
data class ClassRosterUserInfo(
  var applyForDmStatus: Int = 0, // 搭班状态
  val knowWordCount: Int = 0, // 已学汉字数量,

  val totalReadTime: Int = 0,

  val userInfoDTO: DeskMateUserInfoData? = null,

  val wearBadgeList: List<MedalWearModel>?,

  ) : BaseObservable()
