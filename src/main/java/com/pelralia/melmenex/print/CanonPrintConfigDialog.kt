/*
 * Shows a bottom sheet for editing a Canon print configuration and reports the result only when
 * the user confirms. The main dialog keeps a working copy of the config. Each of its five rows
 * opens a shared single-choice bottom sheet built from one of the option lists in
 * CanonPrintConfig. A choice replaces one field of the working copy and refreshes that row's
 * label. Pressing OK hands the final copy to the caller, and cancelling discards it.
 */
package com.pelralia.melmenex.print

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.getDp

/**
 * 佳能打印配置弹窗
 */
object CanonPrintConfigDialog {

    /**
     * 显示佳能打印配置弹窗（BottomDialog风格）
     */
    fun show(
        context: Context,
        currentConfig: CanonPrintConfig,
        onConfigChanged: (CanonPrintConfig) -> Unit,
        onConfirm: (() -> Unit)? = null
    ) {
        // The caller's config is never edited. Every pick builds a new copy into this variable,
        // which the row callbacks and the OK handler share, so cancelling leaves the caller's
        // state unchanged.
        var tempConfig = currentConfig.copy()

        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_canon_print_config) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                // With no inflated view there is nothing to bind, so the dialog shows without
                // labels or click handlers.
                v ?: return

                // Each row follows the same pattern: a click opens a selector seeded with the
                // current value, and the callback writes the pick into tempConfig and updates the
                // row's value label.
                v.findViewById<View>(R.id.llMediaType)?.setOnClickListener {
                    showMediaTypeSelector(context, tempConfig.mediaType) {
                        tempConfig = tempConfig.copy(mediaType = it)
                        v.findViewById<TextView>(R.id.tvMediaTypeValue)?.text = getMediaTypeName(it)
                    }
                }
                // This sets the label before any click, from the initial copy.
                v.findViewById<TextView>(R.id.tvMediaTypeValue)?.text = getMediaTypeName(tempConfig.mediaType)

                v.findViewById<View>(R.id.llPaperSize)?.setOnClickListener {
                    showPaperSizeSelector(context, tempConfig.paperSize) {
                        tempConfig = tempConfig.copy(paperSize = it)
                        v.findViewById<TextView>(R.id.tvPaperSizeValue)?.text = getPaperSizeName(it)
                    }
                }
                v.findViewById<TextView>(R.id.tvPaperSizeValue)?.text = getPaperSizeName(tempConfig.paperSize)

                v.findViewById<View>(R.id.llColorMode)?.setOnClickListener {
                    showColorModeSelector(context, tempConfig.colorMode) {
                        tempConfig = tempConfig.copy(colorMode = it)
                        v.findViewById<TextView>(R.id.tvColorModeValue)?.text = getColorModeName(it)
                    }
                }
                v.findViewById<TextView>(R.id.tvColorModeValue)?.text = getColorModeName(tempConfig.colorMode)

                // Copies uses the plain number as its label, so no name lookup is involved.
                v.findViewById<View>(R.id.llCopies)?.setOnClickListener {
                    showCopiesSelector(context, tempConfig.copies) {
                        tempConfig = tempConfig.copy(copies = it)
                        v.findViewById<TextView>(R.id.tvCopiesValue)?.text = it.toString()
                    }
                }
                v.findViewById<TextView>(R.id.tvCopiesValue)?.text = tempConfig.copies.toString()

                v.findViewById<View>(R.id.llOrientation)?.setOnClickListener {
                    showOrientationSelector(context, tempConfig.orientation) {
                        tempConfig = tempConfig.copy(orientation = it)
                        v.findViewById<TextView>(R.id.tvOrientationValue)?.text = getOrientationName(it)
                    }
                }
                v.findViewById<TextView>(R.id.tvOrientationValue)?.text = getOrientationName(tempConfig.orientation)
            }
        })
            .setCancelButton("取消")
            .setOkButton("确定") { _, _ ->
                onConfigChanged(tempConfig)
                // onConfigChanged runs first, so the caller already holds the new config when
                // onConfirm fires.
                onConfirm?.invoke()
                // Returning false does not hold the dialog open, so it closes after OK.
                false
            }
            .setRadius(getDp(40).toFloat())
    }

    private fun getMediaTypeName(value: Int): String {
        // Values missing from the option list fall back to a fixed label. For example, an unlisted
        // media value shows as 普通纸 even though the config keeps that value.
        return CanonPrintConfig.MEDIA_OPTIONS.find { it.first == value }?.second ?: "普通纸"
    }

    private fun getPaperSizeName(value: Int): String {
        return CanonPrintConfig.PAPER_SIZE_OPTIONS.find { it.first == value }?.second ?: "A4"
    }

    private fun getColorModeName(value: Int): String {
        return CanonPrintConfig.COLOR_MODE_OPTIONS.find { it.first == value }?.second ?: "彩色"
    }

    private fun getOrientationName(value: Int): String {
        return CanonPrintConfig.ORIENTATION_OPTIONS.find { it.first == value }?.second ?: "自动"
    }

    /**
     * Labels and values are mapped from the same list in the same order, so a position in one list
     * matches the same position in the other.
     */
    private fun showMediaTypeSelector(context: Context, currentValue: Int, onSelected: (Int) -> Unit) {
        val options = CanonPrintConfig.MEDIA_OPTIONS.map { it.second }
        val values = CanonPrintConfig.MEDIA_OPTIONS.map { it.first }
        // indexOf gives -1 for a value that is not listed. coerceAtLeast turns that into 0, so the
        // first option is highlighted instead. For example, value 99 gives -1, which becomes 0.
        showOptionSelector(context, "选择纸张类型", options, values.indexOf(currentValue).coerceAtLeast(0)) {
            // The position the selector returns is turned back into the stored value through the
            // parallel list.
            onSelected(values[it])
        }
    }

    private fun showPaperSizeSelector(context: Context, currentValue: Int, onSelected: (Int) -> Unit) {
        val options = CanonPrintConfig.PAPER_SIZE_OPTIONS.map { it.second }
        val values = CanonPrintConfig.PAPER_SIZE_OPTIONS.map { it.first }
        showOptionSelector(context, "选择纸张大小", options, values.indexOf(currentValue).coerceAtLeast(0)) {
            onSelected(values[it])
        }
    }

    private fun showColorModeSelector(context: Context, currentValue: Int, onSelected: (Int) -> Unit) {
        val options = CanonPrintConfig.COLOR_MODE_OPTIONS.map { it.second }
        val values = CanonPrintConfig.COLOR_MODE_OPTIONS.map { it.first }
        showOptionSelector(context, "选择颜色模式", options, values.indexOf(currentValue).coerceAtLeast(0)) {
            onSelected(values[it])
        }
    }

    private fun showCopiesSelector(context: Context, currentValue: Int, onSelected: (Int) -> Unit) {
        val options = CanonPrintConfig.COPIES_OPTIONS.map { it.toString() }
        // COPIES_OPTIONS holds the values themselves, so labels come from toString and positions
        // index straight into it.
        val values = CanonPrintConfig.COPIES_OPTIONS
        showOptionSelector(context, "选择打印份数", options, values.indexOf(currentValue).coerceAtLeast(0)) {
            onSelected(values[it])
        }
    }

    private fun showOrientationSelector(context: Context, currentValue: Int, onSelected: (Int) -> Unit) {
        val options = CanonPrintConfig.ORIENTATION_OPTIONS.map { it.second }
        val values = CanonPrintConfig.ORIENTATION_OPTIONS.map { it.first }
        showOptionSelector(context, "选择纸张方向", options, values.indexOf(currentValue).coerceAtLeast(0)) {
            onSelected(values[it])
        }
    }

    // ========== 通用选项选择器组件 ==========

    private fun showOptionSelector(
        context: Context,
        title: String,
        options: List<String>,
        currentIndex: Int,
        onSelect: (Int) -> Unit
    ) {
        // This opens a second bottom sheet over the config dialog. Closing it leaves the config
        // dialog open.
        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_option_selector) {
            override fun onBind(dialog: BottomDialog?, v: View?) {
                v ?: return

                v.findViewById<TextView>(R.id.tvSelectorTitle)?.text = title
                // Labels are bound by position, and the list is filled by assigning options to
                // models after setup. If the view is missing, the list is never shown.
                v.findViewById<RecyclerView>(R.id.rvOptions)?.linear()?.setup {
                    addType<String>(R.layout.item_option_selector)
                    onBind {
                        val tvOption = findView<TextView>(R.id.tvOption)
                        tvOption.text = getModel<String>()
                        // Only the row at currentIndex gets the highlight colour and the larger
                        // text. Every other row is reset to the normal style.
                        if (modelPosition == currentIndex) {
                            tvOption.setTextColor(Color.parseColor("#008AF9"))
                            tvOption.textSize = 16f
                        } else {
                            tvOption.setTextColor(Color.parseColor("#1d3152"))
                            tvOption.textSize = 15f
                        }
                    }
                    // The tapped position is reported before the selector closes, so the caller's
                    // label is updated as soon as the tap is handled. Only this selector sheet is
                    // dismissed.
                    onClick(R.id.tvOption) {
                        onSelect(modelPosition)
                        dialog?.dismiss()
                    }
                }?.models = options
            }
        }).setRadius(getDp(40).toFloat())
    }
}
