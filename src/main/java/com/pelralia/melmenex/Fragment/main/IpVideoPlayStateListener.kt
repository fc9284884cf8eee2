/*
 * Reacts to the playback events of an IPVideoCompleteDialog for one HistoryVideoBean and keeps the
 * fragment's watch-timing state in step. The fragment owns that state: startWatchVideoTime and the
 * flag arrays isPaused, isResume and isComplete, which are written here only at index 0. pause,
 * resume and complete each call submitTime with the video id before they change any flags. play
 * stamps the start time and reports a watch start, and complete reports a watch end, both with
 * REPORT_TYPE_VIDEO.
 */
package com.pelralia.melmenex.Fragment.main

import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.HistoryVideoBean
import com.pelralia.melmenex.dialog.IPVideoCompleteDialog

internal class IpVideoPlayStateListener(
    private val fragment: NewResFragment,
    private val model: HistoryVideoBean,
    private val dialog: IPVideoCompleteDialog
) : IPVideoCompleteDialog.PlayStateListener {

    override fun pause() {
        fragment.submitTime(model.id)
        fragment.startWatchVideoTime = 0L
        fragment.isPaused[0] = true
    }

    override fun play() {
        // With zero or fewer reads left, the player is released and the dialog closed, and the
        // steps below are skipped.
        if (fragment.videoCanReadNum <= 0) {
            dialog.videoPlayer.release()
            SoundUtils.getInstance().playMp3(R.raw.happy_story_to_read_tip)
            dialog.dismiss()
            return
        }
        // Wall-clock start of this watch stretch, in milliseconds since the epoch.
        fragment.startWatchVideoTime = System.currentTimeMillis()
        fragment.isComplete[0] = false
        fragment.isPaused[0] = false
        fragment.resViewModel.reportWatchStart(model.id, NewResFragment.REPORT_TYPE_VIDEO)
    }

    override fun resume() {
        fragment.submitTime(model.id)
        fragment.isResume[0] = true
        fragment.isPaused[0] = false
    }

    override fun complete() {
        fragment.submitTime(model.id)
        fragment.isComplete[0] = true
        fragment.resViewModel.reportWatchEnd(model.id, NewResFragment.REPORT_TYPE_VIDEO)
        fragment.isPaused[0] = true
    }
}
