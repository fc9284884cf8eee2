/*
 * Handles a tap on a message's audio bubble. It stores the message as the activity's current one,
 * marks it read, and stops any TTS or sound already playing. It then speaks AI messages that have
 * no audio through TTS, and plays every other message's audio URL. Last, it checks the tapped row.
 * When online playback finishes, book recommendations are requested if the message asks for them,
 * and then the activity's voice state is reset.
 */
package com.pelralia.melmenex.activity.dog

import android.media.MediaPlayer
import android.view.View

import cn.drarolix.util.SoundUtils

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.constant.MobConstants

internal class ChatAudioClickListener(
    private val activity: DogAIChatActivity,
    private val model: AiChatMessage,
    private val isUser: Boolean,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
) {
    operator fun invoke(it: View) {
        activity.currentClickMessage = model
        model.read = true
        // Both players are stopped first, so a new tap does not overlap audio started by an
        // earlier one.
        activity.mViewModel.stopTTS()
        SoundUtils.getInstance().stop()

        if (model.messageAudio.isNullOrEmpty() && !isUser) {
            // AI消息没有音频时，使用TTS
            activity.mViewModel.startTTS(model)
        } else {
            // 播放在线音频或用户录制的音频
            SoundUtils.getInstance().playOnline(model.messageAudio) {
                onPlaybackFinished(activity, it)
            }
        }

        if (!isUser) {
            MobConstants.pushWithDefault(activity, "chatbot_voice_message_click", null)
        }
        adapter.setChecked(holder.modelPosition, true)
    }

    private fun onPlaybackFinished(activity: DogAIChatActivity, player: MediaPlayer) {
        if (activity.currentClickMessage != null) {
            if (activity.currentClickMessage!!.showArticleSelect) {
                activity.mViewModel.getRecommendBooks()
            }
        }

        activity.resetVoicePlay()
    }
}
