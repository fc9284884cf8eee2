/*
 * Draws the image clipped to a circle centered in the view, surrounded by a ring stroked with a
 * two-color linear gradient. Ring width, colors and angle come from XML attributes in init.
 * onSizeChanged and each setter rebuild the shader through updateGradient, and onDraw strokes the
 * ring and then draws the image inside it. The shader depends on the view's size, so it exists
 * only once the view has a non-zero size.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelralia.melmenex.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 带渐变边框的图片视图
 * 可以绘制圆形图片头像，并带有梯度边框
 */
class GradientBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 边框画笔
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE // 描边模式
    }
    // 头像图片画笔
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }

    // 边框宽度
    private var borderWidth = 0f

    // 边框渐变色, 起始色值、结束色值
    private var borderStartColor = Color.parseColor("#BDB9FF")
    private var borderEndColor = Color.parseColor("#A4D4FF")

    // 渐变角度
    private var gradientAngle = 135f

    /**
     * Rebuilt by updateGradient and null until the view first gets a non-zero size.
     */
    private var gradientShader: LinearGradient? = null
    private val borderPath = Path() // 边框路径
    private val imagePath = Path() // 头像裁剪路径

    private val borderRectF = RectF()
    private val imageRectF = RectF()

    init {
        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientBorderImageView)
        try {
            borderWidth = typedArray.getDimension(
                R.styleable.GradientBorderImageView_borderWidth,
                dp(2f) // 默认描边宽度 2dp
            )
            borderStartColor = typedArray.getColor(
                R.styleable.GradientBorderImageView_borderStartColor,
                borderStartColor
            )
            borderEndColor = typedArray.getColor(
                R.styleable.GradientBorderImageView_borderEndColor,
                borderEndColor
            )
            // The angle is in degrees. 0 runs the gradient left to right, and larger values turn
            // it clockwise on screen because y grows downward.
            gradientAngle = typedArray.getFloat(
                R.styleable.GradientBorderImageView_gradientAngle,
                135f
            )
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            typedArray.recycle()
        }

        borderPaint.strokeWidth = borderWidth
        // CENTER_CROP scales the image to cover the whole view, so the inner circle is fully
        // filled.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    private fun updateGradient() {
        // Before layout, setters only store their values, and onSizeChanged builds the shader
        // later.
        if (width == 0 || height == 0) return

        // 根据角度计算渐变方向
        val cx = width / 2f
        val cy = height / 2f
        // The endpoints sit on opposite sides of the center at this radius. For example, at 100x80
        // and 135 degrees: cx 50, cy 40, radius 40, cos -0.707, sin 0.707. The gradient then
        // starts at (78.3, 11.7) top right and ends at (21.7, 68.3) bottom left.
        val radius = minOf(width, height) / 2f

        // 将角度转换为弧度
        val radians = Math.toRadians(gradientAngle.toDouble())

        // 计算渐变起点和终点
        val x0 = cx - radius * cos(radians).toFloat()
        val y0 = cy - radius * sin(radians).toFloat()
        val x1 = cx + radius * cos(radians).toFloat()
        val y1 = cy + radius * sin(radians).toFloat()

        gradientShader = LinearGradient(
            x0, y0, x1, y1,
            borderStartColor,
            borderEndColor,
            Shader.TileMode.CLAMP
        )
        borderPaint.shader = gradientShader
    }

    override fun onDraw(canvas: Canvas) {
        // Without a drawable, only the default drawing runs, with no ring and no clip.
        val drawable = drawable ?: run {
            super.onDraw(canvas)
            return
        }

        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f

        // 绘制边框
        if (borderWidth > 0) {
            // The stroke is centered on the path, so pulling it in by half the width keeps the
            // ring inside the view. For example, 100x100 with width 4 gives a path radius of 48
            // and a ring spanning 46 to 50.
            val borderRadius = radius - borderWidth / 2f
            borderRectF.set(
                cx - borderRadius,
                cy - borderRadius,
                cx + borderRadius,
                cy + borderRadius
            )
            borderPath.reset()
            borderPath.addCircle(cx, cy, borderRadius, Path.Direction.CW)
            canvas.drawPath(borderPath, borderPaint)
        }

        // 裁剪图片区域并绘制
        val imageRadius = radius - borderWidth
        // The image circle ends at the ring's inner edge (46 in the example above), so the image
        // and ring do not overlap.
        imageRectF.set(
            cx - imageRadius,
            cy - imageRadius,
            cx + imageRadius,
            cy + imageRadius
        )
        imagePath.reset()
        imagePath.addCircle(cx, cy, imageRadius, Path.Direction.CW)
        // save and restore limit the clip to the image drawing.
        canvas.save()
        canvas.clipPath(imagePath)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * 设置边框宽度
     */
    fun setBorderWidth(width: Float) {
        borderWidth = width
        borderPaint.strokeWidth = width
        updateGradient()
        invalidate()
    }

    /**
     * 设置渐变颜色
     */
    fun setBorderColors(startColor: Int, endColor: Int) {
        borderStartColor = startColor
        borderEndColor = endColor
        updateGradient()
        invalidate()
    }

    /**
     * 设置渐变角度
     */
    fun setGradientAngle(angle: Float) {
        gradientAngle = angle
        updateGradient()
        invalidate()
    }

    private fun dp(value: Float): Float {
        return value * resources.displayMetrics.density
    }
}
