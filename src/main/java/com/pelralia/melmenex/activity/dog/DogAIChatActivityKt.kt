/*
 * Glue functions for the AI chat screen. They draw the article header from an AiArticleInfo, and
 * they route the chat list's layout choice, item binding and checked callbacks to dedicated
 * classes. They also build the collector lambdas that pass view-model state to observers, and they
 * create the book sheet binder.
 */
package com.pelralia.melmenex.activity.dog

import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.dog.AiArticleInfo
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.viewmodel.AiChatViewModel
import com.dranerio.common.imageloader.ZKColiRoundCornersTransform

/**
 * A null info leaves the cover, rating and title showing whatever they held before.
 */
fun DogAIChatActivity.showArticleView(info: AiArticleInfo?) {
    if (info != null) {
        val pictureBookImage = mBinding.pictureBookImage
        Coil.imageLoader(pictureBookImage.context).enqueue(
            ImageRequest.Builder(pictureBookImage.context)
                .transformations(ZKColiRoundCornersTransform(25, 7))
                .data(info.cover).target(pictureBookImage).build()
        )
        mBinding.startRt.rating = info.starCount
        mBinding.tvBookName.text = info.title
    }
}

/** 聊天消息的布局：addType 的 block 里以消息为接收者、位置为参数，交给 ChatLayoutSelector */
internal fun AiChatMessage.aiChatMessageLayoutResolver(position: Int): Int =
    ChatLayoutSelector(this, position)

/** 聊天列表的条目绑定交给 ChatItemBinder（用户头像、昵称用于自己发出的消息） */
internal fun BindingAdapter.onBind(userAvatar: String?, userNickName: String?, activity: DogAIChatActivity) {
    // Saved before the block, because the onBind block runs with the view holder as receiver, and
    // the holder is what gets passed to ChatItemBinder.
    val adapter = this
    // A new ChatItemBinder is built on every bind call.
    onBind { ChatItemBinder(adapter, activity, userAvatar, userNickName)(this) }
}

/** 聊天列表的选中回调交给 ChatCheckedListener */
internal fun BindingAdapter.onChecked(activity: DogAIChatActivity) {
    val adapter = this
    // Each callback builds a fresh ChatCheckedListener, passing the position, its new checked
    // state and whether all items are now checked.
    onChecked { position, checked, allChecked ->
        ChatCheckedListener(adapter, activity)(position, checked, allChecked)
    }
}

/** 录音状态的收集：交给 RecordStateObserver */
internal fun recordStateCollector(activity: DogAIChatActivity): suspend (AiChatViewModel.RecordState) -> Unit =
    { RecordStateObserver(activity)(it) }

/** 聊天消息列表的收集：交给 ChatListObserver */
internal fun chatMessagesCollector(activity: DogAIChatActivity): suspend (List<AiChatMessage>) -> Unit =
    { ChatListObserver(activity)(it) }

/** 语音播放状态的收集：交给 AudioPlaybackObserver */
internal fun audioPlaybackStateCollector(activity: DogAIChatActivity): suspend (AiChatViewModel.AudioPlaybackState) -> Unit =
    { AudioPlaybackObserver(activity)(it) }

/** 推荐书籍底部弹窗的绑定 */
internal fun bookSheetBinder(books: AirticleListBean, activity: DogAIChatActivity): BooksSheetBinder =
    BooksSheetBinder(books, activity)
