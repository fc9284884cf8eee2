package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.base.GetResponseArrayRunnable
import com.pelralia.melmenex.base.GetResponseObjRunnable
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.bean.Login118GiftInfoBean
import com.pelralia.melmenex.bean.MallPopupInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Runs remote requests and turns each reply into a Result, handling login expiry along the way.
 */
class ReadUseCase : BaseModel() {

    // 拒绝领养提醒
    suspend fun refuseAdopt(): Result<HaplessdogPageInitDataDTO> {
        return try {
            // execute() runs synchronously and nothing here changes dispatcher, so the caller
            // decides which thread blocks on the request.
            val response = getCall(false, "hdV3/refuseRemindAdopt", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                // Any non-2xx status ends here with a fixed generic message, before the body's
                // code is read.
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            // A successful status with an empty body is treated the same as a failed request.
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // getIntValue yields 0 when "code" is missing, so a body without a code is treated as
            // success.
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    // A missing "data" object becomes an empty string before parsing.
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, HaplessdogPageInitDataDTO::class.java))
                }
                -2 -> {
                    // The expiry dialog is shown only if the device still holds a login. A
                    // logged-out user gets the failure alone.
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    // The request id from the response headers is appended to the server message
                    // so a failure can be matched to its request.
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    // 只弹出一次验证弹窗，失败时允许再次弹出
                    try {
                        // The flag is shared by every request in BaseModel and stays true after
                        // the dialog is shown, so later -10001 replies from any method skip the
                        // dialog. Only a throw while building or showing it clears the flag.
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            // If the reply has no "data" object, toString() throws a
                            // NullPointerException. The catch below handles it by clearing the
                            // flag, so the next -10001 reply tries again.
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    // The failure is returned whether or not the dialog was shown here.
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 小狗升级
    suspend fun upgradeDog(): Result<Any> {
        return try {
            val response = getCall(false, "hdV3/upgrade", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    // The data is parsed without a target type, so callers get an untyped value.
                    Result.success(JSON.parseObject(data, Any::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 获取弹窗选项文字
    suspend fun getPopupOptionList(): Result<List<String>?> {
        return try {
            val response = getCall(false, "userSourceInfo/getSelectText", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONArray("data")
                    // A missing "data" gives success(null) and an empty array gives an empty list,
                    // so callers can tell "no field" from "no options".
                    if (data==null) {
                        return Result.success(null)
                    }
                    if (data.isEmpty()) {
                        return Result.success(listOf())
                    }
                    Result.success(JSON.parseArray(data.toJSONString() ?: "", String::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            // This endpoint replies with an array, so it passes the array variant
                            // of the runnable where the others pass the object one.
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseArrayRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same reply handling as refuseAdopt. The "data" object is parsed into MallPopupInfo.
     */
    suspend fun getMallPopup(): Result<MallPopupInfo> {
        return try {
            val response = getCall(false, "mpmall/getPopupInfo", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, MallPopupInfo::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取登录118用户额外次数信息
     */
    suspend fun getLogin118GiftInfo(): Result<Login118GiftInfoBean> {
        return try {
            val response = getCall(
                false,
                "naturalFlow118/getIncreaseFreeArticleInfo",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, Login118GiftInfoBean::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Same reply handling as refuseAdopt, except that "data" is returned as a raw string.
     */
    suspend fun isNatureUserById(): Result<String> {
        return try {
            val response = getCall(
                false,
                "config/isNatureByUserId",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    // "data" is returned as it stands, without parsing, and is null when the field
                    // is absent.
                    Result.success(obj.getString("data"))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (!BaseModel.showExpire.get()) {
                            BaseModel.showExpire.set(true)
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
