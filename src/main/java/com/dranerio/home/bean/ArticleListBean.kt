package com.dranerio.home.bean

import com.google.gson.annotations.SerializedName

/**
 * 分类下的文章分页列表：list 为当前页，pages 为总页数。
 */
data class ArticleListBean(
    @SerializedName("list")
    var list: ArrayList<ArticleItem>? = null,
    @SerializedName("pages")
    var pages: Int = 0
)
