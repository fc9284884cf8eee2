/*
 * Pairs an invite count with a list of head image strings.
 */
package com.pelralia.melmenex.bean

data class GiftCardImageListBean(
    val inviteNum: Int, // 邀请数量
    val giftCardImage: List<String> // 赠送人列表的头像
)
