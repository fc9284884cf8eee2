/*
 * Turns an activity or banner entry into a screen launch and sends the related tracking requests.
 * handleActivityClick maps jumpPageType to a target, either a web page with the user id appended
 * or one of several app screens, and falls back to the web page for types it does not list.
 * getActivityDetail fetches an activity by push record and activity id, logs the push click
 * through reportActivityPUshClick, then hands the parsed bean to handleActivityClick with source
 * "3". Launches from a non-Activity context use FLAG_ACTIVITY_NEW_TASK, which Android requires to
 * start an activity from outside an activity.
 */
package com.pelralia.melmenex.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.lfutils.LUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.activity.BabyGrowActivity
import com.pelralia.melmenex.activity.ClassMateActivity
import com.pelralia.melmenex.activity.DoctorCourseActivity
import com.pelralia.melmenex.activity.DogDevelopActivity
import com.pelralia.melmenex.activity.EventActivity
import com.pelralia.melmenex.activity.InviteWithGiftActivity
import com.pelralia.melmenex.activity.MedalMainActivity
import com.pelralia.melmenex.activity.NewTrainingActivity
import com.pelralia.melmenex.activity.OrderActivityV2
import com.pelralia.melmenex.activity.PictureBookActivityV2
import com.pelralia.melmenex.activity.StoryActivity
import com.pelralia.melmenex.activity.UserReportActivity
import com.pelralia.melmenex.activity.weekly.WeeklyShareActivity
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.view.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 处理活动点击跳转逻辑
 * @param url 活动链接
 * @param title 活动标题
 * @param id 活动id
 */
fun handleActivityClick(
    context: Context,
    url: String,
    title: String,
    id: Int,
    jumpPageType: Int,
    source: String?
) {
    // 特殊情况先拉起主页
    if (QDMainActivity.instance == null) {
        // When the main screen has no live instance it is started first, with NEW_TASK and
        // CLEAR_TASK, so the task is rebuilt from it; the target screen is then started in the
        // same call on top of it.
        Intent(context, QDMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(this)
        }
    }
    when (jumpPageType) {
        1 -> { // 打开链接
            EventActivity.goEventActivity(context, title, fixAppUserIdUrl(context, url), id)
        }
        2 -> { // 邀请有礼详情
            if (source != null) {
                // Type 2 is tracked with type "2" and type 3 with type "1" on the same
                // logs/sourceWeeklySharing endpoint, and only when a source is known.
                trackEvent(context, source, "2", "logs/sourceWeeklySharing")
            }
            Intent(context, InviteWithGiftActivity::class.java).apply {
                putExtra("bundle_source", source)
                putExtra("BUNDLE_PUSH_RECORD_ID", -1)
                // Same rule as fixStartActivity: without an Activity context the launch needs a
                // new task.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
        3 -> { // 周报详情
            if (source != null) {
                trackEvent(context, source, "1", "logs/sourceWeeklySharing")
            }
            // The source maps to a report type one to one except that "5" gives 4 and "4" gives 5;
            // null or any other value gives 0, so the "3" passed by getActivityDetail opens report
            // type 3.
            val reportType = when (source) {
                "0" -> 0
                "1" -> 1
                "2" -> 2
                "3" -> 3
                "5" -> 4
                "4" -> 5
                "6" -> 6
                else -> 0
            }
            WeeklyShareActivity.startActivity(context, reportType.toString(), "1", "0")
        }
        4 -> { // 宠物页
            Intent(context, DogDevelopActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        5 -> { // 成就
            Intent(context, MedalMainActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        6 -> { // 跳到生长入口
            // Types 6 and 7 both log the growth_curve_entry_view event before opening
            // BabyGrowActivity.
            MobConstants.pushWithDefault(context,"growth_curve_entry_view")
            Intent(context, BabyGrowActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        7 -> { // 跳到生长入口
            MobConstants.pushWithDefault(context,"growth_curve_entry_view")
            Intent(context, BabyGrowActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        8 -> { // 云课堂
            Intent(context, DoctorCourseActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        9 -> { // 听故事
            Intent(context, StoryActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        10 -> { // 念一念
            Intent(context, PictureBookActivityV2::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        11 -> {
             Intent(context, OrderActivityV2::class.java).apply {
                 putExtra("preSelectTab", 1)
                fixStartActivity(context, this)
             }
        }
        12 -> { // 同学录
            Intent(context, ClassMateActivity::class.java).apply {
                fixStartActivity(context, this)
            }
        }
        13 -> { // 不做处理
        }
        14 -> {
            UserReportActivity.startUserReportActivity(context, 0, "营销广告进入", 5)
        }
        16 -> { // 新课程入口
            Intent(context, NewTrainingActivity::class.java).apply {
                putExtra("fromBanner", true)
                putExtra("sourcePage", "Home_Page")
                fixStartActivity(context, this)
            }
        }
        else -> {
            // Any type not listed, such as 0 or 15, opens the link the same way as type 1.
            EventActivity.goEventActivity(context, title, fixAppUserIdUrl(context, url), id)
        }
    }
}

/**
 * Starts the intent from the given context; for a non-Activity context the flags field is replaced
 * with FLAG_ACTIVITY_NEW_TASK, which drops any flags set on the intent before.
 */
private fun fixStartActivity(context: Context, intent: Intent) {
    if (context !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(intent)
}

/**
 * Appends appUserId with "&" when the url already has a query and with "?" otherwise: "page"
 * becomes "page?appUserId=<uid>" and "page?a=1" becomes "page?a=1&appUserId=<uid>". The uid is
 * inserted as is, without URL encoding.
 */
private fun fixAppUserIdUrl(context: Context, url: String): String {
    return if (url.contains("?")) {
        "${url}&appUserId=${SPManager.getUid(context)}"
    } else {
        "${url}?appUserId=${SPManager.getUid(context)}"
    }
}

// 封装的事件跟踪方法
fun trackEvent(context: Context, source: String, type: String, apiEndpoint: String) {
    // The request goes out only after getIdDiff hands a non-null idDiff to this callback; a null
    // idDiff sends nothing. Besides source and type, the params carry the uid, app version and
    // invite-gift user type.
    AnalyticsManager.getIdDiff(context) { idDiff ->
        idDiff?.let {
            val params = HashMap<String, String>().apply {
                put("userId", SPManager.getUid(context))
                put("source", source)
                put("idDiff", idDiff)
                put("type", type)
                put("appVersion", LUtils.GetVersion(context))
                put("inviteGiftUserType", SPManager.getInviteWithGiftUserType(context).toString())
            }

            AnalyticsManager.requestApi(context, apiEndpoint, params)
        }
    }
}

fun getActivityDetail(context: Context, reportId: Int, activityId: Int) {
    val params: MutableMap<String, String> =
        HashMap()
    params["pushRecordId"] = reportId.toString()
    params["activityId"] = activityId.toString()
    // The call is enqueued, so this function returns before the detail arrives and all navigation
    // happens in onResponse.
    ApiService.getInstance(context)
        .getUid("activityV2/getActivityDetail", params)
        .enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // HttpResult wraps the body, which may be null; its isSuccess decides between
                // navigating and showing the server msg as a two-second toast.
                val mRet = HttpResult(response.body())
                if (mRet.isSuccess) {
                    // The click is logged before parsing, so it is recorded even when the data
                    // yields no NewActivityBean.
                    reportActivityPUshClick(context, reportId, activityId)
                    val bean = JSON.parseObject(
                        mRet.dataStr,
                        NewActivityBean::class.java
                    )
                    if (bean != null) {
                        // A null jumpPage or title becomes an empty string; source "3" selects
                        // report type 3 for type 3 and is sent as the tracking source for types 2
                        // and 3.
                        handleActivityClick(
                            context,
                            bean.jumpPage ?: "",
                            bean.title ?: "",
                            bean.id,
                            bean.jumpPageType,
                            "3"
                        )
                    }
                } else {
                    CustomToast.showToast(
                        QDApplication.getContext(),
                        mRet.msg,
                        2000
                    )
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                // Transport failures show a fixed network-error toast, because no server message
                // exists in this case.
                CustomToast.showToast(
                    QDApplication.getContext(),
                    "网络错误，加载失败",
                    2000
                )
            }
        })
}


/**
 * Logs a push click without waiting for or reading the outcome: both callbacks are empty. The
 * value getActivityDetail sends as pushRecordId is sent here under the name reportId.
 */
fun reportActivityPUshClick(context: Context, reportId: Int, activityId: Int) {
    val params: MutableMap<String, String> =
        HashMap()
    params["reportId"] = reportId.toString()
    params["activityId"] = activityId.toString()
    ApiService.getInstance(context).getUid("activityV2/log/clickPush", params)
        .enqueue(object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {

            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {

            }
        })
}
