/*
 * Holds four optional banner images. Each is nullable, so any of them may be absent.
 */
package com.pelralia.melmenex.bean

data class InviteBannerInfo(
    val inviteShortPrizeBannerImg: InviteBannerImage?,
    val inviteLongPrizeBannerImg: InviteBannerImage?,
    val inviteActivityPrizeBannerImg: InviteBannerImage?,
    val bottomBannerInfo: InviteBannerImage?
)
