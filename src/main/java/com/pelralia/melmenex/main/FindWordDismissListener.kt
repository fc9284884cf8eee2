/*
 * Runs when the find-word dialog is dismissed. It advances the fragment's dialog queue, stops any
 * sound, then clears the stored prompt flags for the type that was shown.
 */
package com.pelralia.melmenex.main

import android.content.DialogInterface
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.SoundUtils

class FindWordDismissListener(private val fragment: NewReadFragment, private val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.dialogQueueDismissed()
        SoundUtils.getInstance().stop()

        // Type 2 clears both review flags and type 0 clears the find-word flag. Type 1 and any
        // other value leave stored state unchanged.
        when (type) {
            2 -> {
                //是否需要复习
                SPUtil.setBooleanValue(fragment.context, "弹窗状态", "isReview", false)
                SPUtil.setBooleanValue(fragment.context, "弹窗状态", "isSchoolReview", false)
            }
            0 -> {
                //是否需要找字
                SPManager.setNeedFindWord(fragment.context, false)
            }
        }
    }
}
