/*
 * Binds one chat row. The footer row shows an animated waiting image. Message rows get an avatar,
 * time, unread dot, name and audio icon, each chosen by whether type is 1, which marks the user's
 * own messages. The audio icon animates only while the message's isCheck flag is set, which
 * ChatCheckedListener maintains. A tap on the bubble starts playback through
 * ChatAudioClickListener.
 */
package com.pelralia.melmenex.activity.dog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.load

import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.utils.loadGifImage
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.setVisible

internal class ChatItemBinder(
    private val adapter: BindingAdapter,
    private val activity: DogAIChatActivity,
    private val userAvatar: String?,
    private val userNickName: String?
) {
    operator fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // The footer is handled first because it is not a message row, so none of the message
        // fields below apply to it.
        if (adapter.isFooter(onBind.layoutPosition)) {
            onBind.findView<ImageView>(R.id.icChatWait).loadWebPImage(
                activity, R.drawable.ic_dog_chat_wait_aninator
            )
        } else {
            val model = onBind.getModel<AiChatMessage>()
            val isUser = model.type == 1
            onBind.findView<ImageView>(R.id.imageAvatar).load(
                if (isUser) userAvatar else R.drawable.ic_ai_dog_default_avatar
            )
            onBind.findView<TextView>(R.id.textTime).text = model.createTime
            onBind.findView<View>(R.id.readStatus).setVisible(!model.read)
            // A missing nickname is shown as an empty name.
            onBind.findView<TextView>(R.id.textName).text = when (isUser) {
                true -> userNickName
                false -> "倒霉狗"
            }.orEmpty()

            val ivAudio = onBind.findView<ImageView>(R.id.ivAudio)
            if (model.isCheck) {
                ivAudio.loadGifImage(
                    activity,
                    if (isUser) R.drawable.gif_voice_right else R.drawable.gif_voice_left
                )
            } else {
                ivAudio.setImageResource(
                    if (isUser) R.drawable.ic_dm_chat_audio_white else R.drawable.ic_dm_chat_audio_black
                )
            }

            // A new listener is built on each bind, so it captures this row's current model and
            // holder rather than those of a recycled row.
            onBind.findView<View>(R.id.imageChat)
                .singleClick(block = ChatAudioClickListener(activity, model, isUser, adapter, onBind)::invoke)
        }
    }
}
