/*
 * Runs the desk-mate page: a blackboard list that pairs the user's daily tasks with the desk
 * mate's, a desk area with avatars and action buttons, and a reading-progress chase bar. Each
 * resume reloads page info through DmHomePageViewModel and asks for progress. A successful page
 * load fills the blackboard and desk, may play a voice prompt chosen from task completion, and
 * then asks for the current emoji. Progress comes back through dmProgressLiveData and drives the
 * chase bar and the remind button. The activity is registered on EventBus from onCreate to
 * onDestroy, so a DmLeaveWordEmojiEvent re-requests the current emoji.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.SoundUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.dm.ClassApplyActivity
import com.pelralia.melmenex.activity.dm.ClassRosterActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.deskmate.DMPageInitInfo
import com.pelralia.melmenex.bean.deskmate.DmUserTaskProgressDTO
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentDeskMateBinding
import com.pelralia.melmenex.databinding.ItemDmHomePageContentBinding
import com.pelralia.melmenex.dialog.DmDelDialog
import com.pelralia.melmenex.dialog.DmFlowerDetailDialog
import com.pelralia.melmenex.dialog.EmoticonBottomDialog
import com.pelralia.melmenex.dialog.EmoticonReceivedDialog
import com.pelralia.melmenex.event.DmLeaveWordEmojiEvent
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.ClassVoiceHelper
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.invisible
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.dm.DmHomePageViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeskMateContainActivity : SqBindActivity<FragmentDeskMateBinding, DmHomePageViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_desk_mate
    }

    /**
     * Only click listeners are wired here; page data is loaded from onStart and onResume instead.
     */
    override fun initData() {

        initListener()

    }

    private fun initListener() {
        mBinding.ivFlowerDetailEntry.singleClick {
            showFlowerDetailDialog()
        }
        mBinding.ivBack.singleClick {
            finish()
        }
        mBinding.ivTip.singleClick {
            startActivity(Intent(this, ClassApplyActivity::class.java))
        }
        //找同桌
        mBinding.ivFindDeskMate.singleClick {
            startActivity(Intent(this, ClassRosterActivity::class.java))
        }
        //发送留言
        mBinding.btnLeaveMessage.singleClick {
            MobConstants.pushWithDefault(this, "deskmate_message_function_click")
            // The emoji list is fetched again on each click. A null result shows a tip instead of
            // the dialog. The chosen item is both logged as message_type and sent, and success
            // comes back through sendLevelMessageSuccessLiveData.
            lifecycleScope.launch {
                val messageDTO = mViewModel.fetchAllMessageEmoji()
                if (messageDTO != null) {
                    EmoticonBottomDialog.show(messageDTO) {
                        MobConstants.pushWithDefault(
                            QDApplication.getContext(),
                            "deskmate_message_send_click",
                            hashMapOf("message_type" to "$it")
                        )
                        mViewModel.sendLevelDmMessage(it)
                    }
                } else {
                    "暂无留言表情".tips()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        MobConstants.pushWithDefault(this, "deskmate_page_enter")

        // The returned list is discarded here, so this prefetch only matters to whatever the view
        // model keeps.
        lifecycleScope.launch {
            mViewModel.fetchAllMessageEmoji()
        }

    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from the roster or apply screens, reloads the page with
        // audio on, so the voice prompt plays again; postDelDeskMate reloads with audio off.
        getDmPageInfo(true)
        mViewModel.fetchReadProgressInfo()
    }

    /**
     * The loading view is dismissed before the null check, so a failed fetch clears it and leaves
     * the previous UI as it was. getUserCurrentEmoji is only called after a successful fetch and
     * after both views are filled.
     */
    private fun getDmPageInfo(isPlayAudio: Boolean = false) {
        lifecycleScope.launch {
            showLoading()
            val dmPageInitInfo = mViewModel.fetchDmPageInitInfo()
            dismissLoading()
            if (dmPageInitInfo == null) return@launch
            setBlackBoard(dmPageInitInfo)
            setDesk(dmPageInitInfo)
            if (isPlayAudio) {
                onStartPlayAudio(dmPageInitInfo)
            }
            mViewModel.getUserCurrentEmoji()
        }
    }

    override fun initObserver() {

        // A null DTO is ignored. Otherwise the same DTO refreshes the chase bar and rebinds the
        // remind button's click handler.
        mViewModel.dmProgressLiveData.observe(this) {
            if (it != null) {
                setUserTaskProgress(it)
                updateTaskStatusUI(it)
            }
        }

        //同桌消息
        mViewModel.dmMessagePopLiveData.observe(this) {
            // A received message pops over the desk mate's avatar, while a sent message (next
            // observer) pops over the user's own avatar.
            EmoticonReceivedDialog.show(mBinding.ivDeskMate, it)
        }
        //发送消息成功
        mViewModel.sendLevelMessageSuccessLiveData.observe(this) {
            EmoticonReceivedDialog.show(mBinding.ivMyself, it)
        }
    }

    private fun setBlackBoard(dmPageInitInfo: DMPageInitInfo) {
        val myDmTaskInfo = dmPageInitInfo.myDmTaskInfo
        // Only an exact true counts as having a desk mate; null takes the same path as false here
        // and in every later check.
        if (dmPageInitInfo.sureHasDeskMate == true) {
            val tvDmName =
                mBinding.includeHomePageTitle.llTitle.findViewById<TextView>(R.id.tvDmName)
            tvDmName.visibility = View.VISIBLE
            tvDmName.text = myDmTaskInfo?.userInfoDTO?.nickName

            mBinding.tvCompleteTogetherDays.visibility = View.VISIBLE
            mBinding.tvCompleteTogetherDays.text =
                "共同完成任务天数：${dmPageInitInfo.completeTaskTogetherDayCount}"
            mBinding.tvDeskMateDays.visibility = View.VISIBLE
            mBinding.tvDeskMateDays.text = "同桌天数：${dmPageInitInfo.dmDayCount}"
        } else {
            mBinding.includeHomePageTitle.llTitle.findViewById<TextView>(R.id.tvDmName).visibility =
                View.GONE
            mBinding.tvCompleteTogetherDays.visibility = View.GONE
            mBinding.tvDeskMateDays.visibility = View.GONE
        }
        val myselfTasks = dmPageInitInfo.myTaskInfo?.todayTaskDetail
        val deskMateTasks = myDmTaskInfo?.todayTaskDetail
        // With a desk mate, zip pairs tasks by index and stops at the shorter list. For example, 3
        // own tasks and 2 desk-mate tasks give 2 rows, and a null desk-mate list gives no rows.
        // Without a desk mate, each own task becomes a row whose desk-mate completion is false. A
        // null own list leaves models null.
        val deskMateTaskList: List<DeskMateTask>? = if (dmPageInitInfo.sureHasDeskMate == true) {
            myselfTasks?.zip(deskMateTasks ?: emptyList()) { pair1, pair2 ->
                DeskMateTask(
                    pair1.taskDesc,
                    pair1.sureHasComplete,
                    pair2.sureHasComplete,
                    pair1.unCompleteTaskAudio
                )
            }
        } else {
            myselfTasks?.map {
                DeskMateTask(it.taskDesc, it.sureHasComplete, false, it.unCompleteTaskAudio)
            }
        }
        // The adapter is set up again on each page load, and the new list replaces the old models.
        mBinding.rvBlackBoard.linear().setup {
            addType<DeskMateTask>(R.layout.item_dm_home_page_content)
            onBind {
                val binding = getBinding<ItemDmHomePageContentBinding>()
                binding.tvTodayTask.text = getModel<DeskMateTask>().taskDesc
                val ivMySelfFlower = binding.ivMySelfFlower
                // The tag marks a view whose shake loop has already started, so rebinding a
                // recycled holder does not start a second loop on the same view.
                if (ivMySelfFlower.getTag(R.id.iv_my_self_flower) == null) {
                    ivMySelfFlower.setTag(R.id.iv_my_self_flower, true)
                    startShake(ivMySelfFlower)
                }
                ivMySelfFlower.setImageResource(
                    if (getModel<DeskMateTask>().sureMyComplete)
                        R.drawable.dm_flower_done
                    else
                        R.drawable.dm_flower_not_done
                )
                // The model is read when the click happens. A null voice makes the click do
                // nothing.
                binding.ivVoice.singleClick {
                    if (getModel<DeskMateTask>().voice != null) {
                        SoundUtils.getInstance().playOnline(getModel<DeskMateTask>().voice)
                    }
                }
                // This checks the dmPageInitInfo captured by the load that built this adapter, not
                // a later one.
                if (dmPageInitInfo.sureHasDeskMate == true) {
                    binding.dmLayout.setVisible(true)
                    val ivDeskMateFlower = binding.ivDeskMateFlower
                    ivDeskMateFlower.setVisible(true)
                    if (ivDeskMateFlower.getTag(R.id.iv_desk_mate_flower) == null) {
                        ivDeskMateFlower.setTag(R.id.iv_desk_mate_flower, true)
                        startShake(ivDeskMateFlower)
                    }
                    ivDeskMateFlower.setImageResource(
                        if (getModel<DeskMateTask>().sureDeskMateComplete)
                            R.drawable.dm_flower_done
                        else
                            R.drawable.dm_flower_not_done
                    )
                } else {
                    binding.dmLayout.setVisible(false)
                }
            }
        }.models = deskMateTaskList
    }

    private fun setDesk(dmPageInitInfo: DMPageInitInfo) {
        val myTaskInfo = dmPageInitInfo.myTaskInfo//我的信息
        if (myTaskInfo != null) {
            // Without own task info, the user's avatar image is left unchanged.
            setSexRes(myTaskInfo.userInfoDTO?.sex, mBinding.ivMyself)
        }
        // Counts go through a string template, so a missing task info is rendered as the text of a
        // null value.
        mBinding.tvMySelfFlowerCount?.text = "${myTaskInfo?.getFolwerCount}"
        mBinding.tvDmFlowerCount?.text = "${dmPageInitInfo.myDmTaskInfo?.getFolwerCount}"

        val myDmTaskInfo = dmPageInitInfo.myDmTaskInfo//同桌信息
        if (dmPageInitInfo.sureHasDeskMate == true) {
            mBinding.ivDeskMate.visibility = View.VISIBLE
            mBinding.ivFindDeskMate.visibility = View.GONE
            mBinding.ivDelDeskMate.visibility = View.VISIBLE
            mBinding.btnRemindRead.visible()
            mBinding.btnLeaveMessage.visible()
            mBinding.layutDmFlower.visible()
            mBinding.ivGrowTrack.visible()
            setSexRes(myDmTaskInfo?.userInfoDTO?.sex, mBinding.ivDeskMate)
            // Opens OldUserActivity for the desk mate's id, or -1 when the id is missing; the
            // other arguments are passed as they stand.
            mBinding.ivGrowTrack.setOnClickListener { v: View? ->
                OldUserActivity.startByClass(
                    this,
                    dmPageInitInfo.myDmTaskInfo?.userInfoDTO?.id ?: -1,
                    true,
                    5
                )
            }
            // Removal needs confirmation in DmDelDialog before postDelDeskMate runs.
            mBinding.ivDelDeskMate.setOnClickListener { v: View? ->
                DmDelDialog(this@DeskMateContainActivity) {
                    postDelDeskMate(dmPageInitInfo.myDmTaskInfo?.userInfoDTO?.id.toString())
                }.show()
            }
        } else {
            // Without a desk mate, the avatar and flower area are made invisible and keep their
            // layout space. The grow-track, remind and message buttons are removed with gone.
            mBinding.layutDmFlower.invisible()
            mBinding.ivDeskMate.invisible()
            mBinding.ivGrowTrack.gone()
            mBinding.ivFindDeskMate.visibility = View.VISIBLE
            mBinding.ivDelDeskMate.visibility = View.GONE
            mBinding.btnRemindRead.gone()
            mBinding.btnLeaveMessage.gone()
        }
    }

    /**
     * 设置进度
     */
    private fun setUserTaskProgress(
        dmUserTaskProgressDTO: DmUserTaskProgressDTO,
    ) {
        val chaseProgress = mBinding.chaseProgress
        val userTaskProgressDTO = dmUserTaskProgressDTO.userProgress
        val dmTaskProgressDTO = dmUserTaskProgressDTO.dmProgress
        // Missing user or desk-mate progress defaults both read time and needed time to 0. A
        // missing avatar text becomes an empty string.
        val userInitialTime = userTaskProgressDTO?.readTime ?: 0
        val userRequiredTime = userTaskProgressDTO?.needReadTime ?: 0
        val deskMateAvatarUrl = dmUserTaskProgressDTO.dmAvatar
        val deskMateInitialTime = dmTaskProgressDTO?.readTime ?: 0
        val deskMateRequiredTime = dmTaskProgressDTO?.needReadTime ?: 0
        chaseProgress.setData(
            userInitialTime,
            deskMateInitialTime,
            userRequiredTime,
            deskMateRequiredTime,
            MySelfInfo.getInstance().headImgUrl,
            deskMateAvatarUrl,
            dmUserTaskProgressDTO.dmAvatarText ?: ""
        )
        // Tapping the top text plays dmAvatarTextAudio online only when it is present.
        mBinding.chaseProgress.setOnTopTextClickListener {
            dmUserTaskProgressDTO.dmAvatarTextAudio?.let { it1 ->
                SoundUtils.getInstance().playOnline(
                    it1
                )

            }
        }
    }

    private fun updateTaskStatusUI(dmUserTaskProgressDTO: DmUserTaskProgressDTO) {
        var oprationMethod: () -> Unit = {}
        when {
            !dmUserTaskProgressDTO.dmCompleteReadTask -> {
                mBinding.btnRemindRead.setImageResource(R.drawable.ic_dm_remind_read)
                oprationMethod = {
                    MobConstants.pushWithDefault(QDApplication.getContext(), "deskmate_remind_read_click")
                    mViewModel.sendCompleteReadNotification()
                }
            }

            !dmUserTaskProgressDTO.dmCompleteOtherTask -> {
                mBinding.btnRemindRead.setImageResource(R.drawable.ic_dm_remind_other)
                oprationMethod = {
                    MobclickAgent.onEvent(this, "deskmate_remind_full_task_click")
                    lifecycleScope.launch {
                        // Result codes: 0 shows a success toast, 1 shows a tip that the desk mate
                        // was already reminded, and -1 or any other value shows a failure toast.
                        when (mViewModel.sendTaskNotification()) {
                            0 -> {
                                CustomToast.showToast(QDApplication.getContext(), "提醒成功")
                            }

                            1 -> {
                                "已经提醒同桌，请勿频繁操作！~".tips()
                            }

                            -1 -> {
                                CustomToast.showToast(QDApplication.getContext(), "提醒失败")
                            }

                            else -> {
                                CustomToast.showToast(QDApplication.getContext(), "提醒失败")
                            }
                        }
                    }
                }
            }

            else -> {
                mBinding.btnRemindRead.setImageResource(R.drawable.ic_dm_remind_read_off)
                oprationMethod = {
                    "同桌已完成所有任务哦~".tips()
                }
            }
        }

        // The handler is chosen above and bound once per progress update, replacing the earlier
        // click handler.
        mBinding.btnRemindRead.singleClick {
            oprationMethod.invoke()

        }

    }

    /**
     * 获取进度
     */
    private fun getReadProgress(current: Int?, total: Int?): Float {
        // Returns a percentage, for example 30 of 120 gives 25.0. A null argument or a zero total
        // gives 0. The result is not capped, so 150 of 100 gives 150.0.
        if (current == null || total == null) {
            return 0f
        }
        if (total == 0) {
            return 0F
        }
        return current * 100f / total
    }

    /**
     * 设置性别头像资源
     */
    private fun setSexRes(selfSexy: Int?, iv: ImageView?) {
        if (iv == null) return
        // Sex 1 and any value other than 2, including null, use the boy pair; 2 uses the girl
        // pair. Each call picks at random between the two drawables, so an avatar can change image
        // on every reload.
        when (selfSexy) {
            1 -> {
                iv.setImageResource(
                    listOf<Int>(
                        R.drawable.dm_boy_profile_desk_mate,
                        R.drawable.dm_boy_profile_myself
                    ).random()
                )
            }

            2 -> {
                iv.setImageResource(
                    listOf<Int>(
                        R.drawable.dm_girl_profile_desk_mate,
                        R.drawable.dm_girl_profile_myself
                    ).random()
                )
            }

            else -> iv.setImageResource(
                listOf<Int>(
                    R.drawable.dm_boy_profile_desk_mate,
                    R.drawable.dm_boy_profile_myself
                ).random()
            )
        }
    }

    /**
     * 开始晃动
     */
    fun startShake(view: ImageView, count: Int = 1) {
        // One cycle rotates +30° in 50 ms, −60° in 100 ms and +30° in 50 ms, ending at the
        // starting angle, then recurses with count + 1. Every count divisible by 3 waits 1 s
        // first. From count 1 that gives two quick shakes, a pause, three shakes, a pause, and so
        // on. The loop has no end condition; it stops once lifecycleScope is cancelled on destroy,
        // because no new launch starts after that.
        lifecycleScope.launch {
            if (count % 3 == 0) {
                delay(1000)
            }
            view.animate()
                .rotationBy(30F).setDuration(50).setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    view.animate()
                        .rotationBy(-60F).setDuration(100).setInterpolator(AccelerateInterpolator())
                        .withEndAction {
                            view.animate().rotationBy(30F).setDuration(50)
                                .withEndAction {
                                    startShake(view, count + 1)
                                }
                                .start()
                        }
                        .start()
                }
                .start()
        }
    }

    /**
     * 显示花详情弹窗
     */
    private fun showFlowerDetailDialog() {
        lifecycleScope.launch {
            showLoading()
            // The loading view is dismissed whether or not the fetch succeeds; a null DTO shows no
            // dialog.
            val dto = mViewModel.fetchFlowerDetail()
            dismissLoading()
            if (dto == null) return@launch
            DmFlowerDetailDialog(this@DeskMateContainActivity, dto).show()
        }
    }

    /**
     * 发送删除同桌请求
     */
    fun postDelDeskMate(deskmateUserId: String) {
        MobclickAgent.onEvent(this, "Click_Remove_Teammate_Button")
        lifecycleScope.launch {
            // The breakup result is not checked; the page reloads without audio either way.
            mViewModel.breakupDmRelation(mapOf("deskmateUserId" to deskmateUserId))
            getDmPageInfo(false)
        }
    }

    //1、双方都未完成所有任务
    private fun playBothNotDone() {
        playAudio(R.raw.voice_class_1)
    }

    //2、自己已完成所有任务，同桌未完成所有任务
    private fun playOnlyDeskMateNotDone() {
        playAudio(R.raw.voice_class_2)
    }

    //3、双方都已完成所有任务
    private fun playBothDone() {
        playAudio(R.raw.voice_class_3)
    }

    //4、自己未完成所有任务，同桌完成所有任务
    private fun playOnlyMyselfNotDone(){
        playAudio(R.raw.voice_class_4)
    }

    //5、因为同桌未完成所有任务，被拆除关系
    private fun playDelBecauseDeskMateNotDoneAtDeskMatePage() {
        playAudio(R.raw.voice_class_5)
    }


    /**
     * All five voice prompts are played through ClassVoiceHelper.playVoice.
     */
    private fun playAudio(audioResId: Int) {
        ClassVoiceHelper.playVoice(audioResId)
    }

    private fun onStartPlayAudio(dmPageInitInfo: DMPageInitInfo) {
        if (dmPageInitInfo.sureHasDeskMate == true) {
            val myTaskInfo = dmPageInitInfo.myTaskInfo
            // Null task info counts as not complete. The four branches below cover every
            // combination of the two flags, so exactly one prompt plays.
            val isMyTaskComplete = myTaskInfo?.sureHasCompleteAllTask == true
            val isDeskMateTaskComplete = dmPageInitInfo.myDmTaskInfo?.sureHasCompleteAllTask == true

            // 根据任务完成情况播放对应音频
            when {
                // 都未完成
                !isMyTaskComplete && !isDeskMateTaskComplete -> {
                    playBothNotDone()
                }

                // 自己已完成，同桌未完成
                isMyTaskComplete && !isDeskMateTaskComplete -> {
                    playOnlyDeskMateNotDone()
                }

                // 都已完成
                isMyTaskComplete && isDeskMateTaskComplete -> {
                    playBothDone()
                }

                // 自己未完成，同桌已完成
                !isMyTaskComplete && isDeskMateTaskComplete -> {
                    playOnlyMyselfNotDone()
                }
            }
        }else{
            // Without a desk mate, a prompt plays only when dmRelaBreakUpSatus is 0; any other
            // value or null plays nothing.
            if(dmPageInitInfo.dmRelaBreakUpSatus==0){
                playDelBecauseDeskMateNotDoneAtDeskMatePage()

            }
        }
    }

    private fun registerEvent() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so events stop once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEvent()
    }

    /**
     * MAIN mode delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DmLeaveWordEmojiEvent) {
        mViewModel?.getUserCurrentEmoji()
    }

}
