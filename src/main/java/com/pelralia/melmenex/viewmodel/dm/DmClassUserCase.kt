/*
 * Wraps six deskmate and class endpoints, each returning a Result instead of throwing. Every
 * method runs the same path: build a call with getCall, execute it, reject a failed HTTP status or
 * empty body, then read the JSON "code". Code 0 turns "data" into the method's return type. Any
 * other code first triggers the shared side effects: an account-expired dialog for -2, and a
 * verify dialog for -10001 that is gated by the showExpire flag. It then returns an AppException
 * carrying that code. Because showExpire is shared, only one verify dialog can be open across all
 * these methods at once.
 */
package com.pelralia.melmenex.viewmodel.dm

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.deskmate.ClassInfo
import com.pelralia.melmenex.bean.deskmate.ClassRosterUserInfo
import com.pelralia.melmenex.bean.deskmate.ReadFlowerRank
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Holds no state of its own; the dialog gate showExpire, getCall, appendRequestIdToMsg and
 * showAccountExpireDialog are all reached without being declared here.
 */
class DmClassUserCase:BaseModel() {
    /**
     * Sends the target id under the key "likeForUserId" and, on success, yields the server's
     * "data" field as a string.
     */
    suspend fun likeTheUser(userId: String): Result<String> {
        val params = mapOf("likeForUserId" to userId)
        try {
            // The leading true is passed only by the two methods that send a params map; the four
            // read-only methods pass false and null params.
            val response = getCall(true, "dm/likeforuser", params, null, false, false, false).execute()
            // A non-successful HTTP status and a missing body give the same generic message, so
            // callers cannot tell these two cases apart.
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // fastjson's getIntValue gives 0 when "code" is absent, so a body without a code takes
            // the success branch.
            val code = res.getIntValue("code")
            if (code == 0) {
                // The data value is read as text, whether the server sends plain text or an object;
                // when data is missing, the result holds null.
                return Result.success(res.getString("data"))
            } else {
                // An expired session (-2) only raises the dialog when the app still believes the
                // user is logged in; either way, execution continues to the failure return below.
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    // compareAndSet flips the flag from false to true atomically, so if two
                    // requests both get -10001, only the first opens a dialog; the second just
                    // returns its failure.
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        // If "data" is missing, getJSONObject returns null and toString throws;
                        // the catch below then clears the flag.
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    // The dialog never opened, so the flag is cleared here; otherwise no later
                    // -10001 response could ever show the verify dialog again.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // The failure keeps the server code, so callers can branch on values like -2 or
                // -10001, and the message gets a request id drawn from the response headers.
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            // Catches anything thrown by execute, by body access, or by JSON reading, and returns
            // it as a failure rather than propagating it.
            return Result.failure(e)
        }
    }

    /**
     * Same flow as likeTheUser, except that the id is sent under "applyForUserId" to the deskmate
     * application endpoint.
     */
    suspend fun applyForDm(userId: String): Result<String> {
        val params = mapOf("applyForUserId" to userId)
        try {
            val response = getCall(true, "dm/applyForDeskmate", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = res.getIntValue("code")
            if (code == 0) {
                return Result.success(res.getString("data"))
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Fetches the current class without parameters and binds the "data" object to ClassInfo.
     */
    suspend fun fetchClassInfo(): Result<ClassInfo> {
        try {
            val response = getCall(false, "dm/classInfo", null, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = res.getIntValue("code")
            if (code == 0) {
                // The data object is serialized back to text and parsed again so that fastjson
                // maps its fields onto ClassInfo.
                return Result.success(
                    JSON.parseObject(
                        res.getJSONObject("data")?.toJSONString() ?: "",
                        ClassInfo::class.java
                    )
                )
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Success produces one of three shapes: null when "data" is absent, an empty list for [], and
     * otherwise each array element bound to ClassRosterUserInfo.
     */
    suspend fun getAllUserInfo(): Result<List<ClassRosterUserInfo>?> {
        try {
            val response = getCall(false, "dm/class/allUserInfo", null, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = res.getIntValue("code")
            if (code == 0) {
                // Returning null here, rather than an empty list, lets callers tell "no data
                // field" apart from "empty roster"; for example, {"code":0} gives null while
                // {"code":0,"data":[]} gives an empty list.
                val dataArray = res.getJSONArray("data") ?: return Result.success(null)
                // The empty-array check skips the serialize-and-parse round trip when there is
                // nothing to bind.
                return if (dataArray.isEmpty()) Result.success(emptyList())
                else Result.success(
                    JSON.parseArray(
                        dataArray.toJSONString() ?: "",
                        ClassRosterUserInfo::class.java
                    )
                )
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Follows the same null, empty or parsed shape as getAllUserInfo, binding each entry to
     * ReadFlowerRank.
     */
    suspend fun getDMClassFlowerRank(): Result<List<ReadFlowerRank>?> {
        try {
            val response = getCall(false, "dm/class/flowerRank", null, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = res.getIntValue("code")
            if (code == 0) {
                // An absent "data" array yields success with null, not a failure.
                val dataArray = res.getJSONArray("data") ?: return Result.success(null)
                return if (dataArray.isEmpty()) Result.success(emptyList())
                else Result.success(
                    JSON.parseArray(
                        dataArray.toJSONString() ?: "",
                        ReadFlowerRank::class.java
                    )
                )
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Differs from getDMClassFlowerRank only in the endpoint path; both rankings share the
     * ReadFlowerRank element type.
     */
    suspend fun getDMClassReadRank(): Result<List<ReadFlowerRank>?> {

        try {
            val response = getCall(false, "dm/class/readRank", null, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val res = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = res.getIntValue("code")
            if (code == 0) {
                // As in the other list methods, an absent "data" array gives null and [] gives an
                // empty list.
                val dataArray = res.getJSONArray("data") ?: return Result.success(null)
                return if (dataArray.isEmpty()) Result.success(emptyList())
                else Result.success(
                    JSON.parseArray(
                        dataArray.toJSONString() ?: "",
                        ReadFlowerRank::class.java
                    )
                )
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    // This uses the same shared showExpire gate, so a verify dialog opened by any
                    // other method here suppresses this one until its callback clears the flag.
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            getAuthModel(res.getJSONObject("data").toString()),
                            // lets the verify dialog be shown again later
                            { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(
                            res.getString("msg"),
                            response.headers()
                        ), code
                    )
                )
            }
        } catch (e: Exception) {
            // Errors from parsing ranking entries into ReadFlowerRank also arrive here as a
            // failure.
            return Result.failure(e)
        }
    }

}
