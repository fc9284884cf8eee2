/*
 * Loading dialog built in code: a spinner and an optional message on a rounded, translucent dark
 * panel. The layout is built in onCreate, so it exists only once the dialog is first shown.
 * Neither the back key nor an outside tap can close it, so the caller must call dismiss.
 */
package com.dranerio.home.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载中弹窗：转圈 + 提示文字，点击外部不消失。
 */
class ProgressDialog(
    context: Context,
    private val message: String = "加载中..."
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        // 20dp in pixels; half of it is the gap above the message.
        val padding = (20 * density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 10 * density
            }
        }
        layout.addView(ProgressBar(context))
        // An empty message shows the spinner alone.
        if (message.isNotEmpty()) {
            layout.addView(TextView(context).apply {
                text = message
                setTextColor(Color.WHITE)
                textSize = 14f
                setPadding(0, padding / 2, 0, 0)
            })
        }
        setContentView(layout)
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
