/*
 * Groups seven integer settings: the first five are required, while PINYIN and ARTICLE_STYLE
 * default to null.
 */
package com.pelralia.melmenex.bean

data class ParentControlInfo(
    val LEAD_READ: Int,
    val QUESTION: Int,
    val FOUND_WORD_ENCOURAGE_VOICE: Int,
    val VOICE_GUIDANCE: Int,
    val STORY: Int,
    val PINYIN: Int? = null,
    val ARTICLE_STYLE: Int? = null,
)
