/*
 * Holds a video to share, given either as a URL string or as a File, plus optional text and title.
 */
package com.pelralia.melmenex.share.model

import java.io.File

/**
 * The constructor is private, so instances come only from fromUrl or fromFile; each sets one of
 * videoUrl and videoFile and leaves the other null.
 */
class ShareVideoContent private constructor(
    val videoUrl: String?,
    val videoFile: File?,
    val content: String?,
    val title: String?,
) {
    companion object {
        fun fromUrl(
            url: String,
            content: String?,
            title: String?
        ) = ShareVideoContent(
            url,
            null,
            content,
            title
        )

        fun fromFile(
            file: File,
            content: String?,
            title: String?
        ) = ShareVideoContent(
            null,
            file,
            content,
            title
        )
    }
}
