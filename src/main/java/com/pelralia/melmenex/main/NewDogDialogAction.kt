/*
 * Shows the dog adoption dialog: refusing tells the view model and advances the dialog queue,
 * while accepting logs a click event and opens the dog develop screen without advancing the queue
 * here.
 */
package com.pelralia.melmenex.main

import android.content.Intent

import com.pelralia.melmenex.activity.DogDevelopActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.showNewDogDialog

/** 弹出领养小狗 */
internal class NewDogDialogAction(
    private val owner: NewReadFragment
) : () -> Unit {
    override fun invoke() {
        showNewDogDialog({
            owner.readViewModel.refuseAdopt()
            owner.dialogQueueDismissed()
        }, {
            MobConstants.pushWithDefault(owner.context, "unlucky_dog_adopt_popup_click")
            Intent(owner.context,DogDevelopActivity::class.java).run {
                owner.startActivity(this)
            }
        })
    }

}
