/*
 * Drives phone verification, binding and registration for a signup screen, posting each outcome to
 * observable fields instead of returning it. The screen first calls requestSendCode to get a vcid
 * through sendCodeEvent. That vcid, with the user's code, is then passed to requestCheckVerifyCode
 * or requestBindPhone. registerSuccess carries the time zone id that the screen can hand to
 * requestUpdateTimeZone. getVideCourseSelectStrategy picks a guide video key, and finishing that
 * video opens KnowWordTestTipActivity. Any failure, whichever call it comes from, goes to the
 * shared errorMessage field, so observers cannot tell which request produced it.
 */
package com.pelralia.melmenex.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.activity.KnowWordTestTipActivity
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.view.CustomToast

import kotlinx.coroutines.launch

class BindPhoneViewModel : BaseViewModel() {
    private val loginUseCase = LoginUseCase()
    internal val registerUseCase = NewRegisterUseCase()

    val isBindEnabled = MutableLiveData(false)

    // 错误提示文字
    val errorMessage = MutableLiveData<String?>()

    // 关闭弹框
    val dismissLoadingEvent = UnPeekLiveData<Unit>()

    // 发送验证码成功
    val sendCodeEvent = UnPeekLiveData<String>() // vcid

    // 验证码校验成功
    val checkVerifyCodeSuccess = UnPeekLiveData<Unit>()

    // 验证码校验失败：账号已注册
    val checkVerifyCodeRegistered = UnPeekLiveData<Unit>()

    // 绑定成功
    val bindPhoneSuccess = UnPeekLiveData<MySelfInfo>()

    // 注册成功
    val registerSuccess = UnPeekLiveData<Pair<MySelfInfo, String>?>()

    // 提交测试成功
    val submitTestSuccess = UnPeekLiveData<Unit>()

    // 更新时区成功
    val updateTimeZoneSuccess = UnPeekLiveData<Unit>()

    /**
     * 发送验证码请求
     * @param phone 手机号
     * @param countryCode 国家码
     * @param timestamp 时间戳
     * @param serverDiff 服务器时间差
     */
    fun requestSendCode(phone: String, countryCode: String, timestamp: Long, serverDiff: Long) {
        request {
            loginUseCase.sendSmsCode(phone, countryCode, timestamp, serverDiff)
                .onSuccess { jsonData ->
                    when {
                        // A null body is reported as a wrong phone number rather than as a send
                        // failure.
                        jsonData == null -> {
                            errorMessage.postValue("请输入正确手机号")
                        }
                        "ok" == jsonData.getString("result") -> {
                            // Even with result "ok", a missing data object or vcid is treated as a
                            // failed send, so sendCodeEvent only ever receives a non-null id.
                            val data = jsonData.getJSONObject("data")
                            val vcid = data?.getString("vcid")
                            if (vcid != null) {
                                sendCodeEvent.postValue(vcid)
                            } else {
                                errorMessage.postValue("验证码发送失败")
                            }
                        }
                        else -> {
                            // Only this exact errmsg text maps to the wrong-number message; any
                            // other non-ok reply, including an absent errmsg, is shown as the
                            // daily code limit.
                            val errMsg = if ("CALL Infomation is not right." == jsonData.getString("errmsg"))
                                "请输入正确手机号" else "今日验证码获取已达上限"
                            errorMessage.postValue(errMsg)
                        }
                    }
                }
                .onFailure { error ->
                    errorMessage.postValue(error.message ?: "验证码发送失败")
                }
        }
    }

    /**
     * 校验验证码（不绑定手机号）
     * 账号已注册时回调 checkVerifyCodeRegistered；验证成功回调 checkVerifyCodeSuccess
     */
    fun requestCheckVerifyCode(
        phone: String,
        vcid: String,
        code: String,
        countryCode: String
    ) {
        // Clears the previous error before the request so an old message does not stay visible
        // while the new check runs.
        errorMessage.postValue(null)
        request {
            loginUseCase.checkVerifyCode(phone, code, countryCode, vcid)
                .onSuccess {
                    checkVerifyCodeSuccess.postValue(Unit)
                }
                .onFailure { error ->
                    if (error is AppException && error.code == -2) {
                        checkVerifyCodeRegistered.postValue(Unit)
                    } else {
                        errorMessage.postValue(error.message ?: "验证码校验失败")
                    }
                }
        }
    }

    /**
     * 调接口完成手机号绑定
     */
    fun requestBindPhone(
        phone: String,
        code: String,
        countryCode: String,
        vcid: String,
        accountId: String?
    ) {
        errorMessage.postValue(null)
        // Launches directly in viewModelScope rather than through request, unlike the other calls
        // here, so whatever request adds around a call is not applied to binding.
        viewModelScope.launch {
            loginUseCase.bindPhone(phone, code, countryCode, vcid, accountId)
                .onSuccess { mySelfInfo ->
                    bindPhoneSuccess.postValue(mySelfInfo)
                }
                .onFailure { error ->
                    errorMessage.postValue(error.message ?: "绑定失败")
                }
        }
    }

    fun requestRegister(registerParam: String, phone: String) {
        request {
            var registerJsonObject: JSONObject
            // Either branch ends with phone and hardware set, overwriting any values for those
            // keys in registerParam; for example "{\"timeZoneId\":\"Asia/Shanghai\"}" becomes that
            // object plus phone and Build.BRAND.
            if (registerParam.isNotEmpty()) {
                registerJsonObject = JSON.parseObject(registerParam)
                registerJsonObject.put("phone", phone)
                registerJsonObject.put("hardware", Build.BRAND)
            } else {
                registerJsonObject = JSONObject()
                registerJsonObject.put("phone", phone)
                registerJsonObject.put("hardware", Build.BRAND)
            }
            registerUseCase.register(registerJsonObject)
                .onSuccess { mySelfInfo ->
                    val timeZoneId = registerJsonObject.getString("timeZoneId")
                    registerSuccess.postValue(Pair(mySelfInfo, timeZoneId))
                }
                .onFailure { error ->
                    errorMessage.postValue(error.message ?: "注册失败")
                }
        }
    }

    fun requestSubmitTest(
        pageSize: Int,
        curPage: Int,
        testTime: Long,
        knownWords: Array<String>,
        unknownWords: Array<String>,
        hardware: String
    ) {
        request {
            // Builds the request body by hand; the key names are the ones sent to
            // submitTestResult.
            val jsonObject = JSONObject()
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("curPage", curPage)
            jsonObject.put("testTime", testTime)
            jsonObject.put("knownWords", knownWords)
            jsonObject.put("unknownWords", unknownWords)
            jsonObject.put("hardware", hardware)

            loginUseCase.submitTestResult(jsonObject)
                .onSuccess {
                    submitTestSuccess.postValue(Unit)
                }
                .onFailure { error ->
                    errorMessage.postValue(error.message ?: "提交测试失败")
                }
        }
    }

    fun requestUpdateTimeZone(timeZoneId: String?) {
        request {
            // A null id is sent as an empty string, so a missing timeZoneId from registerSuccess
            // still results in a request.
            registerUseCase.updateTimeZone(timeZoneId ?: "")
                .onSuccess {
                    updateTimeZoneSuccess.postValue(Unit)
                }
                .onFailure { error ->
                    errorMessage.postValue(error.message ?: "更新时区失败")
                }
        }
    }

    fun getVideCourseSelectStrategy(activity: Activity) {
        request {
            registerUseCase.getVideCourseSelectStrategy()
                .onSuccess { strategy ->
                    dismissLoadingEvent.postValue(Unit)
                    // The stored flag is the inverse of strategy.show, so hiding is recorded only
                    // when the server says not to show.
                    SPManager.setHideTianVideo(activity, !strategy.show)
                    if (strategy.show) {
                        // Both branches lead to the guide video; only the key differs, and the
                        // hidden variant is used when show is false.
                        openKnowWordTestTip(activity, GuideVideoKey.AFTER_REGISTRATION_COMPLETED)
                    } else {
                        openKnowWordTestTip(activity, GuideVideoKey.BEFORE_CHARACTER_TEST_WITH_HIDE)
                    }
                }
                .onFailure {
                    dismissLoadingEvent.postValue(Unit)
                    openKnowWordTestTip(activity, GuideVideoKey.AFTER_REGISTRATION_COMPLETED)
                }
        }
    }

    /**
     * Only onWatchedFinish and onApiError go on to the test tip screen.
     */
    fun openKnowWordTestTip(activity: Activity, key: GuideVideoKey) {
        GuideVideoUtils.goToGuideVideo(activity, key, true, object : GuideVideoUtils.ISelectGuideVideoResult {
            override fun onWatchedFinish() {
                goToKnowWordTestTipActivity(activity)
            }

            // When the video is not watched, nothing happens and the user stays on the current
            // screen.
            override fun onNoWatchedFish() {}

            // A request failure only shows a toast and does not navigate, unlike onApiError, which
            // shows a toast and still opens the test tip.
            override fun onRequestFailure(t: Throwable) {
                CustomToast.showToast(activity, "网络异常", 2000)
            }

            override fun onApiError(errMsg: String) {
                CustomToast.showToast(activity, "网络异常 $errMsg", 2000)
                goToKnowWordTestTipActivity(activity)
            }
        })
    }

    private fun goToKnowWordTestTipActivity(context: Context) {
        val intent = Intent(context, KnowWordTestTipActivity::class.java)
        // The fromRegister extra is always true here, since this is reached only from the
        // registration flow.
        intent.putExtra("fromRegister", true)
        // The current screen is finished only when the context is an Activity, so the user cannot
        // return to it with Back.
        context.startActivity(intent)
        (context as? Activity)?.finish()
    }
}
