/*
 * Wraps four backend calls for a guide video under the videCourse path: fetching a video by key,
 * and reporting completion, watch progress and quitting. Each method builds a parameter map and
 * gets a Retrofit call from BaseModel.getCall. It runs the call with execute and checks, in order,
 * the HTTP status, the body and the body's code field. Code 0 counts as success; any other code
 * becomes an AppException with that code, sometimes after an account-expiry or verify dialog. The
 * verify dialog is guarded by the showExpire flag shared through BaseModel, so it cannot be opened
 * twice at once through these methods.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.GuideVideoJavaBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import retrofit2.Call
import retrofit2.Response

/**
 * Holds no state of its own; the four methods repeat the same response handling and differ in
 * endpoint, parameters, parse target and whether the Result is handed back.
 */
class GuideVideoCase : BaseModel()  {
    /**
     * Yields the parsed video on code 0. It yields a failure on a non-2xx status, a null body, a
     * nonzero code or any Exception thrown on the way, so callers see errors only as a failure
     * Result. The server parameter here is named key, unlike the videoKey used by the other
     * methods.
     */
    suspend fun getVideo(videoKey: String): Result<GuideVideoJavaBean> {
        var result: Result<GuideVideoJavaBean>
        return try {
            val params = mapOf(
                "key" to videoKey
            )
            val call: Call<JSONObject> = this.getCall(false, "videCourse/selectVideo", params, null, false, false, false)
            // execute blocks the current thread until the response arrives; a network error throws
            // an IOException, which the outer catch turns into a failure.
            val response: Response<JSONObject> = call.execute()
            if (!response.isSuccessful) {
                result = Result.failure(Exception("网络请求失败,未知错误!"))
            }else {
                val body: JSONObject? = response.body()
                if (null == body) {
                    result = Result.failure(Exception("网络请求失败,未知错误!"))
                }else {
                    // fastjson's getIntValue yields 0 when the field is absent, so a body without
                    // a code field takes the success branch.
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // The data object is written back to JSON text and parsed by fastjson into
                        // GuideVideoJavaBean.
                        result = (Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()
                                ?: "", GuideVideoJavaBean::class.java)) as Result<GuideVideoJavaBean>)
                    }else {
                        // The expiry dialog appears only while SPManager reports a logged-in user;
                        // either way control goes on to the verify check and the failure below.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            this.showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet lets only the caller that flips showExpire from false
                            // to true open the verify dialog. Others that get -10001 while it is
                            // true skip the dialog but still return the failure. The DialogX
                            // callback clears the flag when the dialog closes.
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                val auth = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(auth)
                                val context = QDApplication.getInstance()
                                // the verify dialog may be shown again once it is closed
                                showVerifyDialog(context, authModel, DialogXRunnable { BaseModel.showExpire.set(false) })
                            }
                        }catch (e: Exception) {
                            // If reading data, building the auth model or showing the dialog
                            // throws, the flag is cleared here. Otherwise it would stay true and
                            // no later -10001 response could open the dialog.
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = body.getString("msg")
                        val headers = response.headers()
                        // The failure keeps the server code, for example -2 or -10001, so callers
                        // can tell cases apart. Its message is the server msg passed with the
                        // response headers through appendRequestIdToMsg.
                        result = Result.failure(AppException(this.appendRequestIdToMsg(msg, headers), code))
                    }
                }
            }
            result
        } catch (e: Exception) {
            // Also catches exceptions from getCall and from parsing, not only from the network
            // call.
            Result.failure(e)
        }
    }

    /**
     * Follows the same flow as getVideo but sends videoKey and parses data loosely as Any, so
     * callers get only a generic object on success.
     */
    suspend fun reportWatchCompletion(videoKey: String): Result<Any> {
        var result: Result<Any>
        return try {
            val params = mapOf(
                "videoKey" to videoKey
            )
            val call: Call<JSONObject> = this.getCall(false, "videCourse/reportWatchCompletion", params, null, false, false, false)
            val response: Response<JSONObject> = call.execute()
            if (!response.isSuccessful) {
                result = Result.failure(Exception("网络请求失败,未知错误!"))
            }else {
                val body: JSONObject? = response.body()
                if (null == body) {
                    result = Result.failure(Exception("网络请求失败,未知错误!"))
                }else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        result = (Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java)) as Result<Any>)
                    }else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            this.showAccountExpireDialog()
                        }
                        try {
                            // Shares the showExpire flag with the other methods, so a verify
                            // dialog opened from getVideo also suppresses one here until it is
                            // closed.
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                val auth = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(auth)
                                val context = QDApplication.getInstance()
                                // the verify dialog may be shown again once it is closed
                                showVerifyDialog(context, authModel, DialogXRunnable { BaseModel.showExpire.set(false) })
                            }
                        }catch (e: Exception) {
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = body.getString("msg")
                        val headers = response.headers()
                        result = Result.failure(AppException(this.appendRequestIdToMsg(msg, headers), code))
                    }
                }
            }
            result
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the playback position and watched percentage. It returns Unit, so the outcome built
     * below stays inside the method, and any Exception is caught here rather than reaching the
     * caller.
     */
    suspend fun reportWatchProgress(videoKey: String, progress: Long, watchPercent: Long) {
        var result: Result<Any>
        try {
            val params = mapOf(
                "videoKey" to videoKey
                ,"progress" to progress
                ,"watchPercent" to watchPercent
            )
            val call: Call<JSONObject> = this.getCall(false, "videCourse/reportWatchProgress", params, null, false, false, false)
            val response: Response<JSONObject> = call.execute()
            if (!response.isSuccessful) {
                result = Result.failure(Exception("网络请求失败,未知错误!"))
            }else {
                val body: JSONObject? = response.body()
                if (null == body) {
                    result = Result.failure(Exception("网络请求失败,未知错误!"))
                }else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        result = (Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java)) as Result<Any>)
                    }else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            this.showAccountExpireDialog()
                        }
                        try {
                            // A -10001 reply here can still open the verify dialog even though the
                            // caller receives nothing back.
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                val auth = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(auth)
                                val context = QDApplication.getInstance()
                                // the verify dialog may be shown again once it is closed
                                showVerifyDialog(context, authModel, DialogXRunnable { BaseModel.showExpire.set(false) })
                            }
                        }catch (e: Exception) {
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = body.getString("msg")
                        val headers = response.headers()
                        result = Result.failure(AppException(this.appendRequestIdToMsg(msg, headers), code))
                    }
                }
            }
        } catch (e: Exception) {
            result = Result.failure(e)
        }
    }

    /**
     * Reports the position at quit under the parameter name watchProgress. Like
     * reportWatchProgress, it hands no outcome back and catches every Exception itself.
     */
    suspend fun reportQuit(videoKey: String, watchProgress: Long) {
        var result: Result<Any>
        try {
            val params = mapOf(
                "videoKey" to videoKey
                ,"watchProgress" to watchProgress
            )
            val call: Call<JSONObject> = this.getCall(false, "videCourse/reportQuit", params, null, false, false, false)
            val response: Response<JSONObject> = call.execute()
            if (!response.isSuccessful) {
                result = Result.failure(Exception("网络请求失败,未知错误!"))
            }else {
                val body: JSONObject? = response.body()
                if (null == body) {
                    result = Result.failure(Exception("网络请求失败,未知错误!"))
                }else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        result = (Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java)) as Result<Any>)
                    }else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            this.showAccountExpireDialog()
                        }
                        try {
                            // Same guarded verify dialog as the other methods; the order of the
                            // flag check before reading data keeps a second dialog from opening.
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                val auth = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(auth)
                                val context = QDApplication.getInstance()
                                // the verify dialog may be shown again once it is closed
                                showVerifyDialog(context, authModel, DialogXRunnable { BaseModel.showExpire.set(false) })
                            }
                        }catch (e: Exception) {
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = body.getString("msg")
                        val headers = response.headers()
                        result = Result.failure(AppException(this.appendRequestIdToMsg(msg, headers), code))
                    }
                }
            }
        } catch (e: Exception) {
            // A network or parsing error during the quit report ends here without affecting the
            // caller.
            result = Result.failure(e)
        }
    }

}
