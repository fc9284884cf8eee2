/*
 * Logs in a kindergarten account by account and password, and routes the user on from the result.
 * Button taps are checked and passed to KindergartenViewModel. A non-null login result is saved to
 * SPManager and the MySelfInfo cache, then classingState picks the next step: go on in dealLogin,
 * show the idle panel, open the bind screen, or show a tip. For a usable account, dealLogin either
 * opens the main screen, sends the user through the guide video to the word test, or uploads a
 * cached word test before opening the report. A device identifier is stored once, before the
 * stored sid is used to request the user id, both on start and after a successful bind.
 */
package com.pelralia.melmenex.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import cn.drarolix.util.YUtils
import com.alibaba.fastjson.JSONObject
import com.lorrarex.lib_wenchang.utils.singleClick
import com.lorrarex.lib_wenchang.utils.toast
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.databinding.ActivityKindergardenLoginBinding
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.PushHelper
import com.pelralia.melmenex.viewmodel.KindergartenViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KindergartenLoginActivity: SqBindActivity<ActivityKindergardenLoginBinding, KindergartenViewModel>() {

    override fun getLayoutId() = R.layout.activity_kindergarden_login

    private var savePassword = ""
    private var saveAccount = ""
    /**
     * Wires the back, login and bind-panel buttons first, then stores a device identifier before
     * the stored sid is used for the user-id request.
     */
    override fun initData() {

        //返回
        mBinding.icBack.singleClick {
            finish()
        }

        //登录
        mBinding.layoutLogin.apply {
            btnLogin.singleClick {
                val account = etAccount.text?.toString()
                // A null or empty account stops with a toast before the password is read, so no
                // request is sent with a missing field.
                if (account.isNullOrEmpty()) {
                    toast("请输入账号")
                    return@singleClick
                }
                val password = etPassword.text?.toString()
                if (password.isNullOrEmpty()) {
                    toast("请输入密码")
                    return@singleClick
                }

                mViewModel.login(this@KindergartenLoginActivity, account, password)
            }
        }

        //绑定
        mBinding.layoutInfo.apply {
            btnBack.singleClick {
                finish()
            }
        }

        // 提前获取 androidId
        initAndroidIdFromDeviceIfNeeded()
        val mSid = SPManager.getSid(this@KindergartenLoginActivity)
        // With no stored sid, the user-id lookup is skipped entirely.
        if (mSid != null) {
            mViewModel.getUserIdWithBestDeviceId(this@KindergartenLoginActivity, mSid)
        }
    }

    override fun initObserver() {
        mViewModel.loginLiveData.observe(this) {
            // Null emissions are ignored; saving the account, uid, phone and cache happens before
            // the state switch, so every state leaves the login stored even when the user stays on
            // this screen.
            it ?: return@observe
            LoginAccountManager.saveFinishLogin(this, it, LoginAccount.LoginType.KINDERGARTEN)// 登录成功后记录登录方式
            SPManager.setLogined(this@KindergartenLoginActivity, true)
            it.writeToCache(this@KindergartenLoginActivity)
            SPManager.setAccountid(this@KindergartenLoginActivity, it.accountId)
            SPManager.setUid(this@KindergartenLoginActivity, it.userId)
            SPManager.setPhone(this@KindergartenLoginActivity, it.phone)
            // Any classingState outside 1 to 4 only saves the data and shows nothing.
            when (it.classingState) {
                1 -> {
                    this@KindergartenLoginActivity.dealLogin(it)
                }
                2 -> {
                    showIdleStateUI(it, true)
                }
                3 -> {
                    // 跳转到绑定页面
                    val intent = Intent(this, KindergartenBindActivity::class.java)
                    // Request code 101 must match the check in onActivityResult, which repeats the
                    // device-id and user-id steps once binding succeeds.
                    startActivityForResult(intent, 101)
                }
                4 -> {
                    tips("你还没有绑定账号噢，请和老师说明情况！")
                }
            }
        }
        // The emitted value is not used, and the bind screen is started without a request code, so
        // returning from it does not reach onActivityResult.
        mViewModel.unbindLiveData.observe(this) {
            startActivity(Intent(this, KindergartenBindActivity::class.java))
        }

    }

    /**
     * 显示空闲账号信息
     */
    private fun showIdleStateUI(info: MySelfInfo, isIdle: Boolean) {
        // The two panels are toggled as opposites: isIdle true hides the login form and shows the
        // account info panel.
        mBinding.layoutLogin.itemViewLogin.setVisible(!isIdle)
        mBinding.layoutInfo.itemViewInfo.setVisible(isIdle)

        mBinding.layoutInfo.tvName.text = info.yeyName
        // A virtualNumber of 7 shows as "7号".
        mBinding.layoutInfo.tvNumber.text = "${info.virtualNumber}号"
    }



    /**
     * 处理登录跳转
     */
    private fun dealLogin(data: MySelfInfo?) {
        data?:return
        // Any state other than 1 falls back to the idle panel, so only state 1 goes on to
        // navigation.
        if (data.classingState != 1) { //闲置账号不处理
            showIdleStateUI(data, true)
            return
        }
        var intent: Intent? = null
        val progress = data.progress
        val allProgress = data.allProgress
        // Only progress 1000 with allProgress 1000 or 2000 counts as tested; for example, progress
        // 1000 with allProgress 1500 goes to the else branch.
        if(progress == 1000 && allProgress == 1000
            || progress == 1000 && allProgress == 2000){ //已测词
            // Finishing the login index screen together with NEW_TASK and CLEAR_TASK leaves the
            // main screen as the only activity in the task.
            LoginIndexActivity.instance?.finish()
            intent = Intent(this, QDMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK //完全清空原来的task
            }
        }else{ // 没有测词
            // This branch never sets intent, so the start-and-finish block at the end is skipped
            // and all navigation here happens inside callbacks.
            val sharedPreferences = getSharedPreferences("测字数据", Context.MODE_PRIVATE)
            val uploadType = sharedPreferences.getString("hardware", "")
            // A missing "hardware" key reads as the empty default and is treated as no cached
            // test.
            if (uploadType == "") { //如果没有测字数据，跳转到测字页面重新测字
                GuideVideoUtils.goNotWatchedGuideVide(this, object: GuideVideoUtils.ICheckWatchedResult{
                    override fun onWatchedFinish() {
                        val intent = Intent(this@KindergartenLoginActivity, KnowWordTestTipActivity::class.java)
                        startActivity(intent)
                        finish()
                    }

                    override fun onRequestFailure(t: Throwable) {
                        CustomToast.showToast(this@KindergartenLoginActivity, "网络异常，请检查网络设置")
                    }

                    // An API error is treated like a watched video so the user still reaches the
                    // test tip; only a network failure stops the flow with a toast.
                    override fun onApiError(errMsg: String) {
                        onWatchedFinish()
                    }
                })
            } else {
                //直接拿到缓存的测字信息进行上传
                val pageSize = sharedPreferences.getInt("pageSize", 0)
                val curPage = sharedPreferences.getInt("totalPage", 126)
                val testTime = sharedPreferences.getLong("testTime", 0)
                //已识字
                val knowWords = sharedPreferences.getString("knownWords", "")
                // Splits on commas and drops trailing empty entries, so "a,b," gives [a, b] and an
                // empty string gives an empty array.
                val konwArray = knowWords!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                //未识字
                val unKnowWords = sharedPreferences.getString("unknownWords", "")
                val unkonwArray = unKnowWords!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                val extraWords = sharedPreferences.getString("testUnusualWord", "")

                // The cached values are sent again, except "hardware", which is filled from the
                // current device brand and not from the stored value.
                val json = JSONObject().apply {
                    put("pageSize", pageSize)
                    put("curPage", curPage)
                    put("testTime", testTime)
                    put("knownWords", konwArray)
                    put("unknownWords", unkonwArray)
                    put("hardware", Build.BRAND)
                    put("testUnusualWord", extraWords)
                }

                ApiService.getInstance(this).jsonCookieUidPost("testWord/testAppV2", json.toString())
                    .enqueue(object : Callback<JSONObject> {
                        override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                            val httpResp = HttpResult(response.body())
                            if (httpResp.isSuccess) {
                                // The cache is reloaded before progress is set to 1000/2000, so
                                // writing it back keeps the other fields and the next login passes
                                // the tested check above.
                                MySelfInfo.getInstance().getCache(QDApplication.getContext())
                                MySelfInfo.getInstance().progress = 1000
                                MySelfInfo.getInstance().allProgress = 2000
                                MySelfInfo.getInstance().writeToCache(QDApplication.getContext())
                                // The local known and unknown lists are cleared only after the
                                // server accepts the upload.
                                SPManager.setLocalKnows(QDApplication.getContext(), arrayOf<String>())
                                SPManager.setLocalunKnows(
                                    QDApplication.getContext(),
                                    arrayOf<String>()
                                )
                                // 本地保存上一次测字时间
                                SPManager.setTestTime(QDApplication.getContext(), testTime)
                                SPManager.setRefresh(QDApplication.getContext(), true)
                                GuideVideoUtils.goNotWatchedGuideVide(this@KindergartenLoginActivity, object: GuideVideoUtils.ICheckWatchedResult{
                                    override fun onWatchedFinish() {
                                        val intent2 = Intent(
                                            this@KindergartenLoginActivity,
                                            WordsReportContainerActivity::class.java
                                        ).apply {
                                            putExtra("type", 1)
                                            putExtra("needGoMain", true)
                                            putExtra("isMe", "false")
                                        }
                                        this@KindergartenLoginActivity.startActivity(intent2)
                                        // This path finishes the login index screen but leaves
                                        // this activity open under the report.
                                        LoginIndexActivity.instance?.finish()
                                    }

                                    override fun onRequestFailure(t: Throwable) {
                                        CustomToast.showToast(this@KindergartenLoginActivity, "网络异常，请检查网络设置")
                                    }

                                    override fun onApiError(errMsg: String) {
                                        onWatchedFinish()
                                    }
                                })

                            } else {
                                // On a server-side failure, the response message is shown and the
                                // user stays on this screen with the cached test unchanged.
                                CustomToast.showToast(QDApplication.getContext(), httpResp.msg, 2000)
                            }
                        }

                        // On a transport failure, nothing is cleared, so the cached test is
                        // uploaded again on the next attempt.
                        override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                            CustomToast.showToast(QDApplication.getContext(), "网络错误，加载失败", 2000)
                        }
                    })
            }
        }

        // intent is non-null only when the tested branch ran, so this activity finishes only on
        // that path.
        if (intent != null) {
            startActivity(intent)
            this@KindergartenLoginActivity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from request 101 starts the retry; a cancelled bind does
        // nothing.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // 绑定返回后，重新获取 androidId 并尝试登录
            initAndroidIdFromDeviceIfNeeded()
            val mSid = SPManager.getSid(this)
            if (mSid != null) {
                mViewModel.getUserIdWithBestDeviceId(this, mSid)
            }
        }
    }

    /**
     * 主动一次性采集 androidId（OAID/SSAID/IMEI）
     */
    private fun initAndroidIdFromDeviceIfNeeded() {
        // Once an identifier is stored, every later call returns here without reading any device
        // IDs.
        if (!SPManager.getAndroidId(this).isNullOrEmpty()) return

        val androidId = android.provider.Settings.Secure.getString(
            contentResolver,
            android.provider.Settings.Secure.ANDROID_ID
        )

        // 尝试IMEI（需要READ_PHONE_STATE权限）
        var imei: String? = null
        // Before Android M, permissions are granted at install time, so IMEI is read without a
        // runtime check.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = YUtils.getIMEI(this)
        }

        PushHelper.getOAID(this) { oaid ->
            var finalId: String? = null
            var finalType: String? = null
            // Priority is a valid OAID, then ANDROID_ID, then IMEI; the type string is saved
            // alongside so readers know which source won.
            if (!TextUtils.isEmpty(oaid) && PushHelper.oaidIsValid(oaid)) {
                finalId = oaid
                finalType = "oaid"
            } else if (!TextUtils.isEmpty(androidId)) { //SSAID
                finalId = androidId
                finalType = "androidId"
            } else if (!TextUtils.isEmpty(imei)) { //IMEI
                finalId = imei
                finalType = "imei"
            }
            // If every source is empty, nothing is saved and the next call collects the
            // identifiers again.
            if (!finalId.isNullOrEmpty() && !finalType.isNullOrEmpty()) {
                SPManager.setAndroidId(this, finalId)
                SPManager.setAndroidIdType(this, finalType)
            }
        }
    }
}
