/*
 * Shows the medal-earned dialog for the queued medal and handles its two buttons. Share (id 0)
 * builds a default MedalBean from the model and asks the medal view model to share it from the
 * host activity. Wear (id 1) calls the view model in a coroutine and stores the returned badge
 * list on success; on failure it opens the medal list screen and shows the error message. Every
 * button handler returns false, and dismissal advances the fragment's dialog queue.
 */
package com.pelralia.melmenex.main

import androidx.lifecycle.lifecycleScope

import cn.drarolix.httpframe.AppException

import com.kongzue.dialogx.dialogs.CustomDialog
import com.pelralia.melmenex.activity.MedalListActivity
import com.pelralia.melmenex.bean.MedalBean
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.showMedalGetDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tipsNetError

internal class MedalGetDialogAction(
    private val owner: NewReadFragment,
    private val dialogType: DialogType.MedalGetDialog
) : () -> Unit {
    override fun invoke() {
        // Declared as null first so the wear callback can refer to the dialog that
        // showMedalGetDialog returns.
        var medalDialog: CustomDialog? = null

        medalDialog = showMedalGetDialog(
            context = owner.requireContext(),
            model = dialogType.medalWearModel,
            showButton = true,
            onShareClick = { model, id ->
                when (id) {
                    //分享勋章
                    0 -> {
                        // model!! throws if the dialog passes a null model to the share branch.
                        val medalBean = MedalBean.defaultMedal(
                            model!!.title,
                            model.describe,
                            model.activityImg
                        )
                        owner.activity?.let {
                            owner.medalViewModel.shareMedal(
                                medalBean,
                                it,
                                1
                            )
                        }
                        false
                    }
                    //穿戴勋章
                    1 -> {
                        // launchWhenResumed holds the wear request until the fragment is at least
                        // resumed.
                        owner.lifecycleScope.launchWhenResumed {
                            val result = owner.medalViewModel.wearMedal(dialogType.medalWearModel)
                            if (result.isSuccess) {
                                MySelfInfo.getInstance().setWearBadgeList(result.getOrThrow())
                            }
                            result.exceptionOrNull()?.let {
                                // Only an AppException with code -1 also closes the dialog; other
                                // errors leave it open.
                                if (it is AppException && it.code==-1){
                                    medalDialog?.dismiss()
                                }
                                MedalListActivity.startActivity(owner.requireContext(),null,2,true)
                                tipsNetError(it.message)
                            }
                        }
                        false
                    }
                    else -> false
                }
            },
            onDismiss = {
                // 弹窗消失，进行了下一个队列
                owner.dialogQueueDismissed()
            }
        )

    }

}
