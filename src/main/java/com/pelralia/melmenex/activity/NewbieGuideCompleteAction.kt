/*
 * Records a newbie-guide-complete click through MobConstants and stops the current sound. It then
 * shows the new-dog-coin dialog, and dog page info reloads only from that dialog's callback.
 */
package com.pelralia.melmenex.activity

import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.constant.MobConstants

internal class NewbieGuideCompleteAction(
    private val activity: DogDevelopActivity
) : () -> Unit {

    override fun invoke() {
        MobConstants.pushWithDefault(QDApplication.getContext(), "newbie_guide_complete_click")
        SoundUtils.getInstance().stop()
        activity.mViewModel.showNewDogCoinDialog(activity) {
            activity.mViewModel.getDogPageInitInfo()
        }
    }
}
