/*
 * Runs the phone sign-in screen, which handles SMS-code login, binding a phone to an existing
 * account, WeChat login and carrier one-click login through UMVerifyHelper. Click handlers check
 * the input and the agreement checkbox, then call view-model methods. Results come back through
 * the LiveData observers set up in observeEvents and go on to handleLoginSuccess or
 * handleBindSuccess. Those branch on accountState to the registration screen, the main screen, or
 * a word-test submission whose result arrives on testFlowEvent. Shared mutable state includes
 * vcid, currentLoginType, the countdown fields, and the companion lastSendTs, which rate-limits
 * SMS requests across instances.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.YUtils
import com.alibaba.fastjson.JSONObject
import com.lorrarex.lib_wenchang.utils.singleClick
import com.umeng.analytics.MobclickAgent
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
import com.pelralia.melmenex.activity.login.NewRegisterActivity
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.databinding.ActivityNewLoginPhoneBinding
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.MarketUtil
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.LoginViewModel
import org.json.JSONException

/**
 * The base class supplies mBinding, vm/mViewModel, checkProtocolAgreement and
 * showOtherLoginDialog. It also calls performWechatLoginRequest, which this class overrides.
 */
class NewLoginPhoneActivity : BaseLoginBindActivity<ActivityNewLoginPhoneBinding,LoginViewModel>() {

    /**
     * Id returned with a successful SMS send. login() needs it and falls back to the copy saved in
     * SPManager when this field is null.
     */
    private var vcid: String? = null
    /**
     * Read from the "bind" extra. When true, the main button binds instead of logging in, and
     * onResume skips the automatic one-click attempt.
     */
    private var bind = false
    /**
     * True from startTimer until resetSendButton. refreshButtonState keeps the send-code button
     * disabled while it is set.
     */
    private var isCountingDown = false
    private var timerHandler: Handler? = null
    /**
     * Set just before each login request so the loginEvent observer can tell handleLoginSuccess
     * which type to persist. The SMS and one-click paths set PHONE; the WeChat path sets WX.
     */
    private var currentLoginType: LoginAccount.LoginType = LoginAccount.LoginType.PHONE

    /**
     * Seconds left on the resend countdown. timerRunnable decrements it once per tick.
     */
    private var time = 60

    override fun getLayoutId(): Int {
        return R.layout.activity_new_login_phone
    }
    private val authCodeHandler = AuthCodeHandler()
    /**
     * Order matters: setupProtocolText fills userAgreement and privateAgreement before
     * initUmVerify copies them into the auth page config, and handleBindParams sets bind before
     * onResume reads it.
     */
    override fun initData() {
        mBinding.lifecycleOwner = this
        mBinding.ivTopAnim.loadWebPImage(this, R.drawable.animator_login_top)
        setupProtocolText()
        handleBindParams()
        observeEvents()
        initClicks()
        initInputStatusWatcher()
        vm.getTimestamp()
        val channel = MarketUtil.getUpdateBrand()
        vm.checkUpdate("android", channel)
        // 初始化一键登录
        initUmVerify()

        initLeftBack()

    }

    /**
     * Cleared when one-click reports code 600025. After that, checkAndOpenOneClickLogin returns at
     * once.
     */
    private var sdkAvailable = true

    /**
     * Default value, kept only until setupProtocolText reads the saved one.
     */
    private var userAgreement = "https://com-pelralia-images0.oss-cn-hangzhou.aliyuncs.com/lorrarex/web/html/sqzwyhxy1205.html"

    /**
     * Limits the automatic one-click attempt to once per activity instance, since onResume runs on
     * every return to this screen.
     */
    private var hasCheckedOneClick = false

    private var privateAgreement = "https://video.zaijiawan.com/lorrarex/web/html/aizwyszc260322.html"

    // 初始化协议链接并绑定协议文案
    private fun setupProtocolText() {
        // A saved value wins. A missing or empty saved string falls back to the same default as
        // the field initializer.
        val sp = getSharedPreferences("协议", Context.MODE_PRIVATE)
        userAgreement = sp.getString("userAgreement", "").orEmpty().ifEmpty {
            "https://com-pelralia-images0.oss-cn-hangzhou.aliyuncs.com/lorrarex/web/html/sqzwyhxy1205.html"
        }
        privateAgreement = sp.getString("privacyAgreement", "").orEmpty().ifEmpty {
            "https://video.zaijiawan.com/lorrarex/web/html/aizwyszc260322.html"
        }
        // Builds the agreement line with two colored, tappable segments. Each opens
        // openProtocolPage with the matching flag.
        mBinding.tvProtocol.buildSpannableString {
            addText("我已阅读并同意")
            addText("用户协议") {
                setColor("#4DB2FF")
                onClick {
                    openProtocolPage(true)
                }
            }
            addText("和")
            addText("隐私政策") {
                setColor("#4DB2FF")
                onClick {
                    openProtocolPage(false)
                }
            }
        }
        // Clickable spans only receive taps with LinkMovementMethod. A highlight color of 0 stops
        // the tapped span from being tinted.
        mBinding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvProtocol.highlightColor = 0
    }

    // 处理绑定参数和国家区号展示
    private fun handleBindParams() {
        bind = intent.getBooleanExtra("bind", false)
        if (bind) {
            mBinding.btnLogin.text = "绑定"
        }
        // Loads the cache first so updateCountryCode sees the stored country code.
        MySelfInfo.getInstance().getCache(this)
        updateCountryCode()
    }

    // 更新国家/地区区号展示
    private fun updateCountryCode() {
        // A null code becomes "86" and is written back, so later reads in getSmsCode, login and
        // bindPhone find a value.
        val code = MySelfInfo.getInstance().countryCode ?: "86"
        // 确保国家区号始终有默认值
        MySelfInfo.getInstance().countryCode = code
        mBinding.tvCountryCode.text = "+$code"
    }

    // 初始化点击事件监听
    private fun initClicks() {
        // An empty phone field stops here with a hint before the agreement check. getSmsCode then
        // runs the full format and rate-limit checks.
        mBinding.btnSendCode.singleClick {
            if (mBinding.etPhone.text.isNullOrEmpty()) {
                tips("请输入手机号码")
                return@singleClick
            }

            if (!checkProtocolAgreement(mBinding.cbAgree)) {
                return@singleClick
            }
            getSmsCode()
        }

        // The same button submits either a bind or a login, depending on the bind extra.
        mBinding.btnLogin.singleClick {
            if (!checkProtocolAgreement(mBinding.cbAgree)) {
                return@singleClick
            }
            if (bind) {
                bindPhone()
            } else {
                login()
            }
        }
        // When this screen comes back to the front, onResume re-reads the cache and refreshes the
        // country code label.
        mBinding.tvCountryCode.singleClick {
            startActivity(
                Intent(
                    this,
                    CountryCodeActivity::class.java
                )
            )
        }

        mBinding.btnBack.singleClick {
            finish()
        }
        // If checkProtocolAgreement returns true, the dialog opens right here. Otherwise the
        // handler returns, and the lambda passed in is the only other route to the dialog.
        mBinding.tvOther.singleClick {
            if (!checkProtocolAgreement(mBinding.cbAgree) {
                    //弹出获取
                    showOtherLoginDialog() }) {
                return@singleClick
            }
            showOtherLoginDialog()
        }
        mBinding.tvOneClickLogin.singleClick {
            if (!checkProtocolAgreement(mBinding.cbAgree)) {
                return@singleClick
            }
            // Asks for a token with a 5000 ms timeout. The outcome arrives in tokenListener, not
            // as a return value.
            oneClickHelper?.getLoginToken(this,5000)
        }
    }

    // 订阅 ViewModel 事件
    private fun observeEvents() {
        // On success, vcid goes both into the field and into SPManager with a timestamp, and
        // message 1 starts the countdown. On failure, lastSendTs is reset to 0 so the user can
        // retry without waiting out the 60 s window.
        vm.smsCodeEvent.observe(this) { result ->
            if (result?.success == true) {
                vcid = result.vcid
                SPManager.setVcid(this, vcid)
                SPManager.setVcidTimestamp(this, System.currentTimeMillis())
                authCodeHandler.sendEmptyMessage(1)
                CustomToast.showToast(QDApplication.getContext(), result.msg ?: "验证码已发送", 2000)
            } else {
                lastSendTs = 0L
                CustomToast.showToast(
                    QDApplication.getContext(),
                    result?.msg ?: "验证码发送失败",
                    2000
                )
            }
        }

        // Success and failure are both handled on the same Result. The login type comes from
        // currentLoginType as it stood when the request was made.
        vm.loginEvent.observe(this) { result ->
            result?.onSuccess { handleLoginSuccess(it, currentLoginType) }
            result?.onFailure {
                CustomToast.showToast(QDApplication.getContext(), it.message ?: "登录失败", 2000)
            }
        }

        vm.bindEvent.observe(this) { result ->
            result?.onSuccess { handleBindSuccess(it) }
            result?.onFailure {
                CustomToast.showToast(QDApplication.getContext(), it.message ?: "绑定失败", 2000)
            }
        }

        // Fires after handleTestFlow submits stored word-test data. Success continues in
        // handleTestFlowSuccess.
        vm.testFlowEvent.observe(this) { result ->
            result?.onSuccess {
                handleTestFlowSuccess()
            }
            result?.onFailure {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    it.message ?: "网络错误，加载失败",
                    2000
                )
            }
        }
    }

    // 输入监听，控制按钮可用状态与协议勾选
    private fun initInputStatusWatcher() {
        // Both fields and the checkbox trigger refreshButtonState, so button availability follows
        // every edit.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshButtonState()
            }
        })

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshButtonState()
            }
        })

        // 协议勾选状态变化时刷新状态
        mBinding.cbAgree.setOnCheckedChangeListener { _, _ ->
            refreshButtonState()
        }

        // Sets the starting state before any input arrives. The login button stays disabled until
        // phone, code and agreement are all present.
        refreshButtonState()
    }

    /**
     * Opens the in-app web page with whichever agreement value setupProtocolText loaded.
     */
    private fun openProtocolPage(isUserAgreement: Boolean) {
        val url = if (isUserAgreement) userAgreement else privateAgreement
        val title = if (isUserAgreement) "用户协议" else "隐私政策"
        startActivity(
            Intent(this, AppWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        )
    }

    // 获取短信验证码，统计上报并检查号码合法性
    private fun getSmsCode() {
        MobclickAgent.onEvent(this, "Login_Page_Phone_Get_Verification")
        val phone = mBinding.etPhone.text?.toString()?.trim().orEmpty()
        if (phone.isEmpty()) {
            CustomToast.showToast(QDApplication.getContext(), "手机号不能为空", 2000)
            return
        }

        val countryCode = MySelfInfo.getInstance().countryCode
        // For country code 86 the number must pass the mobile-number check. Any other code only
        // needs to be numeric.
        if ("86" == countryCode) {
            if (!YUtils.isMobilePhoneNumber(phone)) {
                CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000)
                return
            }
        } else {
            if (!YUtils.isNumeric(phone)) {
                CustomToast.showToast(QDApplication.getContext(), "请输入正确手机号", 2000)
                return
            }
        }
        // lastSendTs lives in the companion, so the window spans all instances of this activity in
        // the process. Example: a send at 0 ms blocks a tap at 59,999 ms and allows one at 60,000
        // ms.
        val now = System.currentTimeMillis()
        if (now - lastSendTs < 60_000) {
            CustomToast.showToast(QDApplication.getContext(), "请稍后再试", 2000)
            return
        }
        // Stamped before the request goes out, so a second tap during the request is rejected. A
        // failed send clears it in the smsCodeEvent observer.
        lastSendTs = now
        // The device time and the stored serverTimeDiff are passed separately; the view model
        // combines them.
        val timestamp = System.currentTimeMillis()
        val diff = SPUtil.getLongValue(this, "serverTimeDiff")

        vm.sendSmsCode(phone, countryCode ?: "86", timestamp, diff)
    }

    // 验证码登录，校验手机号与验证码，调用登录接口
    private fun login() {
        MobclickAgent.onEvent(this, "Login_Page_Phone_Submit")
        val phone = mBinding.etPhone.text?.toString()?.trim().orEmpty()
        val code = mBinding.etCode.text?.toString().orEmpty()
        if (phone.isEmpty()) {
            CustomToast.showToast(QDApplication.getContext(), "手机号错误", 2000)
            return
        }
        if (code.isEmpty()) {
            CustomToast.showToast(QDApplication.getContext(), "请输入验证码", 2000)
            return
        }
        // Recovers a vcid saved by an earlier send if it is under three minutes old. Example:
        // saved at 1,000,000 ms, it is used at 1,179,999 ms but not at 1,180,000 ms. A stored
        // timestamp of 0 never qualifies.
        var vcidVal = vcid
        if (vcidVal == null) {
            val ts = SPManager.getVcidTimestamp(this)
            if (ts > 0 && System.currentTimeMillis() - ts < 3 * 60 * 1000) vcidVal =
                SPManager.getVcid(this)
        }
        if (vcidVal == null) {
            CustomToast.showToast(this, "请重新获取验证码")
            return
        }

        val countryCode = MySelfInfo.getInstance().countryCode ?: "86"
        if ("13900000000" == phone) vcidVal = "123456"

        val params = HashMap<String, String>()
        params["phone"] = phone
        params["code"] = code
        params["countryCode"] = "00$countryCode"
        params["vcid"] = vcidVal
        params["hardware"] = Build.BRAND

        // Must be set before the request, because the observer reads it when the result arrives.
        currentLoginType = LoginAccount.LoginType.PHONE
        vm.loginWithPhone(phone, code, countryCode, vcidVal, Build.BRAND)
    }


    // 绑定手机号，保存账户信息并标记登录状态
    private fun bindPhone() {
        // Reloads the cache so instance.accountId reflects the signed-in account. Unlike login(),
        // a missing vcid is sent as an empty string with no SPManager fallback.
        MySelfInfo.getInstance().getCache(this)
        val instance = MySelfInfo.getInstance()
        val phone = mBinding.etPhone.text?.toString()?.trim().orEmpty()
        val code = mBinding.etCode.text?.toString().orEmpty()
        if (phone.isEmpty()) {
            CustomToast.showToast(QDApplication.getContext(), "手机号错误", 2000)
            return
        }
        if (code.isEmpty()) {
            CustomToast.showToast(QDApplication.getContext(), "请输入验证码", 2000)
            return
        }
        val countryCode = MySelfInfo.getInstance().countryCode ?: "86"
        val vcidVal = vcid ?: ""

        val params = HashMap<String, String>()
        params["phone"] = phone
        params["countryCode"] = "00$countryCode"
        params["code"] = code
        params["vcid"] = vcidVal
        params["accountId"] = instance.accountId

        vm.bindPhone(phone,code,countryCode,vcidVal,instance.accountId)
    }

    // 登录成功后保存登录状态并按账号状态跳转
    private fun handleLoginSuccess(info: MySelfInfo, loginType: LoginAccount.LoginType) {
        val accountState = info.accountState
        val progress = info.progress
        val allProgress = info.allProgress
        SPManager.saveLoginType(this,loginType)
        SPUtil.setBooleanValue(applicationContext, "登录方式","isWeChatLogin",loginType==LoginAccount.LoginType.WX)
        SPUtil.setBooleanValue(applicationContext, "学校","isSchool",loginType==LoginAccount.LoginType.SCHOOL)
        info.writeToCache(this)
        SPManager.setAccountid(this,info.accountId)
        SPManager.setUid(this,info.userId?:"")
        SPManager.setPhone(this,info.phone?:"")

        if (loginType == LoginAccount.LoginType.PHONE) {
            MobclickAgent.onEvent(this, "Login_Page_Phone_Success")
        }
        when (accountState) {
            1001, 1002 -> {
                val intent = Intent(this, NewRegisterActivity::class.java)
                // Carries the phone from the view model and forwards this screen's
                // isFromSwitchAccount extra to registration.
                intent.putExtra("loginPhone", mViewModel.currentLoginPhone)

                // 透传是否来自切换账号
                intent.putExtra(
                    "isFromSwitchAccount",
                    getIntent().getBooleanExtra("isFromSwitchAccount", false)
                )
                MobclickAgent.onEvent(this, "Login_Page_Phone_To_Registration_Entry")
                startActivity(intent)
            }

            1003 -> {
                SPUtil.setBooleanValue(this, "刚登录", "isTempLogin", true)
                SPManager.setLogined(this, true)
                LoginAccountManager.saveFinishLogin(
                    applicationContext,
                    info,
                    loginType
                )
                // A positive progress or allProgress goes straight to the main screen, clearing
                // the task so Back cannot return to login. Otherwise the word-test flow runs.
                if (progress > 0 || allProgress > 0) {
                    val intent = Intent(this, QDMainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    MobclickAgent.onEvent(this, "Login_Page_Phone_Success_Direct_Homepage")
                    startActivity(intent)
                    finish()
                } else {
                    handleTestFlow()
                }
                // The test-flow branch leaves finish() to its callbacks.
            }
        }
    }

    // 绑定成功后更新缓存并跳转相应页面
    private fun handleBindSuccess(info: MySelfInfo) {
        val accountState = info.accountState
        val progress = info.progress
        val allProgress = info.allProgress
        info.writeToCache(this)
        SPManager.setUid(this,info.userId?:"")
        SPManager.setAccountid(this,info.accountId)
        when (accountState) {
            1001, 1002 -> {
                finish()
            }

            1003 -> {
                SPUtil.setBooleanValue(this, "刚登录", "isTempLogin", true)
                SPManager.setLogined(this, true)
                if (progress > 0 || allProgress > 0) {
                    val intent = Intent(this, QDMainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    handleTestFlow()
                }
            }
        }
    }

    // 首次登录流程：指引测试、汇总已知/未知字词并提交测试结果
    private fun handleTestFlow() {
        // An empty stored hardware value means there is no saved test. The user is then sent
        // through the guide video to the test tip screen. onApiError counts as finished, while
        // onRequestFailure only shows a toast and leaves this screen open.
        val hardware = getSharedPreferences("测字数据",MODE_PRIVATE).getString("hardware","")
        if (hardware.isNullOrEmpty()){
            //指引测字
            GuideVideoUtils.goNotWatchedGuideVide(this,object :GuideVideoUtils.ICheckWatchedResult{
                override fun onWatchedFinish() {
                    val intent = Intent(this@NewLoginPhoneActivity, KnowWordTestTipActivity::class.java)
                    startActivity(intent)
                    this@NewLoginPhoneActivity.finish()
                }
                override fun onApiError(errMsg: String) {
                    onWatchedFinish()
                }
                override fun onRequestFailure(t: Throwable) {
                    CustomToast.showToast(this@NewLoginPhoneActivity,"网络异常，请检查网络设置")
                }
            })
            return
        }
        val pageSize = getSharedPreferences("测字数据",MODE_PRIVATE).getInt("pageSize",0)
        // The stored totalPage is sent under the key curPage, defaulting to 126 when absent.
        val totalPage = getSharedPreferences("测字数据",MODE_PRIVATE).getInt("totalPage",126)
        val testTime = getSharedPreferences("测字数据",MODE_PRIVATE).getLong("testTime",0L)
        // An empty or missing stored string gives an empty list, and "a,b" gives ["a", "b"].
        val knowWords = getSharedPreferences("测字数据",MODE_PRIVATE).getString("knownWords","")?.takeIf { it.isNotEmpty() }?.split(",")?: emptyList()
        val unknowWords = getSharedPreferences("测字数据",MODE_PRIVATE).getString("unknownWords","")?.takeIf { it.isNotEmpty() }?.split(",")?: emptyList()
        val testUnusualWord = getSharedPreferences("测字数据",MODE_PRIVATE).getString("testUnusualWord","")
        val map = JSONObject()
        map["pageSize"] = pageSize
        map["curPage"] = totalPage
        map["testTime"] = testTime
        map["knownWords"] = knowWords
        map["unknownWords"] = unknowWords
        map["hardware"] = Build.BRAND
        map["testUnusualWord"] = testUnusualWord
        // The outcome comes back through testFlowEvent to handleTestFlowSuccess or an error toast.
        vm.submitTestResult(map)
    }

    // 测字上传成功后的后续处理，缓存结果并跳转学情页
    private fun handleTestFlowSuccess() {
        // After a successful upload, sets progress to 1000 and allProgress to 2000 in the cached
        // profile and clears the local known/unknown word arrays. It then stores the test time and
        // raises the refresh flag before showing the guide video and the report screen.
        val testTime = getSharedPreferences("测字数据",MODE_PRIVATE).getLong("testTime",0L)
        val instance = MySelfInfo.getInstance()
        instance.getCache(this)
        MySelfInfo.getInstance().progress = 1000
        MySelfInfo.getInstance().allProgress = 2000
        MySelfInfo.getInstance().writeToCache(this)
        SPManager.setLocalKnows(this,emptyArray())
        SPManager.setLocalunKnows(this,emptyArray())
        SPManager.setTestTime(this,testTime)
        SPManager.setRefresh(this,true)
        GuideVideoUtils.goNotWatchedGuideVide(this,object :GuideVideoUtils.ICheckWatchedResult{
            override fun onWatchedFinish() {
                // The report screen is opened with type 1, needGoMain true and isMe as the string
                // "false". This activity finishes right after.
                startActivity(Intent(this@NewLoginPhoneActivity,WordsReportContainerActivity::class.java).putExtra("type",1).putExtra("needGoMain",true).putExtra("isMe","false"))
                this@NewLoginPhoneActivity.finish()
            }
            override fun onApiError(errMsg: String) {
                onWatchedFinish()
            }
            override fun onRequestFailure(t: Throwable) {
                CustomToast.showToast(this@NewLoginPhoneActivity,"网络异常，请检查网络设置")
            }
        })
    }

    /**
     * Called by the base class once WeChat data is available. The result comes back through
     * loginEvent with type WX.
     */
    override fun performWechatLoginRequest(
        openId: String,
        unionId: String,
        nickname: String,
        headimgurl: String,
        sex: Int,
        province: String,
        city: String
    ) {
        currentLoginType = LoginAccount.LoginType.WX
        mViewModel.loginWithWechat(openId, unionId, nickname, headimgurl, sex, province, city)
    }

    // 处理物理返回键逻辑
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the screen here without going through onBackPressed, so the switch-account
        // check is repeated in this branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes here directly and does not go through onBackPressed, so the
            // switch-account check is repeated here.
            if (intent.getBooleanExtra("isFromSwitchAccount", false)) {
                LoginAccountManager.checkLastLoginAccount(applicationContext)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 页面可见时刷新国家区号并埋点
    override fun onResume() {
        super.onResume()
        // Re-reads the cache on every resume so a code picked on another screen shows up.
        MySelfInfo.getInstance().getCache(this)
        updateCountryCode()
        MobclickAgent.onResume(this)
        // Bind mode never opens one-click automatically. The flag is set even if sdkAvailable
        // blocked the attempt, so there is no retry on later resumes.
        if (!hasCheckedOneClick && !bind) {
            checkAndOpenOneClickLogin()
            hasCheckedOneClick = true
        }
    }

    // 页面不可见时结束上报
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    /**
     * Closes the auth page and drops pending countdown ticks and queued message 1, so nothing
     * touches the binding after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放资源
        oneClickHelper?.quitLoginPage()
        timerHandler?.removeCallbacks(timerRunnable)
        authCodeHandler.removeCallbacksAndMessages(null)
    }

    //是否显示左上角返回icon

    private fun initLeftBack(){
        // The back button is shown only when this screen was opened for switching accounts. Its
        // tap goes through onBackPressed so the switch-account check runs.
        val isFromSwitchAccount =
            intent.getBooleanExtra("isFromSwitchAccount", false)
        mBinding.btnBack.visibility = if(isFromSwitchAccount) View.VISIBLE else View.GONE
        mBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 实时同步登录 / 绑定按钮可用性
     */
    private fun refreshButtonState() {
        val phoneFilled = !mBinding.etPhone.text.isNullOrBlank()
        val codeFilled = !mBinding.etCode.text.isNullOrBlank()
        val agreed = mBinding.cbAgree.isChecked

        // 登录 / 绑定：手机 + 验证码 + 协议
        mBinding.btnLogin.isEnabled =
            phoneFilled && codeFilled && agreed

        // 获取验证码：未在倒计时即可
        mBinding.btnSendCode.isEnabled =
            !isCountingDown
    }

    // 收到验证码发送成功的消息后开始倒计时
    inner class AuthCodeHandler : Handler(Looper.getMainLooper()) {
        /**
         * Message 1 is sent only by the smsCodeEvent observer after a successful send.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                startTimer()
            }
        }

    }

    /**
     * Resets to 60 and disables the send button before the first tick. The first tick is posted
     * immediately on a new main-looper handler.
     */
    private fun startTimer() {
        time = 60
        isCountingDown = true
        refreshButtonState()

        timerHandler = Handler(Looper.getMainLooper())
        timerHandler?.post(timerRunnable)
    }

    /**
     * Starting at 60, the first run shows "60s重发", and the sixtieth shows "1s重发" and leaves time
     * at 0. The sixty-first run, about 60 s after start, calls resetSendButton.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (time > 0) {
                mBinding.btnSendCode.text = "${time}s重发"
                timerHandler?.postDelayed(this, 1000)
                time--
            } else {
                resetSendButton()
            }
        }
    }

    /**
     * Also removes any pending tick, so the button text cannot be overwritten after the reset.
     */
    private fun resetSendButton() {
        time = 60
        isCountingDown = false
        mBinding.btnSendCode.text = "获取验证码"
        timerHandler?.removeCallbacks(timerRunnable)
        refreshButtonState()
    }

    companion object {
        /**
         * A companion field, so it outlives a single activity instance and resets only when the
         * process restarts.
         */
        private var lastSendTs = 0L
    }
    private var accountId: String? = null
    private var tokenListener: UMTokenResultListener? = null
    /**
     * Created in initUmVerify. Every use goes through a safe call, so calls made before that do
     * nothing.
     */
    internal var oneClickHelper: UMVerifyHelper? = null
    /**
     * Token success hides the loading state and goes to handleOneClickResult. Failure also closes
     * the auth page before handleOneClickFailed. The custom layout adds the top animation and an
     * "other login" entry that closes the auth page and opens the local dialog. The closing
     * environment check reports through the same tokenListener.
     */
    private fun initUmVerify() {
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

        oneClickHelper = UMVerifyHelper.getInstance(this, tokenListener)
        oneClickHelper?.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")

        //设置是否允许授权页横屏显示，false不允许横屏显示
        oneClickHelper?.keepAuthPageLandscapeFullScreen(false)
        oneClickHelper?.keepAllPageHideNavigationBar()
        oneClickHelper?.expandAuthPageCheckedScope(true)
        //开启SDK的Logcat日志打印
        oneClickHelper?.setLoggerEnable(true)

        // 自定义授权页布局：顶部动画与“其他登录方式”入口
        oneClickHelper?.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_custom, object : UMAbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View?) {
                        view?.findViewById<ImageView>(R.id.ivTopAnim)?.loadWebPImage(
                            this@NewLoginPhoneActivity,
                            R.drawable.animator_login_top,
                            resourcePlaceholder = R.drawable.animator_login_top
                        )
                        view?.findViewById<View>(R.id.tvOther)?.singleClick {
                            oneClickHelper?.quitLoginPage()
                            showOtherLoginDialog {
                                checkProtocolAgreement(mBinding.cbAgree)
                            }
                        }
                    }
                })
                .build()
        )

        // Uses the agreement values loaded by setupProtocolText, which is why initData runs that
        // first.
        oneClickHelper?.setAuthUIConfig(
            UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", userAgreement)
                .setAppPrivacyTwo("《隐私政策》", privateAgreement)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setStatusBarHidden(false)
                .setNavHidden(true)
                .setSloganHidden(true)
                .setNumFieldOffsetY(300)
                .setLogBtnOffsetY(350)
                .setLogoOffsetY(5)
                .setSwitchOffsetY(414)
                .setPrivacyOffsetY(470)
                .setLogoHeight(30)
                .setLogoWidth(30)
                .setLogBtnWidth(240)
                .setLogBtnHeight(48)
                .setLogBtnText("一键登录/注册")
                .setSwitchAccHidden(false)
                .setSwitchAccText("手机验证登录")
                .setSwitchAccTextColor(ContextCompat.getColor(this, R.color.color_1d3152))
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavColor(Color.TRANSPARENT)
                .create()
        )

        // Codes 600024 and 600025 from this check are handled in handleOneClickResult and
        // handleOneClickFailed.
        oneClickHelper?.checkEnvAvailable(2)
    }

        /**
         * Only onResume calls this, at most once per instance, and only when not in bind mode.
         */
        private fun checkAndOpenOneClickLogin() {
        if (!sdkAvailable) return
        oneClickHelper?.getLoginToken(this,5000)

    }

    /**
     * A null result is ignored. 600000 with a non-empty token starts the server login and closes
     * the auth page; an empty token does nothing. 600024 prefetches and shows the one-click entry.
     * The other codes are only logged or ignored.
     */
    private fun handleOneClickResult(ret: String?) {
        if (ret == null) {
            return
        }
        try {
            val tokenRet = UMTokenRet.fromJson(ret)
            Log.i("oneClick","handleOneClickResult: ${tokenRet.code}")
            when (tokenRet.code) {
                "600000" -> { // 获取token成功
                    val token = tokenRet.token
                    token?.takeIf { it.isNotEmpty() }?.let {
                        performOneClickLogin(it)
                        oneClickHelper?.quitLoginPage()
                    }
                }

                "700000" -> { // 用户取消登录
                    Log.i("oneClick","用户取消授权")
                }

                "600024" -> { // 预取号并显示一键登录入口
                    accelerateOneClick()
                    mBinding.tvOneClickLogin.visibility = View.VISIBLE
                }

                "600001" -> { // 唤起授权页成功
                    Log.i("oneClick","授权页打开成功")
                }

                else -> {}
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Only 600025 changes state: it disables the automatic attempt. The visible one-click button
     * does not check sdkAvailable.
     */
    private fun handleOneClickFailed(ret: String?) {
        try {
            val tokenRet = UMTokenRet.fromJson(ret)
            Log.i("oneClick","handleOneClickFailed: $ret")

            // 环境检查失败，直接使用手机号登录
            if (tokenRet.code == "600025") {
                sdkAvailable = false
                Log.i("oneClick","环境检查失败，使用手机号登录")
            } else if (tokenRet.code == "700000") {
                // 用户取消登录
                Log.i("oneClick","用户取消一键登录")
            }else {
                Log.i("oneClick","一键登录失败: ${tokenRet.code}")
               }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun accelerateOneClick() {
        // Prefetch with a 5000 ms timeout. On success the listener is released.
        oneClickHelper?.accelerateLoginPage(5000, object :UMPreLoginResultListener{
            override fun onTokenSuccess(msg: String) {
                Log.v("oneClick", "预取号成功: $msg")
                oneClickHelper?.releasePreLoginResultListener()

            }

            override fun onTokenFailed(vendor: String, msg: String) {
                Log.v("oneClick", "预取号失败: $vendor, $msg")
            }

        })


    }
    private fun performOneClickLogin(token: String) {
        // One-click is persisted as a PHONE login, the same as the SMS path.
        currentLoginType = LoginAccount.LoginType.PHONE
        vm.oneKeyLogin(token)
    }

    override fun onBackPressed() {

        // Back from a switch-account entry runs checkLastLoginAccount before the default back
        // handling.
        val isFromSwitchAccount = intent.getBooleanExtra("isFromSwitchAccount", false)
        if(isFromSwitchAccount) {
            LoginAccountManager.checkLastLoginAccount(applicationContext)
        }
        super.onBackPressed()
    }

}
