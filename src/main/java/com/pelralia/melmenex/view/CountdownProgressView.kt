/*
 * Draws a countdown as a ring: a full background circle with an arc over it that starts at twelve
 * o'clock and sweeps progress times 360 degrees. A ValueAnimator runs linearly from 0 to 1 over
 * totalTime milliseconds and drives progress and currentTime. On each frame it reports the
 * remaining time to the listener and redraws. The isRunning flag and the animator's paused state
 * decide what start, pause, resume and stop may do. The ring only gets a non-zero radius once
 * onSizeChanged has run.
 */
package com.pelralia.melmenex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelralia.melmenex.R

class CountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These are fallbacks for absent XML attributes; the init block overwrites them before the
     * paints are built.
     */
    private var progressColor = Color.BLUE
    private var backgroundColor = Color.LTGRAY
    private var textColor = Color.BLACK
    private var strokeWidth = 20f
    /**
     * The value is in milliseconds; the XML attribute and setTotalTime take seconds and multiply
     * by 1000, so 60 becomes 60000.
     */
    private var totalTime = 60000L // 默认60秒
    private var currentTime = totalTime
    /**
     * True from start or resume until the next pause, stop or animation end; start and resume
     * check it so repeated calls are ignored.
     */
    private var isRunning = false
    /**
     * Elapsed fraction from 0 to 1, written by the animator; onDraw turns 0.25 into a 90-degree
     * arc.
     */
    private var progress = 0f

    /**
     * These are lateinit because initPaints builds them only after the XML colours and width have
     * been read.
     */
    private lateinit var progressPaint: Paint
    private lateinit var backgroundPaint: Paint
    private lateinit var textPaint: Paint
    private var rectF = RectF()

    // 动画控制
    private var animator: ValueAnimator? = null
    /**
     * Every callback goes through a safe call, so with no listener set the callbacks are simply
     * skipped.
     */
    private var onCountdownListener: OnCountdownListener? = null

    init {
        // Attributes are read before initPaints so the paints pick up the XML values; recycle must
        // come after the last read.
        context.obtainStyledAttributes(attrs, R.styleable.CountdownProgressView).apply {
            progressColor = getColor(R.styleable.CountdownProgressView_progressColor, Color.BLUE)
            backgroundColor =
                getColor(R.styleable.CountdownProgressView_outBackgroundColor, Color.LTGRAY)
            textColor = getColor(R.styleable.CountdownProgressView_textColor, Color.BLACK)
            // getDimension converts dp or sp from XML into pixels, while the 20f fallback is used
            // directly as pixels.
            strokeWidth = getDimension(R.styleable.CountdownProgressView_strokeWidth, 20f)
            // The attribute is whole seconds: 90 gives 90000 ms, and currentTime starts full.
            totalTime = getInteger(R.styleable.CountdownProgressView_totalTime, 60).toLong() * 1000
            currentTime = totalTime
            recycle()
        }

        initPaints()
    }

    private fun initPaints() {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Inside apply a bare strokeWidth would name the Paint's own property, so the view's
            // field is reached through the qualified this.
            strokeWidth = this@CountdownProgressView.strokeWidth
            color = progressColor
            strokeCap = Paint.Cap.ROUND
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CountdownProgressView.strokeWidth
            color = backgroundColor
            // Both ring paints share the same width, so the arc lies exactly over the background
            // circle.
            strokeCap = Paint.Cap.ROUND
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = 50f
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // The stroke is centred on the path, so half its width is kept clear on each side: w=300,
        // h=200 and width 20 give centre (150,100), radius 90 and bounds 60..240 by 10..190.
        radius = (minOf(w, h) - strokeWidth) / 2f
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
    }

    /**
     * Only onSizeChanged writes these, and they stay 0 until the first layout.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景圆环
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // 绘制进度弧
        val sweepAngle = 360 * progress
        // -90 degrees starts the arc at the top; a positive sweep runs clockwise, and useCenter
        // false draws a bare arc rather than a wedge.
        canvas.drawArc(rectF, -90f, sweepAngle, false, progressPaint)
    }


    // 开始计时
    fun start() {
        // A second start while counting is ignored; after pause the flag is false, so start begins
        // a new countdown instead.
        if (isRunning) return

        // A paused animator is cancelled, so only the new countdown drives the fields (its end
        // reports onFinish before the new onStart).
        animator?.cancel()
        isRunning = true
        onCountdownListener?.onStart()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            // A start is a fresh countdown: it runs the full totalTime whatever was left of the last.
            duration = totalTime
            interpolator = LinearInterpolator()

            // Per frame, totalTime 60000 and value 0.25 give currentTime 45000 for onTick, then
            // invalidate redraws the arc.
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                currentTime = (totalTime * (1 - progress)).toLong()
                onCountdownListener?.onTick(currentTime)
                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                // This runs on a natural end and also on cancel, so stop clears the flag here and
                // reports onFinish too.
                override fun onAnimationEnd(animation: Animator) {
                    // An unqualified isRunning would resolve to the animator's own read-only
                    // property from the enclosing apply.
                    this@CountdownProgressView.isRunning = false
                    onCountdownListener?.onFinish()
                }
            })

            // Inside apply this is ValueAnimator.start, not the view's start.
            start()
        }
    }

    // 停止计时
    fun stop() {
        animator?.cancel()
        isRunning = false
        // The cancel above has already reported onFinish through the end listener; reset then
        // empties the ring.
        reset()
    }

    // 暂停计时
    fun pause() {
        if (!isRunning) return

        // The animator keeps its elapsed time while paused, so progress and currentTime hold until
        // resume.
        animator?.pause()
        isRunning = false
    }

    // 继续计时
    fun resume() {
        // Only a paused countdown resumes: after stop(), a finish or before any start() there is
        // nothing to run, and the flag stays clear so the next start() begins.
        if (isRunning || animator?.isPaused != true) return

        animator?.resume()
        isRunning = true
    }

    // 重置计时
    fun reset() {
        // Only the shown values are cleared; if the animator is still running, its next frame
        // writes them back.
        currentTime = totalTime
        progress = 0f
        invalidate()
    }

    // 设置监听器
    fun setOnCountdownListener(listener: OnCountdownListener) {
        onCountdownListener = listener
    }

    // 设置总时间（秒）
    fun setTotalTime(seconds: Int) {
        // The duration is set only in start, so the new length takes effect from the next start.
        totalTime = seconds * 1000L
        currentTime = totalTime
        reset()
    }

    // 设置进度颜色
    fun setProgressColor(color: Int) {
        progressColor = color
        // The field and the paint are updated together; onDraw reads the paint.
        progressPaint.color = color
        invalidate()
    }

    // 设置背景颜色
    fun setOutBackgroundColor(color: Int) {
        backgroundColor = color
        backgroundPaint.color = color
        invalidate()
    }

    // 设置文字颜色
    fun setTextColor(color: Int) {
        textColor = color
        textPaint.color = color
        invalidate()
    }

    // 设置线条宽度
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        // Both ring paints change together, so the arc stays as wide as the ring under it.
        progressPaint.strokeWidth = width
        backgroundPaint.strokeWidth = width
        invalidate()
    }

    /**
     * onTick receives the remaining milliseconds on every animation frame, and onFinish comes from
     * the end listener.
     */
    interface OnCountdownListener {
        fun onStart()
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }
}
