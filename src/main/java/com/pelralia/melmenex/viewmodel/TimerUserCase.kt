/*
 * Wraps five remote calls on reading reminders (list, add, update, query by id and delete) and
 * returns each outcome as a Kotlin Result. Each method builds a parameter map from the model or id
 * and runs a blocking call obtained from getCall. It then unwraps a JSON envelope where "code" 0
 * means success and "data" holds the payload, which fastjson binds to ReadingRemindModel. Non-zero
 * codes all take one error path: -2 shows an account-expiry dialog to logged-in users, and -10001
 * shows a verification dialog guarded by the shared showExpire flag. Every non-zero code, like
 * HTTP failures and thrown exceptions, comes back as a failure instead of propagating.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.ReadingRemindModel
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

/**
 * Each method is a suspend function returning Result, so callers branch on success or failure
 * instead of catching. The showExpire flag is shared by all five methods, so while it is true, a
 * -10001 from any call skips the verification dialog.
 */
class TimerUserCase : BaseModel() {

    /**
     * 查询阅读记录
     */
    suspend fun queryReadRecordList(): Result<List<ReadingRemindModel>?> {
        // This outer try turns anything thrown below into failure(e) at the end of the method,
        // including network errors, parsing errors and exceptions from the expiry dialog.
        return try {
            // execute() blocks the caller until the reply arrives; the body is read as a fastjson
            // object.
            val result = getCall(false, "readingRemind/list", null).execute()
            // Only a 2xx HTTP status reaches the envelope parsing; any other status becomes the
            // generic network failure below.
            if (result.isSuccessful) {
                // A missing body returns straight out of the function with the generic failure,
                // skipping the code checks.
                val response =
                    result.body() ?: return failure(Exception("网络请求失败,未知错误!"))
                // getIntValue yields 0 when "code" is absent, so a reply without a code is treated
                // as success.
                val code = response.getIntValue("code")
                if (code == 0) {
                    // There are three outcomes here: a missing "data" array gives success(null),
                    // an empty array gives an empty list, and anything else is parsed element by
                    // element.
                    val data =
                        response.getJSONArray("data") ?: return success(null)
                    if (data.isEmpty()) {
                        return success(emptyList())
                    } else {
                        // The array is serialized back to text so that a single parseArray call
                        // can bind each element to ReadingRemindModel.
                        val string = data.toJSONString()
                        val list = com.alibaba.fastjson.JSON
                            .parseArray(
                                string
                                    ?: "", ReadingRemindModel::class.java
                            )
                        return success(list)
                    }

                } else {
                    // Code -2 raises the account-expired dialog only while the app still records a
                    // logged-in user; otherwise the caller just gets the failure.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // The && order leaves the flag untouched for codes other than -10001.
                        // compareAndSet lets only the call that flips showExpire from false to
                        // true open the dialog.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val dataString = response.getJSONObject("data").toString()
                            // The error reply's "data" object carries the verification details
                            // that getAuthModel turns into the dialog's model.
                            val authModel = getAuthModel(dataString)
                            // The list query passes getResponseArrayCallback, while the
                            // single-record methods pass getResponseObjCallback.
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                getResponseArrayCallback
                            )
                        }
                    } catch (e: Exception) {
                        // If reading "data" or opening the dialog throws, the flag goes back to
                        // false so a later -10001 can try again; the failure is still built below.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    // Every non-zero code ends here, including -2 and -10001. For example, -10001
                    // both opens the dialog and returns an AppException with the server message,
                    // the request id from the headers and the code -10001.
                    val msg = response.getString("msg")
                    failure(
                        AppException(
                            appendRequestIdToMsg(
                                msg,
                                result.headers()
                            ), code
                        )
                    )
                }
            } else {
                // A non-2xx status gets the same message as a missing body, and the status code is
                // not passed on.
                failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // This also catches failures thrown by execute() itself, such as a connection error.
            failure(e)
        }
    }

    /**
     * 添加阅读记录
     */
    suspend fun addReadRecord(readingRemindModel: ReadingRemindModel): Result<ReadingRemindModel> {
        // Add sends id as well, so its request body has the same five fields as updateReadRecord;
        // the two differ only in the path.
        val params = HashMap<String, Any>()
        params["daysOfWeek"] = readingRemindModel.daysOfWeek
        params["endTime"] = readingRemindModel.endTime
        params["startTime"] = readingRemindModel.startTime
        params["status"] = readingRemindModel.status
        params["id"] = readingRemindModel.id

        return try {
            // The first argument is true here, whereas the two queries and delete pass false.
            val result =
                getCall(true, "readingRemind/add", params, null, false, false, false).execute()
            if (result.isSuccessful) {
                val response =
                    result.body() ?: return failure(Exception("网络请求失败,未知错误!"))
                val code = response.getIntValue("code")
                if (code == 0) {
                    // A missing "data" object becomes an empty string before parsing, rather than
                    // a null text.
                    val string = response.getJSONObject("data")?.toJSONString() ?: ""
                    val parseObject = com.alibaba.fastjson.JSON.parseObject(
                        string,
                        ReadingRemindModel::class.java
                    )
                    return success(parseObject)
                } else {
                    // The error handling repeats the list query, so a change to one code's
                    // behaviour must be made in all five methods.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // Because the flag is shared, a verification already pending from any
                        // other method blocks this dialog.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val dataString = response.getJSONObject("data").toString()
                            val authModel = getAuthModel(dataString)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                getResponseObjCallback
                            )
                        }
                    } catch (e: Exception) {
                        // Resetting here is the only place in these methods that clears the flag
                        // after a failed attempt.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val msg = response.getString("msg")
                    failure(
                        AppException(
                            appendRequestIdToMsg(msg, result.headers()),
                            code
                        )
                    )
                }
            } else {
                // Like the other methods, this returns a generic failure without the HTTP status.
                failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            failure(e)
        }
    }

    /**
     * 更新阅读记录
     */
    suspend fun updateReadRecord(readingRemindModel: ReadingRemindModel): Result<ReadingRemindModel> {
        // hashMapOf gives the same mutable HashMap that addReadRecord builds with the constructor.
        val params = hashMapOf<String, Any>()
        params["daysOfWeek"] = readingRemindModel.daysOfWeek
        params["endTime"] = readingRemindModel.endTime
        params["startTime"] = readingRemindModel.startTime
        params["status"] = readingRemindModel.status
        params["id"] = readingRemindModel.id

        return try {
            // Only the path differs from addReadRecord; the reply's data is bound to
            // ReadingRemindModel the same way.
            val result =
                getCall(true, "readingRemind/updateById", params, null, false, false, false).execute()
            if (result.isSuccessful) {
                val response =
                    result.body() ?: return failure(Exception("网络请求失败,未知错误!"))
                val code = response.getIntValue("code")
                if (code == 0) {
                    val string = response.getJSONObject("data")?.toJSONString() ?: ""
                    // JSON is the imported fastjson class, the same one addReadRecord names by its
                    // full package.
                    val parseObject = JSON.parseObject(
                        string,
                        ReadingRemindModel::class.java
                    )
                    return success(parseObject)
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // A -10001 here reuses getResponseObjCallback, as add does.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val dataString = response.getJSONObject("data").toString()
                            val authModel = getAuthModel(dataString)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                getResponseObjCallback
                            )
                        }
                    } catch (e: Exception) {
                        // This resets the shared flag so a later call from any method can show the
                        // dialog again.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val msg = response.getString("msg")
                    failure(
                        AppException(
                            appendRequestIdToMsg(msg, result.headers()),
                            code
                        )
                    )
                }
            } else {
                failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            failure(e)
        }
    }


    /**
     * 查询阅读记录
     */
    suspend fun queryReadRecordById(id: Int): Result<ReadingRemindModel> {
        // The id is the only parameter, and it is sent as an Int.
        val params = hashMapOf<String, Any>()
        params["id"] = id

        return try {
            // Like the list query, this passes false as the first getCall argument.
            val result =
                getCall(false, "readingRemind/queryById", params, null, false, false, false).execute()
            if (result.isSuccessful) {
                val response =
                    result.body() ?: return failure(Exception("网络请求失败,未知错误!"))
                val code = response.getIntValue("code")
                if (code == 0) {
                    // Unlike the list query, an empty payload here is not turned into a null or
                    // empty result before parsing.
                    val string = response.getJSONObject("data")?.toJSONString() ?: ""
                    val parseObject = JSON.parseObject(
                        string,
                        ReadingRemindModel::class.java
                    )
                    return success(parseObject)
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val dataString = response.getJSONObject("data").toString()
                            val authModel = getAuthModel(dataString)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                getResponseObjCallback
                            )
                        }
                    } catch (e: Exception) {
                        // Same reset rule as in the other methods: only a throw while opening the
                        // dialog clears the flag.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val msg = response.getString("msg")
                    failure(
                        AppException(
                            appendRequestIdToMsg(msg, result.headers()),
                            code
                        )
                    )
                }
            } else {
                // The generic failure here carries no code, so callers cannot tell it apart from a
                // missing body.
                failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            failure(e)
        }
    }


    /**
     * 删除阅读记录
     */
    suspend fun deleteReadRecord(id: Int): Result<Any> {
        // Deletion is keyed only by id; the rest of the record is not sent.
        val params = hashMapOf<String, Any>()
        params["id"] = id

        return try {
            // The first getCall argument is false, matching the two queries rather than add and
            // update.
            val result =
                getCall(false, "readingRemind/deleteById", params, null, false, false, false).execute()
            if (result.isSuccessful) {
                val response =
                    result.body() ?: return failure(Exception("网络请求失败,未知错误!"))
                val code = response.getIntValue("code")
                if (code == 0) {
                    // The payload is bound to Any, so callers get an untyped value instead of a
                    // record and usually only check for success.
                    val string = response.getJSONObject("data")?.toJSONString() ?: ""
                    val parseObject = JSON.parseObject(
                        string,
                        Any::class.java
                    )
                    return success(parseObject)
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val dataString = response.getJSONObject("data").toString()
                            val authModel = getAuthModel(dataString)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                getResponseObjCallback
                            )
                        }
                    } catch (e: Exception) {
                        // As elsewhere, the flag is cleared and the error printed, and the failure
                        // for this code is still returned.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    val msg = response.getString("msg")
                    failure(
                        AppException(
                            appendRequestIdToMsg(msg, result.headers()),
                            code
                        )
                    )
                }
            } else {
                failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Any exception thrown during the delete call or its parsing is returned as the
            // failure value.
            failure(e)
        }
    }

}
