package com.pelralia.melmenex.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog

/**
 * 遮罩对话框数据
 */
data class DogGuideItem(
    val content: String,
    val view: View?,
    val align: Int,
    val arrowAlignment: CustomDialog.ALIGN = CustomDialog.ALIGN.TOP_LEFT,
    val voiceRes: Int? = null
)
