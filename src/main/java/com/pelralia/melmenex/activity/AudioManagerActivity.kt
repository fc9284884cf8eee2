/*
 * Audio settings screen whose two switches mirror boolean preferences stored through SPUtil under
 * "audioGuide" and "findWordAudioSwitch". onCreate applies the layout and a translucent light-mode
 * status bar, wires the title and back button, then calls init. init loads each stored value into
 * its switch before attaching the listener, so that first assignment writes nothing back. Each
 * later toggle stores the new checked state.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import cn.drarolix.common.sp.SPUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBaseActivity

class AudioManagerActivity : SqBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio_manager)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        initTitleBar()

        init()
    }



    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        //修改标题栏
        val tvTitle: TextView = findViewById(R.id.base_tv_title)
        tvTitle.text = "语音控制"
        //返回键事件
        val ivBack: ImageView = findViewById(R.id.base_iv_back)
        ivBack.setOnClickListener { finish() }
    }

    private fun init() {

        // An absent key reads as true, so both switches start checked until the user turns one
        // off.
        val isGuide = SPUtil.getBooleanValue(this, "audioGuide", true)
        findViewById<Switch>(R.id.voice_right).isChecked = isGuide
        findViewById<Switch>(R.id.voice_right).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                SPUtil.setBooleanValue(this, "audioGuide", true)
            } else {
                SPUtil.setBooleanValue(this, "audioGuide", false)
            }
        }
        val isOpen = SPUtil.getBooleanValue(this, "findWordAudioSwitch", true)
        findViewById<Switch>(R.id.switchFindAudio).isChecked = isOpen
        findViewById<Switch>(R.id.switchFindAudio).setOnCheckedChangeListener { _, checked ->
            if (checked) {
                SPUtil.setBooleanValue(this, "findWordAudioSwitch", true)
            } else {
                // Only turning the switch off is reported to analytics; turning it on just stores
                // true.
                MobclickAgent.onEvent(this, "Click_Close_FindWordAudio")
                SPUtil.setBooleanValue(this, "findWordAudioSwitch", false)
            }
        }
    }
}
