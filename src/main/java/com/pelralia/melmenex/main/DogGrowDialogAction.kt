/*
 * Shows the dog growth dialog: the first callback advances the fragment's dialog queue, and the
 * second logs a click event and opens the dog memoir screen.
 */
package com.pelralia.melmenex.main

import android.content.Intent

import com.pelralia.melmenex.activity.dog.DogMemoirActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.showDogGrowDialog

/** 小狗成长弹窗 */
internal class DogGrowDialogAction(
    private val owner: NewReadFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached when this step runs.
        showDogGrowDialog(owner.requireContext(), {
            owner.dialogQueueDismissed()
        }, {
            MobConstants.pushWithDefault(owner.context, "unlucky_dog_memory_view_click")
            Intent(owner.context, DogMemoirActivity::class.java).run {
                owner.startActivity(this)
            }
        })
    }

}
