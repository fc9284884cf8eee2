/*
 * Wraps a queued popup and its show and dismiss actions, ordering items by their configured
 * priority.
 */
package com.pelralia.melmenex.dialog

import android.content.Context

/**
 * @description: 封装即将展示的弹窗
 * @param  type 弹窗类型
 * @param  showAction 展示
 * @param  dismissAction 关闭
 */
data class DialogItem(
    val type: DialogType,//弹窗类型
    val context: Context,
    val showAction: () -> Unit,//展示弹窗操作
    val dismissAction: (() -> Unit)? = null
) : Comparable<DialogItem> {
    /**
     * A lower priority number sorts first; a type with no config gets Int.MAX_VALUE, so priority 1
     * versus missing gives a negative result, and equal priorities give 0.
     */
    override fun compareTo(other: DialogItem): Int {
        val manger = DialogQueueManager.getInstance()
        val thisP = manger.getDialogConfig(this.type.javaClass)?.priority ?: Int.MAX_VALUE
        val otherP =
            manger.getDialogConfig(other.type.javaClass)?.priority ?: Int.MAX_VALUE
        return thisP.compareTo(otherP)
    }

    fun show() {
        showAction()
    }

    fun dismiss() {
        dismissAction?.invoke()
    }
}
