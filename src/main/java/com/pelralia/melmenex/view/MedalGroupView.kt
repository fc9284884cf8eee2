/*
 * Row container that shows one to four medal views in a fixed arrangement for each count. setGroup
 * rebuilds the children from a MedalBean list, or adds one default medal when the list is null or
 * empty, then requests a new pass. onMeasure gives every child the same width cap and rejects more
 * than four children. onLayout places the children by count using the first child's measured size
 * for all; the middle ones are lowered by 14.getDp(), and in the three- and four-medal cases the
 * outer ones are shrunk with scaleFactor. Those cases cast children to MedalShowView, which is the
 * only type setGroup adds.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.utils.getDp

class MedalGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * onLayout has branches only for one to four children.
     */
    private val MAX_MEDAL_COUNT = 4

    /**
     * Passed to setScale on the outer medals in the three- and four-medal layouts; their layout
     * boxes stay full size.
     */
    private val scaleFactor = 0.65f

    init {
        // 设置为水平方向的布局
        orientation = HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        // Because of this check, calling setGroup with more than four beans fails on the next
        // measure pass.
        if (childCount > MAX_MEDAL_COUNT) {
            throw IllegalArgumentException("MedalLayout can only have up to $MAX_MEDAL_COUNT medals.")
        }


        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 计算每个 MedalShowView 可用的最大宽度
        val childWidth = if (childCount > 0) parentWidth / childCount - (if (isPad()) 20.getDp() else 6.getDp()) else parentWidth / 2
        // Each child gets an equal share minus a margin: 1000 px over 4 children with a margin of
        // 18 px gives 232. AT_MOST lets a child stay narrower. The zero-child value goes unused
        // because the loop does not run.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST)

        // 高度方面，根据内容决定，这里设置为 AT_MOST 以仅考虑子视图的实际高度，但不超过父容器高度
        val childHeightSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST)

        var maxChildHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(childWidthSpec, childHeightSpec)

            // 记录最高子视图高度
            maxChildHeight = Math.max(maxChildHeight, child.measuredHeight)
        }

        // Height follows the tallest child unless the parent set it exactly; width always takes
        // the spec size, whatever its mode.
        val finalHeight = if (parentHeightMode == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            maxChildHeight
        }

        // 设置最终的宽度和高度
        setMeasuredDimension(parentWidth, finalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        val parentWidth = r - l
        val parentHeight = b - t

        // In the two- to four-child cases every child is placed with child 0's measured size,
        // which assumes all children measure alike. Other counts place nothing.
        when (childCount) {
            1 -> {
                // 单个 MedalShowView，居中显示
                val child: View = getChildAt(0)
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                val left = (parentWidth - childWidth) / 2
                val top = (parentHeight - childHeight) / 2
                child.layout(left, top, left + childWidth, top + childHeight)
            }
            2 -> {
                // 水平排列两个 MedalShowView
                val child1Width = getChildAt(0).measuredWidth
                val child1Height = getChildAt(0).measuredHeight
                // Five equal units: two before, one between and two after. A parent of 1000 and
                // children of 300 give a spacing of 80, with children at 160–460 and 540–840.
                val spacing = (parentWidth - child1Width * 2) / 5
                val child1Left = spacing * 2
                val child1Right = child1Left + child1Width
                val child2Left = child1Right + spacing
                val childTop = (parentHeight - child1Height) / 2 + 14.getDp()

                getChildAt(0).layout(child1Left, childTop, child1Right, childTop + child1Height)
                getChildAt(1).layout(child2Left, childTop, child2Left + child1Width, childTop + child1Height)
            }
            3 -> {
                // 水平排列三个 MedalShowView
                val child1Width = getChildAt(0).measuredWidth
                val child1Height = getChildAt(0).measuredHeight
                val child2Width = 1 * child1Width
                val child2Height = 1 * child1Height
                // Four equal gaps around three children: a parent of 1000 and children of 250 give
                // a spacing of 62 and lefts of 62, 374 and 686. child3Left places the middle
                // child, and lastLeft places the third.
                val spacing = (parentWidth - child1Width - child2Width - child2Width) / 4
                val child1Left = spacing
                val child1Right = child1Left + child2Width
                val child3Left = child1Right + spacing
                val child3Right = child3Left + child2Width
                val lastLeft = child3Right + spacing
                val topBottom = (parentHeight - child2Height) / 2
                // Only the middle child is lowered; the outer two stay centered.
                val child2Top = (parentHeight - child1Height) / 2 + 14.getDp()
                (getChildAt(0) as MedalShowView).apply {
                    // setScale runs on every layout pass, and the cast throws if the child is not
                    // a MedalShowView.
                    setScale(this@MedalGroupView.scaleFactor)
                }.layout(child1Left, topBottom, child1Left + child2Width, topBottom + child2Height)
                getChildAt(1).layout(child3Left, child2Top, child3Left + child1Width, child2Top + child1Height)
                (getChildAt(2) as MedalShowView).apply {
                    setScale(this@MedalGroupView.scaleFactor)
                }.layout(lastLeft, topBottom, lastLeft + child2Width, topBottom + child2Height)
            }
            4 -> {
                // 两侧的两个缩小并靠底，中间两个下移显示
                val bigWidth = getChildAt(0).measuredWidth
                val bigHeight = getChildAt(0).measuredHeight
                val smallWidth = 1 * bigWidth
                val smallHeight = 1 * bigHeight
                // Five equal gaps around four children: a parent of 1000 and children of 200 give
                // a spacing of 40 and lefts of 40, 280, 520 and 760.
                val spacing = (parentWidth - smallWidth - bigWidth - bigWidth - smallWidth) / 5
                val leftSmall = spacing
                val leftBig1 = leftSmall + smallWidth + spacing
                val leftBig2 = leftBig1 + smallWidth + spacing
                val leftSmall2 = leftBig2 + bigWidth + spacing
                // The outer medals are bottom-aligned, while the middle pair is centered and then
                // lowered.
                val topSmall = parentHeight - smallHeight
                val topBig = (parentHeight - bigHeight) / 2
                val topBig2 = topBig + 14.getDp()

                val child0 = (getChildAt(0) as MedalShowView).apply { setScale(this@MedalGroupView.scaleFactor) }
                child0.layout(leftSmall, topSmall, leftSmall + smallWidth, topSmall + smallHeight)
                getChildAt(1).layout(leftBig1, topBig2, leftBig1 + bigWidth, topBig2 + bigHeight)
                getChildAt(2).layout(leftBig2, topBig2, leftBig2 + bigWidth, topBig2 + bigHeight)
                val child3 = (getChildAt(3) as MedalShowView).apply { setScale(this@MedalGroupView.scaleFactor) }
                child3.layout(leftSmall2, topSmall, leftSmall2 + smallWidth, topSmall + smallHeight)
            }
        }
    }

    fun setGroup(wearList: List<MedalBean>?) {
        removeAllViews()
        // A null or empty list still yields one default medal, so there is at least one child
        // after this call.
        if (wearList.isNullOrEmpty()) {
            showEmptyView()
        } else {
            wearList.forEach {
                // List order decides position, so with three or four beans the first and last
                // become the outer, scaled medals.
                addView(MedalShowView(context).apply { setMedal(it) })
            }
        }
        requestLayout()
    }

    private fun showEmptyView() {
        addView(MedalShowView(context).apply { setDefault() })
    }

    override fun requestLayout() {
        // Only delegates to the framework, so the behavior is unchanged.
        super.requestLayout()
    }
}
