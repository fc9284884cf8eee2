package com.pelralia.melmenex.main

import android.content.Context
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.viewmodel.ReadViewModel
import java.text.SimpleDateFormat
import kotlin.math.floor
import kotlin.math.min

class NewReadFragment : BaseFragment() {

    private lateinit var binding: FragmentNewReadBinding


    /**
     * 处理休息时间提醒
     */
    private fun handleRestTimeRemind(remindBean: RemindBean) {
        // -1 means no rest image. Only restTime 1 to 3 sets one, and otherwise the current image
        // is left unchanged.
        var restLayoutPic = -1
        var isRemindLayoutVisible = false

        // 判断是否显示提醒布局
        val isRemindPlayVisible = when {
            (remindBean.restTime == 3) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_three else R.drawable.rest_three
                // For rest reminders the layout stays hidden once today is recorded for this user.
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime == 2) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_two else R.drawable.rest_two
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime == 1) -> {
                restLayoutPic =
                    if (SQDeviceInfoUtil.is1500pxPad(context)) R.drawable.pad_rest_one else R.drawable.rest_one
                isRemindLayoutVisible = isApkEnable()
                false
            }

            (remindBean.restTime <= 0) -> {
                when (remindBean.userType) {
                    "2" -> {
                        isRemindLayoutVisible = true
                        binding.shiTuanBanner.setImageResource(R.drawable.banner_old_xu)
                        true
                    }

                    "3" -> {
                        isRemindLayoutVisible = true
                        binding.shiTuanBanner.setImageResource(
                            if (SQDeviceInfoUtil.is1500pxPad(
                                    context
                                )
                            ) R.drawable.pad_banner_shi_tuan else R.drawable.banner_shi_tuan
                        )
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> false
        }

        // 设置显示状态
        getReadViewModel().setShiTuanBannerState(isRemindPlayVisible)
        binding.remindLayout.setVisible(isRemindLayoutVisible)

        // 设置图片资源
        if (restLayoutPic > 0) {
            binding.restLayout.setImageResource(restLayoutPic)
        }
    }


    /**
     * 处理添加老师提醒
     */
    private fun handleAddTeacherRemind(remindBean: RemindBean) {
        val isHomeAddTeacher = context!!.getSharedPreferences("首页添加老师", Context.MODE_PRIVATE)
            .getBoolean("isAddTeacher", false)

        // 判断是否显示添加老师弹窗或抽屉
        if (!remindBean.customerLink.isNullOrEmpty() && !remindBean.qrCode.isNullOrEmpty() && isHomeAddTeacher) {
            // 显示营销抽屉
            showDialogByType(
                DialogType.AddTeacherMarketDialog(
                    remindBean.qrCode,
                    remindBean.customerLink
                )
            )
        } else if (!remindBean.userVipGroupQrCode.isNullOrEmpty() && isHomeAddTeacher) {
            // 显示添加老师弹窗
            showDialogByType(DialogType.AddTeacherDialog(remindBean.userVipGroupQrCode))
        }
    }

    private fun isApkEnable(): Boolean {
        val enableArray = SPUtil.getApkEnableArray(context, SPManager.getUid(QDApplication.getContext()))
        // The date uses the default locale and time zone, so the key changes at local midnight and
        // must match how the stored entries were written.
        val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        return !enableArray.contains(today)
    }

    /**
     * 计算数据比例
     */
    fun calculateProgressPercentage(todayReadTime: Int?, knowledgeUnlockDuration: Int): Int {
        // A zero duration counts as complete, and a null todayReadTime is tolerated only here.
        // Without this return, 0 read time would give 0.0/0 = NaN, which converts to 0.
        if (knowledgeUnlockDuration == 0) return 100
        // The result is floored, so 100 is reached only when read time is at least the duration.
        // For example, 7 of 30 gives 23.33 and shows 23, 29.9 of 30 still shows 99, and 45 of 30
        // gives 150, which is capped to 100.
        val percentage =
            floor(todayReadTime!!.toDouble() / knowledgeUnlockDuration * 100).toInt().toDouble()
        return min(percentage, 100.0).toInt()
    }

    /**
     * Refreshes the red dots, progress, entry layout and dog image from one state snapshot.
     */
    fun updateEntryState(entryState: ReadViewModel.EntryState) {
        // 设置未读消息数量
        binding.ivMsgRedDot.setMessageCount(entryState.messageNum)
        binding.ivMsgRedDotSmall.setMessageCount(entryState.messageNum)
        binding.ivMsgRedDotSmall.setVisible(entryState.messageNum > 0)
        binding.ivMsgRedDot.setVisible(entryState.messageNum > 0)

        // 阅读进度
        val percent = calculateProgressPercentage(
            entryState.todayReadTime,
            entryState.knowledgeUnlockDuration
        )

        binding.readProgressBar.setProgress(percent)
        binding.tvReadPercent.text ="$percent%"

        // 进度达到100%时加载动图，否则显示静态图片
        val isFinish = percent == 100
        // canReadClick is shared by every instance through the companion object. While it is true,
        // finished progress shows the static image instead of the animation.
        if (isFinish && !canReadClick){
            binding.ivWenchangSmall.loadWebPImage(requireContext(), R.drawable.ic_wenchang_entry_webp)
        }else{
            binding.ivWenchangSmall.setImageResource(R.drawable.ic_wenchang_small)
        }

        // 显示知识入口时，隐藏大入口，显示小入口
        if (entryState.showKnowledge){
            binding.ivWenchangEntry.gone()
            binding.clDogGiftMsg.gone()
            binding.clDogGiftMsgSmall.visible()

            // The listener is replaced on every update. Only the entry that is visible gets the
            // new one, and the hidden entry keeps whatever it had before.
            binding.flWenchangSmall.singleClick {
                //文章宝盒入口
                when{
                    isFinish -> {
                        XGEventApplication.onEvent("首页文章收获弹窗点击")
                        showDialogByType(DialogType.WenChangDialog(entryState.knowledgeUnlockDuration))
                    }
                    entryState.activityBeanList?.size !! > 0 ->{
                        DotManager.reportClick(ClickEnum.CLICK_EVENT_ARTICLE_WINDOW_CLICK, percent.toString())
                        showDialogByType(DialogType.CommonActivity(entryState.activityBeanList,entryState.activityExplain))
                    }
                    else -> {
                        XGEventApplication.onEvent("文章宝盒点击")
                        showDialogByType(DialogType.OnlineActivityDialog(entryState.knowledgeUnlockDuration))
                    }
                }
            }
        }else{
            //文章宝盒入口
            binding.ivWenchangEntry.visible()
            binding.clDogGiftMsg.visible()
            binding.clDogGiftMsgSmall.gone()

            //点击 ，弹窗
            binding.ivWenchangEntry.singleClick {
                when{
                    isFinish -> {
                        XGEventApplication.onEvent("首页文章收获弹窗点击")
                        showDialogByType(DialogType.WenChangDialog(entryState.knowledgeUnlockDuration))
                    }
                    entryState.activityBeanList?.size !! > 0 ->{
                        DotManager.reportClick(ClickEnum.CLICK_EVENT_ARTICLE_WINDOW_CLICK, percent.toString())
                        showDialogByType(DialogType.CommonActivity(entryState.activityBeanList,entryState.activityExplain))
                    }
                    else -> {
                        XGEventApplication.onEvent("文章宝盒点击")
                        showDialogByType(DialogType.OnlineActivityDialog(entryState.knowledgeUnlockDuration))
                    }
                }
            }
        }

        // 根据狗狗状态更新UI
        when (entryState.dogEntryStatus) {
            1 -> { // 签到的狗狗
                // 设置签到狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_checkin)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_checkin)
            }

            2 -> { // 饿了的狗狗
                // 设置饿了狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_huargry)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_huargry)
            }

            3 -> { // 洗澡的狗狗
                // 设置洗澡狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_shower)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small_shower)
            }

            else -> { // 正常的狗狗
                // 设置正常狗狗图片
                binding.ivDogSmall.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_normal)
                binding.ivDog.loadWebPImage(requireContext(), R.drawable.animate_dog_v3_small)
            }
        }
    }

    companion object{
        var canReadClick = false
    }
}
