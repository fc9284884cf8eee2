/*
 * Builds and shows a non-cancelable message reminder dialog set up from the remind and user
 * message beans. Entering goes to the reply list, the checkbox updates the view model's message
 * dialog state, and dismissal advances the dialog queue.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.UserGetMsg
import com.pelralia.melmenex.dialog.MsgRemindDialog

/** 消息提醒弹窗 */
internal class MsgRemindDialogAction(
    private val owner: NewReadFragment,
    private val remindBean: RemindBean,
    private val userGetMsg: UserGetMsg,
    private val showMsgRemind: Boolean
) : () -> Unit {
    override fun invoke() {
        MsgRemindDialog(owner.context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Passes true when the user is VIP or isLaterLock is set; for example, a non-VIP user
            // with isLaterLock false gets false.
            setShowLater(remindBean.isVip || userGetMsg.isLaterLock)
            setTeacherName(userGetMsg.userMsg.teacherName)
            setNotRemind(!showMsgRemind)
            setClickListener(object : MsgRemindDialog.ClickListener {
                override fun enterClick() {
                    owner.goReplyListActivity()
                }

                override fun laterClick() {

                }

                override fun onCheckBoxClick() {
                    owner.readViewModel.setMsgDialogState()
                }

            })
            // The dismiss listener, not the button callbacks, advances the queue, so any way the
            // dialog closes moves on to the next dialog.
            setOnDismissListener {
                owner.dialogQueueDismissed()
            }
            show()
        }
    }

}
