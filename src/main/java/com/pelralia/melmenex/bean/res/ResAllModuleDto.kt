/*
 * Groups the module lists that come back together in one response, each JSON key carrying a list
 * of its own item type, so a single Gson parse fills every section at once.
 */
package com.pelralia.melmenex.bean.res

import com.google.gson.annotations.SerializedName
import com.pelralia.melmenex.bean.HistoryVideoBean
import com.pelralia.melmenex.bean.HistoryVoiceBean
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.bean.TopArticleBean
import com.pelralia.melmenex.bean.activity.NewActivityBean

/**
 * Each list defaults to empty when its key is missing, but an explicit JSON null leaves that field
 * null, so callers still need a null-safe read before iterating.
 */
data class ResAllModuleDto(
    @SerializedName("banner")
    val banner: List<NewActivityBean>? = listOf(),
    @SerializedName("bibleExtension")
    val bibleExtension: List<ArticleAlbumDTO>? = listOf(),
    @SerializedName("classicSerial")
    val classicSerial: List<ArticleAlbumDTO>? = listOf(),
    @SerializedName("explainGraphsAnalyzeCharacters")
    val explainGraphsAnalyzeCharacters: List<ExplainGraphsAnalyzeCharacter>? = listOf(),
    @SerializedName("huanHuanIpAudio")
    val huanHuanIpAudio: List<HistoryVoiceBean>? = listOf(),
    @SerializedName("interestingStory")
    val interestingStory: List<HistoryVideoBean>? = listOf(),
    @SerializedName("interestingPoetry")
    val interestingPoetry: List<PoemBean>? = listOf(),
    @SerializedName("pictureBook")
    val pictureBook: List<PictureBook>? = listOf(),
    @SerializedName("selectedUnread")
    val selectedUnread: List<TopArticleBean>? = listOf()


)
