/*
 * Holds a user's community counts, suggested connections, tabs and unread message count.
 */
package com.pelralia.melmenex.bean

data class CommunityUserInfo(
    val followedByCount: Int,//那些关注了我的用户
    val followedCount: Int,
    val followersCount: Int,
    val followingCount: Int,//我关注了多少用户
    val likeCount: Int,
    val possibleConnections: List<PossibleConnection>,
    val tabs: List<Tab>,
    val unreadMessageCount: Int
)
