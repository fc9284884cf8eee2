/*
 * Shows a non-cancelable teacher video dialog for the queued opening video, after stopping
 * SoundUtils playback. Its cancel callback reports to the view model how far the video was
 * watched, then releases the player and dismisses the dialog. The dismiss listener then notifies
 * the fragment's dialog queue.
 */
package com.pelralia.melmenex.main

import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.TeacherVideoDialog

internal class TeacherVideoDialogAction(
    private val dialog: DialogType.TeacherVideoDialog,
    private val fragment: NewReadFragment
) : () -> Unit {

    override fun invoke() {
        val openingVideoData = dialog.openingVideoData
        SoundUtils.getInstance().stop()
        val mVideoDialog = TeacherVideoDialog(
            fragment.requireContext(), openingVideoData.openingVideoUrl ?: ""
        )
        mVideoDialog.setCancelable(false)
        mVideoDialog.setCanceledOnTouchOutside(false)
        mVideoDialog.setOnClickCancelListener(object : TeacherVideoDialog.OnClickCancelListener {

            override fun cancel() {
                // State 6: playback finished, so the whole video counts as watched
                val playNumber = if (mVideoDialog.videoPlayer.currentState == 6) {
                    mVideoDialog.videoDuration
                } else {
                    (mVideoDialog.videoPlayer.currentPositionWhenPlaying / 1000).toInt()
                }
                // When playback has not finished, the position in milliseconds is divided by 1000
                // and truncated: stopping at 12345 ms reports 12.
                fragment.readViewModel.submitUserVideoPlayProcess(
                    playNumber, openingVideoData.groupId,
                    openingVideoData.teacherId, openingVideoData.openingVideoUrl ?: ""
                )
                // The player is released before dismissal, so it does not outlive the dialog.
                mVideoDialog.videoPlayer.release()
                mVideoDialog.dismiss()
            }
        })
        mVideoDialog.setOnDismissListener {
            fragment.dialogQueueDismissed()
        }
        mVideoDialog.show()
    }
}
