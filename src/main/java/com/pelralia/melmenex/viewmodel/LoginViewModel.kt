/*
 * Runs login-related network calls through useCase inside the inherited request block and reports
 * each outcome by posting to an UnPeekLiveData field that the screen observes. Each public method
 * turns the use case's success or failure into exactly one posted value, except getProtocol, which
 * posts nothing when the call succeeds with no protocol. Phone login, WeChat login and one-key
 * login all post to loginEvent, so an observer cannot tell which path produced a value.
 * currentLoginPhone is the only mutable state besides the events, and only loginWithPhone sets it.
 */
package com.pelralia.melmenex.viewmodel

import com.alibaba.fastjson.JSONObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.VersionBean
import com.pelralia.melmenex.bean.WeChatTicket
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.tipsNetError

class LoginViewModel : BaseViewModel() {
    private val useCase = LoginUseCase()

    // Event notifications
    val smsCodeEvent = UnPeekLiveData<SmsCodeEvent>()
    val loginEvent = UnPeekLiveData<Result<MySelfInfo>>()
    val bindEvent = UnPeekLiveData<Result<MySelfInfo>>()
    val updateEvent = UnPeekLiveData<List<VersionBean>>()
    val protocolEvent = UnPeekLiveData<Pair<String?, String?>>()
    val timestampEvent = UnPeekLiveData<Long>()
    val deviceUploadEvent = UnPeekLiveData<Boolean>()
    val sdkTicketEvent = UnPeekLiveData<WeChatTicket?>()
    val testFlowEvent = UnPeekLiveData<Result<JSONObject>>()

    /**
     * Holds the phone from the latest successful phoneLoginDetail call; it stays an empty string
     * until then and is not cleared on failure.
     */
    var currentLoginPhone: String = ""

    /**
     * On success msg is the user-facing text and vcid is the id the server returned; on failure
     * vcid stays null and msg holds the error text.
     */
    data class SmsCodeEvent(
        val success: Boolean,
        val msg: String? = null,
        val vcid: String? = null
    )

    fun sendSmsCode(phone: String, countryCode: String, timestamp: Long, serverDiff: Long) {
        request {
            useCase.sendSmsCode(phone, countryCode, timestamp, serverDiff)
                .onSuccess { result ->
                    try {
                        // Success requires both result equal to "ok" and a non-null vcid, so an
                        // "ok" response without data.vcid is still reported as a failure.
                        val resultStatus = result?.getString("result")
                        val dataObj = result?.getJSONObject("data")
                        val vcid = dataObj?.getString("vcid")
                        if (resultStatus == "ok" && vcid != null) {
                            smsCodeEvent.postValue(SmsCodeEvent(true, msg = "验证码已发送", vcid = vcid))
                        } else {
                            val errmsg = dataObj?.getString("errmsg")
                            // The server's "CALL Infomation is not right" text is replaced by a
                            // prompt to enter a correct phone number; other server messages pass
                            // through, and a missing errmsg falls back to the generic send-failed
                            // text.
                            val msg = if (errmsg?.contains("CALL Infomation is not right") == true)
                                "请输入正确手机号" else errmsg ?: "验证码发送失败"
                            smsCodeEvent.postValue(SmsCodeEvent(false, msg = msg))
                        }
                    } catch (e: Exception) {
                        // Any parsing exception, for example when data is not a JSON object, is
                        // reported as the same generic failure as a network error.
                        e.printStackTrace()
                        smsCodeEvent.postValue(SmsCodeEvent(false, msg = "验证码发送失败"))
                    }
                }
                .onFailure {
                    it.printStackTrace()
                    smsCodeEvent.postValue(SmsCodeEvent(false, msg = "验证码发送失败"))
                }
        }
    }

    fun loginWithPhone(phone: String, code: String, countryCode: String, vcid: String, hardware: String) {
        request {
            useCase.phoneLoginDetail(phone, code, countryCode, vcid, hardware)
                .onSuccess { result ->
                    val info = result as? MySelfInfo
                    // Set before the null check, so the phone is stored even when the result is
                    // not a MySelfInfo.
                    currentLoginPhone = phone
                    if (info != null) {
                        loginEvent.postValue(Result.success(info))
                    } else {
                        loginEvent.postValue(Result.failure(Exception("登录失败")))
                    }
                }
                .onFailure {
                    // Only the throwable's message survives; the original exception type and stack
                    // trace are dropped in the new Exception.
                    loginEvent.postValue(Result.failure(Exception(it.message ?: "登录失败")))
                }
        }
    }

    fun bindPhone(phone: String, code: String, countryCode: String, vcid: String, accountId: String?) {
        request {
            useCase.bindPhone(phone, code, countryCode, vcid, accountId)
                .onSuccess { result ->
                    val info = result as? MySelfInfo
                    if (info != null) {
                        bindEvent.postValue(Result.success(info))
                    } else {
                        bindEvent.postValue(Result.failure(Exception("绑定失败")))
                    }
                }
                .onFailure {
                    bindEvent.postValue(Result.failure(Exception(it.message ?: "绑定失败")))
                }
        }
    }

    fun loginWithWechat(opid: String, unionId: String, nickname: String, headimgurl: String, sex: Int, province: String, city: String) {
        request {
            useCase.wechatLogin(opid, unionId, nickname, headimgurl, sex, province, city)
                .onSuccess { result ->
                    val info = result as? MySelfInfo
                    if (info != null) {
                        loginEvent.postValue(Result.success(info))
                    } else {
                        loginEvent.postValue(Result.failure(Exception("微信登录失败")))
                    }
                }
                .onFailure {
                    // Unlike phone login and binding, WeChat login also shows the network-error
                    // tip before posting the failure.
                    tipsNetError(it.message)
                    loginEvent.postValue(Result.failure(Exception(it.message ?: "微信登录失败")))
                }
        }
    }

    fun oneKeyLogin(token: String) {
        request {
            // The success value is posted directly, without the type check the other login methods
            // use.
            useCase.oneClickLogin(token)
                .onSuccess { info ->
                    loginEvent.postValue(Result.success(info))
                }
                .onFailure {
                    tipsNetError(it.message)
                    loginEvent.postValue(Result.failure(Exception(it.message ?: "一键登录失败")))
                }
        }
    }

    fun checkUpdate(platform: String, brand: String) {
        request {
            useCase.checkUpdate(platform, brand)
                .onSuccess { versions ->
                    updateEvent.postValue(versions)
                }
                .onFailure {
                    // A failed check posts an empty list, so observers see the same value as "no
                    // updates available".
                    updateEvent.postValue(emptyList())
                }
        }
    }

    fun getProtocol() {
        request {
            useCase.getProtocol()
                .onSuccess { protocol ->
                    protocol?.let {
                        protocolEvent.postValue(Pair(it.userAgreement, it.privacyAgreement))
                    }
                }
                .onFailure {
                    // Failure posts null, so observers of protocolEvent must handle a null Pair.
                    protocolEvent.postValue(null)
                }
        }
    }

    fun getTimestamp() {
        request {
            useCase.getTimestamp()
                .onSuccess { timestamp ->
                    timestampEvent.postValue(timestamp?.toLong() ?: 0L)
                }
                .onFailure {
                    timestampEvent.postValue(null)
                }
        }
    }

    fun uploadDeviceNo(deviceNo: String, mobileType: String) {
        request {
            useCase.uploadDeviceNo(deviceNo, mobileType)
                .onSuccess {
                    // Any success posts true, whatever value the upload returned.
                    deviceUploadEvent.postValue(true)
                }
                .onFailure {
                    deviceUploadEvent.postValue(false)
                }
        }
    }

    fun getSdkTicket() {
        request {
            useCase.getSdkTicket()
                .onSuccess { ticket ->
                    sdkTicketEvent.postValue(ticket)
                }
                .onFailure {
                    // Observers receive null both on failure and when a successful call returns no
                    // ticket.
                    sdkTicketEvent.postValue(null)
                }
        }
    }

    fun submitTestResult(param: JSONObject) {
        request {
            useCase.submitTestResult(param)
                .onSuccess {
                    // The JSON result and the original throwable are passed through unchanged,
                    // unlike the login events, which rebuild the exception.
                    testFlowEvent.postValue(Result.success(it))
                }
                .onFailure {
                    testFlowEvent.postValue(Result.failure(it))
                }
        }
    }
}
