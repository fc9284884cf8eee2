/*
 * Calls promotion endpoints to list the prizes the user can receive, submit a delivery address for
 * a prize, and read the address the user used last. Each method wraps the outcome in a Kotlin
 * Result. All three follow the same path: build a call with the inherited getCall, run it with
 * execute, reject an unsuccessful response, then read the integer code from the JSON body. Code 0
 * parses the data field into the target bean. Any other code may first open the account-expired or
 * verification dialog, then returns an AppException carrying the message and the code.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.ApiResponse
import com.pelralia.melmenex.bean.AwardPending
import com.pelralia.melmenex.bean.LastUserAddress
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * The methods share the inherited showExpire flag, so one pending verification dialog blocks new
 * ones from any of the three methods.
 */
class MyAwardCase : BaseModel() {
    /**
     * Returns null, an empty list or the parsed prizes, so callers can tell a missing data field
     * from an empty one.
     */
    suspend fun getBaseInfo(): Result<List<AwardPending>?> {
        val map = mapOf<String, Any>("appVersion" to 1)

        return try {
            // execute is called directly inside the suspend function, so the request waits on
            // whatever dispatcher the caller runs it on.
            val response =
                getCall(false, "promotion/canReceivePrize", map, postMethodWithQuery = false, useAccountId = false).execute()
            if (!response.isSuccessful()) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val result = response.body()
            if (result != null) {
                // getIntValue gives 0 when code is absent, so a body without code is treated as
                // success.
                val code = result.getIntValue("code")
                if (code == 0) {
                    val jsonArray = result.getJSONArray("data")
                    // Example: data null gives success(null), data [] gives success(emptyList()),
                    // and data [{...}] is re-serialised and parsed into a list of AwardPending.
                    return if (jsonArray == null) {
                        Result.success(null)
                    } else if (jsonArray.isEmpty()) {
                        Result.success(emptyList())
                    } else {
                        Result.success(
                            JSON.parseArray(
                                jsonArray.toJSONString() ?: "",
                                AwardPending::class.java
                            )
                        )
                    }

                } else {
                    // The expiry dialog opens only for a logged-in user; the method still goes on
                    // to return the failure below.
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }

                    try {
                        // Show the verification dialog only once while it is pending
                        if (code == -10001) {
                            // compareAndSet changes the flag from false to true for one caller
                            // only, so concurrent -10001 responses open a single dialog.
                            if (showExpire.compareAndSet(false, true)) {
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    getAuthModel(result.getJSONObject("data").toString())
                                ) {
                                    // Runs when the dialog finishes, letting a later -10001
                                    // response show it again.
                                    showExpire.set(false)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // If data is missing or the dialog cannot be built, the flag is cleared so
                        // the next -10001 response can retry, and the failure is still returned.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    var msg = result.getString("msg")

                    // The response headers are passed so the returned message can include request
                    // details for support.
                    msg = appendRequestIdToMsg(msg, response.headers())

                    // The server code goes into AppException, so callers can branch on it and not
                    // only on the text.
                    return Result.failure(AppException(msg, code))
                }
            }
            // Reached only when the HTTP call succeeded but the body is null.
            Result.failure(Exception("网络请求失败,未知错误!"))
        } catch (e: Exception) {
            // Any thrown error, including network and parse errors, becomes a failed Result and is
            // not rethrown.
            Result.failure(e)
        }
    }


    suspend fun summitUserLastAddress(
        account: String,
        phone: String,
        address: String,
        prizeId: Int,
        activityId: Int,
        source: Int,
        projectType: Int
    ): Result<ApiResponse> {
        // The account argument is sent under the key name, and all seven values are required
        // non-null fields.
        val map = mapOf<String, Any>(
            "activityId" to activityId,
            "prizeId" to prizeId,
            "source" to source,
            "projectType" to projectType,
            "name" to account,
            "phone" to phone,
            "address" to address
        )

        return try {
            // The extra null and false arguments fill getCall positional parameters before the
            // named ones.
            val response = getCall(
                true,
                "promotion/receiveActivityPrize",
                map,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (!response.isSuccessful()) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val result = response.body()
            if (result != null) {
                val code = result.getIntValue("code")
                // A missing data field makes the parsed input an empty string instead of throwing
                // at this line.
                if (code == 0) {
                    return Result.success(
                        JSON.parseObject(
                            result.getJSONObject("data")?.toJSONString() ?: "",
                            ApiResponse::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }

                    // Same single-dialog guard as in getBaseInfo, so whichever method sees -10001
                    // first owns the dialog until it finishes.
                    try {
                        // Show the verification dialog only once while it is pending
                        if (code == -10001) {
                            if (showExpire.compareAndSet(false, true)) {
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    getAuthModel(result.getJSONObject("data").toString())
                                ) {
                                    showExpire.set(false)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    var msg = result.getString("msg")

                    msg = appendRequestIdToMsg(msg, response.headers())


                    return Result.failure(AppException(msg, code))
                }
            }
            // Reached only when the HTTP call succeeded but the body is null.
            Result.failure(Exception("网络请求失败,未知错误!"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    suspend fun getUserLastAddress(): Result<LastUserAddress> {

        return try {
            // No parameters are sent, since the server resolves the address from the current
            // session.
            val response = getCall(
                false,
                "promotion/userLastUseAddress",
                null,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (!response.isSuccessful()) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val result = response.body()
            if (result != null) {
                val code = result.getIntValue("code")
                if (code == 0) {
                    return Result.success(
                        JSON.parseObject(
                            result.getJSONObject("data")?.toJSONString() ?: "",
                            LastUserAddress::class.java
                        )
                    )

                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // Show the verification dialog only once while it is pending
                        if (code == -10001) {
                            if (showExpire.compareAndSet(false, true)) {
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    getAuthModel(result.getJSONObject("data").toString())
                                ) {
                                    showExpire.set(false)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                    var msg = result.getString("msg")

                    msg = appendRequestIdToMsg(msg, response.headers())

                    return Result.failure(AppException(msg, code))
                }
            }
            // Reached only when the HTTP call succeeded but the body is null.
            Result.failure(Exception("网络请求失败,未知错误!"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
