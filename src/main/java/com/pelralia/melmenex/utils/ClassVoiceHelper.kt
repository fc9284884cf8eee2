/*
 * Plays each sound resource at most once, remembering played ids in a list that is never cleared.
 */
package com.pelralia.melmenex.utils

import cn.drarolix.util.SoundUtils

/**
 * 每个语音只播放一次
 */
object ClassVoiceHelper {
    private val playList = mutableListOf<Int>()

    fun playVoice(voice: Int) {
        if (playList.contains(voice)) return
        SoundUtils.getInstance().playMp3(voice)
        playList.add(voice)
    }
}
