/*
 * Wraps four account-verification endpoints (face verification start and result, real-name status
 * lookup, ID card check) and turns each reply into a Kotlin Result. Each method builds a parameter
 * map, runs the request synchronously through getCall from BaseModel and then reads the JSON body.
 * Code 0 becomes a success. Code -2 may show an expiry dialog and code -10001 may show a verify
 * dialog. Every other outcome becomes a failure. The methods share the inherited showExpire flag,
 * which lets only one -10001 dialog start until the flag is cleared.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.FaceApplyModel
import com.pelralia.melmenex.bean.IDCardModel
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class AccountSafetyUserCase : BaseModel() {

    /**
     * 实名认证
     */
    suspend fun applyFaceVerify(userId: Int, mateInfo: String): Result<FaceApplyModel> {
        // The mateInfo parameter is sent under the key "metaInfo", and userId is converted to a
        // string because the map holds only strings.
        val map = hashMapOf<String, String>("userId" to userId.toString(), "metaInfo" to mateInfo)
        try {
            // execute() blocks until the reply arrives; anything it or the parsing below throws
            // reaches the outer catch and is returned as Result.failure, not rethrown.
            val response =
                getCall(true, "userAuthentication/initFaceVerify", map, userId.toString(), true, false, false).execute()
            return if (response.isSuccessful) {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                // fastjson's getIntValue yields 0 when "code" is absent, so a body without a code
                // is handled as a success.
                val code = body.getIntValue("code")
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            body.getJSONObject("data")?.toJSONString() ?: "",
                            FaceApplyModel::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        // The expiry dialog appears only for a logged-in user; a logged-out user
                        // with code -2 just gets the failure below.
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // compareAndSet moves showExpire from false to true for exactly one
                        // caller, so other -10001 replies skip the dialog while it stays true;
                        // nothing here clears it when the dialog shows normally.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data").toString()
                            val authData = getAuthModel(data)
                            showVerifyDialog(QDApplication.getInstance(), authData) {

                            }
                        }
                    } catch (e: Exception) {
                        // Clearing the flag here lets a later -10001 try again when reading data,
                        // getAuthModel or showVerifyDialog threw, for example when "data" is
                        // missing and toString() is called on null.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // Every non-zero code, including -2 and -10001 after their dialogs, still ends
                    // here, and AppException keeps the code so callers can branch on it.
                    val errorMsg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(errorMsg, code))
                }
            } else {
                // A non-2xx HTTP status gives a plain Exception with no server code or message.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: java.lang.Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Returns the response's "data" field as a raw string instead of parsing it into a model.
     */
    suspend fun getFaceVerifyResult(userId: Int, certifyId: String): Result<String> {
        val map = mapOf("certifyId" to certifyId, "userId" to userId.toString())
        try {
            val response =
                getCall(false, "userAuthentication/getFaceVerifyRes", map, null, false, false, false).execute()
            return if (response.isSuccessful) {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                if (code == 0) {
                    // If "data" is null, the cast to String throws, and the outer catch turns that
                    // into a failure.
                    Result.success(body.getString("data") as String)
                } else {
                    // The error path repeats applyFaceVerify: the -2 dialog, the one-time -10001
                    // dialog guarded by showExpire, then an AppException.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data").toString()
                            val authData = getAuthModel(data)
                            showVerifyDialog(QDApplication.getInstance(), authData) {

                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val errorMsg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(errorMsg, code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: java.lang.Exception) {
            return Result.failure(e)
        }
    }

    /**
     * 获取账号 实名状态
     */
    suspend fun getAccountRealNameInfo(userId: String): Result<IDCardModel> {
        // userId is already a String here, so it goes into the map unchanged.
        val map = mapOf("userId" to userId)
        try {
            val response =
                getCall(false, "userAuthentication/getUserAuthenticationInfo", map, null, false, false, false).execute()
            return if (response.isSuccessful) {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                // A missing "data" object falls back to an empty string before it is parsed into
                // IDCardModel.
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            body.getJSONObject("data")?.toJSONString() ?: "",
                            IDCardModel::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // This shares the showExpire flag with the other three methods, so a
                        // -10001 dialog from any of them blocks this one until the flag is reset.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data").toString()
                            val authData = getAuthModel(data)
                            showVerifyDialog(QDApplication.getInstance(), authData) {

                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val errorMsg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(errorMsg, code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: java.lang.Exception) {
            return Result.failure(e)
        }
    }

    /**
     * 身份证信息校验
     */
    suspend fun verifyIdCard(userId: String, name: String, idCard: String): Result<Any> {
        // name and idCard are sent exactly as given; no format check happens before the request.
        val map = hashMapOf<String, String>("userId" to userId, "name" to name, "idCard" to idCard)
        try {
            val response =
                getCall(true, "userAuthentication/verifyIdCard", map, userId.toString(), true, false, false).execute()
            return if (response.isSuccessful) {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                // The data is parsed as Any, so a caller only learns that the check passed and
                // gets an untyped value.
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            body.getJSONObject("data")?.toJSONString() ?: "",
                            Any::class.java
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
                            val data = body.getJSONObject("data").toString()
                            val authData = getAuthModel(data)
                            showVerifyDialog(QDApplication.getInstance(), authData) {

                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // The message is built from the server's "msg" and the response headers
                    // through appendRequestIdToMsg, the same way in all four methods.
                    val errorMsg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(errorMsg, code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: java.lang.Exception) {
            return Result.failure(e)
        }
    }
}
