/*
 * Handles the level dialog's three buttons. Cancel and continue only dismiss it and advance the
 * fragment's dialog queue.
 */
package com.pelralia.melmenex.main

import android.content.Context
import android.content.Intent
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.activity.MyAwardActivity
import com.pelralia.melmenex.dialog.DesignDialog

class LevelDialogClickListener(private val levelDialog: DesignDialog, private val fragment: NewReadFragment,private val ctx:Context) : DesignDialog.OnClickBottomListener {
    override fun onCancelClick() {
        levelDialog.dismiss()
        fragment.dialogQueueDismissed()
    }

    /**
     * Watch also logs a Click_CheckLevelAward analytics event and opens MyAwardActivity through
     * the passed ctx rather than the fragment.
     */
    override fun onWatchClick() {
        levelDialog.dismiss()
        MobclickAgent.onEvent(ctx, "Click_CheckLevelAward")
        ctx.startActivity(Intent(ctx, MyAwardActivity::class.java))
        fragment.dialogQueueDismissed()
    }

    override fun onContinueClick() {
        levelDialog.dismiss()
        fragment.dialogQueueDismissed()
    }
}
