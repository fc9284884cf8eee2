package com.pelralia.melmenex.base

import androidx.appcompat.app.AppCompatActivity

/**
 * 音频播放页（听故事 StoryActivity、播放页 VoiceActivity）的基类。
 */
open class VoiceBaseActivity : AppCompatActivity() {

    /** 绑定播放服务 MusicService，由子类实现 */
    open fun bindServiceConnection() {
    }
}
