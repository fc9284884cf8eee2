package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 首页/今日计划的文章条目。isUnlock: 1 已解锁, -1 未解锁(敬请期待)；level 为点亮的星数(0..3)。
 */
data class ArticleItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("cover")
    var cover: String? = null,
    @SerializedName("wordNum")
    var wordNum: Int = 0,
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("unlockDate")
    var unlockDate: String? = null,
    @SerializedName("isUnlock")
    var isUnlock: Int = 0,
    @SerializedName("readCount")
    var readCount: Int = 0,
    @SerializedName("newContent")
    var newContent: Int = 0, //新内容展示的小红点
    @SerializedName("typeId")
    var typeId: Int = 0,
    @SerializedName("typeName")
    var typeName: String? = null,
    @SerializedName("levelId")
    var levelId: Int = 0,
    @SerializedName("levelName")
    var levelName: String = ""
)
