/*
 * Shared login-screen logic for subclasses bound to a LoginViewModel: a consent gate for the
 * agreement checkbox, clickable agreement links, a bottom menu offering WeChat, and the WeChat
 * sign-in round trip. The WeChat client is created in onCreate, and the page listens on EventBus
 * from onCreate until onDestroy, which is when an auth response can reach it. An accepted code is
 * exchanged through two blocking HTTP calls on the IO dispatcher, and the profile goes to
 * performWechatLoginRequest back on the main thread.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页基类：协议勾选检查、协议文案、"其他登录方式"弹窗和微信登录。
 *
 * 微信登录：performWechatLogin() 向微信发 SendAuth 请求；微信把结果交给 wxapi.WXEntryActivity，
 * 它把 SendAuth.Resp 通过 EventBus 发出，这里收到后用 code 换 access_token 和用户信息，
 * 再交给 performWechatLoginRequest()（子类可覆盖以记录登录方式）。
 */
abstract class BaseLoginBindActivity<VB : ViewDataBinding, VM : LoginViewModel> :
    SqBindActivity<VB, VM>() {

    /** 登录 ViewModel */
    val vm: VM
        get() = mViewModel

    /** 微信 OpenSDK，onCreate 中创建并注册 */
    protected var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so api is already set while the base class's onCreate
        // runs; performWechatLogin treats a null api like a missing WeChat app.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).apply { registerApp(WX_APP_ID) }
        super.onCreate(savedInstanceState)
        // EventBus only registers a class that has a @Subscribe method, and onWechatAuthResp is
        // that method. It is unregistered in onDestroy before the base teardown, so no response
        // reaches a destroyed page.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 已勾选协议时返回 true。未勾选时弹出提示框并返回 false；用户在提示框中点"同意"后
     * 勾选协议并执行 onAgree。
     */
    fun checkProtocolAgreement(cb: CheckBox, onAgree: (() -> Unit)? = null): Boolean {
        if (cb.isChecked) return true
        // The dialog is shown, but the method still returns false at once; onAgree runs later, and
        // only if the user taps the agree button.
        MessageDialog.show("温馨提示", "请先阅读并同意《用户协议》和《隐私政策》", "同意", "取消")
            .setOkButtonClickListener { _, _ ->
                cb.isChecked = true
                onAgree?.invoke()
                // Returning false lets the dialog close after the tap.
                false
            }
        return false
    }

    /**
     * 其他登录方式（微信登录）。check 在选中某项时执行，返回 false 时不继续登录。
     */
    fun showOtherLoginDialog(check: (() -> Boolean)? = null) {
        BottomMenu.show(arrayOf("微信登录")).setOnMenuItemClickListener { _, _, index ->
            if (index == 0 && check?.invoke() != false) {
                performWechatLogin()
            }
            false
        }
    }

    /** 发起微信授权登录；未安装微信时提示并跳转应用商店 */
    fun performWechatLogin() {
        val wxApi = api
        if (wxApi == null || !wxApi.isWXAppInstalled) {
            CustomToast.showToast(this, "您的设备未安装微信，将跳转应用商店下载微信！", 2000)
            MarketUtil.gotoMarketWeiXin(this)
            return
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = WX_AUTH_STATE
        }
        wxApi.sendReq(req)
    }

    /** 协议文案：链接取自本地保存的协议地址，没有时用默认地址 */
    fun initProtocolText(tv: TextView) {
        val sp = getSharedPreferences("协议", Context.MODE_PRIVATE)
        // The stored value may be absent or null. orEmpty and then ifEmpty turn both cases into
        // the default link, so each span always has a URL.
        val userAgreement = sp.getString("userAgreement", "").orEmpty().ifEmpty { DEFAULT_USER_AGREEMENT }
        val privateAgreement = sp.getString("privacyAgreement", "").orEmpty().ifEmpty { DEFAULT_PRIVATE_AGREEMENT }
        tv.buildSpannableString {
            addText("我已阅读并同意")
            addText("用户协议") {
                setColor("#4DB2FF")
                onClick { openProtocol(userAgreement, "用户协议") }
            }
            addText("和")
            addText("隐私政策") {
                setColor("#4DB2FF")
                onClick { openProtocol(privateAgreement, "隐私政策") }
            }
        }
        // Clickable spans only respond to taps when the TextView uses LinkMovementMethod.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped span from flashing a background color.
        tv.highlightColor = 0
    }

    private fun openProtocol(url: String, title: String) {
        startActivity(
            Intent(this, AppWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        )
    }

    /** 微信授权结果（由 WXEntryActivity 通过 EventBus 转发） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatAuthResp(resp: SendAuth.Resp) {
        // 只处理本页发起的授权
        if (resp.state != WX_AUTH_STATE) return
        // ThreadMode.MAIN delivers this event on the main thread, so the toasts can be shown here
        // directly.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> fetchWechatUserInfo(resp.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> CustomToast.showToast(QDApplication.getContext(), "已取消微信登录", 2000)
            else -> CustomToast.showToast(QDApplication.getContext(), "微信授权失败", 2000)
        }
    }

    /** 用授权 code 换 access_token，再取微信用户信息 */
    private fun fetchWechatUserInfo(code: String?) {
        // A null or empty code ends the flow here without any toast.
        if (code.isNullOrEmpty()) return
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a reply that
        // finishes afterwards does not reach performWechatLoginRequest.
        lifecycleScope.launch {
            val userInfo = withContext(Dispatchers.IO) {
                // runCatching turns network errors and malformed JSON into null, and null falls
                // through to the failure toast below.
                runCatching {
                    val token = getJson(
                        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$WX_APP_ID" +
                                "&secret=$WX_APP_SECRET&code=$code&grant_type=authorization_code"
                    )
                    val accessToken = token?.getString("access_token")
                    val openId = token?.getString("openid")
                    // The profile call needs both values; if either is missing, the chain yields
                    // null without making a second request.
                    if (accessToken.isNullOrEmpty() || openId.isNullOrEmpty()) null
                    else getJson("https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId")
                }.getOrNull()
            }
            val openId = userInfo?.getString("openid")
            // A missing profile and a missing openid both end in the same failure toast.
            if (userInfo == null || openId.isNullOrEmpty()) {
                CustomToast.showToast(QDApplication.getContext(), "微信登录失败", 2000)
                return@launch
            }
            // Missing text fields become empty strings, and getIntValue gives 0 for a missing sex
            // field.
            performWechatLoginRequest(
                openId,
                userInfo.getString("unionid") ?: "",
                userInfo.getString("nickname") ?: "",
                userInfo.getString("headimgurl") ?: "",
                userInfo.getIntValue("sex"),
                userInfo.getString("province") ?: "",
                userInfo.getString("city") ?: ""
            )
        }
    }

    private fun getJson(url: String): JSONObject? {
        // execute() blocks, so it is only called inside the IO dispatcher above; use closes the
        // response on every path.
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body?.string()
            // Non-2xx replies and empty bodies give null. Malformed JSON throws here, and the
            // caller's runCatching catches it.
            return if (response.isSuccessful && !body.isNullOrEmpty()) JSON.parseObject(body) else null
        }
    }

    /** 用微信用户信息登录 */
    open fun performWechatLoginRequest(
        openId: String,
        unionId: String,
        nickname: String,
        headimgurl: String,
        sex: Int,
        province: String,
        city: String
    ) {
        // This is the default path; a subclass that overrides this method takes over the login
        // call.
        vm.loginWithWechat(openId, unionId, nickname, headimgurl, sex, province, city)
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

        /** 微信会在回应中原样带回 state，用来认出本页发起的授权 */
        private const val WX_AUTH_STATE = "wechat_sdk_sq"

        private const val DEFAULT_USER_AGREEMENT =
            "https://com-pelralia-images0.oss-cn-hangzhou.aliyuncs.com/lorrarex/web/html/sqzwyhxy1205.html"
        private const val DEFAULT_PRIVATE_AGREEMENT =
            "https://video.zaijiawan.com/lorrarex/web/html/aizwyszc260322.html"

        /**
         * One client is shared by every instance and is created on its first use.
         */
        private val httpClient by lazy { OkHttpClient() }
    }
}
