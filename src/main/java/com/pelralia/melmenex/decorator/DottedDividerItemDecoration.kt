/*
 * Draws a dashed horizontal line under every visible RecyclerView item, on top of the item views.
 * One Paint set up at construction is reused for every line. Each line spans the parent's width
 * inside its padding, and its y position comes from each child's bottom edge plus its bottom
 * margin.
 */
package com.pelralia.melmenex.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.getDp

class DottedDividerItemDecoration(
    val context: Context,
    @ColorRes colorRes: Int = R.color.colorPrimary
) : RecyclerView.ItemDecoration() {

    // 定义画笔
    private val paint: Paint = Paint().apply {
        // colorRes is resolved once here, so the line color stays fixed for the life of the
        // decoration.
        color = ContextCompat.getColor(context, colorRes)
        style = Paint.Style.STROKE
        strokeWidth = getDp(1).toFloat()
    }

    // 设置虚线路径效果
    private val dashPathEffect = DashPathEffect(floatArrayOf(getDp(4).toFloat(), getDp(4).toFloat()), 0f)

    init {
        // The effect is attached here because property initializers run in declaration order, and
        // paint is built before dashPathEffect exists.
        paint.pathEffect = dashPathEffect
    }

    /**
     * Runs after the children are drawn, so the dashes sit over item content rather than beneath
     * it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child with bottom 200 and bottomMargin 8 gets a line at y = 208,
            // including the last child.
            val top = child.bottom + params.bottomMargin
            c.drawLine(left.toFloat(), top.toFloat(), right.toFloat(), top.toFloat(), paint)
        }
    }
}
