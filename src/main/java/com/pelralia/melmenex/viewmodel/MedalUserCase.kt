/*
 * Wraps six badge endpoints as suspend functions that build a request with getCall, execute it
 * inline and turn the reply into a Kotlin Result. Each method follows the same path. A
 * non-successful HTTP response or a null body becomes a generic failure. A body whose code field
 * is 0 has its data field re-serialized and parsed with fastjson into a bean. Any other code
 * becomes an AppException carrying that code, after code -2 may show the account-expired dialog
 * and code -10001 may open a verification dialog gated by the shared showExpire flag.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.MedalListModel
import com.pelralia.melmenex.bean.MedalRecommendResponse
import com.pelralia.melmenex.bean.MedalShareInfoBean
import com.pelralia.melmenex.bean.MedalWearModel
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

import java.util.Arrays

/**
 * Declares no state of its own; getCall, showExpire, showAccountExpireDialog and
 * appendRequestIdToMsg are not declared in this class, and all six methods rely on them in the
 * same way.
 */
class MedalUserCase : BaseModel() {
    /**
     * Sends the given badge ids as a raw request body and parses the reply's data array. The
     * result tells a missing data field (success with null) apart from an empty array (success
     * with an empty list).
     */
    suspend fun wearMedal(medalIds: IntArray): Result<List<MedalWearModel>?> {
        // Arrays.toString gives a bracketed list separated by comma and space, so intArrayOf(3, 7)
        // is sent as "[3, 7]" and an empty array as "[]".
        val body = Arrays.toString(medalIds)
        return try {
            // The returnWearList=true query is fixed in the path; the reply's data array is what
            // gets parsed below.
            val call = getCall(false, "badge/wearBadge?returnWearList=true", body, null, false, false, false)
            // The call is run with execute, so the reply is handled here in sequence rather than
            // in a callback, and any exception it throws lands in the outer catch.
            val response = call.execute()
            // Only the status is checked at this level; on a non-successful status the body is
            // never read and the generic failure in the else branch is returned.
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // The business result lives in the body's code field, separate from the HTTP
                    // status; 0 is the only value taken as success.
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataArray = resultBean.getJSONArray("data")
                        if (dataArray == null) {
                            Result.success(null)
                        } else if (dataArray.isEmpty())
                            // An empty array skips parsing and gives callers a non-null list they
                            // can iterate directly.
                            Result.success(emptyList())
                        else {
                            val data = dataArray.toJSONString() ?: ""
                            // Each array element becomes one MedalWearModel, in the order the
                            // server sent them.
                            Result.success(JSON.parseArray(data, MedalWearModel::class.java))
                        }
                    } else {
                        // Code -2 shows the dialog only when SPManager reports a logged-in
                        // session, so a caller without a session who gets -2 just receives the
                        // failure below.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        // This inner try keeps an error while preparing the verification dialog
                        // from reaching the outer catch, so the AppException below is still
                        // returned with the server's code.
                        try {
                            if (code == -10001) {
                                // compareAndSet flips showExpire from false to true for one caller
                                // only; while it stays true, later -10001 replies from any method
                                // here skip the dialog. The dialog's callback sets it back to
                                // false.
                                if (showExpire.compareAndSet(false, true)) {
                                    // If the reply carries no data object, calling toString on the
                                    // null result throws; the catch below then resets the flag so
                                    // a later -10001 can try again.
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            // Without this reset the flag would stay true after a failed attempt
                            // and every later -10001 reply would skip the dialog.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // Both the -2 and -10001 branches fall through to here. The message is the
                        // server's msg passed through appendRequestIdToMsg with the response
                        // headers, and the AppException keeps the raw code, such as -10001, for
                        // callers to branch on.
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Any exception thrown above, such as an I/O error from execute or a fastjson parse
            // error, is returned as a failure instead of being rethrown.
            Result.failure(e)
        }
    }

    /**
     * Requests recommendations for one badge and parses the data object into a
     * MedalRecommendResponse. Unlike wearMedal, it sends a parameter map rather than a raw body.
     */
    suspend fun getMedalDetailRecommendList(badgeId: Int): Result<MedalRecommendResponse> {
        // The id is sent in string form, so badgeId 42 goes out as "42".
        val params = mapOf(
            "badgeId" to badgeId.toString()
        )
        return try {
            val call = getCall(false, "badge/getBadgeRecommendations", params, null, false, false, false)
            val response = call.execute()
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataObj = resultBean.getJSONObject("data")
                        // The data object is serialized back to text and then parsed again into
                        // the target bean type.
                        val data = dataObj?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(data, MedalRecommendResponse::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                // This is the same one-dialog gate on showExpire as in wearMedal;
                                // a verification dialog opened by any other method here also
                                // blocks this one.
                                if (showExpire.compareAndSet(false, true)) {
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The caller gets the server's code inside the AppException, not a
                        // separate error type per code.
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches badge share information. type defaults to 2 when the caller omits it and is sent in
     * its string form.
     */
    suspend fun getMedalShareInfo(type:Int=2): Result<MedalShareInfoBean> {
        val params = mapOf(
            "type" to type.toString()
        )
        return try {
            // Like the other map-based calls, the parameters go through getCall with the same
            // fixed flags and a null fourth argument.
            val call = getCall(false, "badge/getBadgeShareInfo", params, null, false, false, false)
            val response = call.execute()
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataObj = resultBean.getJSONObject("data")
                        val data = dataObj?.toJSONString() ?: ""
                        // The data object is parsed into a MedalShareInfoBean; a parse error
                        // becomes a failure through the outer catch.
                        Result.success(JSON.parseObject(data, MedalShareInfoBean::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Loads the full badge list; the request carries only the endpoint path, with no parameters
     * and no body.
     */
    suspend fun getAllMedalList(): Result<MedalListModel> {
        return try {
            val call = getCall(false, "badge/getBadgeList", null, null, false, false, false)
            val response = call.execute()
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataObj = resultBean.getJSONObject("data")
                        val data = dataObj?.toJSONString() ?: ""
                        // The whole data object maps onto one MedalListModel rather than a list,
                        // unlike wearMedal's array handling.
                        Result.success(JSON.parseObject(data, MedalListModel::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Calls badge/checkHomeBadge with no parameters and parses the data object as a single
     * MedalWearModel, the same type wearMedal returns as a list.
     */
    suspend fun checkHomeMedal(): Result<MedalWearModel> {
        return try {
            val call = getCall(false, "badge/checkHomeBadge", null, null, false, false, false)
            val response = call.execute()
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataObj = resultBean.getJSONObject("data")
                        val data = dataObj?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(data, MedalWearModel::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    // The callback passed here is the only place on the success
                                    // path that clears showExpire.
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Follows the same flow as checkHomeMedal and differs only in the endpoint path. A change to
     * error handling has to be repeated in all six methods, because each one carries its own copy
     * of it.
     */
    suspend fun checkRecordMedal(): Result<MedalWearModel> {
        return try {
            val call = getCall(false, "badge/checkSoundBadge", null, null, false, false, false)
            val response = call.execute()
            if (response.isSuccessful) {
                val resultBean = response.body()
                if (resultBean == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = resultBean.getIntValue("code")
                    if (code == 0) {
                        val dataObj = resultBean.getJSONObject("data")
                        val data = dataObj?.toJSONString() ?: ""
                        // The bean type matches checkHomeMedal, so callers can handle both checks
                        // with the same model.
                        Result.success(JSON.parseObject(data, MedalWearModel::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // 账号信息失效，弹出重新登录的弹窗
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val dataStr = resultBean.getJSONObject("data").toString()
                                    val authModel = getAuthModel(dataStr)
                                    showVerifyDialog(QDApplication.instance, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                resultBean.getString("msg").appendRequestIdToMsg(response.headers()), code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Like every method here, this returns a Result and lets no exception escape to the
            // caller.
            Result.failure(e)
        }
    }

}
