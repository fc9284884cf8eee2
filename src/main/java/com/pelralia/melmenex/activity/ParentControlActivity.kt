/*
 * Shows the parent settings screen as a set of switches. They are filled first from locally cached
 * booleans, then overwritten by settings fetched through the view model. Each user toggle sends
 * the feature key with 1 or 0 to the view model and writes the same boolean to the cache, so the
 * next visit opens with the latest value. While server values are applied, a flag blocks the
 * upload and the analytics event but still lets the cache update.
 */
package com.pelralia.melmenex.activity

import com.azhon.appupdate.ext.gone
import com.azhon.appupdate.ext.visible
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivityParentControlBinding
import com.pelralia.melmenex.viewmodel.ParentControlViewModel

/**
 * 家长管理
 */
class ParentControlActivity : SqBindActivity<ActivityParentControlBinding, ParentControlViewModel>() {

    //点读
    private val LEAD_READ = "LEAD_READ"

    //问答环节
    private val QUESTION = "QUESTION"

    //讲故事环节
    private val STORY = "STORY"

    //拼音
    private val PINYIN = "PINYIN"

    //指引语音
    private val VOICE_GUIDANCE = "VOICE_GUIDANCE"

    //寻字游戏鼓励语音
    private val FOUND_WORD_ENCOURAGE_VOICE = "FOUND_WORD_ENCOURAGE_VOICE"

    //阅读理解功能
    private val ARTICLE_STYLE = "articleStyle"

    //正在应用服务器返回的开关状态
    private var applyingServerState = false

    override fun initData() {
        QMUIStatusBarHelper.translucent(this) // 设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // Cached state is shown and listeners are attached before the fetch starts, so the screen
        // has values while the request is pending.
        initSwitchState()
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // The result arrives through the observer set up in initObserver.
        mViewModel.getParentControlData()

    }

    /**
     * When nothing is cached, story, lead-read, voice guide and find-word start on, while question
     * and pinyin start off. The pinyin key appends the current user id, so each account keeps its
     * own value.
     */
    private fun initSwitchState() {
        //指引语音
        val defaultAudioGuide = SPUtil.getBooleanValue(this, "audioGuide", true)
        //寻字游戏鼓励语音开关
        val defaultFindWordAudioSwitch =
            SPUtil.getBooleanValue(this, "findWordAudioSwitch", true)
        //讲故事环节
        val defaultStorySwitch = SPUtil.getBooleanValue(
            this, "control_story", true
        )

        //点读开关
        val defaultLeadReadSwitch = SPUtil.getBooleanValue(
            this, "control_leader", true
        )

        //提问开关
        val defaultQuestionSwitch = SPUtil.getBooleanValue(
            this, "control_question", false
        )

        //拼音开关
        val defaultPinyinSwitch = SPUtil.getBooleanValue(
            this, "control_pinyin" + SPManager.getUid(this), false
        )

        mBinding.run {

            // Checked states are set before any listener is attached, so loading cached values
            // sends nothing to the view model and rewrites nothing.
            swStory.isChecked = defaultStorySwitch

            swLeader.isChecked = defaultLeadReadSwitch

            swQuestion.isChecked = defaultQuestionSwitch

            swVoiceGuide.isChecked = defaultAudioGuide

            swFindWord.isChecked = defaultFindWordAudioSwitch

            swPinyin.isChecked = defaultPinyinSwitch

            swPinyin.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(PINYIN, isChecked)
                updateControlSp("control_pinyin" + SPManager.getUid(this@ParentControlActivity), isChecked)
            }

            swStory.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(STORY, isChecked)
                updateControlSp("control_story", isChecked)
            }

            swLeader.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(LEAD_READ, isChecked)
                updateControlSp("control_leader", isChecked)
            }

            swQuestion.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(QUESTION, isChecked)
                updateControlSp("control_question", isChecked)
            }

            swVoiceGuide.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(VOICE_GUIDANCE, isChecked)
                updateControlSp("audioGuide", isChecked)
            }

            swFindWord.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(FOUND_WORD_ENCOURAGE_VOICE, isChecked)
                updateControlSp("findWordAudioSwitch", isChecked)
                // The event is recorded only when the user turns the switch off; a server-driven
                // change to off is skipped by the flag.
                if (!isChecked && !applyingServerState) {
                    MobclickAgent.onEvent(this@ParentControlActivity, "Click_Close_FindWordAudio")
                }
            }


            // The binding view is nullable, so if the layout lacks it, no listener is attached and
            // the observer's assignment is skipped as well.
            swArticleStyle?.setOnCheckedChangeListener { _, isChecked ->
                updateControlState(ARTICLE_STYLE, isChecked)
                updateControlSp("article_style", isChecked)
            }


        }


    }


    /**
     * 更新开关状态
     */
    private fun updateControlState(key: String, isChecked: Boolean) {
        // Server-applied values pass through here via the listeners, and returning early keeps
        // them from being sent back as updates.
        if (applyingServerState) return
        // For example, turning story on sends ("STORY", 1).
        mViewModel.updateParentControlData(key, if (isChecked) 1 else 0)
    }

    /**
     * 更新SP保存的值
     * @param spKey String
     * @param isChecked Boolean
     */
    private fun updateControlSp(spKey: String, isChecked: Boolean) {
        //更新SP
        SPUtil.setBooleanValue(this, spKey, isChecked)
    }

    /**
     * 隐藏拼音选项
     */
    private fun hidePinyinLayout() {
        mBinding.pinyinLayout.gone()
    }

    private fun showPinyinLayout() {
        mBinding.pinyinLayout.visible()
    }

    override fun initObserver() {
        // Listeners are already attached here, so every switch this changes fires its listener,
        // which stores the server value in the cache without sending it back or recording analytics.
        mViewModel.getParentControlInfoWrapper().observe(this) {
            applyingServerState = true
            mBinding.run {
                // A null pinyin value clears this user's cached pinyin flag and hides the row, but
                // the switch itself keeps whatever state it already had.
                if (it.PINYIN == null) {
                    //重置SP为关闭
                    updateControlSp("control_pinyin" + SPManager.getUid(this@ParentControlActivity), false)
                    hidePinyinLayout()
                } else {
                    showPinyinLayout()
                    // Any value other than 1 turns a switch off, and this holds for every
                    // assignment in this block.
                    swPinyin.isChecked = it.PINYIN == 1
                }
                swStory.isChecked = it.STORY == 1
                swLeader.isChecked = it.LEAD_READ == 1
                swQuestion.isChecked = it.QUESTION == 1
                swFindWord.isChecked = it.FOUND_WORD_ENCOURAGE_VOICE == 1
                swVoiceGuide.isChecked = it.VOICE_GUIDANCE == 1
                swArticleStyle?.isChecked = it.ARTICLE_STYLE == 1
            }
            // Checked-change listeners run synchronously during the assignments above, so clearing
            // the flag here lets later user toggles upload again.
            applyingServerState = false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_parent_control
}
