/*
 * Wraps home-page endpoints under the dm/ path in suspend functions. Each one builds a request
 * with getCall, runs it with execute(), and turns the JSON envelope into a Kotlin Result. Every
 * method takes the same path: a non-2xx status or a null body becomes a failure with a fixed
 * message, code 0 parses the data field into the target type, and any other code becomes an
 * AppException. Codes -2 and -10001 also trigger dialogs through helpers inherited from BaseModel.
 * The -10001 path shares the showExpire flag, so while it is true these methods start no further
 * verification dialog, and thrown exceptions are returned as failures instead of propagating.
 */
package com.pelralia.melmenex.viewmodel.dm

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.base.BaseResponse
import com.pelralia.melmenex.bean.PageModel
import com.pelralia.melmenex.bean.deskmate.DMPageInitInfo
import com.pelralia.melmenex.bean.deskmate.DmBannerInfo
import com.pelralia.melmenex.bean.deskmate.DmLeaveMessage
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.bean.deskmate.DmSendLeaveMessageDTO
import com.pelralia.melmenex.bean.deskmate.DmUserTaskProgressDTO
import com.pelralia.melmenex.bean.deskmate.FlowerDetail
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Declares no fields of its own; all methods read showExpire and call getCall,
 * showAccountExpireDialog and appendRequestIdToMsg from BaseModel, and no method depends on
 * another having run first.
 */
class DmHomePageCase : BaseModel() {
    /**
     * Fetches one page of leave messages; page is sent as given with no check for zero or negative
     * values, and pageSize defaults to 10.
     */
    suspend fun fetchDmMessageList(page: Int,pageSize: Int =10): Result<PageModel<DmLeaveMessage>> {
        // A fresh map per call; both numbers are converted to strings because the params map
        // passed to getCall is typed String to String.
        val map = mutableMapOf<String, String>()
        map["page"] = page.toString()
        map["pageSize"] = pageSize.toString()
        try {
            // execute() runs the request synchronously inside the suspend function; if getCall
            // returns null, response is null and the !! below throws a NullPointerException, which
            // the outer catch returns as a failure.
            val response = getCall(path = "dm/leaveWord/getUserMessageList", params = map)?.execute()
            // isSuccessful is false for HTTP statuses outside 200..299, and that case returns the
            // generic message without reading any envelope or server msg.
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // fastjson's getIntValue yields 0 when code is missing, so a body without a
                    // code field takes the success branch.
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // A missing data object becomes an empty string here; fastjson's
                        // parseObject returns null for empty text, so the success Result can wrap
                        // null even though the declared type is non-null.
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // The unchecked cast gives the raw PageModel class the declared generic
                        // type so the Result matches the function signature.
                        Result.success(JSON.parseObject(dataContent, PageModel::class.java as Class<PageModel<DmLeaveMessage>>))

                    } else {
                        // For -2 the account-expired dialog is shown only when SPManager reports a
                        // logged-in user, so a logged-out user gets just the failure Result.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet(false, true) succeeds for only one caller while the
                            // flag is false, so several requests failing with -10001 together
                            // start a single verification dialog; later -10001 failures skip it
                            // while the flag stays true.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                // The -10001 branch reads the data object as the input for
                                // getAuthModel; if data is absent, calling toString on it throws
                                // and the catch below handles it.
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                // ResponseObjRunnable comes from BaseModel and is passed as the
                                // dialog's callback argument.
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            // Resetting the flag on any exception from reading data or showing the
                            // dialog lets a later -10001 response try again; the exception is only
                            // printed, and the failure below is still returned.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                // Uses the same generic message as the null-body case, so callers cannot tell the
                // two apart from the message alone.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            // Catches IO errors from execute(), fastjson parse errors and the !!
            // NullPointerException alike, converting each into a failed Result.
            return Result.failure(e)
        }

    }

    /**
     * Sends one leave message identified by emojiId and returns the server's
     * DmSendLeaveMessageDTO; the envelope handling matches fetchDmMessageList step for step.
     */
    suspend fun sendLevelDmMessage(emojiId: Int): Result<DmSendLeaveMessageDTO> {
        val map: MutableMap<String, String> = mutableMapOf()
        map["emojiId"] = emojiId.toString()
        try {
            val response =
                getCall(path = "dm/leaveWord/sendLeaveWordMessage", params = map)?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // As in the other object-returning methods, a null or missing data field
                        // reaches parseObject as an empty string.
                        Result.success(JSON.parseObject(dataContent, DmSendLeaveMessageDTO::class.java))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Takes no parameters, so getCall receives only the path, and DMPageInitInfo is parsed
     * straight from the data object.
     */
    suspend fun fetchDmPageInitInfo(): Result<DMPageInitInfo> {
        try {
            val response = getCall(path = "dm/dmPageInitInfo")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(dataContent, DMPageInitInfo::class.java))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Unlike the other methods, this one reads data as an array, and the nullable list type lets
     * callers tell an absent data field (null) from an empty one (empty list).
     */
    suspend fun fetchFlowerDetail(): Result<List<FlowerDetail>?> {
        try {
            val response = getCall(path = "dm/flowerDetail")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // fastjson's getJSONArray returns null both when data is missing and when
                        // it is JSON null, and both cases lead to success(null).
                        val dataArray = body.getJSONArray("data")
                        if (dataArray == null) {
                            Result.success(null)
                        } else {
                            // An empty array goes straight to emptyList() without calling
                            // parseArray; for example data [] gives an empty list, while data with
                            // two objects gives a two-element FlowerDetail list.
                            if (dataArray.isEmpty()) {
                                Result.success(emptyList())
                            } else Result.success(
                                JSON.parseArray(
                                    dataArray.toJSONString() ?: "",
                                    FlowerDetail::class.java
                                )
                            )
                        }


                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                // This is the only method here that passes ResponseArrayRunnable
                                // to the verification dialog; the others pass ResponseObjRunnable.
                                showVerifyDialog(QDApplication.instance, authModel, ResponseArrayRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }


    /**
     * Posts through getCall with postMethod set, and the caller's params are passed through
     * unchanged, so the caller chooses every key sent.
     */
    suspend fun breakupDmRelation(params: Map<String, String>): Result<Any> {
        try {
            val response =
                getCall(postMethod = true, path = "dm/breakupDmRelation", params = params)?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // Parsing to Any returns fastjson's generic JSON value for the data
                        // object, or null when data is absent.
                        Result.success(JSON.parseObject(dataContent, Any::class.java))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
    /**
     * Posts with no params and parses data itself as a BaseResponse, so the returned BaseResponse
     * is the inner data object, not the outer envelope already checked here.
     */
    suspend fun sendTaskNotification():Result<BaseResponse<Any>>{
        try {
            // postMethod is set while no params are given, so only the path identifies the
            // request.
            val response = getCall(postMethod = true, path = "dm/sendTaskNotifyMsgToDm")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // Same unchecked-cast pattern as fetchDmMessageList, giving the raw
                        // BaseResponse class the declared Any type argument.
                        Result.success(JSON.parseObject(dataContent, BaseResponse::class.java as Class<BaseResponse<Any>>))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }

    }
    /**
     * Mirrors sendTaskNotification step for step, differing only in the endpoint path it posts to.
     */
    suspend fun sendCompleteReadNotification():Result<BaseResponse<Any>>{
        try {
            // Like the other notification call, this request is posted with no params.
            val response = getCall(postMethod = true, path = "dm/sendReadTaskNotifyMsgToDm")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(dataContent, BaseResponse::class.java as Class<BaseResponse<Any>>))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }

    }
    /**
     * Called without postMethod and without params; the banner is parsed from data into
     * DmBannerInfo, with the same null-on-empty behaviour as the other object results.
     */
    suspend fun fetchBannerInfo():Result<DmBannerInfo>{
        try {
            val response = getCall(path = "dm/getBanner")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(dataContent, DmBannerInfo::class.java))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }

    }
    /**
     * Fetches the read task progress into DmUserTaskProgressDTO; codes -2 and -10001 are handled
     * exactly as in the other methods.
     */
    suspend fun fetchReadProgressInfo():Result<DmUserTaskProgressDTO>{
        try {
            val response = getCall(path = "dm/getReadTaskProgress")?.execute()
            return if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(dataContent, DmUserTaskProgressDTO::class.java))

                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
    /**
     * Written as a try expression whose value is returned, but each branch yields the same Results
     * as the methods above; the result type is DmSendLeaveMessageDTO, the type sendLevelDmMessage
     * also returns.
     */
    suspend fun fetchAllMessageEmoji():Result<DmSendLeaveMessageDTO>{
        return try {
            val response = getCall(path = "dm/leaveWord/getLeaveEmojis")?.execute()
            if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // The whole data object is parsed into one DmSendLeaveMessageDTO rather
                        // than into a list.
                        Result.success(JSON.parseObject(dataContent, DmSendLeaveMessageDTO::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // As the last expression of the try, this failure becomes the function's return value.
            Result.failure(e)
        }

    }
    /**
     * Fetches a single DmMessageEmoji from the popup endpoint; as in fetchAllMessageEmoji, the try
     * itself is the returned expression.
     */
    suspend fun getUserCurrentEmoji():Result<DmMessageEmoji>{
        return try {
            val response = getCall(path = "dm/leaveWord/getEmojiPopup")?.execute()
            if (response!!.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val dataContent = body.getJSONObject("data")?.toJSONString() ?: ""
                        // A missing data object gives an empty string, which reaches parseObject
                        // just as in the other object-returning methods.
                        Result.success(JSON.parseObject(dataContent, DmMessageEmoji::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val s = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(s)
                                showVerifyDialog(QDApplication.instance, authModel, ResponseObjRunnable)
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val appendRequestIdToMsg =
                            appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(appendRequestIdToMsg, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, including the !! on a null response, ends here
            // as a failed Result.
            Result.failure(e)
        }
    }


}
