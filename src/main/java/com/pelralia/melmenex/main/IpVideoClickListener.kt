/*
 * Handles cancelling the IP video dialog. It computes watch time from the start stamped when the
 * dialog opened, reports the end and a watch log for videoId, then releases the player and
 * dismisses the dialog.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.dialog.IPVideoDialog

class IpVideoClickListener(private val fragment: NewReadFragment,
                           private val videoId: Int, private val dialog: IPVideoDialog) : IPVideoDialog.OnClickBottomListener {

    override fun onCancelClick() {
        val currentTime = System.currentTimeMillis()
        val watchTime = fragment.watchTime(fragment.ipVideoStartTime, currentTime)

        fragment.readViewModel.watchBackgroundStoryEnd(videoId)
        fragment.readViewModel.watchVideoLog(videoId, "1", watchTime)
        dialog.videoPlayer.release()
        dialog.dismiss()
    }
}
