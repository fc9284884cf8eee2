/*
 * Draws a rounded track along the bottom of the view with two filled segments, one per person,
 * each as long as read time over required time clamped to 0..1. It also lays out two circular
 * avatars and a caption. setData stores both fractions, starts image loads, sets the caption and
 * requests a new layout and redraw. onLayout centres each avatar on its fraction along the track
 * and centres the caption over the desk-mate avatar, and onDraw paints the segments. The track is
 * inset by half an avatar on each side, so avatars at 0 or 1 stay inside the padding.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.view.CircleImageView
import coil.load

/**
 * 同桌追赶进度条：一条进度轨道上画出自己和同桌各自的阅读进度（已读 / 需读），
 * 两人的头像停在各自进度的位置；同桌头像上方显示一句话，点击可播放语音。
 */
class ChaseProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Converted from dp to pixels once, when the view is built.
     */
    private val avatarSize = dp(28f).toInt()
    private val trackHeight = dp(8f)

    private val topText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
    }
    private val userAvatar = CircleImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val deskMateAvatar = CircleImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val userPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8251") }
    private val deskMatePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4365FF") }
    private val rect = RectF()

    private var userFraction = 0f
    private var deskMateFraction = 0f

    init {
        setWillNotDraw(false)
        // Children added later draw on top, so the user's avatar covers the desk mate's when their
        // fractions overlap.
        addView(topText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(deskMateAvatar, LayoutParams(avatarSize, avatarSize))
        addView(userAvatar, LayoutParams(avatarSize, avatarSize))
    }

    private fun dp(v: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    /**
     * A non-positive requirement yields 0 instead of dividing by zero; 30 of 20 gives 1.5, clamped
     * to 1, and a negative time gives 0.
     */
    private fun fraction(time: Int, required: Int): Float =
        if (required <= 0) 0f else (time.toFloat() / required).coerceIn(0f, 1f)

    /**
     * @param userTime / deskMateTime 已读时长
     * @param userRequiredTime / deskMateRequiredTime 需读时长
     * @param deskMateText 同桌头像上方的文字
     */
    fun setData(
        userTime: Int,
        deskMateTime: Int,
        userRequiredTime: Int,
        deskMateRequiredTime: Int,
        userAvatarUrl: String?,
        deskMateAvatarUrl: String?,
        deskMateText: String
    ) {
        userFraction = fraction(userTime, userRequiredTime)
        deskMateFraction = fraction(deskMateTime, deskMateRequiredTime)
        userAvatar.load(userAvatarUrl)
        deskMateAvatar.load(deskMateAvatarUrl)
        topText.text = deskMateText
        // INVISIBLE rather than GONE keeps the caption measured by measureChildren, which skips
        // GONE children, so the height set aside for it stays the same.
        topText.visibility = if (deskMateText.isEmpty()) INVISIBLE else VISIBLE
        requestLayout()
        invalidate()
    }

    fun setOnTopTextClickListener(listener: () -> Unit) {
        topText.setOnClickListener { listener() }
    }

    /**
     * The track ends sit half an avatar in from each padded edge, and its centre line runs through
     * the avatars' centres at the bottom of the view.
     */
    private fun trackLeft(): Float = paddingLeft + avatarSize / 2f
    private fun trackRight(): Float = width - paddingRight - avatarSize / 2f
    private fun trackCenterY(): Float = height - paddingBottom - avatarSize / 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Wanted height is the caption, a 4 dp gap, one avatar and the vertical padding, with
        // resolveSize applying the parent's limit; the width simply takes the spec size.
        val wanted = topText.measuredHeight + dp(4f).toInt() + avatarSize + paddingTop + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val cy = trackCenterY()
        val trackWidth = trackRight() - trackLeft()
        // With width 300, no padding and avatarSize 28, the track runs from 14 to 286 (trackWidth
        // 272). Fraction 0.5 puts the centre at 150, so the avatar's left edge is 136.
        val userX = (trackLeft() + trackWidth * userFraction - avatarSize / 2f).toInt()
        val deskMateX = (trackLeft() + trackWidth * deskMateFraction - avatarSize / 2f).toInt()
        val avatarTop = (cy - avatarSize / 2f).toInt()
        userAvatar.layout(userX, avatarTop, userX + avatarSize, avatarTop + avatarSize)
        deskMateAvatar.layout(deskMateX, avatarTop, deskMateX + avatarSize, avatarTop + avatarSize)
        // 文字居中在同桌头像上方，不超出控件
        val textW = topText.measuredWidth
        // The upper bound is raised to at least paddingLeft because coerceIn throws when max <
        // min, which would happen if the caption were wider than the space inside the padding.
        val textLeft = (deskMateX + avatarSize / 2 - textW / 2)
            .coerceIn(paddingLeft, (width - paddingRight - textW).coerceAtLeast(paddingLeft))
        // The 4 dp gap matches the one reserved in onMeasure.
        val textBottom = avatarTop - dp(4f).toInt()
        topText.layout(textLeft, textBottom - topText.measuredHeight, textLeft + textW, textBottom)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = trackCenterY()
        val l = trackLeft()
        val w = trackRight() - l
        // Nothing is drawn when the view is too narrow to fit one avatar inside the padding.
        if (w <= 0f) return
        rect.set(l, cy - trackHeight / 2, l + w, cy + trackHeight / 2)
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, trackPaint)
        // 进度大的先画，小的画在上面，两段都能看到
        val bars = listOf(userFraction to userPaint, deskMateFraction to deskMatePaint)
            .sortedByDescending { it.first }
        // sortedByDescending is stable, so with equal fractions the user's segment is drawn first
        // and the desk mate's covers it; zero fractions are skipped.
        bars.forEach { (fraction, paint) ->
            if (fraction > 0f) {
                rect.set(l, cy - trackHeight / 2, l + w * fraction, cy + trackHeight / 2)
                canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, paint)
            }
        }
    }
}
