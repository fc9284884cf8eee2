/*
 * Wraps the login-related server endpoints as suspend functions that each return a Kotlin Result.
 * Each public method builds its parameters, gets a call from the inherited getCall, executes it
 * and reads a JSON body whose integer code decides the outcome: 0 yields the data field, and
 * anything else becomes an AppException that carries the server message and the code. Before
 * failing, a -2 code may raise the account-expired dialog, and every nonzero code goes through
 * handleVerifyDialog, which uses the shared BaseModel.showExpire flag so that only one
 * verification dialog is open at a time. Nothing here switches threads, so callers choose the
 * dispatcher.
 */
package com.pelralia.melmenex.viewmodel

import android.os.Build

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSONObject
import com.lorrarex.lib_wenchang.application.ZKBaseApplication
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.bean.ProtocolBean
import com.pelralia.melmenex.bean.VersionBean
import com.pelralia.melmenex.bean.WeChatTicket
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * 登录模块网络请求
 */
class LoginUseCase : BaseModel() {

    // ========== 微信登录 ==========
    suspend fun wechatLogin(
        opid: String, unionId: String, nickname: String, headimgurl: String,
        sex: Int, province: String, city: String
    ): Result<MySelfInfo> {
        // Keys are the field names the weChatLogin endpoint reads. sex is sent as its decimal
        // text, and hardware is always this device's Build.BRAND rather than a caller-supplied
        // value.
        val params = mutableMapOf<String, String>().apply {
            put("appOpenId", opid)
            put("unionId", unionId)
            put("nickName", nickname)
            put("headimgurl", headimgurl)
            put("city", city)
            put("province", province)
            put("sex", sex.toString())
            put("hardware", Build.BRAND)
        }
        return try {
            // The first getCall argument is true here, as in oneClickLogin, uploadDeviceNo and
            // submitTestResult, while the other endpoints pass false. The four trailing arguments
            // are the same in every method.
            val response = getCall(true, "account/weChatLogin", params, null, false, false, false).execute()
            // A non-success HTTP status and a missing body both return the same generic failure
            // without reading any payload, so neither dialog can appear on these paths.
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // fastjson's getIntValue returns 0 when "code" is absent, so a body without a code
            // field takes the success branch.
            val code = body.getIntValue("code")
            if (code == 0) {
                // The data object is serialized back to text and then parsed into the bean. When
                // data is missing, the empty string is what gets parsed.
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, MySelfInfo::class.java))
            } else {
                // The expiry dialog appears only for -2, and only while SPManager.isLogined
                // returns true. A -2 received with no stored login produces just the returned
                // failure.
                if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                // This is called for every nonzero code, but it acts only on -10001, so other
                // codes pass through untouched.
                handleVerifyDialog(code, body)
                // The server msg and the response headers go through appendRequestIdToMsg. The
                // numeric code is kept in the AppException so callers can branch on it.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (e: Exception) {
            // Anything thrown while executing the call or parsing the body becomes a failed Result
            // instead of propagating to the caller.
            Result.failure(e)
        }
    }

    // ========== 一键登录 ==========
    suspend fun oneClickLogin(token: String): Result<MySelfInfo> {
        // The one-click login token is the only parameter sent.
        val params = mapOf("loginToken" to token)
        return try {
            val response = getCall(true, "account/uVerifyLogin", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, MySelfInfo::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(code, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 发送验证码 ==========
    suspend fun sendSmsCode(
        phone: String, countryCode: String,
        timestamp: Long, serverDiff: Long
    ): Result<JSONObject> {
        val params = mutableMapOf<String, String>().apply {
            // Country code and number are joined into a single field behind a 00 prefix. For
            // example, countryCode "86" and phone "5551234" are sent as "00865551234".
            put("phone", "00$countryCode$phone")
            // serverDiff is subtracted from the caller's timestamp before sending. For example,
            // timestamp 1000500 with serverDiff 500 sends "1000000", so both values must use the
            // same unit.
            put("timestamp", (timestamp - serverDiff).toString())
        }
        return try {
            val response = getCall(false, "account/sendCodeWithSign", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                // On success the data object is handed back as a raw JSONObject for the caller to
                // read.
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, JSONObject::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(code, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 手机号验证码登录 ==========
    suspend fun phoneLoginDetail(
        phone: String, code: String, countryCode: String,
        vcid: String, hardware: String
    ): Result<MySelfInfo> {
        // Unlike sendSmsCode, phone and country code travel as separate fields here. countryCode
        // "86" is sent as "0086" next to the bare phone number.
        val params = mutableMapOf<String, String>().apply {
            put("phone", phone)
            put("code", code)
            put("countryCode", "00$countryCode")
            put("vcid", vcid)
            put("hardware", hardware)
        }
        return try {
            val response = getCall(false, "account/phoneLogin", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // The name respCode is used because the parameter code already holds the SMS code
            // being submitted.
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, MySelfInfo::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 校验验证码 ==========
    suspend fun checkVerifyCode(
        phone: String, code: String, countryCode: String, vcid: String
    ): Result<JSONObject> {
        // The field layout matches phoneLoginDetail without hardware. This call only checks the
        // code and returns the raw data object rather than a MySelfInfo.
        val params = mutableMapOf<String, String>().apply {
            put("phone", phone)
            put("countryCode", "00$countryCode")
            put("code", code)
            put("vcid", vcid)
        }
        return try {
            val response = getCall(false, "account/checkCode", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, JSONObject::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 绑定手机号 ==========
    suspend fun bindPhone(
        phone: String, code: String, countryCode: String,
        vcid: String, accountId: String?
    ): Result<MySelfInfo> {
        val params = mutableMapOf<String, String>().apply {
            put("phone", phone)
            put("countryCode", "00$countryCode")
            put("code", code)
            put("vcid", vcid)
            // A null accountId is sent as an empty string, so the accountId key is always present
            // in the request.
            put("accountId", accountId ?: "")
        }
        return try {
            val response = getCall(false, "account/bindPhone", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, MySelfInfo::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 版本更新检查 ==========
    suspend fun checkUpdate(platform: String, brand: String): Result<List<VersionBean>?> {
        // This endpoint receives its parameters as JSON object text with platform and brand keys,
        // not as a map like the other methods.
        val params = JSONObject().apply {
            put("platform", platform)
            put("brand", brand)
        }.toString()
        return try {
            val response = getCall(false, "config/appUpdateInfo", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                // Success has three outcomes. A missing data array gives success(null), an empty
                // array gives emptyList(), and otherwise each element is parsed as a VersionBean,
                // so callers must handle null and empty separately.
                val jsonArray = body.getJSONArray("data")
                if (jsonArray == null) Result.success(null)
                else if (jsonArray.isEmpty()) Result.success(emptyList())
                else Result.success(
                    com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString() ?: "", VersionBean::class.java)
                )
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 获取服务器时间戳 ==========
    suspend fun getTimestamp(): Result<String> {
        return try {
            // No parameters are needed; an empty map is passed here, whereas getProtocol passes
            // null.
            val response = getCall(false, "account/currentTimeMillis", emptyMap<String, String>(), null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                // The data field is returned as text without parsing, so callers receive exactly
                // what the server sent and must convert it themselves.
                Result.success(body.getString("data"))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 上报设备号 ==========
    suspend fun uploadDeviceNo(deviceNo: String, mobileType: String): Result<JSONObject> {
        // The device number and mobile type from the caller are sent unchanged under these two
        // keys.
        val params = mapOf(
            "deviceUniqueNo" to deviceNo,
            "mobileType" to mobileType
        )
        return try {
            // This path has no account/ or config/ prefix, unlike most endpoints here.
            val response = getCall(true, "mobileActive", params, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, JSONObject::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 获取微信 SDK Ticket ==========
    suspend fun getSdkTicket(): Result<WeChatTicket> {
        return try {
            // The ticket request carries no parameters; on success the data object is parsed into
            // a WeChatTicket.
            val response = getCall(false, "sdkTicket", emptyMap<String, String>(), null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, WeChatTicket::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 获取用户协议 ==========
    suspend fun getProtocol(): Result<ProtocolBean> {
        return try {
            // null is passed for the parameters instead of an empty map.
            val response = getCall(false, "config/userAgreement", null, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, ProtocolBean::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ========== 提交测试结果 ==========
    suspend fun submitTestResult(param: JSONObject): Result<JSONObject> {
        return try {
            // The caller's JSONObject is passed straight through as the parameters, so its keys
            // are sent exactly as the caller built them.
            val response = getCall(true, "testWord/testAppV2", param, null, false, false, false).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val respCode = body.getIntValue("code")
            if (respCode == 0) {
                val jsonData = body.getJSONObject("data")?.toJSONString() ?: ""
                Result.success(com.alibaba.fastjson.JSON.parseObject(jsonData, JSONObject::class.java))
            } else {
                if (respCode == -2 && SPManager.isLogined(QDApplication.getContext()))
                    showAccountExpireDialog()
                handleVerifyDialog(respCode, body)
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), respCode))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 返回 -10001 时弹出身份校验对话框，同一时间只弹一个
    private fun handleVerifyDialog(code: Int, body: JSONObject) {
        try {
            // compareAndSet flips showExpire from false to true for the first caller only. While
            // it stays true, further -10001 responses from any method, or from other code sharing
            // the BaseModel flag, skip the dialog.
            if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                // The error body's data object is turned into text and parsed into an AuthModel.
                // If data is missing, calling toString on null throws, and the catch below resets
                // the flag.
                val authModel: AuthModel = getAuthModel(body.getJSONObject("data").toString())
                val instance: ZKBaseApplication = QDApplication.getInstance()
                // The callback given to showVerifyDialog clears the flag, which lets the next
                // -10001 response open a dialog again.
                showVerifyDialog(instance, authModel) { BaseModel.showExpire.set(false) }
            }
        } catch (e: Exception) {
            // Clearing the flag here keeps a failed attempt from leaving it set, which would
            // otherwise block every later verification dialog.
            BaseModel.showExpire.set(false)
            e.printStackTrace()
        }
    }
}
