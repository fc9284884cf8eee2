/*
 * Fetches and submits data for a weekly sharing activity through server endpoints under the
 * referral path, and uploads one share image. Each suspend request method builds a call with the
 * inherited getCall, runs it synchronously with execute(), and maps the outcome to a Kotlin
 * Result. An HTTP error or an empty body becomes a failure with a fixed message, a JSON code of 0
 * yields the parsed data field, and any other code goes to errorResult. errorResult may open an
 * account-expiry or verification dialog, and it uses the shared BaseModel.showExpire flag so that
 * a second verification dialog is not raised from here while one is open. The upload instead
 * enqueues its call and reports through callbacks.
 */
package com.pelralia.melmenex.viewmodel.weekly

import android.content.Context

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.AppException
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.WeeklyCalenderBean
import com.pelralia.melmenex.bean.weekly.WeeklyBarrage
import com.pelralia.melmenex.bean.weekly.WeeklyShareActivityInfo
import com.pelralia.melmenex.bean.weekly.WeeklyShareConfig
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import com.pelralia.melmenex.view.CustomToast

import java.io.File

import okhttp3.Headers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeeklyUseCase : BaseModel() {
    /**
     * Loads the user's share configuration. execute() blocks the calling coroutine's thread until
     * the response arrives. Any exception from the transport or from JSON parsing is caught below
     * and returned as a failure rather than thrown.
     */
    suspend fun getWeeklyShareUserInfo(): Result<WeeklyShareConfig> = try {
        getCall(false, "referral/getReferralUserInfo", null, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                // body() is null when the response carries no parsed body. The elvis operator
                // after this block then returns the same fixed failure as an HTTP error.
                body()?.run {
                    // fastjson's getIntValue returns 0 when code is absent, so a body without a
                    // code field takes the success branch.
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getJSONObject("data")
                        // The data object is serialised back to text and parsed into the bean.
                        // When data is absent, an empty string is parsed instead.
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", WeeklyShareConfig::class.java))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Uses the same request flow and error mapping as getWeeklyShareUserInfo, but for the current
     * activity's details.
     */
    suspend fun getCurrentActivityInfo(): Result<WeeklyShareActivityInfo> = try {
        getCall(false, "referral/getCurrentActivity", null, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getJSONObject("data")
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", WeeklyShareActivityInfo::class.java))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The result separates three successful cases so callers can tell them apart, and each case is
     * chosen below.
     */
    suspend fun getActivityBarrage(): Result<List<WeeklyBarrage>?> = try {
        getCall(false, "referral/getActivityBarrage", null, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getJSONArray("data")
                        // For example, a body of {"code":0} gives success(null),
                        // {"code":0,"data":[]} gives success(emptyList()), and a non-empty array
                        // is parsed element by element into WeeklyBarrage objects.
                        if (data == null) {
                            Result.success(null)
                        } else if (data.isEmpty()) {
                            Result.success(emptyList())
                        } else {
                            Result.success(JSON.parseArray(data.toJSONString() ?: "", WeeklyBarrage::class.java))
                        }
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Calls the calendar-reminder-click endpoint and parses its data into a WeeklyCalenderBean,
     * using the same error mapping as the other requests.
     */
    suspend fun getCalendarRemindDate(): Result<WeeklyCalenderBean> = try {
        getCall(false, "referral/addCalendarReminderClick", null, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getJSONObject("data")
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", WeeklyCalenderBean::class.java))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun setCalendarSuccess(): Result<Any> = try {
        getCall(false, "referral/notifyAddCalendarSuccess", null, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getJSONObject("data")
                        // The data is parsed as Any, so callers mainly learn whether the
                        // notification succeeded.
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun submitActivityTaskImg(activityId:Int, imageUrl:String, referralAppPushLogId:Int? = null): Result<String> = try {
        getCall(false, "referral/submitTaskImage"
            , LinkedHashMap<String, Any?>().apply {
                put("activityId", activityId)
                put("imageUrl", imageUrl)
                if (referralAppPushLogId != null){
                    put("referralAppPushLogId", referralAppPushLogId)
                }
            }, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        // The data field is returned as plain text without further parsing.
                        Result.success(getString("data"))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getUserPosterInfo(posterId:Int, entranceType:Int, source:Int, isVipTeacher:Int = 0, teacherId:Int? = null
    ): Result<String> = try {
        getCall(false, "referral/getPosterQrCodeUrl", LinkedHashMap<String, Any?>().apply {
            put("posterId", posterId)
            put("entranceType", entranceType)
            put("source", source)
            // Optional parameters are sent only in specific cases. isVipTeacher goes only when it
            // equals 1, so the default of 0 omits it. teacherId goes only when it is positive, so
            // a teacherId of 0 or -1 is omitted just like null.
            if (isVipTeacher == 1) {
                put("isVipTeacher", isVipTeacher)
            }
            if (teacherId != null && teacherId > 0) {
                put("teacherId", teacherId)
            }
        }, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        val data = getString("data")
                        // If data is absent, getString returns null and this cast throws. The
                        // catch below then turns that into a failed Result.
                        Result.success(data as String)
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun submitOrder(goodsId:Int, number:Int, orderName:String, orderPhone:String, orderAddress:String, userIdentity:String): Result<String> = try {
        getCall(false, "referral/submitBuyGoods"
            , LinkedHashMap<String, Any?>().apply {
                // All six order fields are always sent. The returned data string is passed back
                // unparsed.
                put("goodsId", goodsId)
                put("number", number)
                put("orderName", orderName)
                put("orderPhone", orderPhone)
                put("orderAddress", orderAddress)
                put("userIdentity", userIdentity)
            }, null, false, false, false
        ).execute().run {
            if (!isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }else{
                body()?.run {
                    val code = getIntValue("code")
                    if (code == 0) {
                        Result.success(getString("data"))
                    } else {
                        errorResult(this, code, headers())
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            }
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Unlike the methods above, this one does not wait for the result. enqueue returns at once,
     * and the outcome arrives later through onSuccess or onFail, so returning from this function
     * says nothing about whether the upload worked.
     */
    suspend fun uploadWeeklyShareImg(context: Context, file: File, onSuccess: (String) -> Unit, onFail: (Throwable) -> Unit){
        //网络请求
        ApiService.getInstance(context).uploadImg("file/uploadWeekShareImg", file).enqueue(object :
            Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                // Success, the URL and the message are read from this wrapper, not from the code
                // field that the other methods check.
                val result = HttpResult(response.body())
                // When the server rejects the upload, the message is shown as a toast and onFail
                // is called with it.
                if (result.isSuccess()) {
                    val url: String = result.getResultStr()
                    onSuccess(url)
                } else {
                    CustomToast.showToast(context, result.getMsg(), 2000)
                    onFail(Exception(result.getMsg()))
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                // A transport failure calls onFail before the generic network-error toast.
                onFail(t)
                t.printStackTrace()
                CustomToast.showToast(context, "网络错误，加载失败", 2000)
            }
        })
    }

    /**
     * Handles a non-zero response code: account expiry (-2), identity verification (-10001),
     * and wraps the server message into a failed result.
     */
    private fun <T> errorResult(json: JSONObject, code: Int, headers: Headers): Result<T> {
        // Code -2 shows the account-expiry dialog only while a user is logged in. A logged-out
        // user just receives the failure.
        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
            showAccountExpireDialog()
        }
        try {
            // compareAndSet changes showExpire from false to true atomically. Because of this,
            // only the first of several concurrent -10001 responses raises the dialog, and the
            // flag is cleared when the dialog's callback runs.
            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                val authModel = getAuthModel(json.getJSONObject("data").toString())
                showVerifyDialog(QDApplication.getInstance(), authModel) {
                    BaseModel.showExpire.set(false)
                }
            }
        } catch (e: Exception) {
            // If reading data or building the dialog throws, the flag is reset so that a later
            // -10001 can still raise a dialog. The exception is printed and not rethrown.
            BaseModel.showExpire.set(false)
            e.printStackTrace()
        }
        // Every non-zero code, including -2 and -10001, ends in an AppException failure. It
        // carries the code and the server's msg after it passes through appendRequestIdToMsg with
        // the response headers.
        return Result.failure(AppException(appendRequestIdToMsg(json.getString("msg"), headers), code))
    }
}
