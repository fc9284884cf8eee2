/*
 * Shows a horizontal countdown: prefix text, then day, hour, minute and second numbers, each on a
 * rounded colored block and followed by a unit label, then suffix text. The constructor builds all
 * child TextViews first, then reads the layout attributes into the style fields and pushes them
 * onto the children through applyStyles. startCountdown drives a one-second CountDownTimer. Each
 * tick splits the remaining seconds into units, writes them through updateDisplay and forwards
 * them to an optional listener. Style setters change a field and rerun applyStyles. The timer is
 * cancelled by stopCountdown, by a restart, or when the view leaves its window.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.pelralia.melmenex.R

class ActivityCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var prefixTextView: TextView
    private lateinit var daysTextView: TextView
    private lateinit var daysLabelTextView: TextView
    private lateinit var hoursTextView: TextView
    private lateinit var hoursLabelTextView: TextView
    private lateinit var minutesTextView: TextView
    private lateinit var minutesLabelTextView: TextView
    private lateinit var secondsTextView: TextView
    private lateinit var secondsLabelTextView: TextView
    private lateinit var suffixTextView: TextView

    /**
     * Holds the active timer. Each start replaces it, and stopping only cancels it without
     * clearing the reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True only between a positive start and either the timer's finish or a stop. A start with
     * zero or fewer seconds leaves it false.
     */
    private var isRunning = false
    private var totalSeconds: Long = 0
    private var onCountdownListener: OnCountdownListener? = null

    // 文字内容
    private var prefixText: String = "本活动"
    private var suffixText: String = "后结束"

    // 样式属性
    private var textColor: Int = Color.BLACK
    private var countdownTextColor: Int = Color.RED
    private var backgroundColor: Int = Color.parseColor("#E3F2FD")
    /**
     * Radii are pixel values handed directly to GradientDrawable. The 8f defaults are not
     * multiplied by density, unlike the text size defaults below.
     */
    private var cornerRadius: Float = 8f
    /**
     * Both sizes are kept in pixels, matching what getDimension returns, and are divided by
     * density only when applied, because the TextView textSize setter takes scaled units. With
     * density 3, the 14f default is stored as 42 and applied as 14.
     */
    private var textSize: Float = 14f * resources.displayMetrics.density
    private var countdownTextSize: Float = 16f * resources.displayMetrics.density
    
    // 倒计时数字块背景属性（可选）
    private var countdownBackgroundColor: Int = Color.parseColor("#FF5737") // 默认背景色
    private var countdownCornerRadius: Float = 8f

    init {
        orientation = HORIZONTAL
        gravity = android.view.Gravity.CENTER_VERTICAL

        // 初始化视图
        initViews()

        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityCountdownView)
        // Each read falls back to the field's current value when the attribute is absent from the
        // layout.
        textColor = typedArray.getColor(R.styleable.ActivityCountdownView_textColor, textColor)
        countdownTextColor =
            typedArray.getColor(R.styleable.ActivityCountdownView_countdownTextColor, countdownTextColor)
        backgroundColor =
            typedArray.getColor(R.styleable.ActivityCountdownView_backgroundColor, backgroundColor)
        cornerRadius =
            typedArray.getDimension(R.styleable.ActivityCountdownView_cornerRadius, cornerRadius)
        textSize =
            typedArray.getDimension(R.styleable.ActivityCountdownView_textSize, textSize)
        countdownTextSize =
            typedArray.getDimension(R.styleable.ActivityCountdownView_countdownTextSize, countdownTextSize)
        prefixText = typedArray.getString(R.styleable.ActivityCountdownView_prefixText) ?: prefixText
        suffixText = typedArray.getString(R.styleable.ActivityCountdownView_suffixText) ?: suffixText
        countdownBackgroundColor =
            typedArray.getColor(R.styleable.ActivityCountdownView_countdownBackgroundColor, countdownBackgroundColor)
        countdownCornerRadius =
            typedArray.getDimension(R.styleable.ActivityCountdownView_countdownCornerRadius, countdownCornerRadius)
        // Checked before recycle, since the TypedArray must not be read afterwards. A layout that
        // sets only the corner radius still gets a background, filled with the default color.
        val hasViewBackground = typedArray.hasValue(R.styleable.ActivityCountdownView_backgroundColor) ||
            typedArray.hasValue(R.styleable.ActivityCountdownView_cornerRadius)
        typedArray.recycle()

        // 视图在读取属性前已创建，需重新设置文字
        prefixTextView.text = prefixText
        suffixTextView.text = suffixText

        // Re-applies colors, sizes and block backgrounds so the attribute values replace those set
        // in initViews.
        applyStyles()

        // 整体圆角背景，仅在布局设置了背景色或圆角时使用
        if (hasViewBackground) {
            val viewBackground = GradientDrawable()
            viewBackground.shape = GradientDrawable.RECTANGLE
            viewBackground.cornerRadius = cornerRadius
            viewBackground.setColor(backgroundColor)
            background = viewBackground
        }
    }

    /**
     * Creates the ten children and adds them in display order, so the addView sequence alone fixes
     * the left-to-right layout. The colors and sizes set here are overwritten by applyStyles at
     * the end of construction.
     */
    private fun initViews() {
        // 前缀文字
        prefixTextView = AliFangYuanTiVFTextView(context).apply {
            text = prefixText
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
        }

        // 天数数字（带背景）
        daysTextView = AliFangYuanTiVFTextView(context).apply {
            setTextColor(countdownTextColor)
            this.textSize = countdownTextSize / resources.displayMetrics.density
            gravity = android.view.Gravity.CENTER
            // Padding values are raw pixels, not scaled by density.
            setPadding(8, 4, 8, 4)
            background = createCountdownBackground()
        }

        // 天数单位
        daysLabelTextView = AliFangYuanTiVFTextView(context).apply {
            text = "天"
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
            setPadding(4, 0, 8, 0)
        }

        // 小时数字（带背景）
        hoursTextView = AliFangYuanTiVFTextView(context).apply {
            setTextColor(countdownTextColor)
            this.textSize = countdownTextSize / resources.displayMetrics.density
            gravity = android.view.Gravity.CENTER
            setPadding(8, 4, 8, 4)
            background = createCountdownBackground()
        }

        // 小时单位
        hoursLabelTextView = AliFangYuanTiVFTextView(context).apply {
            text = "时"
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
            setPadding(4, 0, 8, 0)
        }

        // 分钟数字（带背景）
        minutesTextView = AliFangYuanTiVFTextView(context).apply {
            setTextColor(countdownTextColor)
            this.textSize = countdownTextSize / resources.displayMetrics.density
            gravity = android.view.Gravity.CENTER
            setPadding(8, 4, 8, 4)
            background = createCountdownBackground()
        }

        // 分钟单位
        minutesLabelTextView = AliFangYuanTiVFTextView(context).apply {
            text = "分"
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
            setPadding(4, 0, 8, 0)
        }

        // 秒数字（带背景）
        secondsTextView = AliFangYuanTiVFTextView(context).apply {
            setTextColor(countdownTextColor)
            this.textSize = countdownTextSize / resources.displayMetrics.density
            gravity = android.view.Gravity.CENTER
            setPadding(8, 4, 8, 4)
            background = createCountdownBackground()
        }

        // 秒单位
        secondsLabelTextView = AliFangYuanTiVFTextView(context).apply {
            text = "秒"
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
            setPadding(4, 0, 8, 0)
        }

        // 后缀文字
        suffixTextView = AliFangYuanTiVFTextView(context).apply {
            text = suffixText
            setTextColor(textColor)
            textSize = this.textSize / resources.displayMetrics.density
        }

        // 添加所有视图到布局
        addView(prefixTextView)
        addView(daysTextView)
        addView(daysLabelTextView)
        addView(hoursTextView)
        addView(hoursLabelTextView)
        addView(minutesTextView)
        addView(minutesLabelTextView)
        addView(secondsTextView)
        addView(secondsLabelTextView)
        addView(suffixTextView)
    }

    /**
     * Safe to call repeatedly in the sense that it only reassigns properties of existing children
     * and never adds views. Each number block gets a fresh drawable, so a changed color or radius
     * takes effect and no two blocks share one drawable instance.
     */
    private fun applyStyles() {
        // 设置文字颜色
        prefixTextView.setTextColor(textColor)
        suffixTextView.setTextColor(textColor)
        daysLabelTextView.setTextColor(textColor)
        hoursLabelTextView.setTextColor(textColor)
        minutesLabelTextView.setTextColor(textColor)
        secondsLabelTextView.setTextColor(textColor)

        // 设置倒计时数字颜色
        daysTextView.setTextColor(countdownTextColor)
        hoursTextView.setTextColor(countdownTextColor)
        minutesTextView.setTextColor(countdownTextColor)
        secondsTextView.setTextColor(countdownTextColor)

        // 设置文字大小
        val textSizeSp = textSize / resources.displayMetrics.density
        val countdownTextSizeSp = countdownTextSize / resources.displayMetrics.density
        prefixTextView.textSize = textSizeSp
        suffixTextView.textSize = textSizeSp
        daysLabelTextView.textSize = textSizeSp
        hoursLabelTextView.textSize = textSizeSp
        minutesLabelTextView.textSize = textSizeSp
        secondsLabelTextView.textSize = textSizeSp

        // 设置倒计时数字大小
        daysTextView.textSize = countdownTextSizeSp
        hoursTextView.textSize = countdownTextSizeSp
        minutesTextView.textSize = countdownTextSizeSp
        secondsTextView.textSize = countdownTextSizeSp

        // 设置倒计时数字块背景
        daysTextView.background = createCountdownBackground()
        hoursTextView.background = createCountdownBackground()
        minutesTextView.background = createCountdownBackground()
        secondsTextView.background = createCountdownBackground()
    }
    
    /**
     * 创建倒计时数字块的背景Drawable
     */
    private fun createCountdownBackground(): GradientDrawable {
        // Reads countdownCornerRadius and countdownBackgroundColor at call time, so the blocks
        // show the field values as of the latest applyStyles.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = countdownCornerRadius
        drawable.setColor(countdownBackgroundColor)
        return drawable
    }

    fun startCountdown(totalSeconds: Long) {
        // Cancels any running timer first, so only one timer ever updates the children.
        if (isRunning) {
            stopCountdown()
        }

        this.totalSeconds = totalSeconds

        // Zero or negative input finishes at once: every block shows 00 and onFinish runs
        // synchronously, without starting a timer.
        if (totalSeconds <= 0) {
            updateDisplay(0, 0, 0, 0)
            onCountdownListener?.onFinish()
            return
        }

        isRunning = true
        // The timer length is totalSeconds converted to milliseconds, with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(totalSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the milliseconds, so 4999 ms left shows as 4 seconds.
                val totalSecondsRemaining = millisUntilFinished / 1000

                if (totalSecondsRemaining < 0) return

                // Example: 90061 seconds gives days 1 and remaining 3661, then hours 1, minutes 61
                // / 60 = 1 and seconds 1.
                val days = totalSecondsRemaining / (24 * 3600)
                val remaining = totalSecondsRemaining % (24 * 3600)
                val hours = remaining / 3600
                val minutes = (remaining % 3600) / 60
                val secs = remaining % 60

                updateDisplay(days, hours, minutes, secs)
                // The listener receives the same values that were just displayed, after the
                // children are updated.
                onCountdownListener?.onTick(days, hours, minutes, secs)
            }

            override fun onFinish() {
                // Sets all blocks to 00 so the final state is zero whatever the last tick showed.
                updateDisplay(0, 0, 0, 0)
                isRunning = false
                onCountdownListener?.onFinish()
            }
        }.start()
    }

    fun stopCountdown() {
        // Cancelling does not trigger onFinish, so the listener hears nothing and the blocks keep
        // the last values shown.
        countDownTimer?.cancel()
        isRunning = false
    }

    private fun updateDisplay(days: Long, hours: Long, minutes: Long, seconds: Long) {
        // %02d pads to at least two digits: 5 becomes 05, while 120 days stays 120.
        daysTextView.text = String.format("%02d", days)
        hoursTextView.text = String.format("%02d", hours)
        minutesTextView.text = String.format("%02d", minutes)
        secondsTextView.text = String.format("%02d", seconds)
    }

    // 设置前缀文字
    fun setPrefixText(text: String) {
        // Updates both the field and the child, so no applyStyles call is needed.
        prefixText = text
        prefixTextView.text = text
    }

    // 设置后缀文字
    fun setSuffixText(text: String) {
        suffixText = text
        suffixTextView.text = text
    }

    // 设置文字颜色
    fun setTextColor(color: Int) {
        // Only the prefix, suffix and unit labels use this color; the number blocks keep
        // countdownTextColor.
        textColor = color
        applyStyles()
    }

    // 设置倒计时数字颜色
    fun setCountdownTextColor(color: Int) {
        countdownTextColor = color
        applyStyles()
    }

    // 设置文字大小
    fun setTextSize(size: Float) {
        // The size is taken in pixels, like the layout attribute, because applyStyles divides it
        // by density. Passing 42f on a density-3 screen gives 14 scaled units.
        textSize = size
        applyStyles()
    }

    // 设置倒计时数字大小
    fun setCountdownTextSize(size: Float) {
        // Uses the same pixel convention as setTextSize.
        countdownTextSize = size
        applyStyles()
    }

    // 设置监听器
    fun setOnCountdownListener(listener: OnCountdownListener) {
        // Replaces any earlier listener, since only one is held.
        onCountdownListener = listener
    }

    // 获取倒计时状态
    fun isCountdownRunning(): Boolean {
        return isRunning
    }

    // 获取启动倒计时时设置的秒数
    fun getRemainingSeconds(): Long {
        // Returns the argument of the last startCountdown, including zero or negative values. It
        // does not decrease as the timer ticks.
        return totalSeconds
    }
    
    // 设置倒计时数字块背景颜色
    fun setCountdownBackgroundColor(color: Int) {
        // Takes effect through applyStyles, which rebuilds all four block drawables.
        countdownBackgroundColor = color
        applyStyles()
    }
    
    // 设置倒计时数字块圆角半径
    fun setCountdownCornerRadius(radius: Float) {
        // The radius is in pixels and, like the color, reaches the blocks through the drawables
        // rebuilt by applyStyles.
        countdownCornerRadius = radius
        applyStyles()
    }

    /**
     * onTick fires once per timer tick with the split values. onFinish fires when the timer ends
     * or when a start gets zero or fewer seconds, but not after stopCountdown.
     */
    interface OnCountdownListener {
        fun onTick(days: Long, hours: Long, minutes: Long, seconds: Long)
        fun onFinish()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the timer so ticks stop updating the children and notifying the listener once
        // the view leaves its window. The listener gets no onFinish here.
        stopCountdown()
    }
}
