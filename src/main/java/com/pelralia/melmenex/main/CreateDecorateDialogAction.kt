/*
 * Builds and shows the image-collection dialog chosen by decorateDialog.type, using the bean's
 * user and item image URLs. Types 0 to 3 each construct a DecorateDialog with its own text, sound
 * resource and click listener. Types 1 to 3 also pass a drawable. Each of these four registers a
 * dismiss listener that tells the fragment's dialog queue to move on. The click listeners get a
 * shared reference instead of the dialog itself, because the dialog does not exist yet when they
 * are built. Calling the object as a function just runs showDialog.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.AlertImageCollectBean
import com.pelralia.melmenex.dialog.DecorateDialog
import com.pelralia.melmenex.dialog.DialogType
import kotlin.jvm.internal.Ref

/**
 * 形象收集弹窗
 * type: 0：今日进度及剩余时间
 *       1：已完成形象收集任务
 *       2：明天继续阅读可获得下一个礼物
 *       3：获得了新的礼物
 *       其他：不弹窗，直接结束当前弹窗
 */
class CreateDecorateDialogAction(
        private val decorateDialog: DialogType.DecorateDialog, private val fragment: NewReadFragment, private val bean: AlertImageCollectBean) : () -> Unit {
    override operator fun invoke() {
        showDialog()
    }

    fun showDialog() {
        // shared with the click listeners so they can reach the dialog once it is created
        val dialogRef = Ref.ObjectRef<DecorateDialog?>()
        // Stays null for any other type, so the safe call below shows nothing and the queue is
        // advanced directly instead.
        var alertDialog: DecorateDialog? = null
        when (decorateDialog.type) {
            0 -> {
                // Type 0 shows the remaining time from getSurplusTime as its text and takes no
                // drawable, unlike the other three types.
                alertDialog = DecorateDialog(fragment.context,
                        bean.getSurplusTime(),
                        bean.userImageUrl,
                        bean.imageUrl,
                        R.raw.decorate_today,
                        DecorateDialogCloseListener(dialogRef))
                // A shown dialog reports its dismissal here so the fragment can move to the next
                // queued dialog.
                alertDialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            }
            1 -> {
                alertDialog = DecorateDialog(fragment.context,
                        "太棒了，已经圆满完成形象收集任务啦～",
                        bean.userImageUrl,
                        bean.imageUrl,
                        R.drawable.decorate_dialog_gift,
                        R.raw.image_four,
                        DecorateDetailClickListener(fragment, bean, dialogRef))
                alertDialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            }
            2 -> {
                alertDialog = DecorateDialog(fragment.context,
                        "明天继续阅读就可以获得下一个礼物啦！",
                        bean.userImageUrl,
                        bean.imageUrl,
                        R.drawable.decorate_dialog_mine,
                        R.raw.decorate_tomorrow,
                        DecoratesActivityClickListener(fragment, dialogRef))
                alertDialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            }
            3 -> {
                alertDialog = DecorateDialog(fragment.context,
                        "太棒了，恭喜你获得了新的礼物，要继续加油哦～",
                        bean.userImageUrl,
                        bean.imageUrl,
                        R.drawable.decorate_dialog_gift,
                        R.raw.decorate_get,
                        NewGiftDetailClickListener(fragment, bean, dialogRef))
                alertDialog.setOnDismissListener { fragment.dialogQueueDismissed() }
            }
            else -> fragment.dialogQueueDismissed()
        }
        // Filled in only after construction, because the listeners above were created with this
        // still-empty reference and read the dialog from it when clicked.
        dialogRef.element = alertDialog
        dialogRef.element?.show()
    }
}
