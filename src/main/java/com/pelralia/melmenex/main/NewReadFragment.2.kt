package com.pelralia.melmenex.main

import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.drarolix.util.DialogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.FamilyActivity
import com.pelralia.melmenex.activity.FillInGiftContactInfoActivity
import com.pelralia.melmenex.activity.MoreActivityV2
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.activity.ReadingPageActivity
import com.pelralia.melmenex.activity.TrainingMarketActivity
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.CloudReadListItemBean
import com.pelralia.melmenex.bean.Label
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.StackedItemDecoration
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.getMyUidFormSP

class NewReadFragment : BaseFragment() {

    private lateinit var binding: FragmentNewReadBinding

    companion object

    private fun initCloudUsersView() {
        // 头像重叠排列
        binding.rvCloudUsers.addItemDecoration(StackedItemDecoration((-6).getDp()))
        binding.rvCloudUsers.linear().setup {
            addType<CloudReadListItemBean>(R.layout.item_avatar_cloud)
        }
        binding.btnToCloudRead.singleClick {
            readViewModel.getCloudReadingList()
        }
    }

    private fun setupClickListeners() {
        // Each large icon and its small copy call the same handler, so both show the same
        // behaviour.
        binding.ivDog.singleClick { handleDogClick() }
        binding.ivDogSmall.singleClick { handleDogClick() }
        binding.ivGift.singleClick { handleGiftClick() }
        binding.ivGiftSmall.singleClick { handleGiftClick() }
        binding.ivMsg.singleClick { handleMessageClick() }
        binding.ivMsgSmall.singleClick { handleMessageClick() }
        binding.readProcessView.singleClick { gotoBabyGrowActivity() }
        binding.tvTabTask.singleClick { switchToTaskTab() }
        binding.tvTabRecent.singleClick { switchToRecentTab() }
        binding.tvTabMore.singleClick {
            MobConstants.pushWithDefault(context, "Home_RecentReading", null)
            startActivity(Intent(context, MoreActivityV2::class.java).putExtra("isMore", false))
        }
        binding.buyImage.setOnClickListener {
            MobConstants.pushWithDefault(context, "Banner_homepage_118buy_click", null)
            startActivity(Intent(context, NewTrainingActivity::class.java)
                .putExtra("fromBanner", true)
                .putExtra("sourcePage", "Home_Page"))
        }
        binding.ivParentBanner.singleClick {
            // banner埋点
            AnalyticsManager.pushLogWithIdType(context!!, "logs/clickAddTeacherBanner", null)

            val parentClassData = readViewModel.userInfoState.value.parentClassData
            parentClassData?.let {
                // If parentClassData is null, the tap does nothing. If the teacher has not been
                // added yet, the dialog opens. Otherwise the family page opens.
                if (it.isAddTeacher == 0) {
                    showDialogByType(DialogType.ParentClassDialog(it))
                } else {
                    // banner点击上传友盟
                    if(it.isMarketOrder == 1){
                        MobclickAgent.onEvent(context, "MK_banner_total_click_count_parent_class", hashMapOf("userId" to context!!.getMyUidFormSP().toString()))
                    }

                    startActivity(Intent(activity, FamilyActivity::class.java))
                }
            }
        }
        binding.btnAddTeacher.singleClick {
            val parentClassData = readViewModel.userInfoState.value.parentClassData
            parentClassData?.let {
                // This needs both conditions. Once the teacher has been added, or when there is no
                // customer link, the button does nothing.
                if (it.isAddTeacher == 0 && !TextUtils.isEmpty(it.customerLink)) {
                    addTeacher(context, it)
                }
            }
        }
        binding.buyImageMarket.setOnClickListener {
            // banner点击上传友盟
            MobclickAgent.onEvent(context, "MK_banner_total_click_count_vip7", hashMapOf("userId" to context!!.getMyUidFormSP().toString()))
            startActivity(Intent(context, TrainingMarketActivity::class.java))
        }

        // The banner and the rest layout open the same dialog, using whatever remindBean the state
        // holds at the time of the tap.
        binding.shiTuanBanner.singleClick {
            val remindBean = readViewModel.homeDataState.value.remindBean
            showDialogByType(DialogType.RestDialog(remindBean))
        }
        binding.restLayout.singleClick {
            val remindBean = readViewModel.homeDataState.value.remindBean
            showDialogByType(DialogType.RestDialog(remindBean))
        }
        // Closing only hides the layout in this view. No state is changed here.
        binding.restCloseImage.singleClick {
            binding.restLayout.visibility = View.GONE
        }
        binding.spinnerLaberl.setOnClickListener {
            val list = readViewModel.readLabelInfo.value?.labelList
            // A null or empty label list opens no spinner. The current label text is passed in, so
            // the spinner can match it.
            if (!list.isNullOrEmpty()) {
                DialogUtils.showReadLabelSpinner(
                    binding.spinnerLayout, binding.spinnerLaberl.text.toString(),
                    list
                ) { label: Label ->
                    readViewModel.onReadLabelSelected(label)
                }
            }
        }
        binding.clBanner.singleClick {
            // 点击横幅跳转阅读页
            homeBean?.run {
                ReadingPageActivity.start(requireActivity(), yeyChannelInfo)
            }
        }
        binding.ivGetGift.singleClick {
            startActivity(Intent(activity, FillInGiftContactInfoActivity::class.java))
        }
    }




}
