/*
 * Shows a reading report for one article. It requests the report in one of two ways: by a report
 * id when opened with isList set, or by article and read ids otherwise. It fills the screen once
 * the ViewModel's getReadReportData reports success. The audio, voice and share click handlers are
 * attached inside that success block, so they capture the loaded report and do nothing before a
 * load succeeds. ExoPlayerManager is shared by both audio buttons, and the finish button posts
 * FinishEvent only when the page was not opened from a list.
 */
package com.pelralia.knowledge.ui.activity

import android.os.Bundle
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorrarex.lib_wenchang.base.ZKBaseActivity
import com.lorrarex.lib_wenchang.http.ext.observeState
import com.lorrarex.lib_wenchang.utils.CommonUtils
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.ZKSpUtil
import com.lorrarex.lib_wenchang.utils.ZKStatusBarUtil
import com.pelralia.knowledge.BR
import com.pelralia.knowledge.R
import com.pelralia.knowledge.bean.FinishEvent
import com.pelralia.knowledge.databinding.ActivityReadReportKnowledgeBinding
import com.pelralia.knowledge.dialog.WxShareDialog
import com.pelralia.knowledge.ui.viewmodel.HomeViewModel
import com.pelralia.knowledge.utils.ExoPlayerManager

/**
 * 阅读报告
 *
 */
class ReadReportActivity : ZKBaseActivity<ActivityReadReportKnowledgeBinding, HomeViewModel>() {
    
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_read_report_knowledge

    override fun initVariableId(): Int  = BR.viewModel

    override fun initData() {

        ZKStatusBarUtil.setTransparentForWindow(this)
        ZKStatusBarUtil.setDarkMode(this)

        // A missing extra counts as false, so a launch without it takes the aid/readId path.
        val isList = intent.getBooleanExtra("isList",false)

        // Back only closes the page, while the finish button goes through setFinish and may post
        // FinishEvent.
        binding.ivBack.setOnClickListener { finish() }
        binding.ivFinish.setOnClickListener { setFinish(isList) }

        if (isList){
            // Missing ids default to 0, and that 0 is still sent to the ViewModel.
            val id = intent.getIntExtra("readReportId",0)
            viewModel.getReadReportDetail(id)
        }else{
            val aid = intent.getIntExtra("aid",0)
            val readId = intent.getIntExtra("readId",0)
            viewModel.getReadReport(aid,readId)
        }

        // Only the success branch is handled, so a failed load leaves the layout's default texts
        // and no click handlers.
        observeState(this,viewModel.getReadReportData){
            onSuccess {
                binding.tvTip.text = it.talkItContent
                binding.tvInteraction.text = "故事互动：${it.interactionNum}次"
                binding.tvTitle.text = "《${it.title}》"
                // Durations are given in seconds and shown through CommonUtils.formatSeconds.
                binding.tvTime.text = "本次阅读时长：${CommonUtils.formatSeconds(it.thisReadDuration)}"
                binding.tvWordCount.text = "本次阅读量：${it.thisReadWordNum}个字"
                binding.tvContent.text = "小朋友，你已经累计阅读了${CommonUtils.formatSeconds(it.totalReadDuration)}，" +
                        "阅读了${it.totalReadWordNum}个字了，紧跟阅读计划，继续加油哦！！"
                binding.tvTotalArticleNum.text = "小朋友，非常棒，你已经阅读${it.totalArticleNum}个知识了，继续加油哟！"
                val ivHeader: ImageView = binding.ivHeader
                // The avatar comes from the locally stored user bean, not from the report data.
                val headImgUrl = ZKSpUtil.getInstance().userBean.headImgUrl
                Coil.imageLoader(ivHeader.context).enqueue(
                    ImageRequest.Builder(ivHeader.context).data(headImgUrl).target(ivHeader).build()
                )

                binding.clPlayVoice.singleClick { _ ->
                    ExoPlayerManager.playOnline(this@ReadReportActivity,it.userTalkItAudio)
                    Glide.with(this@ReadReportActivity)
                        .asGif()
                        .load(R.drawable.gif_play_voice)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivPlayGif)

                    // The callback swaps the GIF started above back to the static play icon when
                    // playback completes, and it is set again on every tap.
                    ExoPlayerManager.setCompletionCallback {
                        binding.ivPlayGif.setImageResource(R.drawable.icon_voice_play)
                    }
                }

                binding.imgAudio.singleClick { _ ->
                    ExoPlayerManager.playOnline(this@ReadReportActivity,it.articleTalkItAudio)
                }

                // The share dialog gets the report's encryptId, cover, title and cumulative
                // totals.
                binding.flShare.singleClick { _ ->
                    WxShareDialog(this@ReadReportActivity,
                        it.encryptId, it.cover,it.title,it.totalArticleNum,it.totalReadWordNum).show()
                }
            }
        }
    }

    private fun setFinish(isList: Boolean) {
        // Other FinishEvent subscribers are notified only on the article-reading path, before this
        // page closes.
        if (!isList) LiveEventBus.get(FinishEvent::class.java).post(FinishEvent())
        finish()
    }
}
