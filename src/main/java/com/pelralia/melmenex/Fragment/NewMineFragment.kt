/*
 * Builds the "mine" tab. On the first load it wires click handlers that open other screens. On
 * every loadData it enqueues several independent requests whose callbacks fill in red dots, a grid
 * of service entries, an event badge, an award icon and invite banners. The grid is backed by
 * moreServerBeans, which initMoreServerData fills once and which later callbacks edit in place
 * (type 0 at the front, type 8 before the last item, red-dot flags) before notifying
 * moreServerAdapter. Grid taps come back as a type code that clickMoreServerItem routes. Most
 * callbacks check isDestroyed() or isAdded first, because a response can arrive after the page is
 * gone.
 */
package com.pelralia.melmenex.Fragment

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.lfutils.LUtils
import cn.drarolix.util.BirthdayToAgeUtil

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.BottomDialog
import com.lorrarex.lib_wenchang.utils.invisible
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.visible
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.AccountActivity
import com.pelralia.melmenex.activity.BabyGrowActivity
import com.pelralia.melmenex.activity.BabyInfoActivity
import com.pelralia.melmenex.activity.BindClassActivity
import com.pelralia.melmenex.activity.CollectActivity
import com.pelralia.melmenex.activity.CommonQuestionActivity
import com.pelralia.melmenex.activity.ContactUsActivity
import com.pelralia.melmenex.activity.DecoratesActivity
import com.pelralia.melmenex.activity.DevActivity
import com.pelralia.melmenex.activity.EventCenterActivity
import com.pelralia.melmenex.activity.FeedbackActivity
import com.pelralia.melmenex.activity.FindWordActivity
import com.pelralia.melmenex.activity.HomeWorkActivity
import com.pelralia.melmenex.activity.HonoraryTitleActivity
import com.pelralia.melmenex.activity.InviteWithGiftActivity
import com.pelralia.melmenex.activity.LogisticsActivity
import com.pelralia.melmenex.activity.MedalListActivity
import com.pelralia.melmenex.activity.MedalMainActivity
import com.pelralia.melmenex.activity.MyAwardActivity
import com.pelralia.melmenex.activity.NewAboutActivity
import com.pelralia.melmenex.activity.OrderActivityV2
import com.pelralia.melmenex.activity.ParentBindActivity
import com.pelralia.melmenex.activity.ParentControlActivity
import com.pelralia.melmenex.activity.ReadReportIndexActivity
import com.pelralia.melmenex.activity.ReadingTimeActivity
import com.pelralia.melmenex.activity.RecordsActivity
import com.pelralia.melmenex.activity.RedemptionCodeActivity
import com.pelralia.melmenex.activity.ReviewActivity
import com.pelralia.melmenex.activity.UserReportActivity
import com.pelralia.melmenex.activity.VIPActivity
import com.pelralia.melmenex.activity.WordsReportIndexActivity
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity
import com.pelralia.melmenex.adapter.MineMoreServerAdapter
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.AwardShowBean
import com.pelralia.melmenex.bean.EventData
import com.pelralia.melmenex.bean.MineMoreServerBean
import com.pelralia.melmenex.bean.PraiseLevelBean
import com.pelralia.melmenex.bean.PushInfoBean
import com.pelralia.melmenex.bean.SchoolIndexBean
import com.pelralia.melmenex.bean.ShareImagesBean
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.FragmentNewMineBinding
import com.pelralia.melmenex.dialog.DesignDialog
import com.pelralia.melmenex.dialog.JisuanDialog
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.SQJSONUtils
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.SQGridLayoutManager
import com.pelralia.melmenex.viewmodel.HomeViewModel
import com.pelralia.melmenex.viewmodel.ReadViewModel

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewMineFragment : BaseFragment() {
    private var _binding: FragmentNewMineBinding? = null
    /**
     * Throws once onDestroy has set _binding to null, so late callbacks that may run after that
     * use _binding?. instead.
     */
    internal val binding: FragmentNewMineBinding
        get() = _binding ?: throw IllegalArgumentException("The property of binding has been destroyed.")
    /**
     * Order matters: getHasInvite tests only the first element for type 0, and setLogisticsInfo
     * tests the second-to-last element for type 8 and inserts before the last one.
     */
    internal val moreServerBeans = mutableListOf<MineMoreServerBean>()
    /**
     * Stays null until initMoreServerRv runs; its being non-null is what stops the grid from being
     * set up a second time on later loadData calls.
     */
    internal var moreServerAdapter: MineMoreServerAdapter? = null
    /**
     * Read by the review click, homeWork, grid type 8 and setLogisticsInfo; while it is null, the
     * review click falls back to ReviewActivity and the other three do nothing.
     */
    internal var userInfoBean: UserInfoBean? = null
    /**
     * Filled by a successful getSchoolInfo response; homeWork does nothing until both this and
     * userInfoBean are set.
     */
    private var schoolIndexBean: SchoolIndexBean? = null
    /**
     * Scoped to the host activity, so a value posted to userAppConfigLiveData here is seen by
     * other observers of the same activity's model.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels()
    internal val readViewModel: ReadViewModel by activityViewModels()

    /**
     * Holds the dialog last built by showDesignAlertDialog, so a new call can see that one is
     * still showing and return.
     */
    private var designDialog: DesignDialog? = null
    /**
     * Set by any button of a design dialog; from then on, dialogs for a level other than the
     * current one are skipped for the life of this fragment.
     */
    private var showed = false
    private var visitTrackTimer: CountDownTimer? = null

    /**
     * Read only when initMoreServerData builds the list, so changing it after the grid exists does
     * not update the "我的订单" item through this path.
     */
    internal var shouldMyOrderShowRed = false

    override fun onCreateView(): View {
        // Inflated with no parent and attachToRoot false; the caller of onCreateView attaches the
        // returned root.
        _binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_mine, null, false)
        return binding.root
    }

    override fun loadData() {
        // Click listeners are attached only while isLoaded is false, but getData below runs on
        // each call, so every request is repeated each time loadData runs.
        if (!isLoaded) {
            initView()
        }
        getData()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Started once per created view. onPause cancels it, and onResume does not restart it.
        trackVisitEvent()
        binding.testBtn.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Cancelling before the 10 s run out means the timer's finish callback is not reached when
        // the user leaves the page early. Clearing the field makes the same cancel in onDestroy a
        // no-op.
        visitTrackTimer?.cancel()
        visitTrackTimer = null
        MobclickAgent.onPageEnd("首页我的标签")
    }

    override fun onDestroy() {
        super.onDestroy()
        visitTrackTimer?.cancel()
        visitTrackTimer = null
        // The binding is cleared here in onDestroy. After this, binding throws, so callbacks that
        // may still arrive guard with isDestroyed(), isAdded or _binding?.
        _binding  = null
    }

    private fun trackVisitEvent() {
        // 10000L is the duration in milliseconds (10 s). The fragment is passed in so the timer
        // class can act on it; start() returns the same timer, which is kept so it can be
        // cancelled.
        visitTrackTimer = TrackVisitEventTimer(10000L, this).start()
    }

    private fun getData() {
        // The requests are only enqueued here and their responses may come back in any order.
        // initMoreServerRv is the one synchronous step, filling moreServerBeans that the
        // getHasMessage and getHasInvite callbacks later edit.
        getUserInfo()
        initMoreServerRv()
        getHasMessage()
        getHasInvite()
        getSchoolInfo()
        getEventData()
        getAwardShow()
        getActivityImages()
    }

    private fun initView() {
        binding.ivActivityCenter.singleClick {
            startActivity(Intent(context, EventCenterActivity::class.java))
        }
        val needOpenPageViews =
            listOf(binding.ivEditUserInfo, binding.ivUser, binding.tvUserName)
        // The list form of singleClick attaches the same handler to the edit icon, the avatar and
        // the name, so all three open BabyInfoActivity.
        needOpenPageViews.singleClick {
            startActivity(Intent(context, BabyInfoActivity::class.java))
        }
        binding.levelText.singleClick {
            startActivity(Intent(context, HonoraryTitleActivity::class.java))
        }
        binding.ivGrowCurve.singleClick {
            MobConstants.pushWithDefault(requireContext(), "growth_curve_entry_view")
            startActivity(Intent(context, BabyGrowActivity::class.java))
        }
        binding.ivWordAchievement.singleClick {
            MobConstants.pushWithDefault(requireContext(), "literacy_achievement_entry_view")
            // The small icon and the "Big" icon open the same screen with type 3;
            // setUserReportVisibility shows one set or the other.
            startActivity(Intent(context, WordsReportIndexActivity::class.java).putExtra("type", 3))
        }
        binding.ivWordAchievementBig.singleClick {
            MobConstants.pushWithDefault(requireContext(), "literacy_achievement_entry_view")
            startActivity(Intent(context, WordsReportIndexActivity::class.java).putExtra("type", 3))
        }
        binding.ivReadAchievement.singleClick {
            MobConstants.pushWithDefault(requireContext(), "reading_achievement_entry_view")
            startActivity(Intent(context, ReadReportIndexActivity::class.java))
        }
        binding.ivReadAchievementBig.singleClick {
            MobConstants.pushWithDefault(requireContext(), "reading_achievement_entry_view")
            startActivity(Intent(context, ReadReportIndexActivity::class.java))
        }
        binding.ivReadReport.singleClick {
            UserReportActivity.startUserReportActivity(context = requireContext(), reportType = 3)
        }

        binding.tvReadPlan.singleClick {
            startActivity(Intent(context, ReadingTimeActivity::class.java))
        }
        binding.tvMyWork.singleClick {
            startActivity(Intent(context, RecordsActivity::class.java).putExtra("type", "我的作品"))
        }
        binding.tvMyFavorites.singleClick {
            startActivity(Intent(context, CollectActivity::class.java))
        }
        binding.tvMyReview.singleClick {
            MobclickAgent.onEvent(context, "Click_Review")
            // With a loaded user, a reviewWordCount above 0 (e.g. 5) opens FindWordActivity with
            // type 2, while 0 opens ReviewActivity. A user not yet loaded also goes to
            // ReviewActivity.
            if (userInfoBean != null) {
                if (userInfoBean!!.reviewWordCount > 0) {
                    startActivity(Intent(context, FindWordActivity::class.java).putExtra("type", 2))
                } else {
                    startActivity(Intent(context, ReviewActivity::class.java))
                }
            } else {
                startActivity(Intent(context, ReviewActivity::class.java))
            }
        }
        binding.tvParentalControl.singleClick {
            gotoParentControlActivity()
        }
        binding.tvBindParentalControl.singleClick {
            startActivity(Intent(context, ParentBindActivity::class.java))
        }
        binding.ivVipTip.singleClick {
            MobclickAgent.onEvent(context, "Click_openVip")
            startActivity(Intent(context, VIPActivity::class.java))
        }
        binding.ivInviteFriend.singleClick {
            // The invite banner reports type "2" and the weekly-share banner reports type "1",
            // both with source 2 to the same endpoint, so the two taps can be told apart.
            trackEvent(requireContext(),"2", "logs/sourceWeeklySharing", 2)
            // Marks the first banner as visited; isShowRedDot reads this flag on the next onResume
            // and hides ivRedDot1 until the weekly reset clears it.
            SPUtil.setBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_FIRST", true)
            InviteWithGiftActivity.startActivity(requireContext(),"2",)
        }
        binding.testBtn.singleClick {
            startActivity(Intent(context, DevActivity::class.java))
        }
        binding.ivWeeklyShare.singleClick {
            trackEvent(requireContext(),"1", "logs/sourceWeeklySharing", 2)
            // Same as the invite banner, but for IS_ACTIVITY_SECOND, which controls ivRedDot2.
            SPUtil.setBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_SECOND", true)
            WeeklyShareActivity.startActivity(requireContext(), "2", "1", "0")
        }
        binding.clEarnMedal.singleClick {
            MedalMainActivity.startActivity(requireContext(), 1)
            MobConstants.pushWithDefault(requireContext(), "medal_page_view_my_page")
        }
        binding.clReceivedCertificate.singleClick {
            MobConstants.pushWithDefault(requireContext(), "certificate_entry_view")
            startActivity(Intent(context, HonoraryTitleActivity::class.java))
        }
        binding.clCollectedImage.singleClick {
            MobConstants.pushWithDefault(requireContext(), "avatar_entry_view")
            startActivity(Intent(context, DecoratesActivity::class.java))
        }
        binding.medalTv.setOnGroupClickListener {
            MobConstants.pushWithDefault(context, "home_medal_click", null)
            // context!! throws if the fragment is detached when the group click fires.
            MedalListActivity.startActivity(context = context!!, null, 1, true)
        }
        binding.btnSchool.singleClick {
            // commit() writes the version type synchronously, so the preference is already stored
            // before observers react to the value posted below.
            val editor = context!!.getSharedPreferences("设置版本", Context.MODE_PRIVATE).edit()
            editor.putString("isVersionType", "homeSchool")
            editor.commit()
            // If the live data has no value, config is null and null is what gets posted.
            // postValue delivers to observers on a later main-thread pass, not inline.
            val config = homeViewModel.userAppConfigLiveData.value?.copy("0")
            homeViewModel.userAppConfigLiveData.postValue(config)
        }
    }

    private fun clickMoreServerItem(type: Int) {
        // Each type matches the first argument of a MineMoreServerBean. An unknown type has no
        // branch here.
        when (type) {
            // Type 0 exists in the grid only after getHasInvite has prepended it.
            0 -> InviteWithGiftActivity.startActivity(requireContext(), "2")
            1 -> startActivity(Intent(context, NewAboutActivity::class.java))
            2 -> {
                MobclickAgent.onEvent(context, "Click_Myhomework")
                homeWork()
            }

            3 -> startActivity(Intent(context, RedemptionCodeActivity::class.java))
            4 -> startActivity(Intent(context, OrderActivityV2::class.java))
            5 -> startActivity(Intent(context, ContactUsActivity::class.java))
            6 -> startActivity(Intent(context, FeedbackActivity::class.java))
            7 -> {
                MobclickAgent.onEvent(context, "Click_QuestionsEntry")
                startActivity(Intent(context, CommonQuestionActivity::class.java))
            }

            9 -> startActivity(Intent(context, AccountActivity::class.java))
            8 -> {
                // Does nothing while userInfoBean is null. Type 8 is added by setLogisticsInfo
                // only when an order id exists, and the four order fields are passed to the
                // logistics screen as extras.
                userInfoBean?.let { userInfoBean ->
                    val intent = Intent(context, LogisticsActivity::class.java)
                    intent.putExtra("orderId", userInfoBean.orderId)
                    intent.putExtra("orderUpdateTime", userInfoBean.orderUpdateTime)
                    intent.putExtra("readOrderUpdateTime", userInfoBean.readOrderUpdateTime)
                    intent.putExtra("readOrderId", userInfoBean.readOrderId)
                    startActivity(intent)
                }
            }

            11 -> showDialDialog()
            10 -> startActivity(Intent(context, ReadingTimeActivity::class.java))
        }
    }

    private fun showDialDialog() {
        // Opens a bottom sheet whose content comes from NewMineFragmentDialDialogBinder, with a
        // corner radius of 40 passed through getDp.
        BottomDialog.build(NewMineFragmentDialDialogBinder())
            .setRadius(40.getDp().toFloat()).show()
    }


    /**
     * 根据 schoolClassStudentStatus 跳转作业页面或绑定班级页面
     */
    private fun homeWork() {
        //跳转作业界面
        if (userInfoBean != null && schoolIndexBean != null) {
            // A status of "1" opens homework, "2" or "3" opens class binding, and any other status
            // does nothing. A missing schoolClass also leads to class binding, through the run
            // block below.
            schoolIndexBean!!.schoolClass?.let {
                when (it.schoolClassStudentStatus) {
                    "1" -> {
                        val intent = Intent(context, HomeWorkActivity::class.java)
                        //传入绑定班级
                        intent.putExtra("className", userInfoBean!!.schoolClass?.className)
                        // When userInfoBean.schoolClass is null, toString() on the null id yields
                        // the text "null", which is what gets passed as the extra.
                        intent.putExtra("id", userInfoBean!!.schoolClass?.id.toString())
                        intent.putExtra("nickName", userInfoBean!!.nickName)
                        this.startActivity(intent)
                    }

                    "2", "3" -> {
                        val intent = Intent(context, BindClassActivity::class.java)
                        intent.putExtra("headImgUrl", userInfoBean!!.headImgUrl)
                        intent.putExtra("nickName", userInfoBean!!.nickName)
                        // The age extra is computed from the stored birthday by BirthdayToAgeUtil
                        // rather than read from a field.
                        intent.putExtra("age", BirthdayToAgeUtil.BirthdayToAge(userInfoBean!!.birthday))
                        this.startActivity(intent)
                    }
                }
            } ?: run {
                val intent = Intent(context, BindClassActivity::class.java)
                intent.putExtra("headImgUrl", userInfoBean!!.headImgUrl)
                intent.putExtra("nickName", userInfoBean!!.nickName)
                intent.putExtra("age", BirthdayToAgeUtil.BirthdayToAge(userInfoBean!!.birthday))
                this.startActivity(intent)
            }
        }
    }

    private fun initMoreServerRv() {
        if (moreServerAdapter != null) return
        initMoreServerData()
        // Four columns with vertical scrolling turned off on the grid's own layout manager; for
        // example, nine items fill three rows.
        binding.rvMoreServer.layoutManager = SQGridLayoutManager(context, 4).apply {
            setCanScrollVertically(false)
        }
        moreServerAdapter = MineMoreServerAdapter(requireContext(), moreServerBeans)
        binding.rvMoreServer.adapter = moreServerAdapter
        moreServerAdapter?.listener = (object : MineMoreServerAdapter.ItemClickListener {
            // A null type from the adapter is dropped rather than routed.
            override fun onItemClick(type: Int?) {
                type?.let { clickMoreServerItem(it) }
            }
        })
    }

    private fun initMoreServerData() {
        // Clearing first keeps a rebuild from duplicating entries, though initMoreServerRv calls
        // this only once.
        moreServerBeans.clear()
        // A missing update bean reads as 0. Only a value of exactly 1 lights the dots on the
        // complaint-phone (11) and settings (9) items.
        val isShowAppartmentRed = SPManager.getUpdateBean(context)?.redPointUpdate ?: 0
        // Base order is types 1,2,3,4,5,6,7,11,9, nine items. With both optional items added, the
        // grid becomes 0,1,…,7,11,8,9, eleven items, keeping settings last.
        moreServerBeans.add(MineMoreServerBean(1, "关于我们", getResIdByType(1), false))
        moreServerBeans.add(MineMoreServerBean(2, "学校作业", getResIdByType(2), false))
        moreServerBeans.add(MineMoreServerBean(3, "兑换会员", getResIdByType(3), false))
        moreServerBeans.add(MineMoreServerBean(4, "我的订单", getResIdByType(4), shouldMyOrderShowRed))
        moreServerBeans.add(MineMoreServerBean(5, "联系老师", getResIdByType(5), false))
        moreServerBeans.add(MineMoreServerBean(6, "意见&投诉", getResIdByType(6), false))
        moreServerBeans.add(MineMoreServerBean(7, "常见问题", getResIdByType(7), false))
        moreServerBeans.add(MineMoreServerBean(11, "投诉电话", getResIdByType(11), isShowAppartmentRed == 1))
        moreServerBeans.add(MineMoreServerBean(9, "设置", getResIdByType(9), isShowAppartmentRed == 1))
    }

    /**
     * Each known type picks a tablet drawable when is1500pxPad is true and the phone drawable
     * otherwise; an unknown type returns 0, which names no resource.
     */
    private fun getResIdByType(type: Int): Int {
        return when (type) {
            0 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_invite else R.drawable.me_invite
            }

            1 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_about else R.drawable.me_about
            }

            2 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_homework else R.drawable.me_homework
            }

            3 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_exchange else R.drawable.me_exchange
            }

            4 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_order else R.drawable.me_order
            }

            5 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_contact else R.drawable.me_contact
            }

            6 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_feedback else R.drawable.me_feedback
            }

            7 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_question else R.drawable.me_question
            }

            8 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_ic_mine_logistics else R.drawable.ic_mine_logistics
            }

            9 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_setting else R.drawable.me_setting
            }

            10 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_reading_time else R.drawable.me_reading_time
            }

            11 -> {
                if (SQDeviceInfoUtil.is1500pxPad(requireContext())) R.drawable.pad_me_server else R.drawable.me_server
            }

            else -> 0
        }
    }

    private fun getUserInfo() {
        // The dialog is shown before the request is sent and is handed to the callback together
        // with this fragment.
        val loadingAlertDialog = LoadingAlertDialog(requireActivity())
        loadingAlertDialog.show()
        val params = HashMap<String, String?>()
        // The only parameter is the current time in milliseconds.
        params["time"] = System.currentTimeMillis().toString()
        ApiService.getInstance(requireContext()).getUid("user/getInfo", params)
            .enqueue(NewMineFragmentUserInfoCallback(loadingAlertDialog, this))
    }

    fun setLogisticsInfo() {
        // Callable from outside; it acts only once user info is known and the grid list is filled.
        if (userInfoBean != null && moreServerBeans.isNotEmpty()) {
            val lastSize = moreServerBeans.size
            // If type 8 already sits second to last, it was added earlier, so repeat calls return
            // without adding a duplicate. For example, with eleven items, index 9 holds type 8.
            if (8 == moreServerBeans[lastSize - 2].type) {
                return
            }
            // No logistics entry is added when neither a book order id nor a reading order id is
            // set.
            if (userInfoBean!!.orderId.isNullOrEmpty() && userInfoBean!!.readOrderId.isNullOrEmpty()) {
                return
            }
            // Inserting at lastSize - 1 places the entry just before settings. With the nine base
            // items it goes to index 8, and settings moves to index 9.
            moreServerBeans.add(lastSize - 1, MineMoreServerBean(8, "物流查询", getResIdByType(8), false))
            moreServerAdapter?.notifyDataSetChanged()
        }
    }

    fun setUserReportVisibility(enable: Boolean, hasNewReport: Boolean) {
        // enable = true shows the small achievement icons and the report icon and hides the big
        // ones; false does the reverse.
        binding.ivReadAchievement.setVisible(enable)
        binding.ivWordAchievement.setVisible(enable)
        binding.ivReadReport.setVisible(enable)
        binding.ivReadAchievementBig.setVisible(!enable)
        binding.ivWordAchievementBig.setVisible(!enable)
        // The new-report dot appears only when reports are enabled and there is a new one. Any
        // other combination hides it.
        if (enable && hasNewReport) {
            binding.newUserReportRed.setVisible(true)
        } else {
            binding.newUserReportRed.setVisible(false)
        }
    }


    /**
     * 获取是否有新的反馈回复
     */
    private fun getHasMessage() {
        val params = HashMap<String, String?>()
        ApiService.getInstance(requireContext()).getUAid("user/hasFeedback", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(
                    call: Call<JSONObject>, response: Response<JSONObject>
                ) {
                    val httpResult = HttpResult(response.body())
                    if (isDestroyed()) return
                    if (httpResult.isSuccess) {
                        // Only the exact text "false" counts here. A result of "true", or anything
                        // else, makes hasFeedback false, and the type 6 item then gets a red dot.
                        val hasFeedback = httpResult.resultStr == "false"
                        // Every type 6 item is updated and refreshed by its own index, so the rest
                        // of the grid is not rebound.
                        moreServerBeans.forEachIndexed { index, mineMoreServerBean ->
                            if (mineMoreServerBean.type == 6) {
                                mineMoreServerBean.showRed = !hasFeedback
                                moreServerAdapter?.notifyItemChanged(index)
                            }
                        }
                    } else {
                        CustomToast.showToast(requireContext(), httpResult.msg, 2000)
                    }
                }

                // Like onResponse, the failure path checks the lifecycle before calling
                // requireContext().
                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    if (isDestroyed()) return
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * 获取邀请
     */
    private fun getHasInvite() {
        val params = HashMap<String, String?>()
        ApiService.getInstance(requireContext()).getUAid("user/promotionType", params)
            .enqueue(object : Callback<JSONObject> {
                override fun onResponse(
                    call: Call<JSONObject>, response: Response<JSONObject>
                ) {
                    val httpResult = HttpResult(response.body())
                    if (isDestroyed()) return
                    if (httpResult.isSuccess) {
                        // Only "1" adds the invite entry. Other values leave the list as it is and
                        // do not remove an entry added earlier.
                        if (httpResult.resultStr == "1") {
                            // Checking the first element stops a second invite entry when loadData
                            // runs again and the response is again "1".
                            if (moreServerBeans.firstOrNull()?.type == 0) return
                            else {
                                moreServerBeans.add(
                                    0,
                                    MineMoreServerBean(
                                        0, "邀请有礼", getResIdByType(0), false
                                    )
                                )
                                moreServerAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        CustomToast.showToast(requireContext(), httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                    if (isDestroyed()) return
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }
            })
    }

    /**
     * 获取所属学校
     */
    private fun getSchool() {
        val params = HashMap<String, String?>()

        ApiService.getInstance(requireContext()).getUid("gaSchoolGroup/getUserGaSchoolGroup", params)
            .enqueue(object : Callback<JSONObject?> {
                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }

                override fun onResponse(
                    call: Call<JSONObject?>, response: Response<JSONObject?>
                ) {
                }
            })
    }

    private fun getSchoolInfo() {
        val params = HashMap<String, String?>()
        ApiService.getInstance(requireContext()).getUid("schoolIndex", params)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>, response: Response<JSONObject?>
                ) {
                    if (isDestroyed()) return
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        // A successful response replaces any earlier bean, so homeWork uses the
                        // latest school status.
                        schoolIndexBean =
                            JSONObject.parseObject(httpResult.resultStr, SchoolIndexBean::class.java)
                    } else {
                        CustomToast.showToast(requireContext(), httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    if (isDestroyed()) return
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }
            })
    }

    private fun getEventData() {
        val map = HashMap<String, String?>()
        map["read"] = "2"
        // Uses the application context for the client, and "read" is sent as "2".
        ApiService.getInstance(QDApplication.getContext()).getUid("userActivity/list", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>, response: Response<JSONObject?>
                ) {
                    if (!isAdded) return
                    // Also skips the update when the parent fragment has been removed, even if
                    // this one still reports isAdded.
                    if (parentFragment != null && !parentFragment!!.isAdded) return
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        val eventData = SQJSONUtils.parseObject(httpResult.dataStr, EventData::class.java)
                        // An absent bean or an empty activity list returns without touching the
                        // badge, so whatever it showed before stays.
                        if (eventData?.userActivity.isNullOrEmpty()) return
                        _binding?.apply {
                            tvNotifyNum.text = eventData?.unreadCount.toString()
                            // The dot is visible only for a count above 0; a null count counts as
                            // 0 and hides it.
                            llNotifyDot.visibility = if ((eventData?.unreadCount ?: 0) > 0) {
                                View.VISIBLE
                            } else View.GONE
                        }
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                }
            })
    }

    private fun getAwardShow() {
        val map = HashMap<String, String?>()
        ApiService.getInstance(QDApplication.getContext()).getUid("award/show", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>, response: Response<JSONObject?>
                ) {
                    if (!isAdded) return
                    if (parentFragment != null && !parentFragment!!.isAdded) return
                    val httpResult = HttpResult(response.body())
                    // A failed result, or a body that parses to null, leaves awardShow null, which
                    // hides the gift icon.
                    val awardShow = if (httpResult.isSuccess) {
                        SQJSONUtils.parseObject(httpResult.dataStr, AwardShowBean::class.java)
                    } else null
                    binding.ivGetGift.visibility = if (awardShow?.isShow == true) {
                        View.VISIBLE
                    } else View.GONE
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    // A network failure hides the gift icon too; _binding?. skips this when the
                    // view is already gone.
                    _binding?.ivGetGift?.visibility = View.GONE
                }
            })
    }

    private fun getActivityImages() {
        val map = HashMap<String, String?>()
        ApiService.getInstance(requireContext())
            .getUid("promotion/activityImages", map)
            .enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    if (!isAdded) return
                    if (parentFragment != null && !parentFragment!!.isAdded) return
                    val httpResult = HttpResult(response.body())
                    if (httpResult.isSuccess) {
                        // The two image fields from the response are loaded into the invite and
                        // weekly-share banners. A body that parses to null falls back to the
                        // bundled banners instead.
                        val shareImagesBean = JSON.parseObject(httpResult.resultStr, ShareImagesBean::class.java)
                        if (shareImagesBean != null) {
                            Glide.with(requireContext())
                                .load(shareImagesBean.inviteImg)
                                .into(binding.ivInviteFriend)
                            Glide.with(requireContext())
                                .load(shareImagesBean.weekShareImg)
                                .into(binding.ivWeeklyShare)
                        } else showDefaultInviteBanner()
                    } else {
                        showDefaultInviteBanner()
                        CustomToast.showToast(requireContext(), httpResult.msg, 2000)
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    // Returns early once the page is gone, because showDefaultInviteBanner goes
                    // through binding, which would throw.
                    if (isDestroyed() || _binding == null) return
                    showDefaultInviteBanner()
                    CustomToast.showToast(requireContext(), "网络错误，加载失败", 2000)
                }
            })
    }

    private fun isShowRedDot() {
        val lastResetDate = SPUtil.getLongValue(requireContext(), "INVITE_STATE", "LAST_RESET_DATE")
        val currentCalendar = Calendar.getInstance()
        val lastResetCalendar = Calendar.getInstance().apply {
            timeInMillis = lastResetDate
        }
        // Only the week number is compared. When it differs from the stored reset time, the time
        // is moved to now and both visit flags are cleared, so both dots show again.
        if (currentCalendar.get(Calendar.WEEK_OF_YEAR) != lastResetCalendar.get(Calendar.WEEK_OF_YEAR)) {
            SPUtil.setLongValue(requireContext(), "INVITE_STATE", "LAST_RESET_DATE",
                currentCalendar.timeInMillis)
            SPUtil.setBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_FIRST", false)
            SPUtil.setBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_SECOND", false)
        }
        // A true flag, set by tapping that banner, hides the dot with invisible(), so the space it
        // takes in the layout stays reserved.
        if (SPUtil.getBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_FIRST")) {
            binding.ivRedDot1.invisible()
        } else {
            binding.ivRedDot1.visible()
        }
        if (SPUtil.getBooleanValue(requireContext(), "INVITE_STATE", "IS_ACTIVITY_SECOND")) {
            binding.ivRedDot2.invisible()
        } else {
            binding.ivRedDot2.visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a banner's screen hides the dot whose flag the
        // tap just set.
        isShowRedDot()
        MobclickAgent.onPageStart("首页我的标签")
    }



    /**
     * Bundled drawables used when the server gives no usable banner images.
     */
    private fun showDefaultInviteBanner() {
        Glide.with(requireContext())
            .load(R.drawable.ic_invite_with_gift)
            .into(binding.ivInviteFriend)
        Glide.with(requireContext())
            .load(R.drawable.ic_weekly_sharing_banner)
            .into(binding.ivWeeklyShare)
    }

    private fun gotoParentControlActivity() {
        val jisuanDialog = JisuanDialog(context)
        // Neither back nor an outside tap closes the dialog; it closes only through its own
        // buttons.
        jisuanDialog.setCancelable(false)
        jisuanDialog.setCanceledOnTouchOutside(false)
        jisuanDialog.setLeftBtnText("取消")
        jisuanDialog.setRightBtnText("确认")
        jisuanDialog.setCalculateOnRight(true)
        // JisuanDialog checks the typed answer itself (a wrong one shows "结果错误" and keeps the
        // dialog open) and calls onRightClick only after a correct answer.
        jisuanDialog.setOnClickBottomListener(NewMineFragmentParentControlListener(jisuanDialog, this))
        jisuanDialog.show()
    }

    fun showDesignAlertDialog(
        praiseLevelBean: PraiseLevelBean?,
        pushInfoBean: PushInfoBean?,
        isCurrentLevel: Boolean
    ) {
        // Returns while an earlier dialog is still on screen, so dialogs do not stack.
        if (designDialog != null && designDialog!!.isShowing) return
        // 非当前等级的弹窗只展示一次
        if (!isCurrentLevel && showed) return
        // Each accepted call builds a new dialog and drops the reference to the previous, already
        // closed one.
        designDialog = DesignDialog(context, praiseLevelBean, pushInfoBean)
        designDialog?.setCancelable(false)
        designDialog?.setCanceledOnTouchOutside(false)
        designDialog?.setOnClickBottomListener(object : DesignDialog.OnClickBottomListener {
            override fun onWatchClick() {
                // Whichever button is pressed sets showed, and from then on dialogs for a
                // non-current level are skipped.
                showed = true
                MobclickAgent.onEvent(
                    context,
                    if (isCurrentLevel) "Click_HomeCheckLevelAward" else "Click_CheckLevelAward"
                )
                startActivity(Intent(context, MyAwardActivity::class.java))
                // Only the current-level dialog closes on "watch". For another level it stays open
                // beneath MyAwardActivity until cancel or continue is pressed.
                if (isCurrentLevel) {
                    designDialog?.dismiss()
                }
            }

            override fun onCancelClick() {
                showed = true
                designDialog?.dismiss()
            }

            override fun onContinueClick() {
                showed = true
                designDialog?.dismiss()
            }
        })
        designDialog?.show()
        // The level flag is applied after show(), on a dialog that is already visible.
        designDialog?.setCurrentLevel(isCurrentLevel)
    }

    fun isDestroyed(): Boolean {
        // Returns true when there is no context or activity, when the activity is finishing or
        // destroyed, when this fragment is not added, or when a parent fragment exists but has
        // been removed. Callbacks call it before touching views or requireContext().
        if (context == null || activity == null) return true
        if (activity!!.isFinishing || activity!!.isDestroyed || !isAdded) return true
        return parentFragment != null && !parentFragment!!.isAdded
    }

    companion object {
        @JvmStatic
        fun trackEvent(context: Context, type: String, apiEndpoint: String?, source: Int) {
            AnalyticsManager.getIdDiff(context) { idDiff ->
                if (idDiff != null) {
                    // Sends six values: user id, source, the delivered id, type, app version and
                    // the invite-with-gift user type.
                    val params = HashMap<String, String>().apply {
                        put("userId", SPManager.getUid(context))
                        put("source", source.toString())
                        put("idDiff", idDiff)
                        put("type", type)
                        put("appVersion", LUtils.GetVersion(context))
                        put("inviteGiftUserType", SPManager.getInviteWithGiftUserType(context).toString())
                    }
                    // apiEndpoint!! throws when a null endpoint is passed; the callers in this
                    // file always pass a literal endpoint.
                    AnalyticsManager.requestApi(context, apiEndpoint!!, params)
                }
            }
        }
    }
}
