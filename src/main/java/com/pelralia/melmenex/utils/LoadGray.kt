package com.pelralia.melmenex.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 加载图片，gray 为 true 时显示为灰色（如未获得的勋章）
 */
fun ImageView.loadGray(url: String?, gray: Boolean) {
    Glide.with(this).load(url).into(this)
    colorFilter = if (gray) {
        ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    } else {
        null
    }
}
