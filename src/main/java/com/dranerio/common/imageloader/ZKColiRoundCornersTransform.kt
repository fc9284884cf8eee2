/*
 * Coil transformation that redraws a bitmap with the chosen corners rounded. It paints the input
 * only inside a rounded rectangle the size of the input, and the size argument is not used.
 * cacheKey, equals and hashCode are all built from radius and cornerType, so Coil treats
 * transforms with the same settings as the same.
 */
package com.dranerio.common.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil 圆角变换：radius 为圆角半径(px)，cornerType 选择哪些角变圆：
 * 0 全部, 1 左上, 2 右上, 3 左下, 4 右下, 5 上边, 6 下边, 7 左边, 8 右边。
 * 其他值按全部处理。
 */
class ZKColiRoundCornersTransform(
    private val radius: Int,
    private val cornerType: Int = 0
) : Transformation {

    /**
     * Includes the class name, radius and type, so transforms with different settings never share
     * a cached result.
     */
    override val cacheKey: String = "${ZKColiRoundCornersTransform::class.java.name}-$radius-$cornerType"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = input.width
        val height = input.height
        // Keeps the input's config, falling back to ARGB_8888 when the input reports none.
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val r = radius.toFloat()
        // 顺序: 左上, 右上, 右下, 左下
        val corners = when (cornerType) {
            1 -> floatArrayOf(r, 0f, 0f, 0f)
            2 -> floatArrayOf(0f, r, 0f, 0f)
            3 -> floatArrayOf(0f, 0f, 0f, r)
            4 -> floatArrayOf(0f, 0f, r, 0f)
            5 -> floatArrayOf(r, r, 0f, 0f)
            6 -> floatArrayOf(0f, 0f, r, r)
            7 -> floatArrayOf(r, 0f, 0f, r)
            8 -> floatArrayOf(0f, r, r, 0f)
            else -> floatArrayOf(r, r, r, r)
        }
        // addRoundRect takes an x and a y radius for each corner: 8 values, from top-left
        // clockwise to bottom-left. Each corner gets equal x and y, giving circular arcs. Type 3
        // (bottom-left) puts r at indices 6 and 7.
        val radii = FloatArray(8)
        for (i in 0 until 4) {
            radii[i * 2] = corners[i]
            radii[i * 2 + 1] = corners[i]
        }
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        Canvas(output).drawPath(path, paint)
        return output
    }

    override fun equals(other: Any?): Boolean {
        return other is ZKColiRoundCornersTransform && other.radius == radius && other.cornerType == cornerType
    }

    /**
     * Matches equals: the same radius and type always give the same hash.
     */
    override fun hashCode(): Int = 31 * radius + cornerType
}
