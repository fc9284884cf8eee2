/*
 * Opens DogSceneActivity for a result, passing the current coin count and level, then stops any
 * playing sound.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import cn.drarolix.util.SoundUtils
import com.pelralia.melmenex.activity.dog.DogSceneActivity

internal class StartSceneAction(
    private val activity: DogDevelopActivity
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, DogSceneActivity::class.java).apply {
            putExtra("coin", activity.coinNum)
            putExtra("level", activity.level)
            // This action always requests the guide.
            putExtra("needGuide", true)
        }
        // The result returns under the activity's REQUEST_CODE_SCENE.
        activity.startActivityForResult(intent, activity.REQUEST_CODE_SCENE)
        SoundUtils.getInstance().stop()
    }
}
