/*
 * Draws three horizontally centered dots and, while animating, cross-fades the outer two. Colour
 * and sizes are read once from styled attributes; startAnimation runs an endless one-second linear
 * animator that stores its value in progress and triggers redraws, onDraw turns progress into
 * per-dot alpha, and stopAnimation or detaching cancels it and resets progress to zero.
 */
package com.pelralia.melmenex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelralia.melmenex.R

class AILoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var dotPaint: Paint
    private var dotColor: Int
    private var dotRadius: Float
    private var dotSpacing: Float
    private var progress = 0f
    private var animator: ValueAnimator? = null
    private var isAnimating = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AILoadingView)
        
        dotColor = typedArray.getColor(
            0,
            Color.parseColor("#FF4081")
        )
        // Defaults are used as raw pixels when the attribute is absent.
        dotRadius = typedArray.getDimension(1, 8f)
        dotSpacing = typedArray.getDimension(2, 16f)
        
        typedArray.recycle()

        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dotColor
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        // Three diameters plus two gaps; with defaults 48 + 32 = 80.
        val totalWidth = (dotRadius * 2 * 3) + (dotSpacing * 2)
        val startX = (width - totalWidth) / 2f

        for (i in 0 until 3) {
            val cx = startX + (dotRadius * 2 * i) + (dotSpacing * i)
            
            // Adjust opacity based on progress
            val alpha = when (i) {
                // First dot fades out as the last fades in; at progress 0.25 alphas become 191,
                // 255, 63 after truncation.
                0 -> (255f * (1f - progress)).toInt()
                2 -> (255f * progress).toInt()
                else -> 255
            }
            
            dotPaint.alpha = alpha
            canvas.drawCircle(cx, centerY, dotRadius, dotPaint)
        }
    }

    fun startAnimation() {
        // Keeps a repeat call from starting a second animator.
        if (isAnimating) return
        isAnimating = true

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        isAnimating = false
        // The idle redraw then shows the first dot opaque and the last invisible.
        progress = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator invalidating a detached view.
        stopAnimation()
    }
}
