/*
 * Builds a chart line data set on the left axis with no value labels or circles and a cubic Bézier
 * curve. On devices reported as 1500px pads it uses a thicker line and a larger legend form. It
 * can also draw the line and highlight dashed.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.graphics.Typeface
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

fun createLineDataSet(
    context: Context,
    list: List<Entry>,
    label: String,
    lineColor: Int,
    enableDash: Boolean = false,
): LineDataSet {
    val set = LineDataSet(list, label)
    set.axisDependency = YAxis.AxisDependency.LEFT
    set.setDrawValues(false)
    set.valueTypeface = Typeface.createFromAsset(context.assets, "fonts/AlibabaPuHuiTiRegular.ttf")
    set.color = lineColor
    set.setCircleColor(lineColor)
    set.formSize = if (SQDeviceInfoUtil.is1500pxPad(context)) 12f else 7f
    set.lineWidth = if (SQDeviceInfoUtil.is1500pxPad(context)) 4f else 2f
    set.setDrawCircleHole(false)
    set.setDrawCircles(false)
    set.mode = LineDataSet.Mode.CUBIC_BEZIER
    if (enableDash) {
        // Dashes are 10 long with gaps of 5 and no phase offset.
        set.enableDashedLine(10f, 5f, 0f)
        set.enableDashedHighlightLine(10f, 5f, 0f)
    }

    return set
}
