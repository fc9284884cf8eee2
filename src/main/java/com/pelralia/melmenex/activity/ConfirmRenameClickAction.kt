/*
 * Confirms the dog rename dialog: logs a click event, asks the activity's view model to change the
 * name to the typed text, and closes the dialog without waiting for the result.
 */
package com.pelralia.melmenex.activity

import com.kongzue.dialogx.dialogs.CustomDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.DialogDogNameChangeBinding

class ConfirmRenameClickAction( private val binding: DialogDogNameChangeBinding,
                                private val activity: DogDevelopActivity,
                                private val dialog: CustomDialog): (QMUIRoundButton) -> Unit {

    override fun invoke(button: QMUIRoundButton) {
        val newDogName: String = binding.etChangeDogName.text.toString()
        MobConstants.pushWithDefault(QDApplication.getContext(), "unlucky_dog_rename_complete_click")
        val vm = activity.mViewModel
        vm.changeDogName(binding.etChangeDogName.text.toString()) {
            // runOnUiThread makes sure the stored name and its label are set on the main thread,
            // whichever thread runs the callback.
            activity.runOnUiThread {
                activity.name = newDogName
                activity.mBinding.tvDogName.text = activity.name
            }
        }
        dialog.dismiss()

    }
}
