/*
 * Wraps three GET endpoints of the grow-record feature and turns each JSON reply into a Kotlin
 * Result. All three methods follow the same path: a blocking request built by BaseModel.getCall,
 * then checks on the HTTP status, the body and its integer "code". Code 0 parses "data" into a
 * bean. Any other code may raise a dialog and ends as an AppException. The shared
 * BaseModel.showExpire flag makes sure that only one verification dialog is open at a time, across
 * every request that fails with -10001.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.bean.GrowRecordModel
import com.pelralia.melmenex.bean.HolographicBean
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import okhttp3.Headers
import retrofit2.Response

/**
 * Holds no state of its own; everything it shares with other requests goes through BaseModel.
 */
class GrowRecordUserCase : BaseModel() {

    /**
     * Fetches the user's grow info and parses "data" into a GrowRecordModel, or returns a failure
     * without throwing.
     */
    suspend fun getGrowRecordInfo(): Result<GrowRecordModel> {
        return try {
            // execute() runs synchronously, so the calling coroutine's thread waits here until the
            // reply or an IO error arrives.
            val response: Response<JSONObject> = getCall(
                postMethod = false, path = "user/getGrowInfo"
            ).execute()
            // A non-2xx status and a missing body both give the same fixed message, so callers
            // can't tell these two cases apart.
            if (!response.isSuccessful) {
                Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
            } else {
                val jsonObject = response.body()
                if (jsonObject == null) {
                    Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
                } else {
                    // Fastjson's getIntValue yields 0 when "code" is absent, so a body without a
                    // code field takes the success branch.
                    val code = jsonObject.getIntValue("code")
                    if (code == 0) {
                        val data = jsonObject.getJSONObject("data")
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", GrowRecordModel::class.java))
                    } else {
                        // The account-expired dialog appears only when a login is stored, so a
                        // guest who gets -2 sees just the failure result.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // Show the verification dialog only once while it is pending
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                BaseModel.showExpire.set(true)
                                val authModel: AuthModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                // The callback runs when the dialog finishes and clears the flag,
                                // so a later -10001 from any request can open the dialog again.
                                showVerifyDialog(QDApplication.getInstance(), authModel) {
                                    BaseModel.showExpire.set(false)
                                }
                            }
                        } catch (e: Exception) {
                            // Clearing the flag here stops a failed dialog setup, such as bad auth
                            // data, from leaving it stuck at true and blocking every later dialog.
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val headers: Headers = response.headers()
                        // The request id taken from the response headers is added to the server's
                        // message, so a reported error can be matched to its server-side request.
                        val msg = appendRequestIdToMsg(jsonObject.getString("msg"), headers)
                        Result.failure(AppException(msg, code))
                    }
                }
            }
        } catch (e: Exception) {
            // IO errors from execute() and parse errors both end up here as failures, so callers
            // only need to inspect the Result.
            Result.failure(e)
        }
    }


    // 获取用户全息数据
    suspend fun getUserHolographicData(type: Int): Result<List<HolographicBean>?> {
        // Sends type as a string query parameter and returns the list, or null, that the server
        // puts in "data".
        return try {
            val response: Response<JSONObject> = getCall(
                postMethod = false, path = "holographicData/getHolographicData",
                params = mapOf(
                    "type" to type.toString()
                )
            ).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
            } else {
                val jsonObject = response.body()
                if (jsonObject == null) {
                    Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
                } else {
                    val code = jsonObject.getIntValue("code")
                    if (code == 0) {
                        // getJSONArray gives null when "data" is absent, and the branches below
                        // keep that apart from an empty array.
                        val jsonArray: JSONArray? = jsonObject.getJSONArray("data")
                        if (jsonArray == null) {
                            // A missing "data" succeeds with null, while "data": [] succeeds with
                            // an empty list, so callers can tell "no field" from "no items".
                            Result.success(null)
                        } else if (jsonArray.isEmpty()) {
                            Result.success(emptyList())
                        } else {
                            Result.success(JSON.parseArray(jsonArray.toJSONString() ?: "", HolographicBean::class.java))
                        }
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // Show the verification dialog only once while it is pending
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                BaseModel.showExpire.set(true)
                                // The verification dialog is built from the "data" object of the
                                // error reply, which carries the details for the auth model.
                                val authModel: AuthModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                showVerifyDialog(QDApplication.getInstance(), authModel) {
                                    BaseModel.showExpire.set(false)
                                }
                            }
                        } catch (e: Exception) {
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val headers: Headers = response.headers()
                        val msg = appendRequestIdToMsg(jsonObject.getString("msg"), headers)
                        // The server's own error code goes into the AppException, so callers can
                        // branch on values such as -2 or -10001 after the dialogs have run.
                        Result.failure(AppException(msg, code))
                    }
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Asks for the prediction record that matches type and readTimeType and parses "data" into a
     * PredictionRecord.
     */
    suspend fun getGrowRecordInfoByTag(type: Int, readTimeType: String): Result<PredictionRecord> {
        return try {
            // type is passed here as an Int, not converted to a string the way
            // getUserHolographicData does.
            val response: Response<JSONObject> = getCall(
                postMethod = false, path = "user/getPredictionRecord",
                params = mapOf(
                    "type" to type,
                    "readTimeType" to readTimeType
                )
            ).execute()
            if (!response.isSuccessful) {
                Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
            } else {
                val jsonObject = response.body()
                if (jsonObject == null) {
                    Result.failure(Exception("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25,\u672a\u77e5\u9519\u8bef!"))
                } else {
                    val code = jsonObject.getIntValue("code")
                    if (code == 0) {
                        val data = jsonObject.getJSONObject("data")
                        // Only a JSONObject "data" is accepted here; the record is parsed from its
                        // JSON text rather than mapped field by field.
                        Result.success(JSON.parseObject(data?.toJSONString() ?: "", PredictionRecord::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // Show the verification dialog only once while it is pending
                            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                                BaseModel.showExpire.set(true)
                                val authModel: AuthModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                showVerifyDialog(QDApplication.getInstance(), authModel) {
                                    BaseModel.showExpire.set(false)
                                }
                            }
                        } catch (e: Exception) {
                            // Same recovery as in the other methods: the flag is reset and the
                            // trace printed, and the method still returns the failure built below.
                            BaseModel.showExpire.set(false)
                            e.printStackTrace()
                        }
                        val headers: Headers = response.headers()
                        val msg = appendRequestIdToMsg(jsonObject.getString("msg"), headers)
                        Result.failure(AppException(msg, code))
                    }
                }
            }
        } catch (e: Exception) {
            // Any uncaught exception becomes a failed Result, so this method never passes an
            // exception up to the caller.
            Result.failure(e)
        }
    }
}
