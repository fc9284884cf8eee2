/*
 * Displays a class's user roster in a RecyclerView whose rows show medals, an avatar, a name and a
 * desk-mate apply button, with the button image, background and click action chosen from each
 * row's applyForDmStatus. initData wires the back and message buttons, sets up the list adapter
 * and starts collecting classRosterFlowState, assigning each emitted list as the adapter's models.
 * onResume asks the view model to reload users through getAllUserInfo. Tapping an enabled apply
 * button calls applyForDm, and its callback marks that model as applied and redraws only its row.
 */
package com.pelralia.melmenex.activity.dm

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityClassRosterBinding
import com.pelralia.melmenex.databinding.LayoutClassRosterItemBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.view.MedalTextView
import com.pelralia.melmenex.viewmodel.dm.ClassMateViewModel
import kotlinx.coroutines.flow.collectLatest

/** 班级同学列表 */
class ClassRosterActivity :
    SqBindActivity<ActivityClassRosterBinding, ClassMateViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_class_roster
    }

    override fun initData() {
        mBinding.run {
            //点击返回
            ivBack.setOnClickListener {
                finish()
            }

            //查看申请
            ivMsg.setOnClickListener {
                startActivity(
                    Intent(
                        this@ClassRosterActivity,
                        ClassApplyActivity::class.java
                    )
                )
            }

            //整理一个RecyclerView
            rvRoster.linear().divider {
                setIncludeVisible(true)
                setDivider(20, true)
            }.setup {
                // ClassRosterUserInfo is the only model type registered, so every item in the list
                // must be of that type to be bound to the row layout.
                addType<ClassRosterUserInfo>(R.layout.layout_class_roster_item)
                onBind {
                    val binding =
                        getBinding<LayoutClassRosterItemBinding>()
                    val model = getModel<ClassRosterUserInfo>()

                    //更新勋章列表
                    findView<MedalTextView>(R.id.medalView).run {
                        setMedalList(model.wearBadgeList)
                        setOnItemClickListener {/*点击勋章统计*/
                            MobConstants.pushWithDefault(
                                context,
                                "click_roster_medal"
                            )
                        }
                    }

                    //头像
                    GlideLoadUtils.getInstance()
                        .glideLoad(
                            context,
                            model.userInfoDTO?.headImgUrl,
                            binding.circleImageView
                        )

                    //点击头像跳转到用户详情
                    binding.circleImageView.setOnClickListener {
                        // A missing userInfoDTO or id falls back to -1; the current user's
                        // desk-mate flag and this row's status travel along to the detail screen.
                        OldUserActivity.startByClass(this@ClassRosterActivity, model.userInfoDTO?.id?:-1,
                            MySelfInfo.getInstance().isHasDestMate,model.applyForDmStatus)

                    }

                    //姓名
                    val localUserPace = SPManager.getUid(this@ClassRosterActivity).split("_")[0].toInt()
                    // A row without user info compares as -1, so it matches the own-user branch
                    // only if the local uid also parses to -1.
                    if ((model.userInfoDTO?.id ?: -1) == localUserPace){
                        // Rows are recycled, so hiding the button here is undone by the
                        // setVisible(true) in the other branch.
                        binding.btnApply.setVisible(false)
                        binding.tvName.text = "我"
                        binding.item.setBackgroundResource(R.drawable.dm_apply_mine)
                    }else{
                        binding.tvName.text = model.userInfoDTO?.nickName?:""
                        // Only status 0 gets the can-apply background; every other value,
                        // including unknown ones, gets the can-not-apply one.
                        binding.item.setBackgroundResource(
                            if (model.applyForDmStatus == 0)
                            {
                                R.drawable.dm_can_apply_background
                            }else{
                                R.drawable.dm_can_not_apply_background
                            })

                        //按钮状态
                        binding.btnApply.setVisible(true)
                        // Statuses 1 and 2 share one image, and 3 and 5 share another; unknown
                        // values show the can-apply image, yet the listener below is attached only
                        // for 0, so such a row looks tappable but does nothing.
                        binding.btnApply.setImageResource(
                            when(model.applyForDmStatus){
                                0 ->      R.drawable.dm_can_apply_button//申请同桌
                                1,2 ->    R.drawable.dm_already_apply_button
                                3 ->      R.drawable.dm_have_desk_mate_button
                                4 ->      R.drawable.dm_no_desk_mate_button
                                5 ->      R.drawable.dm_have_desk_mate_button
                                else ->   R.drawable.dm_can_apply_button
                            }
                        )
                        //申请同桌
                        if (model.applyForDmStatus == 0){

                            binding.btnApply.setOnClickListener {

                                MobclickAgent.onEvent(
                                    this@ClassRosterActivity,
                                    "Click_Request_Teammate_Button"
                                )
                                // The callback sets the status to 1 in place and redraws the row,
                                // which then binds the already-applied image and clears the
                                // listener; runOnUiThread keeps the adapter update on the main
                                // thread whatever thread runs the callback.
                                mViewModel.applyForDm(model.userInfoDTO?.id){
                                    model.applyForDmStatus = 1
                                    runOnUiThread {
                                        rvRoster.bindingAdapter.notifyItemChanged(modelPosition)
                                    }

                                }
                            }
                        }else{
                            // Clearing the listener stops a recycled view from keeping the apply
                            // action bound for an earlier status-0 row.
                            binding.btnApply.setOnClickListener(null)
                        }


                    }

                }
            }

            // launchWhenResumed suspends collection while the screen is not resumed, and
            // collectLatest drops an unfinished update when a newer list arrives.
            lifecycleScope.launchWhenResumed {
                mViewModel.classRosterFlowState.collectLatest {
                    findViewById<RecyclerView>(R.id.rvRoster).models = it
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes statuses after returning from the apply or
        // user-detail screens.
        mViewModel.getAllUserInfo()

    }

}
