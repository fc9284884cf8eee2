/*
 * Shows a level-up DesignDialog built from the queued level info and push info, with bottom clicks
 * handled by LevelDialogClickListener, which receives the dialog, the fragment and the context.
 */
package com.pelralia.melmenex.main

import android.content.Context

import com.pelralia.melmenex.dialog.DesignDialog
import com.pelralia.melmenex.dialog.DialogType

/** 升级弹窗 */
internal class LevelDialogAction(
    private val owner: NewReadFragment,
    private val dialogType: DialogType.LevelDialog
) : () -> Unit {
    override fun invoke() {
        // If the fragment has no context, nothing is shown.
        owner.context?.let { context: Context ->
            DesignDialog(context, dialogType.userPraiseLevelInfo, dialogType.userPraiseLevelPushInfo).also {
                // Back presses and outside taps cannot close this dialog.
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.setOnClickBottomListener(LevelDialogClickListener(it, owner, context))
                it.show()
                it.setCurrentLevel(false)
            }
        }
    }

}
