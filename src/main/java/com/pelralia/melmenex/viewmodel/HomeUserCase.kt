/*
 * Fetches user-related data from the backend and uploads device identifiers, with each operation
 * exposed as a suspend function that returns a Kotlin Result. Every method follows the same path:
 * it builds parameters, gets a call from getCall, runs it with execute(), and parses the response.
 * An HTTP failure, an empty body, a non-zero "code" or any thrown exception becomes
 * Result.failure. A code of 0 becomes Result.success, with "data" parsed by fastjson. For non-zero
 * codes the methods share one side path: code -2 for a logged-in user calls
 * showAccountExpireDialog, and code -10001 opens a verify dialog guarded by the shared showExpire
 * flag, but the caller still receives an AppException carrying the code.
 */
package com.pelralia.melmenex.viewmodel

import android.os.Build

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import cn.drarolix.lfutils.LUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.NoticeBean
import com.pelralia.melmenex.bean.ParentControlInfo
import com.pelralia.melmenex.bean.UserAppConfig
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * getCall, showExpire, showAccountExpireDialog, appendRequestIdToMsg, ResponseObjRunnable and
 * ResponseArrayRunnable are neither declared nor imported here, so they resolve from BaseModel or
 * this package. Every method relies on them, and showExpire is the one piece of state the methods
 * share.
 */
class HomeUserCase : BaseModel() {

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): Result<UserInfoBean> {
        // The current epoch time in milliseconds is sent as a decimal string, so no two calls made
        // a millisecond apart send the same parameter value.
        val maps = mapOf("time" to System.currentTimeMillis().toString())
        // Nothing here switches dispatcher, so the blocking execute() runs in whatever coroutine
        // context the caller uses. Any exception from getCall, the network or fastjson parsing
        // lands in the outer catch.
        return try {
            // 同步执行网络请求
            val response = getCall(false, "user/getInfo", maps, null, false, false, false)
                .execute()
            // 处理响应
            if (!response.isSuccessful) {
                // A non-2xx status yields a plain Exception rather than an AppException, so no
                // server code is attached to this failure.
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                // A successful status with no body is reported with the same message as an HTTP
                // failure.
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // fastjson's getIntValue returns 0 when "code" is absent, so a body with no
                    // code field takes the success branch.
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        val data = result.getJSONObject("data");
                        // The data object is serialized back to text and parsed into UserInfoBean;
                        // when "data" is missing, the elvis passes an empty string to parseObject
                        // instead.
                        val userInfoBean = JSON.parseObject(data?.toJSONString() ?: "", UserInfoBean::class.java)
                        Result.success(userInfoBean)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        // The inner try wraps only the verify-dialog step. An exception from
                        // getAuthModel or showVerifyDialog is therefore swallowed, and the method
                        // still returns the AppException built below.
                        try {
                            // compareAndSet(false, true) lets through only a caller that finds
                            // showExpire false, flipping it to true. When several requests return
                            // -10001 at once, just one of them opens the dialog and the rest go
                            // straight to the failure result.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                // The raw "data" object is handed to getAuthModel as text. If it
                                // is absent, calling toString() on it throws, and the catch below
                                // handles that like any other dialog error.
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            // Clearing the flag after an error lets a later -10001 response open
                            // the dialog again. Without this reset, one failed attempt would leave
                            // showExpire true and block every later verify dialog from these
                            // methods.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // fastjson's getString gives null when "msg" is absent, and that null is
                        // passed on to appendRequestIdToMsg as is.
                        val serverMsg = result.getString("msg")
                        // The final message is built from the server's msg and the headers of this
                        // same response.
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        // The failure keeps the server's numeric code next to the message, so
                        // after a -2 or -10001 dialog the caller can still branch on the code.
                        Result.failure(
                            AppException(
                                finalMsg,
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are returned inside the Result instead of rethrown, so callers must inspect
            // it; this includes parse errors from the success branch.
            Result.failure(e)
        }
    }


    /**
     * 获取用户软件的基本配置。
     */
    suspend fun getUserAppConfig(): Result<UserAppConfig> {
        // The request carries the app version from LUtils, a fixed platform value of "android" and
        // the device model from Build.MODEL.
        val maps = mapOf(
            "appVersion" to LUtils.GetVersion(QDApplication.getContext()),
            "platform" to "android",
            "model" to Build.MODEL
        )
        // The response handling below mirrors getUserInfo step for step; only the target type,
        // UserAppConfig, differs.
        return try {
            val response =
                getCall(false, "getUserAppConfig", maps, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        val data = result.getJSONObject("data")
                        // The data object is parsed into UserAppConfig, and the same empty-string
                        // fallback applies when "data" is missing.
                        val userInfoBean = JSON.parseObject(data?.toJSONString() ?: "", UserAppConfig::class.java)
                        Result.success(userInfoBean)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        try {
                            // This is the same single-dialog gate on showExpire, and it passes
                            // ResponseObjRunnable to the dialog.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        Result.failure(
                            AppException(
                                finalMsg,
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * 获取动态推送配置
     */
    suspend fun getNoticeConfig(dayIndex: Int): Result<List<NoticeBean>?> {
        // dayIndex is stored as a string, so a dayIndex of 3 produces the body text
        // {"dayIndex":"3"}. That text is passed to getCall as one string rather than a map, with
        // true as the first argument.
        val params = JSONObject()
        params["dayIndex"] = dayIndex.toString()
        val data = params.toString()
        return try {
            val response =
                getCall(true, "user/getPushConfig", data, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        // Here "data" is read as an array, not an object, because this endpoint
                        // returns a list of notices.
                        val data = result.getJSONArray("data")
                        // Three outcomes are kept apart. A missing or null "data" gives
                        // success(null), "data": [] gives success(emptyList()), and a non-empty
                        // array is parsed element by element.
                        if (data == null) {
                            Result.success(null)
                        } else if (data.isEmpty()) {
                            Result.success(emptyList())
                        } else {
                            // Each array element is mapped to a NoticeBean in array order.
                            val dataArr = JSON.parseArray(data?.toJSONString() ?: "", NoticeBean::class.java)
                            Result.success(dataArr)
                        }
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                // This is the only method that hands ResponseArrayRunnable to
                                // showVerifyDialog; every other method passes ResponseObjRunnable.
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseArrayRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        // The failure is built the same way as in the other methods: the server
                        // code plus the message from appendRequestIdToMsg.
                        Result.failure(AppException(finalMsg, code))
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 上传设备相关的唯一id
     */
    suspend fun uploadDeviceUniqueNo(deviceNo: String, mobileType: String): Result<Any> {
        // deviceNo and mobileType are sent unchanged under the keys deviceUniqueNo and mobileType.
        val maps = mapOf(
            "deviceUniqueNo" to deviceNo,
            "mobileType" to mobileType
        )
        return try {
            // Of all the methods here, only this call passes true as the sixth getCall argument;
            // the others pass false in that position.
            val response = getCall(
                false,
                "config/bindMobileAndPhone",
                maps,
                null, false, true, false
            ).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        val data = result.getJSONObject("data");
                        // The data object is parsed as Any, so the success value is untyped and
                        // callers get whatever parseObject builds for it.
                        val userInfoBean = JSON.parseObject(data?.toJSONString() ?: "", Any::class.java)
                        Result.success(userInfoBean)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        Result.failure(
                            AppException(
                                finalMsg,
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * 手机辅助参数上报
     */
    suspend fun uploadDeviceUniqueNoV2(imei: String?, androidId: String?, oaid: String?): Result<Any> {
        // Null identifiers are replaced with empty strings, so every map value is non-null. For
        // example, a null oaid is sent as "oaid" to "". The platform is fixed to "android", and
        // the package name comes from the application context.
        val maps = mapOf(
            "imei" to (imei ?: ""),
            "androidId" to (androidId ?: ""),
            "oaid" to (oaid ?: ""),
            "platform" to "android",
            "packageName" to QDApplication.getContext().packageName
        )
        return try {
            // The first getCall argument is true here, as in getNoticeConfig, but the parameters
            // go as a map rather than a prebuilt JSON string.
            val response = getCall(
                true, "config/bindUserDeviceIdentifier",
                maps, null, false, false, false
            ).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        val data = result.getJSONObject("data");
                        val userInfoBean = JSON.parseObject(data?.toJSONString() ?: "", Any::class.java)
                        Result.success(userInfoBean)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        Result.failure(
                            AppException(
                                finalMsg,
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * 是否有消息的请求
     */
    suspend fun getHasMessage(): Result<Boolean> {
        return try {
            // No parameters are sent; null is passed in the parameter slot.
            val response =
                getCall(false, "user/hasFeedback", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        // "data" is read as a Boolean and force-cast. A missing or null value
                        // throws on the cast, and the outer catch returns that as Result.failure.
                        val data = result.getBoolean("data") as Boolean
                        Result.success(data)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        // The dialog handling on this failure path is the same as in the methods
                        // above, including the showExpire reset on error.
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        Result.failure(
                            AppException(
                                finalMsg,
                                code
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 家长控制的数据获取
     */
    suspend fun getParentControlInfo(): Result<ParentControlInfo> {
        // The request carries no parameters and follows the same sequence: HTTP check, body check,
        // then the code check.
        return try {
            // 同步执行网络请求
            val response =
                getCall(false, "user/getParentsControlInfo", null, null, false, false, false).execute()
            // 处理响应
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val result = response.body()
                if (result == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = result.getIntValue("code")
                    if (code == 0) {
                        val data = result.getJSONObject("data")
                        // The data object is parsed into ParentControlInfo, with the same
                        // empty-string fallback when "data" is missing.
                        val parentControlInfo = JSON.parseObject(data?.toJSONString() ?: "", ParentControlInfo::class.java)
                        Result.success(parentControlInfo)
                    } else {
                        // 后端返回失败码，尝试弹出认证弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) showAccountExpireDialog()
                        try {
                            // The same showExpire gate applies, so a -10001 from this call can be
                            // suppressed while another call's verify dialog holds the flag.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = result.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    ResponseObjRunnable
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val serverMsg = result.getString("msg")
                        val finalMsg = appendRequestIdToMsg(serverMsg, response.headers())
                        // The failure carries the server code and the message with header
                        // information appended, as in the other methods.
                        Result.failure(AppException(finalMsg, code))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown in this method, including one raised while parsing
            // ParentControlInfo, is returned as a failure rather than propagated.
            Result.failure(e)
        }
    }
}
