/*
 * Holds one snapshot of invitation-activity data: invite counts, reward amounts, share links and a
 * QR code, plus image strings split into phone and iPad variants. Only the `String?` and `Int?`
 * fields may be null, and `bannerInfo` nests an `InviteBannerInfo`.
 */
package com.pelralia.melmenex.bean

/**
 * As a data class, its equals, hashCode, copy and componentN functions cover every constructor
 * property, so two instances with identical values compare equal.
 */
data class UserInvitationBean(
    val inviteSuccessCount: Int,
    val amount: Int,
    val toDayRemainAmount: Int,
    val cumulativeAmount: Int,
    val shareUrl: String,
    val needInvitePersonCount: Int,
    val maxAmountForInvite: Int,
    val minAmountForInvite: Int,
    val inviteOneToBuyHalfYearVip: Int,
    val inviteMinBuyVipName: String,
    val inviteTwoBuyVipName: String,
    val qrCode: String,
    val weekShareImg: String?,
    val inviteShareImg: String?,
    val activityId: Int,
    val nowActivityInviteCount: Int,
    val phoneImg: String,
    val ipadImg: String,
    val inviteSharePopupImg: String?,
    val inviteSharePopupExitImg: String?,
    val inviteSharePopupContinueImg: String?,
    val ruleImg: String?,
    val ipadRuleImg: String?,
    val inviteBuyShortVipPrizeImg: String?,
    val ipadInviteBuyShortVipPrizeImg: String?,
    val inviteNextBuyLongVipPrizeImg: String?,
    val ipadInviteNextBuyLongVipPrizeImg: String?,
    val posterImg: String?,
    val longVipPosterImg: String?,
    val longVipShareUrl: String?,
    val longVipId: String?,
    val prizeNum: Int?,
    val bannerInfo: InviteBannerInfo?
)
