package com.pelralia.melmenex.viewmodel

import android.content.Context

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.SchoolIndexBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Wraps the reading-screen requests. Every method returns a Result instead of throwing: network
 * errors, parse errors and failed casts are all caught by the outer catch and come back as
 * Result.failure.
 */
class ReadUseCase : BaseModel() {
    suspend fun getSchoolInfo(): Result<SchoolIndexBean> = try {
        val path = "schoolIndex"
        // execute() is a blocking call, so callers must run these methods off the main thread.
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<SchoolIndexBean>(Exception("网络请求失败,未知错误!"))
            } else {
                // fastjson's getIntValue gives 0 when "code" is absent, so a body without "code"
                // takes the success path.
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        SchoolIndexBean::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        // showExpire makes sure only one verify dialog is open at a time. It is
                        // set before the dialog is shown and cleared only by the dialog's dismiss
                        // callback, so later -10001 replies are skipped until then.
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        // If building or showing the dialog fails, the flag is cleared here.
                        // Otherwise no verify dialog could ever open again.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // Every non-zero code, including -2 and -10001, still ends as a failure
                    // carrying the server code, so callers can branch on it after the dialog logic
                    // has run.
                    Result.failure<SchoolIndexBean>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            // A non-2xx status and a missing body give the same generic failure.
            Result.failure<SchoolIndexBean>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<SchoolIndexBean>(e)
    }

    suspend fun getEntryIconInfo(): Result<String> = try {
        val path = "hdV3/getEntryStatus"
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<String>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    // If "data" is missing or null, the cast throws, and the outer catch turns it
                    // into a failure.
                    val data = body.getString("data") as String
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<String>(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } else {
            Result.failure<String>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<String>(e)
    }

    suspend fun reportRefuseRetest(): Result<Any> = try {
        val path = "testWord/refuseRemindRetest"
        val params = emptyMap<String, String>()
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(dataObject?.toJSONString() ?: "", Any::class.java)
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }

    suspend fun hdCheckPopup(afterRead: Boolean): Result<String> = try {
        val path = "hdV3/checkPopup"
        // The flag is sent as the text "true" or "false".
        val params = mapOf(
            "afterRead" to afterRead.toString()
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<String>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val data = body.getString("data") as String
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<String>(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } else {
            Result.failure<String>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<String>(e)
    }

    suspend fun submitPopupOption(content: String?): Result<Any> = try {
        val path = "userSourceInfo/submit"
        val params = mapOf(
            "selectText" to (content ?: "")
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        Any::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }

    suspend fun postMallPopupShown(popupKey: String): Result<Any> = try {
        val path = "mpmall/reportPopupShown"
        val params = mapOf(
            "popupKey" to popupKey
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        Any::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()) {
                            showExpire.set(true)
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<BaseDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }
}
