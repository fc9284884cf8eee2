/*
 * Lays out a name label followed by a horizontal row of small medal icons, with the label's width
 * squeezed so the icons stay visible. setMedalList rebuilds the icon row and asks for a new
 * layout. onMeasure then measures the row at its natural size first and gives the label only the
 * width that is left over. An icon tap goes to the group listener with the icon's index if one is
 * set. Otherwise it opens the medal dialog and then calls the item listener.
 */
package com.pelralia.melmenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.MedalWearModel
import com.pelralia.melmenex.dialog.showMedalShowingDialog

/**
 * 名称文本（tvName）后跟勋章列表（medalContainer），名称宽度随勋章列表宽度收缩
 */
class MedalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val tvName: TextView
    private val medalContainer: LinearLayout
    private var onclick: (() -> Unit)? = null
    private var onGroupClick: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_medal_text_view, this, true)
        tvName = findViewById(R.id.tvName)
        medalContainer = findViewById(R.id.medalContainer)
    }

    // 设置文本
    fun setText(text: String) {
        tvName.text = text
    }

    // 设置勋章列表
    fun setMedalList(list: List<MedalWearModel>?) {
        // Clearing first keeps repeated calls from piling up icons, and a null or empty list
        // leaves the row empty.
        medalContainer.removeAllViews()
        list?.forEachIndexed {index,medel ->
            val imageView = ImageView(context).apply {
                // Each icon is a 16dp square with a 2dp start margin, for example 48px plus 6px on
                // a density-3 screen.
                layoutParams = LinearLayout.LayoutParams(
                    dpToPx(16), // 宽度
                    dpToPx(16)  // 高度
                ).apply {
                    marginStart = dpToPx(2)
                }
            }

            // The Coil request is queued in a post, so it runs only after the icon has been added
            // below.
            imageView.post {
                val  img = medel.activityImg
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).data(img).target(imageView).build())
            }
            // A group listener takes priority and returns early, so in that case neither the
            // dialog nor the item listener runs; the index is the icon's position in the list.
            imageView.singleClick {
                if (onGroupClick !=null){
                    onGroupClick?.invoke(index)
                    return@singleClick
                }
                showMedalShowingDialog(imageView.context, medel){

                }
                // The item listener fires only after the dialog has been requested, and only when
                // no group listener is set.
                onclick?.invoke()
            }
            medalContainer.addView(imageView)
        }
        // Requesting layout makes onMeasure recompute the label width from the new row width.
        requestLayout()
    }

    // 设置点击事件
    fun setOnItemClickListener(listener:()->Unit) {
        onclick = listener
    }

    fun setOnGroupClickListener(listener:(Int)->Unit) {
        onGroupClick = listener
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 首先测量勋章容器（medalContainer）的宽度
        medalContainer.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // The parent's size is used whatever the measure mode is, so the calculation assumes a
        // bounded width.
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Example: three icons at 54px each give a 162px row; with 16px padding on each side,
        // 194px is reserved, so a 360px parent leaves the label at most 166px.
        val rightReserved = medalContainer.measuredWidth + paddingStart + paddingEnd

        // tvName 可用的最大宽度 = 父布局宽度 - medalContainer 宽度 - 自身 padding
        val maxTextWidth = (parentWidth - rightReserved).coerceAtLeast(0)

        // 设置 tvName 的最大宽度
        val tvNameParams = tvName.layoutParams
        // Measuring without limits gives the label's natural width; a 250px natural width against
        // a 166px cap ends up as 166px, while 120px stays 120px.
        tvName.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val naturalWidth = tvName.measuredWidth

        // 最终宽度取自然宽度与约束宽度（maxTextWidth）中较小的一个
        tvNameParams.width = naturalWidth.coerceAtMost(maxTextWidth)
        tvName.layoutParams = tvNameParams

        // 重新测量整个 ConstraintLayout
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The result is truncated toward zero, so 2dp at density 1.5 gives 3px.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp * density).toInt()
    }
}
