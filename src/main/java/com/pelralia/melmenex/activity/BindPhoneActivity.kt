/*
 * Lets the user bind a phone number by requesting an SMS code, verifying it and then registering
 * with JSON passed in the launching intent. A send goes through handleSendCode to the view model;
 * its sendCodeEvent stores the returned vcid with a timestamp and posts message 1 to
 * AuthCodeHandler, which starts a 60-second countdown on the send button. Binding runs
 * checkVerifyCode, then register on success, and registerSuccess saves account state before
 * opening the main screen or asking for the video course strategy. Errors about the code, phone or
 * limit clear the shared send timestamp and stop the countdown.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.databinding.ActivityBindPhoneBinding
import com.pelralia.melmenex.dialog.LoadingAlertDialog
import com.pelralia.melmenex.dialog.SingleButtonDialog
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.loadWebPImage
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.viewmodel.BindPhoneViewModel
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.YUtils

class BindPhoneActivity : SqBindActivity<ActivityBindPhoneBinding, BindPhoneViewModel>() {

    /**
     * Runs on the main looper and reacts only to message 1 by calling startTimer.
     */
    private val authCodeHandler: AuthCodeHandler = AuthCodeHandler()
    /**
     * Stays null until the first countdown; onDestroy and resetSendButton remove pending ticks
     * through it.
     */
    private var timerHandler: Handler? = null
    /**
     * Id from the last send-code response, needed by requestCheckVerifyCode; checkVerifyCode may
     * restore it from SPManager.
     */
    private var vcid: String? = null

    /**
     * Seconds left in the countdown; startTimer and resetSendButton both set it back to 60.
     */
    private var time: Int = 60
    /**
     * While true, refreshBindState keeps the send button disabled.
     */
    private var isCountingDown: Boolean = false

    override fun getLayoutId(): Int =
        R.layout.activity_bind_phone

    override fun initData() {
        mBinding.lifecycleOwner = this

        mBinding.ivTopAnim.loadWebPImage(this, R.drawable.animator_login_top)

        // 基础点击监听
        initListeners()

        //观察数据
        observeViewModel()

        updateCountryCode()
        // The errorMessage observer ignores null, so this clears any earlier message without
        // showing a toast.
        mViewModel.errorMessage.value = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cached MySelfInfo before redrawing, so a country code stored there while
        // this screen was hidden is shown.
        MySelfInfo.getInstance().getCache(this)
        updateCountryCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further timer ticks so the runnable no longer updates the binding after destroy.
        timerHandler?.removeCallbacks(timerRunnable)
    }

    private fun initListeners() {
        mBinding.btnBack.singleClick {
            finish()
        }
        // 点击区号：跳转区号选择页
        mBinding.tvCountryCode.singleClick {
            val intent = Intent(this, CountryCodeActivity::class.java)
            startActivity(intent)
        }

        // 点击发送验证码
        mBinding.btnSendCode.singleClick {
            handleSendCode()
        }

        // 点击绑定按钮
        mBinding.btnBind.singleClick {
            checkVerifyCode()
        }

        // Both watchers recompute whether binding is allowed after every edit.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshBindState()
            }
        })

        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshBindState()
            }
        })
    }

    private fun observeViewModel() {
        mViewModel.sendCodeEvent.observe(this) { vcid ->
            this.vcid = vcid
            SPManager.setVcid(this, vcid)
            SPManager.setVcidTimestamp(this, System.currentTimeMillis())
            // Starts the countdown through AuthCodeHandler, so it begins only after a vcid has
            // arrived.
            authCodeHandler.sendEmptyMessage(1)
            CustomToast.showToast(QDApplication.getContext(), "验证码已发送", 2000)
        }

        mViewModel.checkVerifyCodeSuccess.observe(this) {
            register()
        }

        mViewModel.checkVerifyCodeRegistered.observe(this) {
            dismissLoading()
            showRegisteredDialog()
        }

        mViewModel.registerSuccess.observe(this) { result ->
            val (registerParam, timeZoneId) = result ?: return@observe
            SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isNewLeading", "2")
            SPUtil.setStringValue(QDApplication.getContext(), "新引导", "isVideoLeading", "2")
            registerParam.writeToCache(this)
            SPManager.setAccountid(this, registerParam.getAccountId())
            SPManager.setUid(this, registerParam.getUserId())
            val phone = registerParam.getPhone()
            SPUtil.setBooleanValue(
                QDApplication.getContext(),
                "刚登录",
                "isTempLogin",
                true
            )
            SPManager.setLogined(this, true)
            SPManager.setPhone(this, phone)
            LoginAccountManager.saveFinishLogin(
                applicationContext,
                registerParam,
                LoginAccount.LoginType.WX
            )
            updateTimeZoneId(timeZoneId)
            // Progress 1000 with allProgress 1000 or 2000 goes straight to the main screen; for
            // example allProgress 500 takes the else branch.
            if (registerParam.progress == 1000 && (registerParam.allProgress == 1000 || registerParam.allProgress == 2000)) {
                if (LoginIndexActivity.instance != null) {
                    LoginIndexActivity.instance?.finish()
                }
                val i1 = Intent(this, QDMainActivity::class.java)
                // Clears the task so the login screens are not left behind the main screen.
                i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(i1)
                finish()
            } else {
                mViewModel.getVideCourseSelectStrategy(this)
            }
        }

        // Clears the locally stored known and unknown lists and sets progress to 1000 before
        // opening the report.
        mViewModel.submitTestSuccess.observe(this) {
            SPManager.setLocalKnows(this, arrayOf())
            SPManager.setLocalunKnows(this, arrayOf())
            MySelfInfo.getInstance().getCache(this)
            MySelfInfo.getInstance().setProgress(1000)
            MySelfInfo.getInstance().writeToCache(this)

            val intent = Intent(this, WordsReportContainerActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("needGoMain", true)
            val isMe = "false"
            intent.putExtra("isMe", isMe)
            // When reached from an account switch the task is cleared, so back does not return to
            // the old account.
            if (getIntent().getBooleanExtra("isFromSwitchAccount", false)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
            finish()
        }

        mViewModel.updateTimeZoneSuccess.observe(this) {
            // 时区更新成功（静默处理）
        }

        mViewModel.dismissLoadingEvent.observe(this) {
            dismissLoading()
        }

        mViewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                dismissLoading()
                // A message containing "验证码", "手机号" or "上限" resets lastSendTs so the user can
                // resend at once, and stops any countdown.
                if (message.contains("验证码") || message.contains("手机号") || message.contains("上限")) {
                    lastSendTs = 0L
                    if (isCountingDown) {
                        resetSendButton()
                    }
                }
                CustomToast.showToast(QDApplication.getContext(), message, 2000)
            }
        }
    }

    private fun handleSendCode() {
        // Extra guard on top of singleClick before any validation runs.
        if (YUtils.isFastDoubleClick()) return
        val phone: String = mBinding.etPhone.text?.toString()?.trim().orEmpty()
        if (phone.isEmpty()) {
            CustomToast.showToast(this, "手机号不能为空")
            return
        }

        // Area 86 checks the mobile number format; any other area only checks that the input is
        // numeric.
        val area: String = MySelfInfo.getInstance().countryCode ?: "86"
        if (area == "86") {
            if (!YUtils.isMobilePhoneNumber(phone)) {
                CustomToast.showToast(this, "请输入正确手机号")
                return
            }
        } else {
            if (!YUtils.isNumeric(phone)) {
                CustomToast.showToast(this, "请输入正确手机号")
                return
            }
        }

        val now = System.currentTimeMillis()
        // One send per 60 seconds: a send at t, then a retry at t+30s, gives "请稍后再试". Because
        // lastSendTs is shared, this holds across new instances of the screen.
        if (now - lastSendTs < 60 * 1000L) {
            CustomToast.showToast(this, "请稍后再试", 2000)
            return
        }

        // Set before the request, so a failed send also blocks retries until an error message
        // resets it.
        lastSendTs = now
        // The stored server time difference goes to the view model alongside the local send time.
        val offset = SPUtil.getLongValue(this, "serverTimeDiff")
        mViewModel.requestSendCode(phone, area, now, offset)
    }

    private fun checkVerifyCode() {
        // Restores a persisted vcid only if it was saved under 3 minutes ago: saved 2 minutes ago
        // is reused, saved 4 minutes ago shows the expired toast.
        if (vcid == null) {
            val vcidTimestamp = SPManager.getVcidTimestamp(this)
            if (vcidTimestamp > 0 && (System.currentTimeMillis() - vcidTimestamp) < 3 * 60 * 1000L) {
                vcid = SPManager.getVcid(this)
            }
        }
        if (vcid == null) {
            CustomToast.showToast(this, "验证码已失效，请重新获取")
            return
        }
        showLoading()
        // The code is not trimmed, unlike the phone number.
        val verifyCode: String = mBinding.etCode.text?.toString().orEmpty()
        val phone: String = mBinding.etPhone.text?.toString()?.trim().orEmpty()
        val area: String = MySelfInfo.getInstance().countryCode ?: "86"

        // vcid is non-null here because of the check above.
        mViewModel.requestCheckVerifyCode(phone, vcid!!, verifyCode, area)
    }

    private fun register() {
        // 注册参数取自Intent，手机号带区号前缀
        val registerParamJson: String = intent.getStringExtra("registerParam").orEmpty()
        // Phone with "00" and area code prefixed, e.g. area 86 and input 123 give "0086123".
        val phone: String = paramPhone

        mViewModel.requestRegister(registerParamJson, phone)
    }

    private fun submitTest() {
        val localKnows = SPManager.getLocalKnows(this)
        val localUnknows = SPManager.getLocalunKnows(this)

        mViewModel.requestSubmitTest(
            16,
            63,
            SPManager.getTestTime(this),
            localKnows,
            localUnknows,
            Build.BRAND
        )
    }

    private fun updateTimeZoneId(timezone: String?) {
        // Skips the request once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            mViewModel.requestUpdateTimeZone(timezone)
        }
    }

    /**
     * Shown when the number is already registered; its button only closes the dialog.
     */
    private fun showRegisteredDialog() {
        val dialog = SingleButtonDialog(this).apply {
            setOnClickBottomListener {
                dismiss()
            }
        }
        dialog.show()
    }

    private fun openKnowWordTestTip(dialog: LoadingAlertDialog) {
        dialog.show()
        GuideVideoUtils.goToGuideVideo(
            this,
            GuideVideoKey.AFTER_REGISTRATION_COMPLETED,
            true,
            object : GuideVideoUtils.ISelectGuideVideoResult {
                override fun onWatchedFinish() {
                    goToKnowWordTestTipActivity()
                }

                override fun onRequestFailure(t: Throwable) {
                    dialog.dismiss()
                    CustomToast.showToast(this@BindPhoneActivity, "网络错误，加载失败", 2000)
                }

                override fun onApiError(errMsg: String) {
                    goToKnowWordTestTipActivity()
                }
            }
        )
    }

    private fun goToKnowWordTestTipActivity() {
        val intent = Intent(this@BindPhoneActivity, KnowWordTestTipActivity::class.java)
        // Passes on the account-switch flag so the next screen can clear the task the same way.
        intent.putExtra("fromRegister", true)
        intent.putExtra(
            "isFromSwitchAccount",
            getIntent().getBooleanExtra("isFromSwitchAccount", false)
        )
        startActivity(intent)
        finish()
    }

    /**
     * Writes the default 86 back to MySelfInfo so later reads of countryCode find a value.
     */
    private fun updateCountryCode() {
        val area = MySelfInfo.getInstance().countryCode ?: "86"
        MySelfInfo.getInstance().countryCode = area
        mBinding.tvCountryCode.text = "+$area"
    }

    /**
     * Bind is enabled only when both fields contain non-blank text.
     */
    private fun refreshBindState() {
        val phoneFilled = !mBinding.etPhone.text.isNullOrBlank()
        val codeFilled = !mBinding.etCode.text.isNullOrBlank()
        mViewModel.isBindEnabled.value = phoneFilled && codeFilled

        // 倒计时期间禁用发送按钮
        mBinding.btnSendCode.isEnabled = !isCountingDown
    }

    /**
     * Shows the remaining seconds, then decrements and reposts every second. From 60 it shows
     * "60s重发" down to "1s重发"; the next tick finds 0 and resets the button.
     */
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (time > 0) {
                mBinding.btnSendCode.text = "" + time + "s重发"
                time--
                timerHandler?.postDelayed(this, 1000L)
            } else {
                resetSendButton()
            }
        }
    }

    private fun startTimer() {
        time = 60
        isCountingDown = true
        refreshBindState()
        // A fresh main-looper handler is created for each countdown.
        timerHandler = Handler(mainLooper)
        timerHandler!!.post(timerRunnable)
    }

    private fun resetSendButton() {
        time = 60
        isCountingDown = false
        mBinding.btnSendCode.text = "获取验证码"
        // Removing the pending tick stops the countdown when reset early after an error.
        timerHandler?.removeCallbacks(timerRunnable)
        refreshBindState()
    }

    /**
     * Builds the number sent for registration from the trimmed input and the current area code,
     * defaulting to 86.
     */
    private val paramPhone: String
        get() {
            var phone: String = mBinding.etPhone.text?.toString()?.trim().orEmpty()
            val areaCode: String = MySelfInfo.getInstance().countryCode ?: "86"
            phone = "00" + areaCode + phone
            return phone
        }

    inner class AuthCodeHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                startTimer()
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every instance in the process shares it; 0 means no
         * recent send.
         */
        private var lastSendTs: Long = 0
    }
}
