/*
 * Wraps a set of backend endpoints as suspend functions that each return a Kotlin Result: video
 * watch reports, module recommendations, a class video list and two remaining-count lookups. Every
 * method takes the same path: it builds a map of string parameters, gets a call from the inherited
 * getCall with the same flag pattern, executes it, and then reads the "code", "data" and "msg"
 * fields of the JSON body. Code 0 turns "data" into the typed success value. Any other code
 * becomes a failure that carries that code, after the method may show an account-expiry dialog or
 * a verification dialog. The inherited showExpire flag is state shared by every method and every
 * concurrent call, and it allows only one verification dialog at a time.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.bean.res.DrTianVideo
import com.pelralia.melmenex.bean.res.ResAllModuleDto
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Extends BaseModel, which supplies getCall, showExpire, showAccountExpireDialog and
 * appendRequestIdToMsg to every method below. The class declares no fields of its own, so it keeps
 * no state between calls.
 */
class ResUseCase: BaseModel() {

    /**
     * Reports a watch duration for a video. Both ints are sent as decimal strings, so videoId 7
     * and watchTime 30 become {"videoId":"7","watchTime":"30"}. The success value is the "data"
     * object, parsed generically as Any.
     */
    suspend fun reportWatchData(videoId: Int, watchTime: Int): Result<Any> {
        val params = mapOf("videoId" to videoId.toString(), "watchTime" to watchTime.toString())
        return try {
            // execute() runs the request synchronously and returns its response. Any exception
            // thrown here, or later while reading the body, is caught by the outer catch and
            // returned as a failed Result instead of propagating.
            val response = getCall(false, "tianBoShiClass/reportWatchData", params, null, false, false, false).execute()
            // A non-2xx status and a missing body both end in the same fixed generic Exception,
            // which carries no code. Only errors that the server reports inside the body reach the
            // AppException branch with a code.
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        // If "data" is absent, the safe-call chain passes an empty string to the
                        // parser in place of null.
                        Result.success(JSON.parseObject(jResult.getJSONObject("data")?.toJSONString() ?: "", Any::class.java))
                    } else {
                        // Code -2 shows the account-expiry dialog only when SPManager records a
                        // logged-in user. An anonymous session gets the failure with no dialog.
                        // The returned Result is a failure in both cases.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet(false, true) lets only the first -10001 response show
                            // a verification dialog while none is open. Concurrent or later -10001
                            // responses skip the dialog until its callback sets the flag back to
                            // false, but they still return the failure below.
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                // Here "data" holds the payload that getAuthModel turns into the
                                // AuthModel for the dialog, not a success value.
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            // Clearing the flag here matters when reading "data" or building the
                            // AuthModel throws. Without it the flag would stay true, and no later
                            // -10001 response could ever show the dialog again.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The server's "msg" is combined with the response headers by
                        // appendRequestIdToMsg. AppException keeps the numeric code, so callers
                        // can branch on -2, -10001 or other values after the dialogs have run.
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Reports watch time under a video type. The id is sent under the key "id", not "videoId", and
     * watchTime is a Long. So videoId 42, type "a" and 90000L produce
     * {"videoType":"a","id":"42","watchTime":"90000"}.
     */
    suspend fun reportWatchTime(videoId: Int, videoType: String, watchTime: Long): Result<Any> {
        val params = mapOf(
            "videoType" to videoType,
            "id" to videoId.toString(),
            "watchTime" to watchTime.toString(),
        )
        return try {
            // This method uses a different endpoint from reportWatchData. Its envelope handling is
            // the same, so a change to the error branches has to be made in each method
            // separately.
            val response = getCall(false, "logV2/watchVideo", params, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        Result.success(JSON.parseObject(jResult.getJSONObject("data")?.toJSONString() ?: "", Any::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Sends {"videoId","videoType"} to the start endpoint, and reportWatchEnd sends the same shape
     * to the end endpoint. Nothing in this class enforces that a start comes before an end or that
     * the two are paired.
     */
    suspend fun reportWatchStart(videoId: Int, videoType: String): Result<Any> {
        val params = mapOf("videoId" to videoId.toString(), "videoType" to videoType)
        return try {
            val response = getCall(false, "backgroundStoryVideo/userWatch", params, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        // The success value is whatever object "data" holds. Callers that only
                        // need to know the call went through can ignore it.
                        Result.success(JSON.parseObject(jResult.getJSONObject("data")?.toJSONString() ?: "", Any::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Mirrors reportWatchStart apart from the endpoint. A failure here does not undo or retry the
     * earlier start report.
     */
    suspend fun reportWatchEnd(videoId: Int, videoType: String): Result<Any> {
        val params = mapOf("videoId" to videoId.toString(), "videoType" to videoType)
        return try {
            val response = getCall(false, "backgroundStoryVideo/userWatchEnd", params, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        Result.success(JSON.parseObject(jResult.getJSONObject("data")?.toJSONString() ?: "", Any::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Sends no parameters (a null map) and parses "data" into ResAllModuleDto. If "data" is
     * missing, the empty-string fallback is passed to the parser.
     */
    suspend fun getAllModuleRecommendations(): Result<ResAllModuleDto> {
        return try {
            val response = getCall(false, "articleListV2/allModuleRecommendations", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        // This is the only typed object parse in the class. Field mapping into
                        // ResAllModuleDto is left to fastjson's defaults.
                        Result.success(JSON.parseObject(jResult.getJSONObject("data")?.toJSONString() ?: "", ResAllModuleDto::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * The nullable list type lets callers tell three outcomes apart. If "data" is missing, the
     * result is success(null). If it is [], the result is success(emptyList()). If it has two
     * items, the result is success of a two-element DrTianVideo list.
     */
    suspend fun getTianDoctorClass(): Result<List<DrTianVideo>?> {
        return try {
            val response = getCall(false, "tianBoShiClass/getTianBoShiClass", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        // getJSONArray yields null when the key is absent, and the Elvis operator
                        // then produces success(null). The empty check returns a fresh empty list
                        // without running the array through the parser.
                        jResult.getJSONArray("data")
                            ?.let { array ->
                                if (array.isEmpty()) Result.success(emptyList())
                                else Result.success(JSON.parseArray(array.toJSONString() ?: "", DrTianVideo::class.java))
                            }
                            ?: Result.success(null)
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // The error handling is the same as in the other methods. Because the
                            // branch reads "data" as an object, a -10001 body whose "data" is not
                            // an object lands in the catch and clears the flag.
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Returns "data" read as a string, whatever JSON type the server sends, so a numeric 3 comes
     * back as "3". Any conversion to a number is left to the caller.
     */
    suspend fun getHuanhuanDiaryWatchTimes(): Result<String> {
        return try {
            val response = getCall(false, "articleListV2/getHuanHuanRemainingReadingCount", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        // Unlike the object-returning methods, this method puts the value straight
                        // into the Result with no empty-string fallback.
                        Result.success(jResult.getString("data"))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
     * Identical to getHuanhuanDiaryWatchTimes apart from the endpoint. The success value is again
     * "data" read as a string.
     */
    suspend fun getFunnyStoryWatchTimes(): Result<String> {
        return try {
            val response = getCall(false, "articleListV2/getInterestingStoryRemainingCount", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val jResult = response.body()
                if (jResult != null) {
                    val code = jResult.getIntValue("code")
                    if (code == 0) {
                        Result.success(jResult.getString("data"))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // This method shares the showExpire flag with every other method here.
                            // A verification dialog opened by any of them suppresses this one
                            // until that dialog's callback runs.
                            if (code == -10001 && showExpire.compareAndSet(false, true)){
                                val authData = jResult.getJSONObject("data").toString()
                                val authModel: AuthModel = getAuthModel(authData)
                                QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val errMsg = appendRequestIdToMsg(jResult.getString("msg"), response.headers())
                        Result.failure(AppException(errMsg, code))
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
