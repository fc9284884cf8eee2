/*
 * Stops the current sound, then shows the new-dog-coin dialog, whose callback reloads the dog page
 * info.
 */
package com.pelralia.melmenex.activity

import cn.drarolix.util.SoundUtils

internal class NewDogCoinAction(
    private val activity: DogDevelopActivity
) : () -> Unit {

    override fun invoke() {
        SoundUtils.getInstance().stop()
        activity.mViewModel.showNewDogCoinDialog(activity) {
            activity.mViewModel.getDogPageInitInfo()
        }
    }
}
