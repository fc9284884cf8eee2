/*
 * Groups the square page data: activity entries, banners, one card entry and user identity fields.
 */
package com.pelralia.melmenex.bean

data class SquareActivityBean(
    val activityList: List<SquareActivity>?,
    // 轮播图
    val bannerList: List<SquareBanner>?,
    val chineseCardInfo: SquareActivity?,
    val userIdDiffText: String?,
    val userIdentity: Int,
    // 新用户推荐阅读，没有时为 null
    val newUserRead: NewUserRead? = null,
)
