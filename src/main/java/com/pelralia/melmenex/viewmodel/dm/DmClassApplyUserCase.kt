package com.pelralia.melmenex.viewmodel.dm

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.deskmate.ApplyToBeMsg
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Every call here reports failure as a Result and never throws. A non-2xx reply and an empty body
 * both give the same generic message.
 */
class DmClassApplyUserCase : BaseModel() {
    /**
     * Sends applyUserId as the only parameter. On code 0, the "data" object is parsed as an
     * untyped value.
     */
    suspend fun agreeApply(applyUserId: String): Result<Any> {
        val params: MutableMap<String, String> = HashMap()
        params["applyUserId"] = applyUserId
        try {
            // execute() is awaited in place, so the calling coroutine's thread waits for the
            // reply.
            val response = getCall(
                true,
                "dm/applyForDeskmate/accept",
                params,
                null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()

            if (!response.isSuccessful)
                return Result.failure(Exception("网络请求失败,未知错误!"))
            val responseJson = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // Code 0 is the only success. Any other code ends in a failure carrying that code.
            val code = responseJson.getIntValue("code")
            if (code == 0) {
                val data = JSON.parseObject(responseJson.getJSONObject("data")?.toJSONString() ?: "", Any::class.java)
                return Result.success(data)
            } else {
                // Code -2 brings up the account-expire dialog only if the user is still logged in.
                // The call fails either way.
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    // Show the verification dialog only once until it is reset
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        // The flag is raised before the dialog opens, so a second -10001 arriving
                        // meanwhile shows no second dialog.
                        // If "data" is absent, this throws. The catch below then clears the flag.
                        val responseObj = responseJson.getJSONObject("data").toString()
                        val model = getAuthModel(responseObj)
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            model,
                            DialogXRunnable<CustomDialog> { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    // Clearing the flag here stops a failed attempt from blocking every future
                    // verify dialog.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // AppException keeps the server code, so callers can tell -2 and -10001 apart from
                // other errors.
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(responseJson.getString("msg"), response.headers()),
                        code
                    )
                )
            }
        } catch (e: Exception) {
            // Anything thrown while sending or reading, including parse errors, becomes a failure
            // instead of propagating.
            return Result.failure(e)
        }
    }

    /**
     * Same flow as agreeApply, but it posts to the refuse path.
     */
    suspend fun rejectApply(applyUserId: String): Result<Any> {
        val params: MutableMap<String, String> = HashMap()
        params["applyUserId"] = applyUserId
        try {
            val response = getCall(
                true,
                "dm/applyForDeskmate/refuse",
                params,
                null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (!response.isSuccessful)
                return Result.failure(Exception("网络请求失败,未知错误!"))
            val responseJson = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = responseJson.getIntValue("code")
            if (code == 0) {
                val data = JSON.parseObject(responseJson.getJSONObject("data")?.toJSONString() ?: "", Any::class.java)
                return Result.success(data)
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val responseObj = responseJson.getJSONObject("data").toString()
                        val model = getAuthModel(responseObj)
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            model,
                            DialogXRunnable<CustomDialog> { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(responseJson.getString("msg"), response.headers()),
                        code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Fetches the requests sent to this user. It sends no parameters.
     */
    suspend fun fetchClassApplyInfo(): Result<List<ApplyToBeMsg>?> {
        try {
            val response = getCall(
                false,
                "dm/applyToBeDmMsgList",
                null,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (!response.isSuccessful)
                return Result.failure(Exception("网络请求失败,未知错误!"))
            val responseJson = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = responseJson.getIntValue("code")
            if (code == 0) {
                // A missing "data" array gives success(null), not an empty list, so callers can
                // tell "absent" from "none".
                val data = responseJson.getJSONArray("data") ?: return Result.success(null)
                // An empty array returns early without parsing.
                if (data.isEmpty()) return Result.success(emptyList())
                return Result.success(
                    JSON.parseArray(
                        data.toJSONString() ?: "", ApplyToBeMsg::class.java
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
                        val responseObj = responseJson.getJSONObject("data").toString()
                        val model = getAuthModel(responseObj)
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            model,
                            DialogXRunnable<CustomDialog> { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(responseJson.getString("msg"), response.headers()),
                        code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Same flow as fetchClassApplyInfo, but it lists the requests this user has sent.
     */
    suspend fun fetchMyApplyInfo(): Result<List<ApplyToBeMsg>?> {
        try {
            val response = getCall(
                false,
                "dm/myApplyForDmMsgList",
                null,
                postMethodWithQuery = false,
                useAccountId = false
            )
                .execute()

            if (!response.isSuccessful)
                return Result.failure(Exception("网络请求失败,未知错误!"))
            val responseJson = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = responseJson.getIntValue("code")
            if (code == 0) {
                val data = responseJson.getJSONArray("data") ?: return Result.success(null)

                if (data.isEmpty()) return Result.success(emptyList())

                return Result.success(
                    JSON.parseArray(
                        data.toJSONString() ?: "", ApplyToBeMsg::class.java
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
                        val responseObj = responseJson.getJSONObject("data").toString()
                        val model = getAuthModel(responseObj)
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            model,
                            DialogXRunnable<CustomDialog> { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(responseJson.getString("msg"), response.headers()),
                        code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Marks the request messages as read. It sends no parameters.
     */
    suspend fun readMsg(): Result<String> {
        try {
            val response = getCall(
                true,
                "dm/applyToBeDmMsgList/updateReadStatus/v2",
                null,
                null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            )
                .execute()
            if (!response.isSuccessful)
                return Result.failure(Exception("网络请求失败,未知错误!"))
            val responseJson = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = responseJson.getIntValue("code")
            if (code == 0) {
                // The "data" value is read as text, whether plain text or an object. If "data" is
                // missing, the result holds null.
                val data = responseJson.getString("data")
                return Result.success(data)
            } else {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val responseObj = responseJson.getJSONObject("data").toString()
                        val model = getAuthModel(responseObj)
                        showVerifyDialog(
                            QDApplication.getInstance(),
                            model,
                            DialogXRunnable<CustomDialog> { showExpire.set(false) }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                return Result.failure(
                    AppException(
                        appendRequestIdToMsg(responseJson.getString("msg"), response.headers()),
                        code
                    )
                )
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
