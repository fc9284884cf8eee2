/*
 * Extension functions that the fragment's BRV adapters call to bind list items and handle their
 * clicks. Task rows and recent rows both go through RecentItemBinder and differ only in the sizes
 * passed. Article rows are bound here directly: Coil loads the cover, the rating bar shows
 * readFlag, and the like icon gets a singleClick handler. An article click either plays the title
 * audio or opens StoryIndexActivity.
 */
package com.pelralia.melmenex.main

import android.content.Intent
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import cn.drarolix.util.TitleAudioUtils
import com.ccr.ratingbarlibrary.AchengRatingBar
import com.drake.brv.BindingAdapter
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.databinding.ItemReadBookBinding
import kotlin.jvm.internal.Ref

/**
 * 今日任务列表项：与最近阅读的书目项同一布局（item_read_task），宽度取容器的一半。
 */
internal fun BindingAdapter.BindingViewHolder.bindTaskItem(totalWidth: Int, leftWidth: Int, fragment: NewReadFragment) {
    // The sizes are wrapped in Ref.IntRef holders, the form RecentItemBinder takes. The height
    // holder stays at 0 here, whereas bindRecentItem passes totalHeight.
    RecentItemBinder(adapter, Ref.IntRef().apply { element = totalWidth }, Ref.IntRef().apply { element = leftWidth },
        fragment, Ref.IntRef())(this)
}

/** 今日任务点击 */
internal fun BindingAdapter.BindingViewHolder.onClickTaskItem(fragment: NewReadFragment) {
    fragment.handleTaskClick(getModel<NewMore>(), false)
}

/** 最近阅读列表项（书目或"更多"尾项） */
internal fun BindingAdapter.BindingViewHolder.bindRecentItem(
    setup: BindingAdapter, screenWidth: Int, leftWidth: Int, totalHeight: Int, fragment: NewReadFragment
) {
    RecentItemBinder(setup, Ref.IntRef().apply { element = screenWidth }, Ref.IntRef().apply { element = leftWidth },
        fragment, Ref.IntRef().apply { element = totalHeight })(this)
}

/** 最近阅读点击 */
internal fun BindingAdapter.BindingViewHolder.onClickRecentItem(fragment: NewReadFragment) {
    RecentItemClickHandler(fragment)(this, itemViewType)
}

/** 推荐文章列表项（item_read_book，数据是[More]） */
internal fun BindingAdapter.BindingViewHolder.bindBookItem(fragment: NewReadFragment) {
    val model = getModel<More>()
    getBinding<ItemReadBookBinding>().m = model
    val coverView = findView<ImageView>(R.id.ivCover)
    // Each bind enqueues a new Coil request that targets this holder's cover view.
    Coil.imageLoader(coverView.context).enqueue(
        ImageRequest.Builder(coverView.context).data(model.cover).target(coverView).build()
    )
    // readFlag is converted directly; for example, readFlag 2 sets the rating to 2.0.
    findView<AchengRatingBar>(R.id.start_rt).rating = model.readFlag.toFloat()
    val likeView = findView<ImageView>(R.id.like_image)
    likeView.singleClick(block = ArticleLikeClickListener(model, likeView, fragment))
}

/** 推荐文章点击：标题打开文章，喇叭朗读标题 */
internal fun NewReadFragment.onClickBookItem(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
    val model = holder.getModel<More>()
    // The voice icon plays the title audio and returns, so tapping it never opens the article.
    if (viewId == R.id.icVoice) {
        TitleAudioUtils.playAudio(holder.context, model.titleAudioNew)
        return
    }
    // readFrom comes from the currently selected label and is null when no label is selected,
    // through the safe call.
    startActivity(
        Intent(holder.context, StoryIndexActivity::class.java)
            .putExtra("id", model.id)
            .putExtra("more", false)
            .putExtra("readFrom", readViewModel.currentSelectedLabel.value?.readFrom)
            .putExtra("like", "")
            .putExtra("readParcelable", ReadParcelable("首页推荐"))
    )
}
