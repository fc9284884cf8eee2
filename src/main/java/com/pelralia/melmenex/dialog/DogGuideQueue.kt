/*
 * Shows a list of guide steps one at a time as dialogs, each highlighting an item's base view with
 * a rounded rectangle and showing text, an optional arrow and optional voice. The caller chains
 * add/addAll/onSkip/onComplete, then calls show. Each step's Next button dismisses the current
 * dialog, increments index and calls showNext again, so the queue advances only through user
 * clicks. Skip or stop sets interrupted, which halts the chain. Running past the last item fires
 * the completion listener.
 */
package com.pelralia.melmenex.dialog

import android.util.Log
import android.view.View
import android.widget.TextView
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible

class DogGuideQueue {

    private val items = mutableListOf<DogGuideItem>()
    /**
     * Position of the step being shown. Read at bind time to label the buttons, and reset to 0 by
     * show.
     */
    private var index: Int = 0
    private var skipListener: (() -> Unit)? = null
    private var completeListener: (() -> Unit)? = null
    /**
     * When true, showNext returns without showing anything or firing completion. Set by skip and
     * stop, cleared by show.
     */
    private var interrupted = false

    private var currentDialog: MyGuideDialog? = null


    fun add(item: DogGuideItem): DogGuideQueue {
        items.add(item)
        return this
    }

    fun addAll(list: List<DogGuideItem>): DogGuideQueue {
        items.addAll(list)
        return this
    }

    fun onSkip(block: () -> Unit): DogGuideQueue {
        skipListener = block
        return this
    }

    fun onComplete(block: () -> Unit): DogGuideQueue {
        completeListener = block
        return this
    }

    /**
     * Items are not cleared, so calling show again replays the whole list from the first step.
     */
    fun show() {
        interrupted = false
        index = 0
        showNext()
    }

    /**
     * Neither listener is invoked here, unlike skip, which also calls skipListener.
     */
    fun stop() {
        interrupted = true
        currentDialog?.dismiss()
        currentDialog = null
    }

    private fun showNext() {
        if (interrupted) return

        // Also covers an empty list: show() then calls completeListener at once. With 3 items, the
        // third Next raises index to 3, outside 0..2, so completion fires.
        if (index !in 0 until items.count()) {
            completeListener?.invoke()
            return
        }

        val item = items[index]

        val dialog = MyGuideDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_dog_guide) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val tvContent: TextView? = v?.findViewById(R.id.tvContent)
                    val arrowTopLeft = v?.findViewById<View>(R.id.ivArrowTopLeft)
                    val arrowTopRight = v?.findViewById<View>(R.id.ivArrowTopRight)
                    val arrowBottomLeft = v?.findViewById<View>(R.id.ivArrowBottomLeft)
                    val tvSkip: TextView? = v?.findViewById(R.id.tvSkip)
                    val tvNext: TextView? = v?.findViewById(R.id.tvNext)

                    tvContent?.text = item.content
                    arrowTopLeft?.gone()
                    arrowTopRight?.gone()
                    arrowBottomLeft?.gone()
                    // An arrow appears only when the step has a base view; alignments other than
                    // the three handled leave all arrows hidden.
                    if (item.view != null) {
                        when (item.arrowAlignment) {
                            CustomDialog.ALIGN.TOP_LEFT -> {
                                arrowTopLeft?.visible()
                            }

                            CustomDialog.ALIGN.BOTTOM_LEFT -> {
                                arrowBottomLeft?.visible()
                            }

                            CustomDialog.ALIGN.TOP_RIGHT -> {
                                arrowTopRight?.visible()
                            }

                            else -> {

                            }
                        }
                    }


                    // 按钮文字变化（最后一帧显示完成）
                    tvNext?.text = if (index == items.lastIndex) "完成" else "下一步"
                    // On the last step Skip is hidden, so the only way out is Next, which leads to
                    // completion.
                    tvSkip?.setVisible(index != items.lastIndex)

                    // Skip ends the queue through skipListener rather than completeListener.
                    tvSkip?.setOnClickListener {
                        interrupted = true
                        currentDialog?.dismiss()
                        currentDialog = null
                        skipListener?.invoke()
                    }

                    // The dialog is dismissed before advancing, so currentDialog only ever refers
                    // to one live dialog.
                    tvNext?.setOnClickListener {
                        currentDialog?.dismiss()
                        currentDialog = null
                        index++
                        showNext()
                    }

                    // Plays whenever the view is bound, which happens when the step is shown.
                    item.voiceRes?.let {
                        SoundUtils.getInstance().playMp3(it)
                    }
                }
            })
            .setAlignBaseViewGravity(item.view, item.align)
            .setAutoUnsafePlacePadding(false)
            .setBkgInterceptTouch(false)
            .setStageLightType(MyGuideDialog.STAGE_LIGHT_TYPE.RECTANGLE)
            .setStageLightFilletRadius(8.dp)

        //隐藏指向箭头
        dialog.tipImage = null
        // Shifts the dialog 54dp horizontally for left or right top arrows; bottom-left uses no
        // margin.
        when (item.arrowAlignment) {
            CustomDialog.ALIGN.TOP_LEFT -> {
                dialog.setBaseViewMargin((-54).dp, 0, 0, 0)
            }

            CustomDialog.ALIGN.BOTTOM_LEFT -> {
                dialog.setBaseViewMargin(0, 0, 0, 0)
            }

            CustomDialog.ALIGN.TOP_RIGHT -> {
                dialog.setBaseViewMargin(0, 0, (-54).dp, 0)

            }

            else -> {

            }
        }
        // Kept so that Skip, Next and stop can dismiss it.
        currentDialog = dialog.show()
        currentDialog?.refreshUI()
        Log.d("yindao", "cur =${currentDialog?.dialogImpl}")
    }
}
