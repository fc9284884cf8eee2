package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AwardShowBean
import com.pelralia.melmenex.bean.DisLikeReasonBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.ProtocolBean
import com.pelralia.melmenex.bean.UserVipGroupUpgradeBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Each request here follows one pattern: HTTP error or empty body gives a generic failure, code 0
 * gives the parsed data, and any other code gets dialog handling for -2 and -10001, then returns
 * an AppException.
 */
class ReadUseCase : BaseModel() {
    suspend fun getAwardShow(): Result<AwardShowBean?> {
        return try {
            val call = getCall(false, "award/show", null, null, false, false, false)
            // execute() blocks the current thread. Nothing in this method switches dispatcher, so
            // the caller must run it where blocking I/O is allowed.
            val response = call.execute()
            // A non-2xx status and an empty body both give the same generic message, without any
            // server code.
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // The safe call avoids a throw when data is absent. What the success then holds is
                // left to the parser.
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, AwardShowBean::class.java))
            } else {
                // The expiry dialog shows only for a logged-in user. A -2 response without a login
                // just returns the failure.
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // showExpire keeps a second verify dialog from opening while one is flagged.
                    // Nothing in this method clears it except the catch below, so once a dialog
                    // opens, later -10001 responses skip it.
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        // With no data object this throws. The catch then clears showExpire so a
                        // later -10001 response can try the dialog again.
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        // The callback is empty, so verifying in the dialog does not retry this
                        // request. The failure below is still returned.
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // The server code stays in the AppException so callers can branch on it. The msg
                // gets the request id taken from the response headers.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            // Network, parsing and dialog exceptions all become a failed Result, so no Exception
            // escapes to the caller.
            Result.failure(exception)
        }
    }

    /**
     * Same response handling as getAwardShow, including the shared showExpire flag.
     */
    suspend fun getProtocol(): Result<ProtocolBean?> {
        return try {
            val call = getCall(false, "config/userAgreement", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, ProtocolBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Same response handling as getAwardShow. A -10001 here competes for the same single verify
     * dialog.
     */
    suspend fun getUpClassInfo(): Result<UserVipGroupUpgradeBean?> {
        return try {
            val call = getCall(false, "popup", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, UserVipGroupUpgradeBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Same response handling as getAwardShow.
     */
    suspend fun getParentClassListData(): Result<ParentClassData?> {
        return try {
            val call =
                getCall(false, "parentClass/getVideo/fine/text", null, null, false, false, false)
            val response =
                call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, ParentClassData::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Unlike the others, data is read as an array, so an empty list and null are both possible
     * successes.
     */
    suspend fun getDisLikeReasonList(): Result<List<DisLikeReasonBean?>?> {
        return try {
            val call = getCall(false, "article/disLikeReason", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val code = body.getIntValue("code")
            if (code == 0) {
                // Missing data gives success(null) but an empty array gives an empty list, so
                // callers can tell "nothing sent" from "no reasons".
                val array = body.getJSONArray("data") ?: return Result.success(null)
                if (array.isEmpty()) {
                    return Result.success(emptyList())
                }
                Result.success(JSON.parseArray(array.toJSONString(), DisLikeReasonBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取用户休息阅读时间
     */
    suspend fun getRestTime(): Result<RestTimeInfo?> {
        // Same response handling as getAwardShow.
        return try {
            val call =
                getCall(false, "schoolIndex/getUserRestTime", null, null, false, false, false)
            val response =
                call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, RestTimeInfo::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && !showExpire.get()) {
                        showExpire.set(true)
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }
}
