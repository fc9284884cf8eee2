package com.pelralia.melmenex.main

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.NetworkUtil
import coil.load
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.activity.UserReportActivity
import com.pelralia.melmenex.activity.XhsWebActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.CloudReadInfoDto
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.dialog.cloud.CloudTeacherRemindDialog
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.HomeViewModel
import com.pelralia.melmenex.viewmodel.ReadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewReadFragment : BaseFragment() {

    lateinit var binding: FragmentNewReadBinding
    companion object

    private val userInfoObserver: (UserInfoBean?) -> Unit = { bean ->
        updateUserInfo(bean)
    }

    private val readEventObserver: (HomeViewModel.ReadEvent) -> Unit = { event ->
        handleReadEvent(event)
    }

    private val cloudBannerObserver: (CloudReadInfoDto?) -> Unit = {bannerDto->
        bannerDto?.bannerImage?.let {
            visible(binding.ivYydBanner)
            binding.ivYydBanner.load(it)
            binding.ivYydBanner.singleClick {
                UmEventLog.yydBannerClick(this,bannerDto)
                if (bannerDto.bannerUri?.isNotEmpty()==true){
                    JumperUtils.schemeUpx(requireContext(),bannerDto.bannerUri?:"")
                }
            }
        }?: run {
            gone(binding.ivYydBanner)
        }
    }

    private val articleStatusUpdateObserver: (ReadViewModel.ArticleStatusUpdateEvent) -> Unit = {event ->
        updateItemLikeDislikePartial(event.articleId,event.operateType)
    }

    private val dialogEventObserver: (DialogType.NewDogDialog) -> Unit = { event ->
        showDialogByType(event)
    }

    fun checkUserReportBanner(){
        val cloudReadState =getReadViewModel().cloudReadState.value
        val noticeInfo = cloudReadState.noticeInfo
        // The report banner can only appear when there is no notice info. The early return keeps
        // it visible; every other path hides it.
        if (noticeInfo==null){
            val homeDataState =getReadViewModel().homeDataState.value
            val data = homeDataState.homeBean
            if (data?.isShowUserReport==true){
                setVisible(binding.layoutUserReport, true)
                binding.layoutUserReport.singleClick {
                    UserReportActivity.startUserReportActivity(requireContext(),0,"首页顶部弹窗",1)
                }
                return
            }
        }
        setVisible(binding.layoutUserReport, false)
    }

    private fun handleReadEvent(event: HomeViewModel.ReadEvent) {
        when (event) {
            HomeViewModel.ReadEvent.ScrollToRecommend -> {
                try {
                    // 滚动到推荐书籍列表所在位置
                    binding.rvBooks.post {
                        val top = binding.rvBooks.top
                        binding.mainScrollView.smoothScrollTo(0,top)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is HomeViewModel.ReadEvent.ShowCloudBanner -> {
                setVisible(binding.cloudTopLayout, event.isShow)
                // The listener is replaced on each event, so a click uses the url from the latest
                // event. An empty url makes the click do nothing.
                binding.cloudTopLayout.setOnClickListener {
                    if (!event.url.isNullOrEmpty()) {
                        XhsWebActivity.goXhsWebActivity(context, "", event.url, -1)
                    }
                }
            }

            is HomeViewModel.ReadEvent.ShowCloudRemindDialog -> {
                // The top layout is hidden even when the dialog is skipped because the fragment is
                // not visible.
                setVisible(binding.cloudTopLayout, false)
                if (isVisibleToUser()) {
                    activity?.let {
                        CloudTeacherRemindDialog.show(it, {}, {})
                    }
                }

            }
        }
    }

    private fun doOnRefresh(){
        // Without a context the main refresh is skipped, but the cloud info is still requested.
        context?.let {
            getReadViewModel().refresh(it)
        }
        // 阅读页面刷新时，自动触发云辅助信息的刷新
        getReadViewModel().getCloudReadInfo()
    }

    private fun handlePageResume() {
        initSpInfo()
        MobclickAgent.onPageStart("首页阅读标签")

        // 检查是否需要在切换回首页时刷新当前标签数据
        checkAndRefreshHomeIfNeeded()

        doOnRefresh()
        //重启护眼检查任务
        reStartEyeProtectTimer()
    }

    /**
     * 检查是否需要在切换回首页时刷新当前标签数据
     */
    private fun checkAndRefreshHomeIfNeeded() {
        val needRefreshHome = SPUtil.getBooleanValue(context, "need_refresh_home", false)
        if (needRefreshHome) {
            Log.d("NewReadFragment", "检测到需要刷新首页推荐列表")
            getReadViewModel().markHasReadInSession()
            // 清除当前标签的所有缓存数据并重新加载第一页
            getReadViewModel().clearCurrentTagCachedData(getReadViewModel().articleListState.value.currentRecommendType)
            binding.refreshView.refresh()
            // The flag is cleared only after the cache clear and refresh have been issued, so one
            // request triggers exactly one reload. Later resumes skip this block until the flag is
            // set again.
            SPUtil.setBooleanValue(context, "need_refresh_home", false)
            Log.d("NewReadFragment", "已清除当前标签缓存并重新加载第一页数据")
        }
    }

    private fun updateUserInfo(userInfo: UserInfoBean?) {
        if (userInfo != null) {
            binding.readProcessView.setHeadImgUrl(userInfo.headImgUrl)
            val loginAccount = LoginAccountManager.getCurrentAccount(context)
            loginAccount?.let { account ->
                account.nickname = userInfo.nickName
                account.headImgUrl = userInfo.headImgUrl
                // An empty phone from the server leaves the stored phone as it is. The other
                // fields are always overwritten, even with null.
                if (!TextUtils.isEmpty(userInfo.phone)) {
                    account.phone = userInfo.phone
                }
                account.schoolAccount = userInfo.account
                LoginAccountManager.updateLoginAccount(context, account)
            }
        }
    }

    fun updateUserInfoState(state: ReadViewModel.UserInfoState) {
        state.userInfo?.let {
            updateUserInfo(it)
            }
        state.schoolInfo?.let {
            }
        }

    fun updateHomeDataState(state: ReadViewModel.HomeDataState) {
        state.homeBean?.let { homeBean->
            state.remindBean?.let { remindBean ->
                showDialogByType(DialogType.MsgRemindDialog(homeBean, remindBean))
            }
        }
        // These reminders only need remindBean. The message dialog above also requires homeBean.
        state.remindBean?.let { remindBean ->
            handleRestTimeRemind(remindBean)
            handleAddTeacherRemind(remindBean)
        }

        setVisible(binding.goTestLl, state.showTestPage)
        setVisible(binding.netErrorLayout.itemLayout, state.showNetError)
        binding.testBtn.singleClick {
            // The test runs off the main thread and is cancelled with the fragment's lifecycle
            // scope.
            lifecycleScope.launch(Dispatchers.IO) {
                runHomeTest(this@NewReadFragment)
            }
        }
        binding.netErrorLayout.refreshImage.singleClick {
            if (NetworkUtil.isNetAvailable(context)) {
                doOnRefresh()
            } else {
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        }
    }

}
