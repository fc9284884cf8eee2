package com.pelralia.melmenex.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.TimeUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.pelralia.knowledge.ui.activity.KnowledgeContainActivity
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.Fragment.ReadFragment
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.activity.AlbumLevelActivity
import com.pelralia.melmenex.activity.BabyGrowActivity
import com.pelralia.melmenex.activity.DogDevelopActivity
import com.pelralia.melmenex.activity.StoryIndexActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.AlertImageCollectBean
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.bean.ReadParcelable
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.viewmodel.ReadViewModel
import kotlin.collections.take

@SuppressLint("SetTextI18n")
class NewReadFragment : BaseFragment() {
    private lateinit var binding: FragmentNewReadBinding

    private var markRequestUpgrade = false

    private lateinit var recentAdapter: BindingAdapter

    private fun updateTodayTaskState(state: ReadViewModel.TodayTasksState) {
        binding.rvTasks.bindingAdapter.models = state.todayTasks
        recentAdapter.models = state.recentRead

        // 处理"更多"按钮
        if (state.recentRead.isNullOrEmpty()) {
            // A null or empty recent list drops any footer left over from an earlier update.
            recentAdapter.clearFooter()
        } else if (state.recentRead.size >= 7) {
            // The footer is added only when none exists yet, so repeated state updates with 7 or
            // more recent items never stack extra footers.
            if(recentAdapter.footerCount == 0){
                recentAdapter.addFooter("")

            }
        }


        // Tab 可见性与默认切换
        if (state.todayTasks.isNullOrEmpty()) {
            // Every update resets the selected tab: the recent tab when there are no tasks,
            // otherwise the task tab, so a tab the user picked is not kept.
            gone(binding.tvTabTask)
            switchToRecentTab()
        } else {
            visible(binding.tvTabTask)
            switchToTaskTab()
        }
    }

    private fun updateReadProgressState(state:  ReadProgressModel?) {
            // 更新进度
        state?.let { binding.readProcessView.setReadProcess(it)     }
    }

    private fun updateCloudReadState(state: ReadViewModel.CloudReadState) {
        try {
            val data = state.noticeInfo
            // 处理可见性
            if (data == null) {
                gone(binding.layoutCloudRead)
                return
            } else {
                visible(binding.layoutCloudRead)
            }
            // 根据数据更新UI
            setVisible(binding.reverseCl, data.isShowAppointmentNotice)
            setVisible(binding.cloudTimeCl, data.isShowOfficialNotice)

            val weekTime = if (data.isToday) "今天" else "明天"
            binding.cloudTimeTv.buildSpannableString {
                this.append(CloudTimeSpannable(weekTime, data))
            }

            // The MQTT signature is requested only when both the start and end times are present.
            if (data.startTime != null && data.endTime != null) {
                getReadViewModel().getMqttSignature()
            }

            // A null appointment count is shown as 0.
            binding.tvReverseCount.text = "${data.appointCount ?: 0}人已预约"
            // At most 4 head images are shown, and a null list passes null models.
            binding.rvCloudUsers.bindingAdapter.models = data.headImgList?.take(4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 更新对话框状态显示
     */
    private fun updateDialogState(
        isDialogShowing: Boolean,
        queueSize: Int
    ) {
        // This only logs and changes no UI.
        Log.d("NewReadFragment", "对话框状态: 显示=$isDialogShowing, 队列大小=$queueSize")
    }

    private fun handleTaskClick(task: NewMore, isRecent: Boolean ){
        // Classic works open AlbumLevelActivity and everything else opens StoryIndexActivity. In
        // both, readFrom and the ReadParcelable label depend only on whether the click came from
        // the recent list.
        if (task.typeText == "经典名著" ) {
            startActivity(
                Intent(
                    QDApplication.getContext(),
                    AlbumLevelActivity::class.java
                ).putExtra(
                    "id", task.id
                ).putExtra(
                    "more", false
                ).putExtra(
                    "like", ""
                ).putExtra(
                    "readFrom", if(isRecent) "7"  else "11"
                ).putExtra(
                    "readParcelable", ReadParcelable(if(isRecent) "最近阅读" else "今日任务")
                ).putExtra(
                    "type", "名著连载"
                )
            )
        } else {
            startActivity(
                Intent(
                    QDApplication.getContext(),
                    StoryIndexActivity::class.java
                ).putExtra(
                    "id", task.id
                ).putExtra(
                    "more", false
                ).putExtra(
                    "readFrom", if(isRecent) "7"  else "11"
                ).putExtra(
                    "readParcelable", ReadParcelable(if(isRecent) "最近阅读" else "今日任务")
                ).putExtra(
                    "like", ""
                )
            )
        }
    }

    private fun handleDogClick(){
        // While an upgrade is pending, the NewDogDialog replaces navigation, and neither analytics
        // event is sent.
        if (markRequestUpgrade) {
            showDialogByType(DialogType.NewDogDialog(3))
            return
        }
        startActivity(Intent(context, DogDevelopActivity::class.java))
        MobConstants.pushWithDefault(context, "Home_DogDevelopment", null)
        AnalyticsManager.pushWithDefault(context, "logs/clickOpenHd", null)
    }


    private fun handleGiftClick(){
        MobConstants.pushWithDefault(context, "Home_Gift", null)
        (getReadViewModel().getArticleListState().value as ReadViewModel.ArticleListState).articleListBean?.alertImageCollect?.let {
            handleDecorateData(it)
        }
    }


    private fun handleWenchangEntryClick(){
        MobConstants.pushWithDefault(context, "Home_LiteratureKnowledge", null)
        startActivity(Intent(context, KnowledgeContainActivity::class.java))
    }
    private fun handleMessageClick(){
        goReplyListActivity()
    }
    private fun handleCloudReadClick(){
        tips("点击了云阅读")
    }
    private fun showSuspendActivity(suspendActivityV2Domain: NewActivityBean?) {
        suspendActivityV2Domain ?: return
        // The date is saved only when the close button is tapped, so after closing, the banner
        // stays hidden for the rest of that day. Until then it is shown, and reported as read, on
        // every call.
        val todayTime = SPUtil.getStringValue(context, "showSuspendActivity")
        val dateString = TimeUtil.getDateString(System.currentTimeMillis())
        if (TextUtils.equals(todayTime, dateString)) return
        getReadViewModel().reportActivityRead(suspendActivityV2Domain.id)
        binding.layoutSuspendActivity.visibility = View.VISIBLE
        val imgUrl =
            if (ReadFragment.isPad(context)) suspendActivityV2Domain.activityImgPad else suspendActivityV2Domain.activityImgPhone
        GlideLoadUtils.getInstance().glideLoad(context, imgUrl, binding.ivSuspendActivity)
        binding.ivSuspendActivity.setOnClickListener {
            handleActivityClick(suspendActivityV2Domain, "6")

        }
        binding.ivCloseSuspendActivity.setOnClickListener {
            binding.layoutSuspendActivity.visibility = View.GONE
            SPUtil.setStringValue(context, "showSuspendActivity", TimeUtil.getDateString(System.currentTimeMillis()))
        }
    }

    private fun handleDecorateData(alertImageCollectBean: AlertImageCollectBean?) {
        alertImageCollectBean ?: return
        // While surplus time remains, mode 0 is shown whatever the has_show_gift flag holds.
        if (alertImageCollectBean.surplusTime > 0) {
            showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 0))
        } else {
            val hasShowGift = SPUtil.getBooleanValue(QDApplication.getContext(), "has_show_gift")
            if (hasShowGift) {
                // Mode 1 needs both an image URL and lastImg, and every other case falls back to
                // mode 2.
                if (alertImageCollectBean.imageUrl != null && alertImageCollectBean.lastImg) {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 1))

                } else {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 2))
                }

            } else {
                // The flag is set before the URL check, so the first visit uses up its one chance
                // even when mode 3 is skipped because a URL is null.
                SPUtil.setBooleanValue(QDApplication.getContext(), "has_show_gift", true)
                if (alertImageCollectBean.imageUrl != null && alertImageCollectBean.userImageUrl != null) {
                    showDialogByType(DialogType.DecorateDialog(alertImageCollectBean, 3))
                }
            }
        }
    }




    /**
     * 切换到任务 Tab
     */
    private fun switchToTaskTab() {
        binding.tvTabTask.alpha = 1f
        // The selected tab is bold, fully opaque and 24f on pad or 18f on phone, while the other
        // is half transparent at 18f or 14f. The "more" entry shows only on the recent tab.
        binding.tvTabTask.textSize = if (isPad()) 24f else 18f
        binding.tvTabRecent.alpha = 0.5f
        binding.tvTabRecent.textSize = if (isPad()) 18f else 14f
        binding.tvTabTask.setTypeface(null, Typeface.BOLD)
        binding.tvTabRecent.setTypeface(null, Typeface.NORMAL)
        binding.rvTasks.visibility = View.VISIBLE
        binding.rvRecent.visibility = View.GONE
        binding.tvTabMore.visibility = View.GONE
    }

    /**
     * 切换到最近阅读 Tab
     */
    private fun switchToRecentTab() {
        binding.tvTabTask.alpha = 0.5f
        binding.tvTabTask.textSize = if (isPad()) 18f else 14f
        binding.tvTabRecent.alpha = 1f
        binding.tvTabRecent.textSize = if (isPad()) 24f else 18f
        binding.tvTabRecent.setTypeface(null, Typeface.BOLD)
        binding.tvTabTask.setTypeface(null, Typeface.NORMAL)
        binding.rvTasks.visibility = View.GONE
        binding.rvRecent.visibility = View.VISIBLE
        binding.tvTabMore.visibility = View.VISIBLE
    }

    /**
     * 对话框管理器
     * 负责对话框的显示和隐藏
     */
    private val dialogFactoryDelegate = lazy {
        DialogFactory()
    }

    private fun getDialogFactory(): DialogFactory {
        return dialogFactoryDelegate.value
    }

    /**
     * 根据类型显示对话框
     */
    private fun showDialogByType(dialogType: DialogType) {
        Log.d("NewReadFragment", "显示对话框: ${dialogType::class.java.simpleName}")
        getDialogFactory().createAndShowDialog(dialogType)
    }





    private fun gotoBabyGrowActivity() {
        MobConstants.pushWithDefault(context, "Home_GrowthCurve", null)
        startActivity(Intent(context, BabyGrowActivity::class.java))

    }




}
