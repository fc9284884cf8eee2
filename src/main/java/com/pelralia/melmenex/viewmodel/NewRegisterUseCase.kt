/*
 * Wraps the server endpoints used during registration as suspend functions that each return a
 * Kotlin Result: time zone update, register info, config by phone, question list and answers, the
 * registration call itself, and the video course strategy and completion. Every method takes the
 * same path. It builds a request through the inherited getCall, executes it and checks the HTTP
 * status, then reads the envelope's "code" and, on 0, converts "data" into the method's target
 * type. Any other code becomes an AppException carrying the server message with a request id taken
 * from the headers, after -2 or -10001 may first raise a dialog. The only state shared between
 * calls is the inherited showExpire flag.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.RegisterConfig
import com.pelralia.melmenex.bean.RegisterNeedInfoVo
import com.pelralia.melmenex.bean.RegisterQuestionMultiSelectVo
import com.pelralia.melmenex.bean.VideoCourseSelectStrategy
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Declares no fields of its own; each method reaches the server only through members inherited
 * from BaseModel.
 */
class NewRegisterUseCase: BaseModel() {

    /**
     * Sends the time zone id with postMethod = false and returns the envelope's "data" object. The
     * steps below are the template every later method repeats, changing only the path, the
     * parameters and the target type.
     */
    suspend fun updateTimeZone(timeZoneId: String):Result<JSONObject>{
        val params = mapOf("timeZoneId" to timeZoneId)
        return try {
            // execute() runs the call synchronously, so this coroutine keeps its current thread
            // until the response or an IO exception arrives; any exception raised here is turned
            // into a failure by the outer catch.
            val response = getCall(postMethod = false, "timeZone/updateUserTimeZone", params)
                .execute()
            // isSuccessful covers only HTTP statuses 200 to 299; any other status ends in the
            // fixed unknown-error failure in the else branch, without the body being read for a
            // code.
            if (response.isSuccessful) {
                // A null body is reported with the same fixed message as a non-2xx status, so
                // callers cannot tell these two cases apart from the message alone.
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // getIntValue yields 0 when "code" is absent, so an envelope without a code
                    // field takes the success branch.
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // "data" is serialized and parsed back into a new JSONObject; when "data"
                        // is missing, the elvis passes an empty string instead of calling
                        // toJSONString on null.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", JSONObject::class.java)
                        Result.success(resultJson)
                    } else {
                        // The account-expired dialog appears for -2 only while the stored login
                        // state says the user is logged in; either way execution falls through to
                        // the failure below.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                // showExpire is shared by every call, so when several requests get
                                // -10001 only the first opens the verify dialog. The dialog's
                                // callback clears it when the dialog closes, and the catch below
                                // if showing fails.
                                if (showExpire.compareAndSet(false, true)) {
                                    // This branch needs "data" to be an object: when it is
                                    // missing, getJSONObject returns null and toString throws
                                    // NullPointerException, which lands in the catch.
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    // The dialog is given the application instance rather than an
                                    // Activity, and its lambda resets the flag once the user is
                                    // done with it.
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // Every non-zero code reaches this point, including -2 and -10001 after
                        // their dialogs, so callers always receive the server code inside the
                        // AppException and can branch on it.
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Failures from building the call, network IO and JSON parsing all end up here, so
            // this method reports errors through Result instead of throwing an Exception.
            Result.failure(e)
        }
    }


    /**
     * Fetches the information needed for the registration screen, passing an empty parameter map
     * where some later methods pass null; the envelope handling matches updateTimeZone.
     */
    suspend fun getRegisterInfo(): Result<RegisterNeedInfoVo> {
        return try {
            val response = getCall(postMethod = false, "getRegisterInfo", mapOf<String, String>())
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // Parses "data" into RegisterNeedInfoVo through the same string round
                        // trip; fastjson fills the bean by matching its property names to the
                        // server's keys.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", RegisterNeedInfoVo::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Looks up configuration for a phone number before registration. The declared result type is
     * nullable, so callers must handle a success that carries no config.
     */
    suspend fun getRegisterConfigByPhone(phone: String): Result<RegisterConfig?> {
        // The phone is sent exactly as given; this method does no formatting or validation on it.
        val params = mapOf("phone" to phone)
        return try {
            val response = getCall(postMethod = false, "config/getBeforeRegisteConfigByPhone", params)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // RegisterConfig is built from "data" by the same round trip, so a field
                        // renamed on the server side silently stays at its default value here.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", RegisterConfig::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Submits one answer to a registration question with postMethod = true. selectedIndexes
     * travels as a single string, so the caller must join multiple choices beforehand.
     */
    suspend fun submitRegisterQuestion(questionId: Int, selectedIndexes: String):Result<Any>{
        // Kotlin infers the map as Map<String, Any> because it mixes the Int question id with the
        // String indexes.
        val params = mapOf(
            "questionId" to questionId,
            "selectedIndexes" to selectedIndexes
        )
        return try {
            val response = getCall(postMethod = true, "registerQuestion/submit", params)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // The parsed value is returned untyped, so without a cast only the
                        // difference between success and failure carries meaning.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", Any::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Sends the caller-built JSONObject to "user/reg" with postMethod = true and useAccountId =
     * true, and parses the returned data into MySelfInfo.
     */
    suspend fun register(param: JSONObject): Result<MySelfInfo>{
        return try {
            // The whole param object is passed through unchanged, so every field the endpoint
            // reads must already be set by the caller.
            val response = getCall(postMethod = true, "user/reg", param, useAccountId = true)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // MySelfInfo is filled only from "data"; the code and msg of the envelope
                        // are not copied into it.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", MySelfInfo::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Fetches the video course selection strategy with null parameters rather than an empty map,
     * and parses "data" into VideoCourseSelectStrategy.
     */
    suspend fun getVideCourseSelectStrategy():Result<VideoCourseSelectStrategy>{
        return try {
            val response = getCall(postMethod = false, "videCourse/selectStrategy", null)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", VideoCourseSelectStrategy::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Loads the registration questions. Unlike the other methods, it reads "data" as an array and
     * produces three different kinds of success.
     */
    suspend fun getRegisterQuestionList(): Result<List<RegisterQuestionMultiSelectVo>?>{
        return try {
            val response = getCall(postMethod = false, "registerQuestion/list", null)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // A missing "data" makes the elvis return success(null) straight out of
                        // the function, skipping the rest of the try.
                        val arr = bodyData.getJSONArray("data") ?: return Result.success(null)
                        // An empty array gives an empty list without calling parseArray, so
                        // callers can tell "no questions" (an empty list) from "no data" (null).
                        if (arr.isEmpty()) {
                            Result.success(emptyList())
                        } else {
                            // A non-empty array is serialized and parsed into one
                            // RegisterQuestionMultiSelectVo per element; an element that cannot be
                            // mapped throws, and the outer catch turns it into a failure.
                            val resultArr = JSON.parseArray(arr.toJSONString(), RegisterQuestionMultiSelectVo::class.java)
                            Result.success(resultArr)
                        }
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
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
     * Calls "videCourse/completeAllVideos" with postMethod = false and no parameters; like
     * submitRegisterQuestion, it returns the data untyped.
     */
    suspend fun reportAllVideoViewed(): Result<Any>{
        return try {
            val response = getCall(postMethod = false, "videCourse/completeAllVideos", null)
                .execute()
            if (response.isSuccessful) {
                val bodyData: JSONObject? = response.body()
                if (bodyData == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = bodyData.getIntValue("code")
                    if (code == 0) {
                        // The result is rarely needed beyond success: a non-zero code, a null body
                        // or a non-2xx status each arrive as a failure instead.
                        val resultJson = JSON.parseObject(bodyData.getJSONObject("data")?.toJSONString() ?: "", Any::class.java)
                        Result.success(resultJson)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001) {
                                if (showExpire.compareAndSet(false, true)) {
                                    val `object` = bodyData.getJSONObject("data").toString()
                                    val authModel = getAuthModel(`object`)
                                    val application = QDApplication.getInstance()
                                    showVerifyDialog(application, authModel) { showExpire.set(false) }
                                }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(bodyData.getString("msg"), response.headers()),
                                code
                            )
                        )
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // As in every method here, a thrown exception becomes a failure, so callers must check
            // the Result rather than wrap the call in try/catch.
            Result.failure(e)
        }
    }
}
