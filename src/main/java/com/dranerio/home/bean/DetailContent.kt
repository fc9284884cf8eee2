/*
 * One serializable content page: an optional image, audio, sentence text and its SentenceByXF
 * items.
 */
package com.dranerio.home.bean

import java.io.Serializable

data class DetailContent(
    val imgUrl: String?,
    val audioUrl: String,
    val sentence: String,
    val sentenceByXFList: List<SentenceByXF>,
    val pageNum: Int,
    val frameType: Int
) : Serializable
