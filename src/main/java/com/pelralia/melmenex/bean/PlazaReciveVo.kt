package com.pelralia.melmenex.bean

/**
 * tip, warmTip and phone are nullable with no default, so each must be passed explicitly.
 */
data class PlazaReciveVo(
    val tip: String?,
    val warmTip: String?,
    val phone: String?,
    // 每日推荐领奖：奖励所属用户、是否已领取、是否可双倍领取、奖励值与奖励 id，以及领取后打开的页面
    val userId: Int = 0,
    val isRecevice: Boolean = false,
    val isRewarded: Boolean = false,
    val rewardValue: Int? = null,
    val dailyRewardId: Int? = null,
    val webUrl: String? = null,
)
