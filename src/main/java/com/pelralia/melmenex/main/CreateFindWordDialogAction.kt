/*
 * Builds the find-word prompt, whose title, sound, OK text and message all depend on type. Type 2
 * is a review of characters learned before and uses dialogTypeFindWordDialog.count. Any other
 * value gets the challenge invitation. Back presses and outside taps cannot cancel it. The OK
 * button goes to FindWordOkClickListener, and dismissal goes to FindWordDismissListener, which
 * advances the fragment's dialog queue.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.R
import com.pelralia.melmenex.dialog.CustomDialog
import com.pelralia.melmenex.dialog.DialogType

class CreateFindWordDialogAction(
        private val fragment: NewReadFragment,
        private val type: Int,
        private val dialogTypeFindWordDialog: DialogType.FindWordDialog //复习弹窗的特有属性
) : () -> Unit {
    override operator fun invoke() {
        showDialog()
    }

    private fun showDialog() {
        val reviewDialog = CustomDialog(fragment.context)
        reviewDialog.setCancelable(false)
        reviewDialog.setCanceledOnTouchOutside(false)
        reviewDialog.setOnDismissListener(FindWordDismissListener(fragment, type))
        if (type == 2) {
            reviewDialog.setTitle("复习时间到！")
        } else {
            reviewDialog.setTitle("太棒了！")
        }
        reviewDialog.setNegtive("是").setPositive("否")
        if (type == 2) {
            reviewDialog.setSoundStr(R.raw.booklist_review)
        } else {
            reviewDialog.setSoundStr(R.raw.booklist_test)
        }

        if (type == 2) {
            reviewDialog.setOkStr("玩找字")
        } else {
            reviewDialog.setOkStr("去闯关")
        }
        reviewDialog.setShowClose(true)
                .setMsgAlgin(true)
        if (type == 2) {
            // With a count of 5 the message reads "…你之前学到过的5个字…".
            reviewDialog.setMessage("温故而知新，你之前学到过的" + dialogTypeFindWordDialog.count + "个字， 快来看看现在还记得几个吧！")
        } else {
            reviewDialog.setMessage("你通过阅读认识了新的字，来玩\"找字大闯关\",可以解锁新的绘本哟!")
        }

        reviewDialog.setSingle(true)
                .setOkClick(FindWordOkClickListener(reviewDialog, type, fragment))
                .show()
    }
}
