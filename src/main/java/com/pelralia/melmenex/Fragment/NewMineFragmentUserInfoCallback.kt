/*
 * Handles the Retrofit response to the user info request made by NewMineFragment. On success it
 * parses the data into a UserInfoBean kept on the fragment. It then refreshes the header, level,
 * medals, avatar, membership dates, counters, school button and more-services list, and writes
 * profile fields to SPManager and the MySelfInfo cache. It dismisses the loading dialog first and
 * skips all view work once the fragment reports it is destroyed. Both a non-success result and a
 * network failure show the same toast.
 */
package com.pelralia.melmenex.Fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.bean.MineMoreServerBean
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.ReadViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * loadingDialog is optional, and onResponse dismisses it only when it is present and showing.
 */
internal class NewMineFragmentUserInfoCallback(
    private val loadingDialog: LoadingAlertDialog?,
    private val fragment: NewMineFragment
) : Callback<JSONObject?> {
    override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
        // The dialog is dismissed before the destroyed check, so it is closed even when the
        // response is then dropped.
        if (loadingDialog != null && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        // After destruction the binding and views are not touched, and the whole response is
        // ignored.
        if (fragment.isDestroyed()) {
            return
        }
        // HttpResult wraps the possibly null body, and both isSuccess and dataStr are read from
        // it.
        val httpResult = HttpResult(response.body())
        if (httpResult.isSuccess) {
            // The parsed bean is assigned to the fragment field and read back, and a null parse
            // result skips every update below.
            fragment.userInfoBean = JSON.parseObject(
                httpResult.dataStr,
                UserInfoBean::class.java
            )
            val userInfoBean = fragment.userInfoBean
            if (userInfoBean != null) {
                fragment.setUserReportVisibility(
                    userInfoBean.isHasUserReportPermission,
                    userInfoBean.isHasNewReport
                )
                // Without a school class the school homework entry is removed
                if (userInfoBean.schoolClass == null) {
                    // The break right after removeAt ends the loop before indices shift. Only the
                    // first type 2 entry with that content is removed, and the whole adapter is
                    // then refreshed.
                    for (i in fragment.moreServerBeans.indices) {
                        val moreServerBean: MineMoreServerBean =
                            fragment.moreServerBeans.get(i)
                        val type = moreServerBean.type
                        if (type != null) {
                            if (type == 2 && "学校作业" == moreServerBean.content) {
                                fragment.moreServerBeans.removeAt(i)
                                fragment.moreServerAdapter?.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                }
                // 等级
                val homeDataState: ReadViewModel.HomeDataState =
                    fragment.readViewModel.homeDataState.value
                // Level views are filled only once home data exists.
                val homeBean: HomeBean? = homeDataState.homeBean
                if (homeBean != null) {
                    // A null level shows as empty text, and tvLevelName gets the level name
                    // followed by ">", so a name X shows as "X>".
                    val userPraiseLevel = homeBean.userPraiseLevelInfo.userPraiseLevel
                    fragment.binding.levelText.setText(
                        userPraiseLevel ?: ""
                    )
                    if (fragment.binding.tvLevelName != null) {
                        fragment.binding.tvLevelName.setText(
                            java.lang.String.format(
                                "%s>",
                                homeBean.userPraiseLevelInfo.userPraiseLevelName ?: ""
                            )
                        )
                    }
                    // The click handler is bound with this response's homeBean, so the dialog it
                    // opens uses that level info.
                    fragment.binding.tvLevelName.singleClick(block = NewMineFragmentLevelClickLambda(homeBean, fragment))
                }
                if (fragment.binding.medalTv != null) {
                    fragment.binding.medalTv.setMedalList(userInfoBean.wearBadgeList)
                }
                // Glide loads the avatar into ivUser and shows R.drawable.user if the load fails.
                Glide.with(fragment)
                    .load(userInfoBean.headImgUrl)
                    .apply(
                        (RequestOptions()
                            .error(R.drawable.user))
                    )
                    .into(fragment.binding.ivUser)
                fragment.binding.tvUserName.setText(
                    (userInfoBean.nickName + " "
                            + userInfoBean.userPraiseLevelHistory.age + " 岁")
                )
                // sex 1 picks the boy icon, and any other value picks the girl icon.
                if (1 == userInfoBean.sex) {
                    fragment.binding.ivUserGender.setImageResource(R.drawable.ic_mine_gender_boy)
                } else {
                    fragment.binding.ivUserGender.setImageResource(R.drawable.ic_mine_gender_girl)
                }
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val today = simpleDateFormat.format(Date())
                // Keeps the first ten characters, the yyyy-MM-dd part, and a value shorter than
                // ten characters throws StringIndexOutOfBoundsException.
                val endTime = userInfoBean.getEndTime().substring(0, 10)
                // The school expiry line is shown only when the user has a school name and is
                // hidden otherwise.
                if (userInfoBean.schoolName != null) {
                    val schoolTime = userInfoBean.getSchoolEndTime().substring(0, 10)
                    fragment.binding.tvOtherDate.setVisibility(TextView.VISIBLE)
                    fragment.binding.tvOtherDate.setText(
                        java.lang.String.format(
                            "校园版：%s到期",
                            schoolTime
                        )
                    )
                } else {
                    fragment.binding.tvOtherDate.setVisibility(TextView.GONE)
                }
                fragment.binding.tvDate.setText(java.lang.String.format("个人版：%s到期", endTime))
                // Both strings are parsed with the same day format, so before() compares whole
                // days. An end day after today shows the renewal button, and an end day on or
                // before today shows the open button.
                val endTimeDate = simpleDateFormat.parse(endTime)
                val todayDate = simpleDateFormat.parse(today)
                if (endTimeDate != null && todayDate != null) {
                    if (todayDate.before(endTimeDate)) {
                        Glide.with(fragment)
                            .load(R.drawable.ic_vip_renewal_button)
                            .into(fragment.binding.ivVipTipButton)
                    } else {
                        Glide.with(fragment)
                            .load(R.drawable.ic_vip_open_button)
                            .into(fragment.binding.ivVipTipButton)
                    }
                }
                // The trimmed end date is stored through SPManager.setEndTime.
                SPManager.setEndTime(fragment.requireContext(), endTime)

                // The cached profile is loaded, its nickname, age, sex and avatar are overwritten
                // from the response, and it is written back.
                val mySelfInfo = MySelfInfo.getInstance()
                mySelfInfo.getCache(fragment.requireContext())
                mySelfInfo.setNickname(userInfoBean.nickName)
                mySelfInfo.setAge(userInfoBean.age)
                mySelfInfo.setSex(userInfoBean.sex)
                mySelfInfo.setHeadImgUrl(userInfoBean.headImgUrl)
                mySelfInfo.writeToCache(fragment.requireContext())
                fragment.binding.tvEarnMedalNum.text = userInfoBean.badgeCount
                fragment.binding.tvReceivedCertificateNum.text = userInfoBean.citationCount
                fragment.binding.tvCollectedImageNum.text = userInfoBean.imageCount
                // A school session holds when the isSchool flag in the "学校" preferences is true or
                // the stored login type is SCHOOL.
                var isSchool =
                    fragment.context!!.getSharedPreferences("学校", Context.MODE_PRIVATE).getBoolean(
                            "isSchool",
                            false
                        )
                if (LoginAccount.LoginType.SCHOOL === SPManager.getLoginType(fragment.context)) {
                    isSchool = true
                }
                // btnSchool is visible only when a school session, a school name on the school
                // class and newUi equal to "1" all hold.
                if (fragment.binding.btnSchool != null) {
                    var isSchoolLogin = false
                    if (isSchool) {
                        if (userInfoBean.schoolClass?.schoolName != null) {
                            isSchoolLogin = true
                        }
                    }
                    // The elvis binds tighter than ==, so a missing config or newUi compares as
                    // "0" and hides the button.
                    isSchoolLogin =
                        isSchoolLogin && "1" == fragment.homeViewModel.userAppConfigLiveData.value?.newUi ?: "0"
                    fragment.binding.btnSchool.setVisibility(if (isSchoolLogin) View.VISIBLE else View.GONE)
                }
                fragment.setLogisticsInfo()
                // The red dot flag is true only when isHaveCanUseCoupons is exactly 1.
                fragment.shouldMyOrderShowRed = userInfoBean.isHaveCanUseCoupons == 1
                // Sync the red dot of the "my order" entry (type 4) with the coupon state
                if (fragment.moreServerAdapter != null && !fragment.moreServerBeans.isEmpty()) {
                    // Only the first type 4 entry is used, and notifyItemChanged runs only when
                    // its showRed actually differs from the new flag.
                    var showPosition = -1
                    for (i in fragment.moreServerBeans.indices) {
                        val moreServerBean: MineMoreServerBean =
                            fragment.moreServerBeans.get(i)
                        if (moreServerBean.type == 4) {
                            showPosition = i
                            break
                        }
                    }
                    if (showPosition != -1) {
                        if (fragment.moreServerBeans.get(showPosition).showRed !=
                            fragment.shouldMyOrderShowRed
                        ) {
                            fragment.moreServerBeans.get(showPosition).showRed = fragment.shouldMyOrderShowRed
                            fragment.moreServerAdapter?.notifyItemChanged(showPosition)
                        }
                    }
                }
            }
        } else {
            // Any non-success result ends in this load-failure toast shown for 2000, and the views
            // stay unchanged.
            CustomToast.showToast(fragment.requireContext(), "网络错误，加载失败", 2000)
        }
    }

    override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
        // The dismiss and toast run only when the fragment is added or has a context, has an
        // activity, and that activity is not destroyed.
        if ((fragment.isAdded() || fragment.context != null) && fragment.getActivity() != null) {
            val activity: FragmentActivity? = fragment.getActivity()
            // The expression is true when the activity is null or not destroyed, and the activity
            // was already checked non-null above.
            if ((activity != null && activity.isDestroyed).not()) {
                loadingDialog!!.dismiss()
                // requireContext throws when the fragment has no context, and the catch keeps that
                // from escaping the failure path.
                try {
                    CustomToast.showToast(fragment.requireContext(), "网络错误，加载失败", 2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
