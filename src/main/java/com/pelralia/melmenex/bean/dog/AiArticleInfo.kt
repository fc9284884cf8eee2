/*
 * Carries an article's optional cover and title, plus a required Float star count.
 */
package com.pelralia.melmenex.bean.dog

data class AiArticleInfo(
    val cover: String? = null,
    val starCount: Float,
    val title: String? = null
)
