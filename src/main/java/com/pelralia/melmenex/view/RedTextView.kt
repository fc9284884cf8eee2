package com.pelralia.melmenex.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.getDp

/**
 * @Description: 自定义View,渐大渐小的描述符
 */
class RedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val duration = 450L
    // The running loop's two animators, cancelled when the view is detached. Declared before init,
    // which fills it.
    private var scaleAnimators = emptyList<ValueAnimator>()

    companion object {
        const val DEFAULT_CORNER_RADIUS_DP = 16
    }

    init {
        initializeView()
        // The animation starts during construction, before the view is attached; after a detach,
        // onAttachedToWindow starts it again.
        startScaleAnimation()
    }

    private fun initializeView() {
        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.red))
            // A 50dp radius fully rounds the ends of any view shorter than 100dp.
            cornerRadius = getDp(50).toFloat()
        }
        background = shape
        setTextColor(ContextCompat.getColor(context, R.color.white))
        text = "可读"
    }

    private fun startScaleAnimation() {
        val enlargeAnimator = ValueAnimator.ofFloat(1.2f, 1.0f)
        val shrinkAnimator = ValueAnimator.ofFloat(1.0f, 1.2f)
        enlargeAnimator.duration = duration
        shrinkAnimator.duration = duration
        // 设置插值器
        enlargeAnimator.interpolator = LinearInterpolator()
        shrinkAnimator.interpolator = LinearInterpolator()
        enlargeAnimator.addUpdateListener {
            scaleX = it.animatedValue as Float
            scaleY = it.animatedValue as Float
        }
        shrinkAnimator.addUpdateListener {
            scaleX = it.animatedValue as Float
            scaleY = it.animatedValue as Float
        }
        // Each animator starts the other when it ends, so the scale loops 1.0 → 1.2 → 1.0 every
        // 900 ms until the view is detached.
        enlargeAnimator.doOnEnd {
            shrinkAnimator.start()
        }
        shrinkAnimator.doOnEnd {
            enlargeAnimator.start()
        }

        // 设置初始状态
        scaleX = 1.0f
        // This matches the start value of shrinkAnimator, so the first frame does not jump.
        scaleY = 1.0f

        // 开始动画
        scaleAnimators = listOf(enlargeAnimator, shrinkAnimator)
        shrinkAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach (the Read tab's page that the pager takes out and
        // puts back) starts a new loop.
        if (scaleAnimators.isEmpty()) startScaleAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The end listeners go first: cancel() ends the running animator, whose end would start
        // the other.
        scaleAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        scaleAnimators = emptyList()
    }
}
