/*
 * Fetches user-report data and a reward-popup flag from the backend, with one suspend method per
 * endpoint, and each returns a Kotlin Result instead of throwing. Every method gets a Retrofit
 * Call of JSONObject from the inherited getCall and runs it synchronously. It then handles the
 * response in a fixed order: HTTP failure, empty body, business code 0, then any other code. On
 * code 0 the data object is bound by fastjson to the method's bean. Codes -2 and -10001 first
 * trigger login-expiry or verification dialogs and then return an AppException, and the shared
 * showExpire flag lets only one verification dialog open at a time.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.NeedRewardPopupBean
import com.pelralia.melmenex.bean.UserReportChannel
import com.pelralia.melmenex.bean.UserReportHistoryVO
import com.pelralia.melmenex.bean.UserReportItem
import com.pelralia.melmenex.bean.report.DailyReportDetail
import com.pelralia.melmenex.bean.report.FinalReportDetail
import com.pelralia.melmenex.bean.report.WeeklyReportDetail
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import retrofit2.Call

/**
 * Holds no fields of its own, and each method opens its own request. Network, HTTP and business
 * errors never escape as exceptions. Callers inspect the returned Result, and an AppException
 * carries the server's business code.
 */
class UserReportUseCase : BaseModel() {

    /**
     * Queries userReport/stats with no parameters and yields a UserReportChannel on business code
     * 0. The steps below form the template that every later method repeats, differing only in
     * path, parameters and target bean.
     */
    suspend fun getUserReportStatus(): Result<UserReportChannel> {
        val url = "userReport/stats"
        return try {
            // Every flag is false and the extra arguments are null, so for parameterless endpoints
            // only the path varies. What the flags control is decided inside getCall.
            val call: Call<JSONObject> = getCall(false, url, null, null, false, false, false)
            // execute() blocks, so although the function is suspend it holds the calling thread
            // until a response arrives or an exception is thrown. An IOException here ends in the
            // outer catch as a failure.
            val response = call.execute()
            // A non-2xx status is reported with a fixed generic message, so the HTTP status and
            // error body are not passed on to the caller.
            if (!response.isSuccessful) {
                Result.failure<UserReportChannel>(Exception("网络请求失败,未知错误!"))
            } else {
                // Retrofit can return a null body for a successful response, for example a 204
                // with no content. That case gets the same generic failure as a bad status.
                val resq = response.body()
                if (resq == null) {
                    Result.failure<UserReportChannel>(Exception("网络请求失败,未知错误!"))
                } else {
                    // fastjson's getIntValue yields 0 when the key is absent, so a body with no
                    // code field takes the success path.
                    val code = resq.getIntValue("code")
                    // Example: a body of {"code":0,"data":{...}} takes this branch, while
                    // {"code":-2,"msg":"..."} goes to the else branch and ends as an AppException
                    // carrying -2.
                    return if (code == 0) {
                        // The data object is serialized back to text and parsed again so fastjson
                        // can bind it to the bean class. A missing data object is replaced by an
                        // empty string before parsing.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, UserReportChannel::class.java)
                        )
                    } else {
                        // Code -2 is treated as an expired login. The dialog opens only while
                        // SPManager still reports a logged-in user, so a user who is already
                        // logged out just gets the failure.
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        // This try covers only the dialog work. An error while building or showing
                        // the verification dialog is swallowed and never replaces the AppException
                        // returned below.
                        try {
                            if (code == -10001) {
                                // compareAndSet lets only the first of several overlapping -10001
                                // responses open a dialog. The others skip straight to the failure
                                // while the flag stays true.
                                if (showExpire.compareAndSet(false, true)) {
                                    // The data object of a -10001 response is handed to
                                    // getAuthModel as text, and the resulting model is what
                                    // showVerifyDialog receives.
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    // The dialog is opened with the application instance rather
                                    // than a screen-level context.
                                    val context = QDApplication.getInstance()
                                    // The runnable passed here clears showExpire, which is what
                                    // lets a later -10001 open the dialog again. Until it runs,
                                    // every further verification dialog is suppressed.
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // Resetting the flag after a failed attempt stops showExpire from
                            // staying set and blocking every later verification dialog.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // msg is read for every non-zero code, including -2 and -10001, and only
                        // after any dialog handling has finished.
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        // appendRequestIdToMsg is given the response headers to build the final
                        // message. The business code travels separately in the AppException so
                        // callers can branch on it.
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Catches anything thrown above, such as IO errors from execute() or fastjson parse
            // errors on code 0, so the caller always receives a Result.
            Result.failure<UserReportChannel>(e)
        }
    }

    /**
     * Fetches userReport/v2/list and binds its data to UserReportItem. Status, body and code
     * handling match getUserReportStatus step for step.
     */
    suspend fun getReportList(): Result<UserReportItem> {
        val url = "userReport/v2/list"
        return try {
            val call: Call<JSONObject> = getCall(false, url, null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<UserReportItem>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<UserReportItem>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // Only the top-level data object reaches the bean; code and msg are never
                        // part of UserReportItem.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, UserReportItem::class.java)
                        )
                    } else {
                        // The login-expiry dialog depends on the stored login state, not on which
                        // endpoint returned -2.
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001) {
                                // This list request competes for the same showExpire flag as the
                                // report-detail requests.
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The server's msg becomes the exception message, while HTTP-level
                        // failures above carry only the generic text.
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure of UserReportItem lands here as well, not in the code-0 branch.
            Result.failure<UserReportItem>(e)
        }
    }

    /**
     * Reads userReport/v2/history/list into UserReportHistoryVO. Any HTTP, body or business
     * failure comes back as a failure Result, never as an empty history.
     */
    suspend fun getPastReportList(): Result<UserReportHistoryVO> {
        val url = "userReport/v2/history/list"
        return try {
            val call: Call<JSONObject> = getCall(false, url, null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<UserReportHistoryVO>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<UserReportHistoryVO>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // The history bean is built from data alone, exactly like the current
                        // list.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, UserReportHistoryVO::class.java)
                        )
                    } else {
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001) {
                                // Because the flag is shared, a verification dialog already opened
                                // by any other method in this class also suppresses this one.
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The AppException built from this msg keeps the raw business code, so a
                        // -10001 here can still be told apart by the caller.
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure<UserReportHistoryVO>(e)
        }
    }

    /**
     * Fetches one camp report by id. The id is sent as the only entry of paramsMap under the key
     * reportId.
     */
    suspend fun getFinalReportDetail(reportId: String): Result<FinalReportDetail> {
        // reportId is not checked here. An id the server rejects comes back as a non-zero code and
        // therefore as an AppException.
        val paramsMap: Map<String, Any> = mapOf("reportId" to reportId)
        val url = "userReport/camp/get"
        return try {
            // paramsMap fills the third argument of getCall, the slot the parameterless methods
            // leave null. Whether it travels as query or body is up to getCall.
            val call: Call<JSONObject> = getCall(false, url, paramsMap, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<FinalReportDetail>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<FinalReportDetail>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // On success the camp report is parsed into FinalReportDetail, the one
                        // bean type this endpoint yields.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, FinalReportDetail::class.java)
                        )
                    } else {
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            // A -10001 for a report request opens the same verification flow as
                            // for the lists.
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Wraps failures of both the request and the FinalReportDetail parse.
            Result.failure<FinalReportDetail>(e)
        }
    }

    /**
     * Fetches a weekly report by id from userReport/weekly/get. It shares its parameter shape with
     * the camp and daily detail methods and differs only in path and bean.
     */
    suspend fun getWeeklyReportDetail(reportId: String): Result<WeeklyReportDetail> {
        val paramsMap: Map<String, Any> = mapOf("reportId" to reportId)
        val url = "userReport/weekly/get"
        return try {
            // The same single-entry map is passed, so the three detail endpoints receive
            // identically shaped requests.
            val call: Call<JSONObject> = getCall(false, url, paramsMap, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<WeeklyReportDetail>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<WeeklyReportDetail>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // The weekly data object is bound to WeeklyReportDetail.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, WeeklyReportDetail::class.java)
                        )
                    } else {
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            // As in the other methods, the flag is cleared here before the failure
                            // below is still returned.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while parsing WeeklyReportDetail also end here.
            Result.failure<WeeklyReportDetail>(e)
        }
    }

    /**
     * Fetches a daily report by id from userReport/daily/get, with the same request and response
     * handling as the weekly detail.
     */
    suspend fun getDailyReportDetail(reportId: String): Result<DailyReportDetail> {
        val paramsMap: Map<String, Any> = mapOf("reportId" to reportId)
        val url = "userReport/daily/get"
        return try {
            val call: Call<JSONObject> = getCall(false, url, paramsMap, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<DailyReportDetail>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<DailyReportDetail>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // The daily data object is bound to DailyReportDetail.
                        val d = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(d, DailyReportDetail::class.java)
                        )
                    } else {
                        // Even on a daily detail request, -2 can open the account-expired dialog
                        // while a login is stored.
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the daily request or its parse is returned as a failure.
            Result.failure<DailyReportDetail>(e)
        }
    }

    /**
     * Asks plaza/isNeedRewardPopup, outside the userReport paths, whether a reward popup is
     * needed, and binds the answer to NeedRewardPopupBean. Errors are handled as in every other
     * method here.
     */
    suspend fun isNeedRewardPopup(): Result<NeedRewardPopupBean> {
        val url = "plaza/isNeedRewardPopup"
        return try {
            // No parameters are sent; the server decides the answer from the request alone.
            val call: Call<JSONObject> = getCall(false, url, null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                Result.failure<NeedRewardPopupBean>(Exception("网络请求失败,未知错误!"))
            } else {
                val resq = response.body()
                if (resq == null) {
                    Result.failure<NeedRewardPopupBean>(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resq.getIntValue("code")
                    return if (code == 0) {
                        // The data text is named data here, and the -10001 branch declares its own
                        // data. The two do not clash because each lives in a separate branch.
                        val data = resq.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(
                            JSON.parseObject(data, NeedRewardPopupBean::class.java)
                        )
                    } else {
                        if (code == -2) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            // A verification demand on this popup check uses the same flag and
                            // dialog as the report requests.
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val data = resq.getJSONObject("data").toString()

                                    val verifyModel = getAuthModel(data)
                                    val context = QDApplication.getInstance()
                                    showVerifyDialog(
                                        context,
                                        verifyModel,
                                        DialogXRunnable { showExpire.set(false) }
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errorMsg = resq.getString("msg")
                        val responseHeader = response.headers()
                        return Result.failure(
                            AppException(
                                errorMsg.appendRequestIdToMsg(responseHeader),
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures of this popup check come back as a failure Result like every other call.
            Result.failure<NeedRewardPopupBean>(e)
        }
    }
}
