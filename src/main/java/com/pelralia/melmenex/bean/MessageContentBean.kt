/*
 * Carries one message entry with the avatars, nicknames and ids of the users who triggered it.
 */
package com.pelralia.melmenex.bean

import androidx.databinding.BaseObservable

/**
 * Only isSelected is mutable, starting false; wearBadgeList may be null.
 */
data class MessageContentBean(
    val avatars: List<String>,//头像
    val createTime: String,
    val id: Int,//消息id
    val isDel: Int,
    val message: String,//消息
    val status: Int,
    val triggerUserIds: List<Int>,//触发的用户id
    val triggerUserNickName: List<String>,//触发的用户昵称
    val type: Int,
    val updateTime: String,
    val userId: Int,
    val wearBadgeList: List<MedalWearModel>?,
    var isSelected: Boolean = false,
) : BaseObservable()
