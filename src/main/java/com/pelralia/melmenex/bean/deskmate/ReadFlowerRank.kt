/*
 * Mutable ranking data for one user's reading time, flowers and likes, extending BaseObservable
 * for data binding.
 */
package com.pelralia.melmenex.bean.deskmate

import androidx.databinding.BaseObservable
import com.pelralia.melmenex.bean.MedalWearModel

/**
 * wearBadgeList is the only parameter without a default, so every construction must pass it,
 * possibly as null.
 */
data class ReadFlowerRank(
    var getFolwerCount: Int = 0, // 获得的小红花数
    var getLikeCount: Int = 0, // 获赞数
    var likeUserList: List<DeskMateUserInfoData>? = null, // 点赞的用户
    var sureLikeTheUser: Boolean = false, // 我是否给ta点过赞
    var todayReadTime: Int = 0, // 读书时长
    var userInfoDTO: DeskMateUserInfoData? = null, // 用户信息
    var applyForDmStatus: Int = 0,
    val wearBadgeList: List<MedalWearModel>?
) : BaseObservable()
