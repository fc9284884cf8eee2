package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.os.Build
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.httpframe.AppException
import cn.drarolix.lfutils.LUtils
import cn.drarolix.util.string.StringUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Each call below handles the server's envelope the same way. Code 0 parses "data", -2 means the
 * account expired, -10001 needs verification, and any other code becomes an AppException carrying
 * that code.
 */
class ReadUseCase : BaseModel() {

    /**
     * Reports that the user started watching a background story video.
     */
    suspend fun watchBackgroundStory(videoId: Int, videoType:String): Result<Any?> {
        val mapParams =
            mapOf("videoType" to videoType,
                "videoId" to videoId
            )
        return try {
            // execute() is synchronous and holds the calling thread until the response arrives.
            val response = getCall(
                isCloudUrl = false,
                url =  "backgroundStoryVideo/userWatch",
                mapParams = mapParams
            ).execute()
            if (response.isSuccessful) {
                val jsonObject = response.body()
                if (jsonObject != null) {
                    // getIntValue yields 0 when "code" is absent, so a body without a code is
                    // taken as success.
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            // A missing "data" becomes an empty string here, so the parser is
                            // never handed null.
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            // The message is built from the server's "msg" and the response
                            // headers, and the server code is kept in the AppException.
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                // showExpire keeps a second -10001 response from opening another
                                // verify dialog while one is up. The dialog's callback clears it,
                                // and so does the catch below if building the dialog throws, so a
                                // later -10001 can show it again.
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                // Clears the flag if reading "data" or opening the dialog fails,
                                // so the verify dialog is not blocked for good. The request still
                                // ends as the failure below.
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                // A non-2xx status and an empty body give the same generic failure, and the HTTP
                // status is not passed on.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * Reports that the user finished watching a background story video.
     */
    suspend fun watchBackgroundStoryEnd(videoId: Int): Result<Any?> {
        val mapParams =
            mapOf("videoId" to videoId.toString(),
        )
        return try {
            val response = getCall(
                isCloudUrl = false,
                url =  "backgroundStoryVideo/userWatchEnd",
                mapParams = mapParams
            ).execute()
            if (response.isSuccessful) {
                val jsonObject = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    }

    /**
     * Loads the user's reading history.
     * @param pageSize 阅读历史每页条数
     */
    suspend fun getUserHistory(pageSize: Int? = null): Result<List<NewMore>?> {
        val mapParams =
            mapOf("pageSize" to (pageSize?.toString() ?: ""))
        return try {
            val response = getCall(false, "artilceList/readhistorylist", mapParams).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            val jsonArray = jsonObject.getJSONArray("data")
                            // The three outcomes differ: a missing "data" gives null, an empty
                            // array gives an empty list, and only a non-empty array is parsed into
                            // NewMore items.
                            if (jsonArray == null) {
                                Result.success(null)
                            } else if (jsonArray.isEmpty()) {
                                Result.success(emptyList())
                            } else {
                                val jsonArrayStr = jsonArray.toJSONString() ?: ""
                                val list = JSON.parseArray(jsonArrayStr, NewMore::class.java)
                                Result.success(list)
                            }
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                // This reads "code" again. It is the same value as code above.
                                if (jsonObject.getIntValue("code") == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val msg = jsonObject.getString("msg")
                            val requestMsg = appendRequestIdToMsg(msg, response.headers())
                            Result.failure(AppException(requestMsg, code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 预约云阅读
     */
    suspend fun reserveCloudReading(
        appointmentId: Long
    ): Result<Any?> {
        val json = JSONObject().apply {
            // The appointment id travels as a string under the key cloudReadingTimeSpanId.
            put("cloudReadingTimeSpanId", appointmentId.toString())
        }
        return try {
            val response = getCall(false, "cloudReading/appointment", json, isLoading = true).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }

                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }

                        else -> {
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the device token together with device and app information.
     */

    suspend fun sendDeviceToken(context: Context): Result<Any?> {
        // The token is read from shared preferences and sent exactly as stored.
        val deviceToken = SPUtil.getStringValue(context, "deviceToken")
        val json = JSONObject().apply {
            put("deviceType", Build.MODEL)
            put("systemVersion", Build.VERSION.RELEASE)
            put("appVersion", ApkUtil.getVersionCode(context))
            put("deviceToken", deviceToken)
            put("brand", Build.BRAND)
            put("platform", "Android")
            // The umd value is sent only as its MD5 hash.
            put("umd", StringUtil.makeMd5(LUtils.getA_Umd()))
            // The screen size in inches is sent as a string, while the resolution is passed
            // through as returned.
            put("size", SQDeviceInfoUtil.getScreenInch(context).toString())
            put("resolution", SQDeviceInfoUtil.getResolution(context))
        }
        return try {
            // Unlike the other calls here, this one passes true as the first argument
            // (isCloudUrl), so it goes to the cloud base address.
            val response = getCall(true, "user/sendDeviceMsg", json).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }

                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }

                        else -> {
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
