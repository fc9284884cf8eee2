/*
 * Shows a non-cancelable VIP activity image from a NewActivityBean, choosing the pad or phone
 * image by ReadFragment.isPad. The activity is reported as read before the dialog appears. Both
 * callbacks dismiss the dialog, store the current date string under "showEventVipAlert" and notify
 * the dialog queue. The image tap also logs a MobclickAgent event and passes the bean to
 * handleActivityClick with "0".
 */
package com.pelralia.melmenex.main

import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.TimeUtil
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.Fragment.ReadFragment
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.dialog.VIPAlertDialog

internal class VipAlertDialogAction(
    private val fragment: NewReadFragment,
    private val bean: NewActivityBean
) : () -> Unit {

    override fun invoke() {
        fragment.readViewModel.reportActivityRead(bean.id)
        val vipDialog = VIPAlertDialog(
            fragment.requireContext(),
            if (ReadFragment.isPad(fragment.activity)) bean.activityImgPad else bean.activityImgPhone
        )
        vipDialog.setCancelable(false)
        vipDialog.setCanceledOnTouchOutside(false)
        vipDialog.setOnClickListener(object : VIPAlertDialog.onClickListener {
            override fun onCloseClick() {
                vipDialog.dismiss()
                // The image path writes the same key and value, so either exit records the date
                // the alert was last closed or tapped.
                SPUtil.setStringValue(
                    fragment.context,
                    "showEventVipAlert",
                    TimeUtil.getDateString(System.currentTimeMillis())
                )
                fragment.dialogQueueDismissed()
            }

            override fun onImageVIPAlertClick() {
                vipDialog.dismiss()
                MobclickAgent.onEvent(fragment.context, "Click-Vip-PopupWindow")
                SPUtil.setStringValue(
                    fragment.context,
                    "showEventVipAlert",
                    TimeUtil.getDateString(System.currentTimeMillis())
                )
                fragment.dialogQueueDismissed()
                // handleActivityClick runs last, after the dialog is dismissed, the date is stored
                // and the queue is notified.
                fragment.handleActivityClick(bean, "0")
            }
        })
        vipDialog.show()
    }
}
