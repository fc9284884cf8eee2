/*
 * Upgrades the dog from a dialog by launching the request in the activity's lifecycleScope on the
 * IO dispatcher. On success, it reloads page info and then dismisses the dialog if one was passed.
 */
package com.pelralia.melmenex.activity

import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpgradeDogAction(
    private val activity: DogDevelopActivity
) : (CustomDialog?) -> Unit {

    override fun invoke(dialog: CustomDialog?) {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = activity.mViewModel.upgradeDog()
            if (result.isSuccess) {
                result.getOrNull()
                activity.mViewModel.getDogPageInitInfo()
                dialog?.dismiss()
            }
            // On failure the dialog stays open and the exception message is shown.
            result.onFailure { exception -> tipsNetError(exception.message) }
        }
    }
}
