/*
 * Marker popup for an MPAndroidChart line chart. For a highlighted point it fills a date label and
 * up to four "label：value" rows, then draws itself as a rounded card with an arrow pointing at the
 * touch point. refreshContent uses the entry's x as an index into each data set and into dateList,
 * so x must be a 0-based position. draw decides whether the card goes above or below the point and
 * whether it must slide sideways to stay inside the chart. It then paints the card and arrow and
 * lets the inflated layout draw its text on top.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pelralia.melmenex.R

class LineChartForecastView(
    context: Context,
    private val valueFormatter: ValueFormatter,
    private val dateList: List<String>
) :
    MarkerView(context, R.layout.custom_marker_forecast_view) {

    /**
     * Both paints use this value, so the card and arrow read as one filled shape.
     */
    private val DEFAULT_INDICATOR_COLOR = -0x1


    /**
     * Gap between the touch point and the card, which the arrow spans. dp2px truncates, so 10 dp
     * at density 2.625 gives 26 px.
     */
    private val ARROW_HEIGHT = dp2px(10)

    private val ARROW_WIDTH = dp2px(15)

    /**
     * Extra distance that pushes the arrow tip past the touch point, away from the card.
     */
    private val ARROW_OFFSET = dp2px(2).toFloat()

    /**
     * Corner radius of the card; the arrow base sits this far inside the card edge, so it overlaps
     * the card instead of leaving a gap at the rounded corner.
     */
    private val BG_CORNER = dp2px(2).toFloat()

    /**
     * Looked up once from the layout that MarkerView's constructor inflates; property initializers
     * run after the superclass constructor.
     */
    private val tvDate: TextView = findViewById(R.id.tv_date)
    private val tvValue0: TextView = findViewById(R.id.tv_value0)
    private val tvValue1: TextView = findViewById(R.id.tv_value1)
    private val tvValue2: TextView = findViewById(R.id.tv_value2)
    private val tvValue3: TextView = findViewById(R.id.tv_value3)

    /**
     * Any exception, for example an x past the end of dateList, is printed and swallowed, and
     * super.refreshContent is then skipped, so the marker keeps whatever texts were already set.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            // 获取 LineChart 实例
            val chart = chartView
            if (chart is LineChart) {
                // 遍历每个 LineDataSet，显示对应位置的数值
                val dataSets = chart.lineData.dataSets
                // The data set index picks the row: set 0 fills tvValue0 and so on, and sets after
                // the fourth get null and show nothing.
                dataSets.forEachIndexed { index, dataSet ->
                    if (dataSet is LineDataSet) {
                        val textView = getTextViewByIndex(index)
                        // An x of 3.0 reads values[3] of every set; a set with three or fewer
                        // values shows "--" instead.
                        if (dataSet.values.size > e.x.toInt()) {
                            val entry = dataSet.values[e.x.toInt()]
                            val value = entry.y
                            // toInt truncates, so 12.7 is shown as 12.
                            textView?.text = "${dataSet.label}：${value.toInt()}"
                        } else {
                            textView?.text = "${dataSet.label}：--"
                        }
                    }
                }

                tvDate.text = dateList[e.x.toInt()]
            }
            super.refreshContent(e, highlight)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 自定义偏移量
     */
    override fun getOffset(): MPPointF {
        // Centers the marker horizontally on the point with its bottom edge on it; a 200×100 view
        // yields (-100, -100).
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    /**
     * 根据 index 获取对应的 TextView
     */
    private fun getTextViewByIndex(index: Int): TextView? {
        return when (index) {
            0 -> tvValue0
            1 -> tvValue1
            2 -> tvValue2
            3 -> tvValue3
            else -> null
        }
    }


    /**
     * 自定义绘制，重点只有小逻辑（小角标）
     */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val chartView = chartView
        // Without a chart there is no width to keep the card inside, so the library's default
        // placement is used.
        if (chartView == null) {
            super.draw(canvas, posX, posY)
            return
        }
        val backgroundPaint = Paint()
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = DEFAULT_INDICATOR_COLOR

        val indicatorPaint = Paint()
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.isAntiAlias = true
        indicatorPaint.color = DEFAULT_INDICATOR_COLOR
        val width = width.toFloat()
        val height = height.toFloat()
        // All translations below are undone by restoreToCount; without it, later chart drawing
        // would be shifted.
        val saveId = canvas.save()
        // translate to the correct position and draw
        canvas.translate(posX, posY)
        val indicatorPath = Path()
        // Not enough room above the point, so the card goes below it: the origin moves to the
        // card's bottom center, leaving the touch point at y = -(ARROW_HEIGHT + height).
        if (posY < ARROW_HEIGHT + height) {
            canvas.translate(0f, ARROW_HEIGHT + height)
            // This branch tests the right edge first and the other branch tests the left edge
            // first, which decides the case when the card is wider than the chart. With a 1000 px
            // chart, a 200 px card and posX 950, the card shifts 50 px left, so its right edge
            // lands on 1000.
            if (posX > chartView.width * 1f - width / 2) {
                canvas.translate(-((width / 2) - (chartView.width - posX)), 0f)

                // 触摸点在右侧
                indicatorPath.moveTo(
                    ((width / 2) - (chartView.width - posX)) - ARROW_OFFSET,
                    -(ARROW_HEIGHT + height + ARROW_OFFSET)
                )
                // The tip sits at the touch point, which lies at +shift from the shifted origin,
                // while the base stays at the card's center, so the arrow slants; FILL closes the
                // contour, so the trailing moveTo adds no edge.
                indicatorPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.moveTo(
                    ((width / 2) - (chartView.width - posX)) - ARROW_OFFSET,
                    -(ARROW_HEIGHT + height + ARROW_OFFSET)
                )
            } else if (posX > width / 2) {
                // 触摸点在中间
                indicatorPath.moveTo(0f, -(ARROW_HEIGHT + height))
                // No shift is needed, so the tip is straight above the card center.
                indicatorPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.lineTo(0f, -(ARROW_HEIGHT + height))
            } else {
                // 触摸点在左侧
                canvas.translate((width / 2 - posX), 0f)
                // The card slides right by width/2 - posX so that its left edge meets x 0; with
                // posX 40 and a 200 px card that is 60 px. The tip moves back by the same amount
                // to reach the point.
                indicatorPath.moveTo(-(width / 2 - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET))
                indicatorPath.lineTo(ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, -(height - BG_CORNER))
                indicatorPath.moveTo(-(width / 2 - posX) - ARROW_OFFSET, -(ARROW_HEIGHT + height + ARROW_OFFSET))
            }
            // The arrow is drawn before the card, so the card covers the arrow's base.
            val bgRectF = RectF(-width / 2f, -height, width / 2f, 0f)
            canvas.drawPath(indicatorPath, indicatorPaint)
            canvas.drawRoundRect(bgRectF, BG_CORNER, BG_CORNER, backgroundPaint)
            // Moves the origin to the card's top-left, where super.draw(canvas) renders the
            // inflated layout.
            canvas.translate(-(width / 2f), -height)
        } else {
            // There is room above, so the origin goes to the card's top center, leaving the touch
            // point at y = height + ARROW_HEIGHT.
            canvas.translate(0f, -height - ARROW_HEIGHT)
            if (posX < width / 2f) {
                // 触摸点在左侧
                canvas.translate((width / 2f - posX), 0f)
                indicatorPath.moveTo(-(width / 2f - posX) + ARROW_OFFSET, (ARROW_HEIGHT + height + ARROW_OFFSET))
                indicatorPath.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.moveTo(-(width / 2f - posX) + ARROW_OFFSET, (ARROW_HEIGHT + height + ARROW_OFFSET))
            } else if (posX > chartView.width * 1f - width / 2f) {
                // 触摸点在右侧
                canvas.translate(-((width / 2) - (chartView.width - posX)), 0f)

                indicatorPath.moveTo(
                    ((width / 2) - (chartView.width - posX)) + ARROW_OFFSET,
                    (ARROW_HEIGHT + height + ARROW_OFFSET)
                )
                indicatorPath.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.moveTo(
                    ((width / 2) - (chartView.width - posX)) + ARROW_OFFSET,
                    (ARROW_HEIGHT + height + ARROW_OFFSET)
                )
            } else {
                // 触摸点在中间
                indicatorPath.moveTo(0f, (ARROW_HEIGHT + height))
                indicatorPath.lineTo(ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.lineTo(-ARROW_WIDTH / 2f, (height - BG_CORNER))
                indicatorPath.moveTo(0f, (ARROW_HEIGHT + height))
            }
            // The card spans from 0 to height, ending ARROW_HEIGHT above the point.
            val bgRectF = RectF(-width / 2f, 0f, width / 2f, height)
            canvas.drawPath(indicatorPath, indicatorPaint)
            canvas.drawRoundRect(bgRectF, BG_CORNER, BG_CORNER, backgroundPaint)
            canvas.translate(-(width / 2f), 0f)
        }
        super.draw(canvas)
        canvas.restoreToCount(saveId)
    }

    /**
     * 简单换算，就是dp转为px
     */
    private fun dp2px(dpValues: Int): Int {
        val r = resources

        // applyDimension multiplies by the display density: 15 dp at density 2.75 is 41.25, and
        // toInt returns 41.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValues.toFloat(),
            r.displayMetrics
        )

        return px.toInt()
    }
}
