/*
 * Both buttons close the video reminder and call receiveVideo with alertVideoId. Only the positive
 * button also requests that video's info first.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.AlertVideoDialog
import com.pelralia.melmenex.dialog.DialogType

/**
 * 功能描述：视频提醒弹框点击监听器
 */
class AlertVideoDialogClickListener(
    private val alertVideoDialog: AlertVideoDialog,
    private val fragment: NewReadFragment,
    private val dialogType: DialogType.AlertVideoDialog
) : AlertVideoDialog.OnClickBottomListener {

    override fun onPositiveClick() {
        alertVideoDialog.dismiss()
        fragment.readViewModel.getVideoInfo(dialogType.alertVideoId)
        fragment.readViewModel.receiveVideo(dialogType.alertVideoId)
    }

    override fun onCancelClick() {
        alertVideoDialog.dismiss()
        // Declining still calls receiveVideo with the same id as the positive path.
        fragment.readViewModel.receiveVideo(dialogType.alertVideoId)
    }
}
