/*
 * Alert built in code with a message and one rounded "确定" button on a white rounded panel. The
 * layout is created in onCreate. Tapping the button dismisses the dialog and then calls onConfirm.
 * The cancelable flag controls both back-key and outside-tap dismissal, and neither of those paths
 * calls onConfirm.
 */
package com.dranerio.home.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 只有一个“确定”按钮的提示弹窗。点击确定后关闭并回调 onConfirm。
 * cancelable 为 false 时返回键和点击外部都不能关闭。
 */
class SingleDialog(
    context: Context,
    private val content: String,
    private val cancelable: Boolean = true,
    private val onConfirm: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // 24dp in pixels. It serves as the panel padding and the button's top margin, and doubled
        // as the button's horizontal padding.
        val padding = (24 * density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 16 * density
            }
        }
        layout.addView(TextView(context).apply {
            text = content
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FF293A42"))
            textSize = 17f
        })
        layout.addView(TextView(context).apply {
            text = "确定"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 16f
            val vertical = (10 * density).toInt()
            setPadding(padding * 2, vertical, padding * 2, vertical)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FF7E6FFF"))
                cornerRadius = 22 * density
            }
            setOnClickListener {
                // Dismissal comes before onConfirm, so the callback runs after the dialog has been
                // asked to close.
                dismiss()
                onConfirm()
            }
        }, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = padding })
        setContentView(layout)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }
}
