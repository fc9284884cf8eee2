/*
 * Runs the login entry screen. The WeChat, phone and one-click buttons run only after
 * checkProtocolAgreement passes. initUmVerify builds the one-click helper and its token listener;
 * token results go to handleOneClickResult or handleOneClickFailed. A device identifier is picked
 * from the stored Android ID, then OAID, then IMEI, and uploaded. Both one-click and WeChat logins
 * end in loginEvent, which opens the main page.
 */
package com.pelralia.melmenex.activity

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View

import cn.drarolix.common.sp.SPManager
import cn.drarolix.util.YUtils

import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.databinding.ActivityNewLoginIndexBinding
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.PushHelper
import com.pelralia.melmenex.viewmodel.LoginViewModel

import org.json.JSONException

class NewLoginIndexActivity :
    BaseLoginBindActivity<ActivityNewLoginIndexBinding, LoginViewModel>() {

    // 当前设备是否支持一键登录
    private var sdkAvailable = true

    /**
     * Created in initUmVerify and nulled in onDestroy. Every use goes through ?., so calls before
     * setup or after destroy do nothing.
     */
    private var oneClickHelper: UMVerifyHelper? = null
    private var tokenListener: UMTokenResultListener? = null

    override fun getLayoutId(): Int = R.layout.activity_new_login_index

    /**
     * checkUpdate runs here and again in every onResume, so the first start requests an update
     * check twice.
     */
    override fun initData() {
        mBinding.lifecycleOwner = this
        handleSwitchAccount()
        mBinding.ivTopAnim.loadWebPImage(
            this, R.drawable.animator_login_top
        )
        // 设置协议文本
        initProtocolText(mBinding.tvProtocol)
        initClicks()
        observeEvents()
        initUmVerify()
        vm.getTimestamp()
        // 检查更新
        vm.checkUpdate("android", MarketUtil.getUpdateBrand())
        pushDeviceUniqueNo()
    }

    private fun observeEvents() {
        vm.deviceUploadEvent.observe(this) { }
        // One-click and WeChat logins both answer here; LoginViewModel toasts a failed request.
        vm.loginEvent.observe(this) { result -> result?.onSuccess { onLoginSuccess() } }
    }

    private fun handleSwitchAccount() {
        intent.getBooleanExtra("isFromSwitchAccount", false)
    }

    /**
     * The three direct login buttons return early when the agreement check fails. btnMore instead
     * passes the check as a lambda, so showOtherLoginDialog decides when to run it.
     */
    private fun initClicks() = with(mBinding) {
        btnWechat.singleClick {
            // 检查协议同意状态
            if (!checkProtocolAgreement(cbAgree)) {
                return@singleClick
            }
            performWechatLogin()
        }
        btnPhone.singleClick {
            // 检查协议同意状态
            if (!checkProtocolAgreement(cbAgree)) {
                return@singleClick
            }
            startActivity(
                Intent(this@NewLoginIndexActivity, NewLoginPhoneActivity::class.java)
            )
        }
        btnOneClick.singleClick {
            // 检查协议同意状态
            if (!checkProtocolAgreement(cbAgree)) {
                return@singleClick
            }
            openOneClickLogin()
        }
        btnMore.singleClick {
            showOtherLoginDialog { checkProtocolAgreement(cbAgree) }
        }
        cbAgree.setOnCheckedChangeListener { _, _ ->
            // 协议勾选状态变化时不需要特殊处理，使用时再检查
        }
    }

    /**
     * The flag is read from the intent again here. When it is set,
     * LoginAccountManager.checkLastLoginAccount runs before the default back handling.
     */
    override fun onBackPressed() {
        val isFromSwitchAccount =
            intent.getBooleanExtra("isFromSwitchAccount", false)
        if (isFromSwitchAccount) {
            LoginAccountManager.checkLastLoginAccount(applicationContext)
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(this, "Login_Page")
        // 根据设备上是否安装微信决定是否显示微信登录按钮
        val iapi = api
        mBinding.btnWechat.visibility =
            if (iapi != null && iapi.isWXAppInstalled) View.VISIBLE else View.GONE
        // 检查更新
        vm.checkUpdate("android", MarketUtil.getUpdateBrand())
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * The auth listener and the registered layout config are detached before the reference is
     * dropped. After this the helper holds neither of this activity's callbacks.
     */
    override fun onDestroy() {
        oneClickHelper?.setAuthListener(null)
        oneClickHelper?.removeAuthRegisterXmlConfig()
        oneClickHelper = null
        tokenListener = null
        super.onDestroy()
    }

    /** ---- UM Verify ---- */
    private fun initUmVerify() {
        // Both callbacks hide the loading view first. Only the failure path also quits the auth
        // page before handing off.
        tokenListener = object : UMTokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                oneClickHelper?.hideLoginLoading()
                handleOneClickResult(ret)
            }

            override fun onTokenFailed(ret: String?) {
                oneClickHelper?.hideLoginLoading()
                oneClickHelper?.quitLoginPage()
                handleOneClickFailed(ret)
            }
        }
        oneClickHelper = UMVerifyHelper.getInstance(this, tokenListener).apply {
            setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
            keepAuthPageLandscapeFullScreen(false)
            expandAuthPageCheckedScope(true)
            setLoggerEnable(true)
        }
        // Registers this screen's layout with an empty onViewCreated, so no views inside it are
        // bound.
        oneClickHelper?.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(
                    R.layout.activity_new_login_index,
                    object : UMAbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View?) {
                        }
                    }
                ).build()
        )
        // The environment check result comes back through tokenListener. A failure with code
        // 600025 sets sdkAvailable to false.
        oneClickHelper?.checkEnvAvailable(2)
    }

    /**
     * When sdkAvailable is false, this shows a toast and returns without touching the SDK.
     * Otherwise it applies a transparent full-screen status bar config, then requests a token with
     * 5000 as the timeout argument.
     */
    private fun openOneClickLogin() {
        if (!sdkAvailable) {
            CustomToast.showToast(
                QDApplication.getContext(),
                "环境检查失败，请使用其他登录方式",
                2000
            )
            return
        }
        oneClickHelper?.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .create()
        )
        oneClickHelper?.getLoginToken(this, 5000)
    }

    private fun handleOneClickResult(ret: String?) {
        // A null result is ignored. Malformed JSON is caught as JSONException and only printed, so
        // nothing is shown to the user.
        if (ret == null) return
        try {
            Log.i("oneClick", "handleOneClickResult")
            val tokenRet = UMTokenRet.fromJson(ret)
            // Only "600000" goes on to the one-click login, and "600024" triggers pre-login
            // acceleration. Every other code is dropped.
            when (tokenRet.code) {
                "600000" -> {
                    // The carrier token logs in; without a non-empty token the auth page stays open.
                    tokenRet.token?.takeIf { it.isNotEmpty() }?.let {
                        // The auth page is quit only after the login request is sent. Navigation
                        // happens later, when loginEvent reports success.
                        vm.oneKeyLogin(it)
                        oneClickHelper?.quitLoginPage()
                    }
                }

                "600001" -> {}
                "600024" -> accelerateOneClick()
                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the success path, ret is not null-checked. Any exception from parsing is caught and
     * printed, and then no toast appears.
     */
    private fun handleOneClickFailed(ret: String?) {
        try {
            val tokenRet = UMTokenRet.fromJson(ret)
            Log.i("oneClick", "handleOneClickFailed: $ret")
            // Once 600025 arrives, sdkAvailable stays false for this activity instance. Every
            // later btnOneClick tap then shows the environment toast and never calls
            // getLoginToken.
            if (tokenRet.code == "600025") {
                sdkAvailable = false
                CustomToast.showToast(
                    QDApplication.getContext(),
                    "环境检查失败，请使用其他登录方式",
                    2000
                )
            } else {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    "一键登录失败，已切换其他方式",
                    2000
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun accelerateOneClick() {
        // On success the pre-login listener is released. On failure it is only logged and the
        // listener stays registered.
        oneClickHelper?.accelerateLoginPage(5000, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                Log.v("oneClick", "onTokenSuccess: $vendor")
                oneClickHelper?.releasePreLoginResultListener()
            }

            override fun onTokenFailed(vendor: String, msg: String) {
                Log.v("oneClick", "onTokenFailed: $vendor, $msg")
            }
        })
    }

    /**
     * Fallback order: use a non-empty stored ID with its stored type. Otherwise use the OAID if
     * PushHelper accepts it, then the IMEI. For example, with nothing stored, an invalid OAID and
     * an empty IMEI, nothing is uploaded.
     */
    private fun pushDeviceUniqueNo() {
        val androidId = SPManager.getAndroidId(this)
        if (androidId.isNullOrEmpty()) {
            PushHelper.getOAID(this, OnGetOaidListener {
                if (PushHelper.oaidIsValid(it)) {
                    // The elvis guard keeps the String parameter non-null even if a null value
                    // passed the validity check.
                    uploadDeviceUniqueNo(it ?: "", "oaid")
                } else {
                    tryPushIMEI()
                }
            })
        } else {
            val type = SPManager.getAndroidIdType(this)
            uploadDeviceUniqueNo(androidId, type)
        }
    }

    private fun tryPushIMEI() {
        val imei = YUtils.getIMEI(this)
        if (!imei.isNullOrEmpty()) {
            uploadDeviceUniqueNo(imei, "imei")
        }
    }

    /**
     * Saving before uploading means the next pushDeviceUniqueNo call takes the stored-ID branch
     * and reuses this value and type, skipping the OAID and IMEI lookups.
     */
    private fun uploadDeviceUniqueNo(deviceNo: String, mobileType: String) {
        SPManager.setAndroidId(this, deviceNo)
        SPManager.setAndroidIdType(this, mobileType)
        vm.uploadDeviceNo(deviceNo, mobileType)
    }

    private fun onLoginSuccess() {
        MobclickAgent.onEvent(this, "Login_Page")
        // finish removes the login screen, so Back from the main page does not return here.
        startActivity(Intent(this, QDMainActivity::class.java))
        finish()
    }
}
