/*
 * Draws a template image loaded by Coil over the crop view, after the crop view's own drawing. The
 * image is centred, sized to the width and height passed with its URL, and faded by overlayAlpha.
 * Each setUmcOverlayUrl call clears the current overlay and increments a request counter. A loaded
 * image is kept only if it belongs to the latest request.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import coil.Coil
import coil.request.ImageRequest
import com.lzy.imagepicker.view.CropImageView

/**
 * 海报裁剪控件：在 CropImageView 的裁剪框上叠一张海报模板图（umcUrl），
 * 用户拖动 / 缩放照片时可以看到放进模板后的效果。overlayAlpha 为模板透明度 (0~1)。
 */
class UmcCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CropImageView(context, attrs) {

    var overlayAlpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    private var overlay: Drawable? = null
    private var overlayWidth = 0
    private var overlayHeight = 0
    private var overlayRequestId = 0

    /**
     * 加载模板图，画在控件中央 width x height 的区域（与裁剪框一致）。
     */
    fun setUmcOverlayUrl(url: String?, width: Int, height: Int) {
        overlayWidth = width
        overlayHeight = height
        overlay = null
        // An earlier load that finishes late sees an old id and is dropped, so it cannot replace
        // the newer overlay.
        val requestId = ++overlayRequestId
        invalidate()
        // A null or empty URL leaves no overlay, but the new size is still kept.
        if (url.isNullOrEmpty()) return
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(onSuccess = { drawable ->
                if (requestId == overlayRequestId) overlay = drawable
                invalidate()
            })
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = overlay ?: return
        // Centring uses integers: a 300x400 overlay in a 500x600 view starts at (100, 100).
        val left = (width - overlayWidth) / 2
        val top = (height - overlayHeight) / 2
        d.setBounds(left, top, left + overlayWidth, top + overlayHeight)
        // overlayAlpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 127.
        d.alpha = (overlayAlpha.coerceIn(0f, 1f) * 255).toInt()
        d.draw(canvas)
    }
}
