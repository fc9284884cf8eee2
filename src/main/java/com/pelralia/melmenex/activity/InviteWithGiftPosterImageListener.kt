/*
 * Coil request listener tied to one ImageView. The start, cancel and error callbacks do nothing,
 * and on success the result drawable is set on the view.
 */
package com.pelralia.melmenex.activity

import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * 邀请有礼海报图加载监听器。
 *
 * 用于图片加载成功后将图片填充到 ImageView。
 */
internal class InviteWithGiftPosterImageListener(
    private val imageView: ImageView,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        // no-op
    }

    override fun onCancel(request: ImageRequest) {
        // no-op
    }

    /**
     * A failed load leaves the ImageView showing whatever it had before, since no fallback
     * drawable is set here.
     */
    override fun onError(
        request: ImageRequest,
        result: ErrorResult,
    ) {
        // no-op
    }

    override fun onSuccess(
        request: ImageRequest,
        result: SuccessResult,
    ) {
        imageView.setImageDrawable(result.drawable)
    }
}
