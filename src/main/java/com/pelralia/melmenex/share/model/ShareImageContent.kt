/*
 * Holds an image to share, given either as a File or as a Uri, plus optional text and title.
 */
package com.pelralia.melmenex.share.model

import android.net.Uri
import java.io.File

/**
 * The constructor is private, so instances come only from fromFile or fromUri; each sets one of
 * imageFile and imageUri and leaves the other null.
 */
class ShareImageContent private constructor(
    val imageFile: File?,
    val imageUri: Uri?,
    val content: String?,
    val title: String?,
) {
    companion object {
        fun fromFile(
            file: File,
            content: String?,
            title: String?
        ) = ShareImageContent(
            file,
            null,
            content,
            title
        )

        fun fromUri(
            uri: Uri,
            content: String?,
            title: String?
        ) = ShareImageContent(
            null,
            uri,
            content,
            title
        )
    }
}
