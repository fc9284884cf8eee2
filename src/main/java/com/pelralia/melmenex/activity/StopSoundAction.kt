/*
 * Stateless singleton function object that stops SoundUtils playback when invoked.
 */
package com.pelralia.melmenex.activity

import cn.drarolix.util.SoundUtils

internal object StopSoundAction : () -> Unit {

    override fun invoke() {
        SoundUtils.getInstance().stop()
    }
}
