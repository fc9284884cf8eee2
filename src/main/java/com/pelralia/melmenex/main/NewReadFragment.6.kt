package com.pelralia.melmenex.main

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.TimeUtil
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.RecommendArticleBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.viewmodel.ReadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewReadFragment : BaseFragment() {
    private lateinit var binding: FragmentNewReadBinding

    private lateinit var recommendAdapter: BindingAdapter



    fun updateBannerState(state: ReadViewModel.BannerState) {
        if (state.yeyBanner != null) {
            binding.clBanner.visible()
            val ivReadPageBanner = binding.ivReadPageBanner
            val imageLoader = Coil.imageLoader(ivReadPageBanner.context)
            val request = ImageRequest.Builder(ivReadPageBanner.context)
                .placeholder(R.drawable.ic_read_banner)
                .data(state.yeyBanner.bannerUrl)
                .target(ivReadPageBanner)
                .build()
            imageLoader.enqueue(request)
            binding.tvReadPageBannerTitle.text = "《${state.yeyBanner.channelDesc}》"
        } else {
            binding.clBanner.gone()
        }
        binding.ivParentBanner.setVisible(state.parentClassBanner)
        val showEventBanner = showEventBanner(state.eventBanner)
        // Priority is parent class banner, then event banner, then the buy layout, then the
        // shiTuan banner; each shows only when no earlier one is showing.
        binding.flEventBanner.setVisible(!state.parentClassBanner && showEventBanner)

        val showBuyLayout = !state.parentClassBanner && !showEventBanner && state.showVip21Banner
        binding.buyLayout.setVisible(showBuyLayout)
        if (showBuyLayout) {
            binding.buyImage.setVisible(!state.isMarketUser)
            binding.buyImageMarket.setVisible(state.isMarketUser)
        }
        binding.shiTuanBanner.setVisible(
            !state.parentClassBanner && !showEventBanner && state.tuanBanner && !state.showVip21Banner
        )
        binding.btnAddTeacher.setVisible(state.parentClassBanner && state.addTeacherBtn)
        binding.ivGetGift.visibility = if (state.getGift) View.VISIBLE else View.GONE
        if (state.suspendActivity != null) {
            showSuspendActivity(state.suspendActivity)
        }
    }

    private fun showEventBanner(bean: NewActivityBean?): Boolean {
        // Both the phone and pad image URLs must be present, or no event banner is shown.
        if (bean == null || TextUtils.isEmpty(bean.activityImgPhone) || bean.activityImgPad == null) {
            return false
        }
        val lastDate = SPUtil.getStringValue(context, "showEvent")
        val currentDate = TimeUtil.getDateString(System.currentTimeMillis())
        android.util.Log.d(
            "===dev===",
            "lastDate=" + lastDate + ",currentDate=" + currentDate
        )
        // Once closed, the banner stays hidden for the rest of the day
        if (TextUtils.equals(lastDate, currentDate)) {
            return false
        }
        binding.flEventBanner.visibility = View.VISIBLE
        readViewModel.reportActivityRead(bean.id)
        val imageUrl = if (SQDeviceInfoUtil.is1500pxPad(context)) bean.activityImgPad else bean.activityImgPhone
        GlideLoadUtils.getInstance().glideLoad(
            context, imageUrl, binding.ivEventBanner
        )
        binding.flEventBanner.setOnClickListener {
            MobclickAgent.onEvent(context, "Click-Vip-Banner")
            handleActivityClick(bean, "1")
        }
        binding.ivEventBannerClose.setOnClickListener {
            binding.flEventBanner.gone()
            // Saving today's date string makes the check above hide the banner until the date
            // string changes.
            SPUtil.setStringValue(context, "showEvent", TimeUtil.getDateString(System.currentTimeMillis()))
        }
        return true
    }


    fun updateArticleListState(state: ReadViewModel.ArticleListState) {
        val currentType = state.currentRecommendType
        // A type with no stored entry counts as having more data and being on page 1, so its first
        // load replaces the list.
        val hasMore = state.hasMoreDataByType[currentType] ?: true
        val page = state.currentPageByType[currentType] ?: 1
        binding.refreshView.finishRefresh()
        if (hasMore) {
            binding.refreshView.finishLoadMore(true)
            binding.refreshView.resetNoMoreData()
        } else {
            binding.refreshView.finishLoadMoreWithNoMoreData()
        }
        // Page 1 replaces the list and any later page appends to it.
        if (page == 1) {
            binding.refreshView.setIndex(1000)
            recommendAdapter.setModels(state.recommendList)
        } else {
            binding.refreshView.getState()
            val index = binding.refreshView.getIndex()
            binding.refreshView.addData(state.recommendList)
        }

        if (recommendAdapter.modelCount > 0) {
            binding.recommendStateLayout.showContent()
        } else if (state.articleListBean != null) {
            binding.recommendStateLayout.showEmpty()
        }
        val surplusTime = state.articleListBean?.alertImageCollect?.surplusTime ?: 0
        // While time remains the flag is cleared, so the decorate data can be handled again once
        // surplusTime reaches 0 or is absent.
        if (surplusTime > 0) {
            SPUtil.setBooleanValue(context, "has_show_gift", false)
        } else {
            if (!SPUtil.getBooleanValue(context, "has_show_gift")) {
                handleDecorateData(state.articleListBean?.alertImageCollect)
            }
        }

    }



    private fun updateItemLikeDislikePartial(articleId: Int, operateType: Int) {
        // The update waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                val models = recommendAdapter.models ?: return@withContext
                var index = -1
                for ((i, data) in models.withIndex()) {
                    if (data is RecommendArticleBean && articleId == data.articleId) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    val recommendArticleBean = recommendAdapter.getModel<RecommendArticleBean>(index)
                    recommendArticleBean.likeStatus = operateType
                    // Only operateType 1 counts as a like; any other value takes one away, so 5
                    // becomes 6 or 4.
                    recommendArticleBean.likeCount = if (operateType == 1) {
                        recommendArticleBean.likeCount + 1
                    } else {
                        recommendArticleBean.likeCount - 1
                    }
                    // The search runs on the IO dispatcher, but the adapter must be notified on
                    // the main thread.
                    requireActivity().runOnUiThread {
                        recommendAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    private fun reloadV2Data() {
        doOnRefresh()
    }

}
