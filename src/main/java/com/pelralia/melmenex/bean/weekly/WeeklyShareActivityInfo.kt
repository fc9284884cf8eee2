/*
 * Gson model for one weekly share activity, holding its images, text, prize amounts, time window
 * and nested lists of posters, copywriting and tagged goods.
 */
package com.pelralia.melmenex.bean.weekly

import com.google.gson.annotations.SerializedName
import com.pelralia.melmenex.bean.ShareContentBean

/**
 * Every parameter has a default, so absent keys keep these values. firstJoinPrizeAmount,
 * newUserAwardContent and backgroundColor have no SerializedName, so Gson matches them to JSON
 * keys by their own property names. The list elements are declared nullable, so readers must
 * handle null entries. The last two properties default to null rather than to an empty value.
 */
data class WeeklyShareActivityInfo (
        @SerializedName("activityNumber")
        val activityNumber: Int? = 0,
        @SerializedName("backgroundImg")
        val backgroundImg: String? = "",
        @SerializedName("copywriting")
        val copywriting: List<Copywriting?>? = listOf(),
        @SerializedName("endTime")
        val endTime: String? = "",
        @SerializedName("exampleImg")
        val exampleImg: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("periodValidity")
        val periodValidity: Int? = 0,
        @SerializedName("posterImgList")
        val posterImgList: List<PosterImg?>? = listOf(),
        @SerializedName("prizeAmount")
        val prizeAmount: Int? = 0,
        val firstJoinPrizeAmount: Int? = 0,
        @SerializedName("ruleImg")
        val ruleImg: String? = "",
        @SerializedName("startTime")
        val startTime: String? = "",
        @SerializedName("tagsAndGoodsList")
        val tagsAndGoodsList: List<TagsAndGoods?>? = listOf(),
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("userShowPostPriceType")
        val userShowPostPriceType: Int? = 0,
        val newUserAwardContent: List<ShareContentBean>? = null,
        val backgroundColor: String? = null
)
