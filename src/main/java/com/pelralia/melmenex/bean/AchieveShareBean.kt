/*
 * Holds a user's nickname, title, word count and the next level's name and required like count.
 */
package com.pelralia.melmenex.bean

data class AchieveShareBean(val nickName: String,
                            val title: String,
                            val newknowWordNum: String,
                            val nextLeveName: String,
                            val nextLeveNeedLikeNum: Int)
