/*
 * Shows three tabs fed by one UI state flow from the view model: a message board, applications
 * received from classmates, and applications the user has sent. initData wires the tab taps to
 * selectTab, builds the three lists through setUpRv, then collects applyUIState while resumed,
 * switching the flipper page and pushing each list into its adapter. onResume asks the view model
 * for all three lists again, so every return to the screen reloads them and the collector redraws.
 * Accept and reject buttons call the view model with result callbacks and change the bound item in
 * place through notifyChange.
 */
package com.pelralia.melmenex.activity.dm

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.drarolix.httpframe.AppException
import cn.drarolix.util.SoundUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.deskmate.ApplyToBeMsg
import com.pelralia.melmenex.bean.deskmate.DmLeaveMessage
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityClassApplyBinding
import com.pelralia.melmenex.databinding.ItemMessageListChatIncomingBinding
import com.pelralia.melmenex.databinding.ItemMessageListChatOutgoingBinding
import com.pelralia.melmenex.databinding.LayoutClassMateApplyItemBinding
import com.pelralia.melmenex.databinding.LayoutClassMateMyApplyItemBinding
import com.pelralia.melmenex.dialog.ToBeDeskMateShouldKnowDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GlideLoadUtils
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.getMyUidFormSP
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.dm.ApplyTab
import com.pelralia.melmenex.viewmodel.dm.ClassApplyViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class ClassApplyActivity : SqBindActivity<ActivityClassApplyBinding, ClassApplyViewModel>() {

    /**
     * Starts as Unit so the first collected list, even a null one, never matches by reference and
     * is always handed to the refresh layout.
     */
    private var lastMessageList: Any? = Unit

    override fun initData() {

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvMessageList.setOnClickListener {
            mViewModel.selectTab(ApplyTab.MESSAGE_LIST)
        }
        mBinding.tvMateApply.setOnClickListener {
            mViewModel.selectTab(ApplyTab.MATE_APPLY)
        }
        mBinding.tvMyApply.setOnClickListener {
            mViewModel.selectTab(ApplyTab.MY_APPLY)
        }
        setUpRv()
        lifecycleScope.launchWhenResumed {
            mViewModel.applyUIState.collectLatest { state ->
                updateTabColors(state.selectedTab)
                // The flipper child is picked by the enum ordinal, so the order of ApplyTab
                // entries must match the order of the flipper's children.
                mBinding.viewFlipper.displayedChild = state.selectedTab.ordinal
                // Page 1 resets the refresh layout to its start index so that addData replaces the
                // message list instead of appending to it.
                // A replayed state (tab tap, resume) keeps the same list and is not added again;
                // an empty or missing list still ends the pending refresh or load-more.
                if (state.messageList !== lastMessageList || state.messageList.isNullOrEmpty()) {
                    // Compared by identity, not equality: a new list instance with the same
                    // contents still counts as new data and is added.
                    lastMessageList = state.messageList
                    if (state.pageNum == 1) {
                        mBinding.pageMessage.index = PageRefreshLayout.startIndex
                    }
                    // The trailing lambda is read as the has-more flag, so hasMoreData from the
                    // same state decides whether load-more stays enabled.
                    mBinding.pageMessage.addData(state.messageList) { state.hasMoreData }
                }
                // There is no matching showEmpty call here, so once a list has shown content, a
                // later empty emission leaves the content state in place; the same holds for the
                // two apply lists below.
                if (!state.messageList.isNullOrEmpty()){
                    mBinding.stateMessage.showContent()
                }
                // setModels replaces the whole list on every emission, so these two tabs are never
                // paged or appended.
                mBinding.rvApply.setModels(state.applyList)
                mBinding.rvMyApply.setModels(state.myApplyList)
                if (!state.applyList.isNullOrEmpty()){
                    mBinding.stateApply.showContent()
                }
                if (!state.myApplyList.isNullOrEmpty()){
                    mBinding.stateMyApply.showContent()
                }
            }
        }
    }


    private fun setUpRv() {
        // Load-more passes the layout's own index as the page to fetch, and the collector's
        // addData call completes that load.
        mBinding.pageMessage.onLoadMore {
            mViewModel.getMessageList(index)
        }
        mBinding.rvMessage.linear().setup {
            addType<DmLeaveMessage> {
                // Both ids are turned into strings before comparing, so a numeric and a string
                // form of the same uid still match; the returned layout id is what onBind sees as
                // itemViewType.
                if (senderId.toString() == getMyUidFormSP(this@ClassApplyActivity).toString()) {
                    R.layout.item_message_list_chat_outgoing
                } else {
                    R.layout.item_message_list_chat_incoming
                }
            }
            onBind {
                val item = getModel<DmLeaveMessage>()
                when (itemViewType) {
                    R.layout.item_message_list_chat_incoming -> {
                        val itemBinding =
                            getBinding<ItemMessageListChatIncomingBinding>()
                        // Both chat layouts use the same view ids, so one binder fills either one
                        // through findViewById.
                        bindMessageContent(itemBinding.root, item)
                    }

                    R.layout.item_message_list_chat_outgoing -> {
                        val itemBinding =
                            getBinding<ItemMessageListChatOutgoingBinding>()
                        bindMessageContent(itemBinding.root, item)
                    }
                }
            }
        }
        mBinding.rvApply.linear().divider {
            // Spacing of 20 with the dp flag set, and includeVisible also puts the divider at the
            // list edges.
            setDivider(20, true)
            includeVisible = true
        }.setup {
            addType<ApplyToBeMsg>(R.layout.layout_class_mate_apply_item)
            onBind {
                val binding = getBinding<LayoutClassMateApplyItemBinding>()
                val item = getModel<ApplyToBeMsg>()
                GlideLoadUtils
                    .getInstance()
                    .glideLoad(context, item.applyUserInfoDto?.headImgUrl, binding.circleImageView)
                // Rewrites the model during binding: for example, an item with applyStatus 1 and
                // applyUserDmStatus 2 becomes applyStatus 4 before the buttons are wired, and
                // notifyChange redraws it. The change stays in the local model only.
                if (item.applyStatus == 1 && item.applyUserDmStatus == 2) {
                    item.applyStatus = 4
                    item.notifyChange()
                }
                binding.include.btnAccept.setOnClickListener {
                    // The callback gets a Result; the success branch posts its view and dialog
                    // work to the main thread with runOnUiThread.
                    mViewModel.agreeApply(item.applyUserId) {
                        it.onSuccess {
                            runOnUiThread {
                                item.applyStatus = 2
                                item.notifyChange()
                                SoundUtils.getInstance().playMp3(R.raw.voice_class_9)
                                showApplySuccessDialog()
                                // Updates the cached user flag, so later avatar taps pass true to
                                // startByClass.
                                MySelfInfo.getInstance().isHasDestMate = true
                            }
                        }
                        it.onFailure {
                            it.printStackTrace()
                            runOnUiThread {
                                // Only AppException with code 2, 1 or -1 gets a popup or tip; any
                                // other code or exception type is only printed.
                                when (it) {
                                    is AppException -> {
                                        when (it.code) {
                                            2 -> {
                                                showPopup("对方已有同桌，请向其他同学发送同桌申请哦~", binding.include.btnAccept)
                                                SoundUtils.getInstance().playMp3(R.raw.voice_class_10)
                                                // Code 2 also marks the item with status 4, the same
                                                // value the bind-time rewrite sets.
                                                item.applyStatus = 4
                                                item.notifyChange()
                                            }

                                            1 -> {
                                                showPopup("你已经有同桌啦！", binding.include.btnAccept)
                                            }

                                            -1 -> {
                                                tipsNetError(it.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                binding.include.btnRefuse.setOnClickListener {
                    mViewModel.rejectApply(item.applyUserId) {
                        it.onSuccess {
                            // On success the item shows status 3 in place; on failure the error
                            // message is shown as a network tip.
                            item.applyStatus = 3
                            item.notifyChange()
                        }
                        it.onFailure {
                            tipsNetError(it.message)
                        }
                    }
                }

                // 点击用户头像打开该用户的页面
                binding.circleImageView.setOnClickListener {
                    // 传入当前同桌状态
                    OldUserActivity.startByClass(
                        this@ClassApplyActivity,
                        item.applyUserId,
                        MySelfInfo.getInstance().isHasDestMate,
                        item.applyUserDmStatus
                    )
                }
            }
        }

        mBinding.rvMyApply.linear().divider {
            setDivider(20, true)
            includeVisible = true
        }.setup {
            addType<ApplyToBeMsg>(R.layout.layout_class_mate_my_apply_item)
            onBind {
                val binding = getBinding<LayoutClassMateMyApplyItemBinding>()
                val item = getModel<ApplyToBeMsg>()
                GlideLoadUtils.getInstance()
                    .glideLoad(context, item.applyForUserInfoDto?.headImgUrl, binding.ivAvater)
                // The first label is shown unless the applicant's dm status is 2 or the apply
                // status is 3. For example, applyStatus 3 with dm status 1 shows the second label.
                binding.tvApplyState.text = if (item.applyUserDmStatus != 2 && item.applyStatus != 3) {
                    "等待申请通过中... "
                } else {
                    "等待申请验证中..."
                }
            }
        }

        // All three lists start on the shared empty layout, and the collector switches each one to
        // content once its list is non-empty.
        mBinding.stateMessage.setEmptyLayout(R.layout.layout_class_empty)
        mBinding.stateApply.setEmptyLayout(R.layout.layout_class_empty)
        mBinding.stateMyApply.setEmptyLayout(R.layout.layout_class_empty)
        mBinding.stateMessage.showEmpty()
        mBinding.stateApply.showEmpty()
        mBinding.stateMyApply.showEmpty()
    }

    /**
     * Runs on every state emission, not only on taps, so the analytics event is also sent each
     * time a state is replayed while the message tab is selected.
     */
    fun updateTabColors(selectedTab: ApplyTab) {
        val selectedColor = ContextCompat.getColor(this, R.color.color_0091FF)
        val defaultColor = ContextCompat.getColor(this, R.color.color_ff333333)
        mBinding.tvMessageList.setTextColor(if (selectedTab == ApplyTab.MESSAGE_LIST) selectedColor else defaultColor)
        mBinding.tvMateApply.setTextColor(if (selectedTab == ApplyTab.MATE_APPLY) selectedColor else defaultColor)
        mBinding.tvMyApply.setTextColor(if (selectedTab == ApplyTab.MY_APPLY) selectedColor else defaultColor)
        if (selectedTab == ApplyTab.MESSAGE_LIST) {
            MobConstants.pushWithDefault(this, "deskmate_message_history_detail_enter", null)
        }
    }

    fun showApplySuccessDialog() {
        ToBeDeskMateShouldKnowDialog(this).show()
    }

    // 留言板内容绑定
    fun bindMessageContent(view: View, message: DmLeaveMessage) {
        // Only the first entry of imagesObj is loaded. The image block and the text block each
        // have their own nickname, time and avatar views, so a message with both content types
        // shows as two blocks.
        if (!message.imagesObj.isEmpty()) {
            view.findViewById<View>(R.id.cl_message_emoticon).visibility = View.VISIBLE
            view.findViewById<android.widget.TextView>(R.id.tv_nickname1).text =
                message.senderNickName
            view.findViewById<android.widget.TextView>(R.id.tv_timestamp1).text =
                message.createTime
            Glide.with(this).load(message.senderHeadImg)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(view.findViewById<ImageView>(R.id.iv_avatar1))
            Glide.with(this).load(message.imagesObj.first())
                .into(view.findViewById<ImageView>(R.id.iv_message_emoticon))
        } else {
            view.findViewById<View>(R.id.cl_message_emoticon).visibility = View.GONE
        }
        if (!message.content.isNullOrEmpty()) {
            view.findViewById<View>(R.id.cl_message_text).visibility = View.VISIBLE
            view.findViewById<android.widget.TextView>(R.id.tv_nickname2).text =
                message.senderNickName
            view.findViewById<TextView>(R.id.tv_timestamp2).text = message.createTime
            Glide.with(this).load(message.senderHeadImg)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(view.findViewById<ImageView>(R.id.iv_avatar2))
            view.findViewById<TextView>(R.id.tv_message_text).text =
                message.content
        } else {
            view.findViewById<View>(R.id.cl_message_text).visibility = View.GONE
        }
    }

    fun showPopup(content: String, view: View) {
        // The popup is built only while the activity is resumed, and the same coroutine waits 3000
        // ms before dismissing it, so each call shows its own popup for about three seconds.
        lifecycleScope.launchWhenResumed {
            val v = layoutInflater.inflate(R.layout.layout_class_apply_pop, null)
            val textView = v.findViewById<TextView>(R.id.tv_toast)
            textView.text = content
            // On the large pad the text size is set in pixels, converted from 20 dp.
            if (SQDeviceInfoUtil.is1500pxPad(textView.context)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SQDeviceInfoUtil.dp2px(20).toFloat())
            }
            val popup = QMUIPopups.popup(this@ClassApplyActivity)
                .view(v)
                .edgeProtection(getDp(18))
                .shadow(true)
                .shadowElevation(getDp(5), 0.5f)
                .animStyle(2)
                .preferredDirection(0)
                .dismissIfOutsideTouch(true)
                .show(view)
            delay(3000L)
            popup.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any accept or decline sound when the screen is no longer visible.
        SoundUtils.getInstance().stop()
    }

    override fun onResume() {
        super.onResume()
        // Called with no page index, and also runs on the first start, so all three lists reload
        // each time the screen returns to the foreground.
        mViewModel.getMessageList()
        mViewModel.getMyApplyToBeDmMsgList()
        mViewModel.getApplyToBeDmMsgList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_apply
    }
}
