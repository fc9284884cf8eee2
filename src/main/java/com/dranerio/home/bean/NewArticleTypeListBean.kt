package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 某等级下的分类列表 (knowledgeApp/getNewArticleTypeList)。
 */
data class NewArticleTypeListBean(
    @SerializedName("typeList")
    var typeList: ArrayList<ArticleTypeListBean> = ArrayList()
)
