/*
 * Share platform built on BaseShareInstance that overrides the image and video share methods, each
 * taking a content model and a share type string.
 */
package com.pelralia.melmenex.share.platform

import com.pelralia.melmenex.share.BaseShareInstance
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.model.ShareVideoContent

class SqDouYiShare : BaseShareInstance() {
    override fun shareImage(
        imageContent: ShareImageContent,
        shareType: String
    ) {
        TODO("Not yet implemented")
    }

    override fun shareVideo(
        videoContent: ShareVideoContent,
        shareType: String
    ) {
        TODO("Not yet implemented")
    }

}
