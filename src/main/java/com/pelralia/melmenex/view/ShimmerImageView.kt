/*
 * Shows an image clipped to an optional rounded rectangle and, while enabled, paints a slanted
 * white band across it. startShimmer runs an endlessly repeating 0-to-1 animator whose value sets
 * the band position and invalidates the view. Each onDraw first draws the clipped image, then
 * draws the band with SRC_ATOP so it only lights pixels the image already covers. stopShimmer,
 * which also runs on detach, cancels the animator and turns the effect off.
 */
package com.pelralia.melmenex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.pelralia.melmenex.R

/**
 * 支持扫光动画的ImageView
 * 扫光从左到右移动，循环播放
 */
class ShimmerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isShimmerEnabled = false
    private var shimmerAnimator: ValueAnimator? = null
    private var shimmerProgress = 0f
    
    // 扫光画笔
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    // 圆角裁剪路径
    private val path = Path()
    private val rectF = RectF()
    
    // 圆角半径（可以通过XML属性设置，默认为0）
    private var cornerRadius: Float = 0f

    /**
     * An offscreen hardware layer makes the SRC_ATOP band blend with this view's own pixels rather
     * than with what lies behind the view.
     */
    init {
        // 启用硬件加速图层
        setLayerType(LAYER_TYPE_HARDWARE, null)
        
        // 从XML属性中获取圆角半径
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerImageView)
        // The radius is applied both to the image clip and to the separate clip around the band.
        cornerRadius = typedArray.getDimension(R.styleable.ShimmerImageView_radius, 0f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        // 如果设置了圆角，先裁剪画布
        if (cornerRadius > 0 && canvas != null) {
            val saveCount = canvas.save()
            path.reset()
            rectF.set(0f, 0f, width.toFloat(), height.toFloat())
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
            // The image is drawn inside the clip, and the clip is removed before the band is
            // painted, so drawShimmerEffect has to clip again.
            super.onDraw(canvas)
            canvas.restoreToCount(saveCount)
        } else {
            super.onDraw(canvas)
        }
        
        // 如果启用了扫光，绘制扫光效果
        if (isShimmerEnabled) {
            canvas?.let { drawShimmerEffect(it) }
        }
    }

    /**
     * 绘制扫光效果
     */
    private fun drawShimmerEffect(canvas: Canvas) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // Skips drawing before layout, when there is no area to cover.
        if (viewWidth <= 0 || viewHeight <= 0) return

        // 如果设置了圆角，先裁剪画布
        val saveCount = if (cornerRadius > 0) {
            val count = canvas.save()
            // 创建圆角路径
            path.reset()
            rectF.set(0f, 0f, viewWidth, viewHeight)
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(path)
            count
        } else {
            -1
        }

        // 计算扫光位置（从左到右移动）
        val shimmerWidth = viewWidth * 0.05f // 扫光光带宽度为视图宽度的5%
        // The band travels a distance of width plus height, so it starts fully left of the view
        // and ends fully to the right even after the skew. Example: with width 200 and height 100
        // the band is 10 wide; at progress 0 it spans -10..0, and at progress 1 it spans 290..300.
        val shimmerStartX = (viewWidth + viewHeight) * shimmerProgress - shimmerWidth
        
        val angleRad = Math.toRadians(30.0)
        val shimmerEndX = shimmerStartX + shimmerWidth
        
        // 创建渐变
        val lightAlpha = 200  // 中心亮度
        val edgeAlpha = 120   // 边缘亮度
        
        // The gradient runs diagonally across the band and is bright in the middle and fainter at
        // both edges. CLAMP holds the edge color past the ends.
        shimmerPaint.shader = LinearGradient(
            shimmerStartX, -viewHeight * 0.2f,
            shimmerEndX, viewHeight * 1.2f,
            intArrayOf(
                Color.argb(edgeAlpha, 255, 255, 255),    // 半透明白色边缘
                Color.argb(lightAlpha, 255, 255, 255),   // 更亮白色中心
                Color.argb(edgeAlpha, 255, 255, 255)     // 半透明白色边缘
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        
        // 使用SRC_ATOP模式，只在图片不透明的部分绘制扫光
        shimmerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        
        // 保存画布状态
        canvas.save()
        // 倾斜画布（倾斜扫光）
        val skewAngle = -0.5f
        // Skewing by -0.5 shifts each row left by half its y, so the bottom of the band sits
        // height/2 left of its top, which makes the band slant.
        canvas.skew(skewAngle, 0f)
        // 绘制扫光条
        canvas.drawRect(
            shimmerStartX,
            0f,
            shimmerEndX,
            viewHeight,
            shimmerPaint
        )
        // Undoes only the skew; the rounded clip, if any, is released by restoreToCount below.
        canvas.restore()
        // 恢复画布
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    /**
     * 开始扫光动画
     */
    fun startShimmer() {
        // Cancelling any running animator first means only one animator drives the band.
        stopShimmer()
        isShimmerEnabled = true

        val animator = android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000L // 动画时长
            interpolator = LinearInterpolator()
            repeatCount = android.animation.ValueAnimator.INFINITE
            repeatMode = android.animation.ValueAnimator.RESTART
            // Each frame moves the band and asks for a redraw, which calls drawShimmerEffect with
            // the new position.
            addUpdateListener { animation ->
                shimmerProgress = animation.animatedValue as Float
                invalidate()
            }
        }

        animator.start()
        shimmerAnimator = animator
    }

    /**
     * 停止扫光动画
     */
    fun stopShimmer() {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        isShimmerEnabled = false
        invalidate()
    }

    /**
     * 设置自定义扫光动画时长（毫秒）
     */
    fun setShimmerDuration(duration: Long) {
        // Affects only the animator already running. It does nothing when shimmer is stopped, and
        // the next startShimmer sets the time back to 2000ms.
        shimmerAnimator?.duration = duration
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here ends the endless animator once the view leaves the window.
        stopShimmer()
    }
}
