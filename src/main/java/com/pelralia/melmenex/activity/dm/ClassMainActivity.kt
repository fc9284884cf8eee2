/*
 * Shows a class's info screen with two ranking lists, one for today's reading time and one for
 * flowers received, and a pair of buttons that switch between them through the view model.
 * initData wires the click handlers, collects the class state and both ranking flows while the
 * activity is started, configures the lists with setUpRv, and then requests the class info and the
 * reading rank. The flower rank is requested only on the first switch to the flower view. Both
 * lists bind their rows through bindItemData, and a like tapped in a row updates that row's model
 * in place.
 */
package com.pelralia.melmenex.activity.dm

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.drarolix.util.SoundUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.qmuiteam.qmui.kotlin.onClick
import com.umeng.analytics.MobclickAgent
import com.wx.goodview.GoodView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.OldUserActivity
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.deskmate.ReadFlowerRank
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityClassMainBinding
import com.pelralia.melmenex.databinding.LayoutClassReadItemBinding
import com.pelralia.melmenex.decorator.DottedDividerItemDecoration
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.MedalTextView
import com.pelralia.melmenex.viewmodel.dm.ClassMainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

class ClassMainActivity : SqBindActivity<ActivityClassMainBinding, ClassMainViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_class_main
    }

    /**
     * Assigned in initData and used only inside the like click handler, so it exists before any
     * row can be tapped.
     */
    private lateinit var goodView: GoodView
    override fun initData() {
        mBinding.ivClassUser.setOnClickListener {
            startActivity(Intent(this, ClassRosterActivity::class.java))
            MobclickAgent.onEvent(this, "Click_Roster_Button")
        }
        mBinding.titleHead.ivBack.setOnClickListener {
            finish()
        }
        mBinding.btnRead.setOnClickListener {
            mViewModel.toggleShowingType(false)
        }
        mBinding.btnFlower.setOnClickListener {
            MobclickAgent.onEvent(this, "Click_Flower_Ranking_Button")
            mViewModel.toggleShowingType(true)
            // The flower rank is requested only while its flow still holds null, so later taps on
            // the button reuse the rank already loaded.
            if (mViewModel.flowerRankFlow.value == null) {
                mViewModel.getDMClassFlowerRank()
            }
        }
        // launchWhenStarted pauses collection while the activity is stopped, and collectLatest
        // drops an unfinished update when a newer state arrives.
        lifecycleScope.launchWhenStarted {
            mViewModel.classUIStateFlow.collectLatest { state ->
                // 更新班级基本信息
                mBinding.classInfo = state.classInitInfo
                // 更新当前的显示类型
                mBinding.isFlowerType = state.isFlowerType

                val dayCount = state.classInitInfo.classStartIntoDayCount
                // A negative count means the class has not started yet, so the label shows a
                // meeting date instead of a day number. For example, -3 is turned into the date
                // three days from today.
                if (dayCount >= 0) {
                    // 如果 dayCount 大于等于 0，则表示阅读的是第几天
                    mBinding.tvReadDay.buildSpannableString {
                        addText("阅读第")
                        addText(dayCount.toString()) {
                            setColor("#FFF8AB2C")
                            setSize(20)
                        }
                        addText("天")
                    }
                } else {
                    // 如果 dayCount 小于 0，则计算并格式化参加班会的日期
                    mBinding.tvReadDay.buildSpannableString {
                        addText("记得")
                        addText(getFutureDateString(dayCount)) {
                            setColor("#FFF8AB2C")
                            setSize(20)
                        }
                        addText("参加班会")
                    }
                }
            }
        }

        setUpRv()
        goodView = GoodView(this)
        lifecycleScope.launchWhenStarted {
            mViewModel.flowerRankFlow.collectLatest {
                mBinding.rvFlower.setModels(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            mViewModel.readRankFlow.collectLatest {
                mBinding.rvRead.setModels(it)
            }
        }

        // Only the reading rank is loaded up front. The flower rank waits for the first tap on
        // btnFlower.
        mViewModel.fetchClassInfo()
        mViewModel.getDMClassReadRank()
    }

    private fun setUpRv() {
        mBinding.rvRead.addItemDecoration(
            DottedDividerItemDecoration(this, R.color.color_4fc65a14)
        )
        // Both lists use the same row layout and share bindItemData, so they differ only in what
        // goes into tvRankContent.
        mBinding.rvRead.linear().setup {
            addType<ReadFlowerRank>(R.layout.layout_class_read_item)
            onBind {
                val (binding, rank) = bindItemData()

                //显示阅读时长
                val time = rank.todayReadTime
                // For example, 3725 seconds is shown as "01:02:05".
                binding.tvRankContent.text = secondsToTimeFormat(time)
            }
        }
        mBinding.rvFlower.addItemDecoration(
            DottedDividerItemDecoration(this, R.color.color_4fc65a14)
        )
        mBinding.rvFlower.linear().setup {
            addType<ReadFlowerRank>(R.layout.layout_class_read_item)

            onBind {
                val (binding, rank) = bindItemData()

                //显示送花朵数
                val flower = rank.getFolwerCount.toString()
                binding.tvRankContent.text = flower

            }
        }

    }


    /**
     * Declared as an extension inside the activity so that row binding can reach mViewModel,
     * goodView and setLikeCount. It returns the binding and the model so each onBind can fill in
     * its own content column.
     */
    fun BindingAdapter.BindingViewHolder.bindItemData(): Pair<LayoutClassReadItemBinding, ReadFlowerRank> {
        val bind: LayoutClassReadItemBinding = getBinding<LayoutClassReadItemBinding>()
        val rank = getModel<ReadFlowerRank>()

        val medalView = findView<MedalTextView>(R.id.medalView)
        val wearBadgeList = rank.wearBadgeList
        // The medal view is shown only for a non-null, non-empty list. The list is still passed to
        // setMedalList in every case.
        medalView.setVisible(wearBadgeList != null && wearBadgeList.isNotEmpty())
        medalView.setMedalList(rank.wearBadgeList)
        medalView.setOnItemClickListener {
            MobConstants.pushWithDefault(
                medalView.context,
                "click_deskmate_rank_medal"
            )
        }

        val position = modelPosition

        // modelPosition starts at zero, so the first three rows get cup images. Later rows show a
        // number instead, for example position 3 shows "4".
        if (position < 3) {
            bind.ivCup.setVisible(true)
            bind.tvRank.setVisible(false)
            val res = when (position) {
                0 -> R.drawable.dm_no_1
                1 -> R.drawable.dm_no_2
                2 -> R.drawable.dm_no_3
                else -> R.drawable.dm_no_1
            }
            bind.ivCup.setImageResource(res)
        } else {
            bind.ivCup.setVisible(false)
            bind.tvRank.setVisible(true)
            bind.tvRank.text = (position + 1).toString()
        }
        //点赞数，设置图标
        setLikeCount(rank, bind)

        // If the user has already liked this row, only a tip is shown. Otherwise a row without a
        // user id is ignored. For a valid id, the like is sent through the view model and the
        // local count is raised right away, without waiting for any reply: 0 becomes 1 and 4
        // becomes 5.
        bind.ivLike.setOnClickListener {
            if (rank.sureLikeTheUser) {
                tips("你已经点赞过啦")
            } else {
                val userId = rank.userInfoDTO?.id ?: return@setOnClickListener
                mViewModel.likeUser(userId.toString())
                rank.sureLikeTheUser = true
                if (rank.getLikeCount == 0) {
                    rank.getLikeCount = 1
                } else {
                    rank.getLikeCount = rank.getLikeCount + 1
                }
                // After notifyChange, setLikeCount is called to rewrite this row's like label
                // directly from the updated model.
                rank.notifyChange()
                setLikeCount(rank, bind)
                // The floating "+1" uses text size 26 on devices that is1500pxPad reports as large
                // pads, and 13 everywhere else.
                goodView.setTextInfo(
                    "+1",
                    ContextCompat.getColor(
                        this@ClassMainActivity,
                        R.color.color_c65a14
                    ),
                    if (SQDeviceInfoUtil.is1500pxPad(this@ClassMainActivity)) 26 else 13
                )
                goodView.show(bind.ivLike)
            }
        }
        // Tapping a row opens that user's page. A missing user id is passed as -1.
        bind.itemView.onClick {
            OldUserActivity.startByClass(
                this@ClassMainActivity,
                rank.userInfoDTO?.id ?: -1,
                MySelfInfo.getInstance().isHasDestMate,
                rank.applyForDmStatus
            )
        }

        return Pair(bind, rank)
    }


    /**
     * The label is hidden when the count is zero or less. Otherwise it names the current user if
     * they liked this row, or else the first user in likeUserList, or an empty name if there is
     * none. For example, the name "A" with a count of 5 gives "A等5人点赞".
     */
    private fun setLikeCount(rank: ReadFlowerRank, binding: LayoutClassReadItemBinding) {
        if (rank.getLikeCount > 0) {
            binding.tvLike.setVisible(true)
            // 确定昵称：首先检查是否已点赞该用户
            val name = if (rank.sureLikeTheUser) {
                // 如果已点赞，则显示当前用户自己的昵称
                MySelfInfo.getInstance().nickname
            } else {
                // 如果未点赞，则取首个点赞用户的昵称
                rank.likeUserList?.firstOrNull()?.nickName ?: ""
            }

            // 最终格式化：将昵称与点赞人数拼接
            binding.tvLike.text = "$name${"等"}${rank.getLikeCount}${"人点赞"}"
        } else {
            binding.tvLike.setVisible(false)
        }
    }

    /**
     * Called only with a negative day count, so subtracting it moves the calendar forward. For
     * example, -2 gives the date two days from today, formatted as a two-digit month and day in
     * the device locale.
     */
    fun getFutureDateString(days: Int): String {
        // 获取当前日历实例
        val calendar = Calendar.getInstance()

        // 加上剩余的天数
        calendar.add(Calendar.DAY_OF_MONTH, -days)

        // 指定日期格式
        val formatter = SimpleDateFormat("MM月dd日", Locale.getDefault())

        // 返回格式化的日期
        return formatter.format(calendar.time)
    }


    /**
     * Hours do not wrap at 24, so 90000 seconds is shown as "25:00:00".
     */
    fun secondsToTimeFormat(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Stops any sound playing through the SoundUtils singleton whenever the screen leaves the
     * foreground.
     */
    override fun onStop() {
        super.onStop()
        SoundUtils.getInstance().stop()
    }
}
