/*
 * Copies the adapter's checked state into the message's isCheck flag and rebinds that row, so
 * ChatItemBinder redraws its audio icon as animated or static.
 */
package com.pelralia.melmenex.activity.dog

import android.util.Log

import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.dog.AiChatMessage

internal class ChatCheckedListener(
    private val adapter: BindingAdapter,
    private val activity: DogAIChatActivity
) {
    operator fun invoke(pos: Int, checked: Boolean, allChecked: Boolean) {
        adapter.getModel<AiChatMessage>(pos).isCheck = checked
        adapter.notifyItemChanged(pos)
        Log.v(
            "AiChatViewModel",
            "onChecked: " + pos + " " + checked + "    " + activity.chatBindingAdapter.checkedPosition.joinToString(),
        )
    }
}
