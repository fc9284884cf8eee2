/*
 * Opens the IP video dialog and records that it was shown. It stamps the fragment's
 * ipVideoStartTime, which IpVideoClickListener later uses to compute watch time. It also notifies
 * the view model with videoId, stops any playing sound and logs a show event.
 */
package com.pelralia.melmenex.main

import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.IPVideoDialog

class CreateIpVideoDialogAction(private val fragment: NewReadFragment,
                                private val videoId: Int, private val ipVideoDialog: DialogType.IpVideoDialog
) : () -> Unit {


    override operator fun invoke() {
        showDialog()
    }

    fun showDialog() {
        fragment.ipVideoStartTime = System.currentTimeMillis()
        fragment.readViewModel.watchBackgroundStory(videoId, "1")

        SoundUtils.getInstance().stop()
        MobConstants.pushWithDefault(fragment.context, "Home_IpVideo_PopupWindow_Show", null)
        // The stored showStep flag is handed to this dialog and then set to false, so later
        // dialogs get false until something sets it again.
        val showStep = SPManager.getShowStep(fragment.context)
        val dialog = IPVideoDialog(fragment.context, ipVideoDialog.title, ipVideoDialog.url, ipVideoDialog.cover, showStep, true)
        SPManager.setShowStep(fragment.context, false)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Closing the video, by any path that dismisses it, lets the fragment move to the next
        // queued dialog.
        dialog.setOnDismissListener { fragment.dialogQueueDismissed() }
        dialog.setOnClickBottomListener(IpVideoClickListener(fragment, videoId, dialog))
                .show()
    }
}
