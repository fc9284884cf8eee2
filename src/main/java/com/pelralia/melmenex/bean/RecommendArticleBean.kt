package com.pelralia.melmenex.bean

/**
 * 首页推荐文章。likeStatus 为当前的点赞/点踩操作类型(1 为点赞)，likeCount 为点赞数。
 */
data class RecommendArticleBean(
    var articleId: Int = 0,
    var likeStatus: Int = 0,
    var likeCount: Int = 0
)
