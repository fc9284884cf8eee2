/*
 * Drives a three-step sign-up flow and routes the user to the right screen once the account
 * exists. Each update and validate call reads or rewrites a single RegisterState held in a state
 * flow, and nextStep moves through steps 1 to 3 before calling register. Registration builds a
 * JSON body from that state and writes the returned profile and login flags into preferences. It
 * then picks one of four exits: the main page, a zero-basis test submit, a success screen, or a
 * guide-check event for observers. The guide-video helpers handle what happens after that guide
 * check.
 */
package com.pelralia.melmenex.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.drarolix.common.sp.SPManager
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.util.sys.TimeUtil
import com.alibaba.fastjson.JSONObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.activity.KnowWordTestTipActivity
import com.pelralia.melmenex.activity.LoginIndexActivity
import com.pelralia.melmenex.activity.WordsReportContainerActivity
import com.pelralia.melmenex.activity.login.RegisterSuccessActivity
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.LoginAccount
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.model.GuideVideoKey
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.utils.GuideVideoUtils
import com.pelralia.melmenex.view.CustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NewRegisterViewModel : BaseViewModel() {

    private val registerUseCase = NewRegisterUseCase()
    private val testUseCase = RegisterTestUseCase()

    /**
     * Holds every value the steps collect; each change goes through update with copy, so readers
     * always see a whole snapshot and never a half-written one.
     */
    private val _registerState = MutableStateFlow(RegisterState())
    val registerState: StateFlow<RegisterState> = _registerState.asStateFlow()

    // 检查导学事件
    private val _checkGuildEvent = UnPeekLiveData<Boolean>()
    val checkGuildEvent = _checkGuildEvent

    // 需要绑定手机事件
    private val _needBindPhoneEvent = UnPeekLiveData<JSONObject>()
    /**
     * Receives the prepared registration body when a WeChat login has no stored phone, so the
     * request can be completed after binding.
     */
    val needBindPhoneEvent = _needBindPhoneEvent

    // 是否自然注册事件
    private val _isNatureEvent = UnPeekLiveData<Boolean>()
    val isNatureEvent = _isNatureEvent

    /**
     * Set from register's isNature argument just before handleRegisterSuccess runs, which reads it
     * to choose between the success screen and the guide check.
     */
    private var iaNature = false
    // 加载状态事件
    val isLoading = MutableLiveData<Boolean>(false)

    // ==================== 第一步相关 ====================

    /**
     * 更新昵称
     */
    fun updateNickname(nickname: String) {
        _registerState.update { it.copy(nickname = nickname) }
    }

    /**
     * 更新头像URL
     */
    fun updateHeadImgUrl(url: String) {
        _registerState.update { it.copy(headImgUrl = url) }
    }

    /**
     * 更新性别
     */
    fun updateSex(sex: Int) {
        // Changing sex also replaces the avatar with that sex's default from registerInfo and
        // resets familyRelationship to 0. For example, choosing 2 after a custom upload sets
        // headImgUrl to girlAvatar, or to "" if the info has not loaded.
        _registerState.update {
            val defaultAvatar = when (sex) {
                1 -> it.registerInfo?.boyAvatar ?: ""
                2 -> it.registerInfo?.girlAvatar ?: ""
                else -> ""
            }
            it.copy(sex = sex, headImgUrl = defaultAvatar, familyRelationship = 0)
        }
    }

    /**
     * 验证第一步数据
     */
    fun validateStep1(context: Context): Boolean {
        val state = _registerState.value
        // Checks run in order and stop at the first failure, so a blank nickname is reported
        // before a missing sex.
        return when {
            state.nickname.isEmpty() -> {
                CustomToast.showToast(context, "请输入名字", 2000)
                false
            }
            state.sex == 0 -> {
                CustomToast.showToast(context, "请选择性别", 2000)
                false
            }
            else -> true
        }
    }

    // ==================== 第二步相关 ====================

    /**
     * 更新生日
     */
    fun updateBirthday(birthday: String) {
        _registerState.update { it.copy(birthday = birthday) }
    }

    /**
     * 验证第二步数据
     */
    fun validateStep2(context: Context): Boolean {
        val state = _registerState.value
        return if (state.birthday.isEmpty()) {
            CustomToast.showToast(context, "请选择生日", 2000)
            false
        } else {
            true
        }
    }

    // ==================== 第三步相关 ====================

    /**
     * 更新识字量值
     */
    fun updateWordKnowledge(value: Long) {
        // The long is narrowed with toInt before storing. A value of -1 is later read by register
        // as the zero-basis choice.
        _registerState.update { it.copy(wordKnowledgeValue = value.toInt()) }
    }
    fun updateGrade(grade: Int) {
        _registerState.update { it.copy(grade = grade) }
    }
    /**
     * 验证第三步数据
     * 字量导向：必须选择识字量
     */
    fun validateStep3(context: Context): Boolean {
        val state = _registerState.value

            // 字量导向：必须选择识字量
            return when {
                // Only 0 counts as unselected, so -1 still passes and reaches register.
                state.wordKnowledgeValue == 0 -> {
                    CustomToast.showToast(context, "请选择识字量范围", 2000)
                    false
                }
                else -> true
            }

    }
    fun validateStep3Grade(context: Context): Boolean {
        // Always passes; nextStep uses it for step 3 of natural registration, where no word count
        // is required.
        return true
    }

    // ==================== 通用相关 ====================

    /**
     * 根据手机号获取注册配置
     */
    fun getRegisterConfigByPhone(phone: String) {
        request(
            block = {
                val result = registerUseCase.getRegisterConfigByPhone(phone)
                val config = result.getOrNull()
                _isNatureEvent.postValue(config?.isNature == true)
            }
        )
    }

    /**
     * 加载注册所需信息
     */
    fun loadRegisterInfo() {
        request(
            block = {
                val result = registerUseCase.getRegisterInfo()
                result.onSuccess { info ->
                    _registerState.update {
                        // Keeps the whole info object so updateSex can later read the default
                        // avatars from it.
                        it.copy(wordKnowledgeList = info.testWordNumItemList, registerInfo = info)
                    }
                }.onFailure {
                    // On failure the list is emptied but any earlier registerInfo is kept.
                    _registerState.update { it.copy(wordKnowledgeList = emptyList()) }
                }
            }
        )
    }

    /**
     * 下一步
     */
    fun nextStep(context: Context,isNature:Boolean=true) {
        val currentState = _registerState.value
        // Step 3 is validated differently depending on isNature; steps outside 1 to 3 skip
        // validation.
        val isValid = when (currentState.currentStep) {
            1 -> validateStep1(context)
            2 -> validateStep2(context)
            3 -> if (isNature) validateStep3Grade(context) else validateStep3(context)
            else -> true
        }

        if (!isValid) return

        // Example: at step 3 with isNature false and wordKnowledgeValue 0, validateStep3 shows a
        // toast and returns before this point; with a chosen value, register runs instead of
        // moving to a fourth step.
        if (currentState.currentStep < 3) {
            _registerState.update { it.copy(currentStep = currentState.currentStep + 1) }
        } else {
            // 最后一步，执行注册
            register(context, isNature)
        }
    }

    /**
     * 上一步
     */
    fun previousStep() {
        val currentStep = _registerState.value.currentStep
        // Only a step below 1 is left unchanged.
        if (currentStep >= 1) {
            _registerState.update { it.copy(currentStep = currentStep - 1) }
        }
    }

    /**
     * 注册
     */
    private fun register(context: Context, isNature: Boolean) {
        isLoading.postValue(true)
        showLoadingDialog()

        request(
            block = {
                val state = _registerState.value
                val wordKnowledgeValueToSave = if (isNature) {
                    // A natural registration saves 1000 as the word count no matter what the user
                    // picked; otherwise the chosen value is saved.
                    1000 // 自然注册时固定为1000
                } else {
                    state.wordKnowledgeValue
                }

                val requestObj = JSONObject().apply {
                    put("nickName", state.nickname)
                    put("birthday", state.birthday)
                    put("sex", state.sex)
                    put("headImgUrl", state.headImgUrl)
                    // The time zone id is fixed at "1" here and the same literal is passed to
                    // handleRegisterSuccess.
                    put("timeZoneId", "1")
                    put("familyRelation", state.familyRelationship)
                    put("grade", state.grade)
                }

                val loginType = SPManager.getLoginType(context)

                // 微信登录需要绑定手机
                val phone = SPManager.getPhone(context)
                if (LoginAccount.LoginType.WX == loginType) {
                    // A WeChat account with no stored phone stops before the server call. Loading
                    // is cleared, the body goes to needBindPhoneEvent, and the return exits only
                    // the request block.
                    if (TextUtils.isEmpty(phone)) {
                        isLoading.postValue(false)
                        needBindPhoneEvent.postValue(requestObj)
                        return@request
                    }
                    // Other login types send no phone field.
                    requestObj.put("phone", phone)
                }

                val result = registerUseCase.register(requestObj)
                result.onSuccess { mySelfInfo ->
                   dismissLoadingDialog()
                    MySelfInfo.getInstance().setNickname(state.nickname)

                    // Must be assigned before handleRegisterSuccess, which reads the field rather
                    // than a parameter.
                    iaNature=isNature
                    // 处理自然注册
                    if (isNature) {
                        reportAllVideoViewed()
                    }

                    val wordKnowledgeValue = wordKnowledgeValueToSave
                    SPManager.setRegisterTestWordCount(context, wordKnowledgeValue)
                    SPManager.setIsNatureRegister(context, isNature)
                    // Marks the registration question flow as not yet done for the new account.
                    SPManager.setRegisterQuestionDone(context, false)

                    // The last argument is true only when the user chose -1 on step 3; a natural
                    // registration still passes its real state value, not the saved 1000.
                    handleRegisterSuccess(
                        context,
                        mySelfInfo,
                        "1",
                        loginType,
                        state.wordKnowledgeValue == -1
                    )
                }.onFailure {
                    isLoading.postValue(false)
                    dismissLoadingDialog()
                    CustomToast.showToast(context, it.message ?: "注册失败", 2000)
                }
            }
        )
    }

    /**
     * 处理注册成功
     */
    private fun handleRegisterSuccess(
        context: Context,
        mySelfInfo: MySelfInfo,
        timeZoneId: String,
        loginType: LoginAccount.LoginType,
        isZero: Boolean
    ) {
        // Writes the login type, profile cache, account and user ids and the logged-in flags
        // before any navigation, so the next screen reads a complete session.
        SPUtil.setStringValue(context, "新引导", "isNewLeading", "2")
        SPUtil.setStringValue(context, "新引导", "isVideoLeading", "2")

        SPManager.saveLoginType(context, loginType)
        SPUtil.setBooleanValue(context, "登录方式", "isWeChatLogin", loginType == LoginAccount.LoginType.WX)
        SPUtil.setBooleanValue(context, "学校", "isSchool", loginType == LoginAccount.LoginType.SCHOOL)

        mySelfInfo.writeToCache(context)
        SPManager.setAccountid(context, mySelfInfo.accountId)
        SPManager.setUid(context, mySelfInfo.userId)

        val phone = mySelfInfo.phone
        val hasPhone = !TextUtils.isEmpty(phone)
        SPManager.setLogined(context, true)
        SPUtil.setBooleanValue(context, "刚登录", "isTempLogin", true)

        // Only a non-empty phone from the server response replaces the stored phone.
        if (hasPhone) {
            SPManager.setPhone(context, phone)
        }

        LoginAccountManager.saveFinishLogin(context, mySelfInfo, loginType)
        // The time zone update is launched in viewModelScope and is not awaited, so navigation
        // below does not wait for it.
        updateTimeZone(context, timeZoneId)
        BDPushHelper.pushRegisterSuccess(loginType)

        val userId = mySelfInfo.userId
        val nowDatetime = TimeUtil.getNowDatetime()
        val groupName = mySelfInfo.groupName

        val map = HashMap<String, String>()
        map["userId"] = userId
        map["registrationSuccessTime"] = nowDatetime
        map["groupName"] = groupName ?: ""

        // The analytics event name depends on login type. Every type other than WX is counted as a
        // phone registration.
        if (LoginAccount.LoginType.WX == loginType) {
            MobclickAgent.onEvent(context, "Login_Page_Wechat_To_Registration_Success", map)
        } else {
            MobclickAgent.onEvent(context, "Login_Page_Phone_To_Registration_Success", map)
        }

        // 判断是否需要跳转主页
        if (mySelfInfo.progress == 1000 &&
            (mySelfInfo.allProgress == 1000 || mySelfInfo.allProgress == 2000)
        ) {
            isLoading.postValue(false)
            // Example: progress 1000 with allProgress 2000 means the profile is already complete,
            // so the user goes straight to the main page even when isZero is true.
            goToMainActivity(context)
        } else {
            if (isZero) {
                isLoading.postValue(false)
                // Here submitTestZero runs with its default isNature of false, so a successful
                // submit ends on the main page.
                submitTestZero(context)
                return
            }
            if (iaNature) {
                // Natural registration shows the success screen with the server's text and
                // finishes the calling screen when it is an Activity.
                val intent = Intent(context, RegisterSuccessActivity::class.java)
                intent.putExtra("registeredText", mySelfInfo.registeredText)
                context.startActivity(intent)
                (context as? android.app.Activity)?.finish()
            } else {
                // 非自然注册，触发导学检查
                isLoading.postValue(false)
                _checkGuildEvent.postValue(true)
            }


        }
    }

    // ==================== 注册成功后的处理 ====================

    /**
     * 提交测试结果（零基础）
     */
    fun submitTestZero(context: Context, isNature: Boolean = false) {
        // Submits an empty word test with fixed paging values and the device brand, marking the
        // user as zero-basis.
        MobclickAgent.onEvent(context, "Register_ZeroBasis_Read")

        val params = JSONObject().apply {
            put("pageSize", 16)
            put("curPage", 125)
            put("testTime", 0)
            put("knownWords", emptyArray<String>())
            put("unknownWords", emptyArray<String>())
            put("hardware", Build.BRAND)
        }

        request(
            block = {
                val result = testUseCase.submitTest(params)
                result.onSuccess {
                    // The cache is loaded first so that only the progress fields change before it
                    // is written back. The values 1000 and 2000 are the same pair that
                    // handleRegisterSuccess treats as complete.
                    MySelfInfo.getInstance().getCache(QDApplication.getContext())
                    MySelfInfo.getInstance().setProgress(1000)
                    MySelfInfo.getInstance().setAllProgress(2000)
                    MySelfInfo.getInstance().writeToCache(QDApplication.getContext())

                    // Clears the locally stored known and unknown lists and the test time, so no
                    // earlier test data survives into the report or main page.
                    SPManager.setLocalKnows(QDApplication.getContext(), emptyArray())
                    SPManager.setLocalunKnows(QDApplication.getContext(), emptyArray())
                    SPManager.setTestTime(QDApplication.getContext(), 0)
                    SPManager.setRefresh(QDApplication.getContext(), true)

                    // With isNature the user goes to the word report, with flags that send them on
                    // to the main page and mark it as coming from natural registration.
                    if (isNature) {
                        val intent = Intent(context, WordsReportContainerActivity::class.java)
                        intent.putExtra("type", 1)
                        intent.putExtra("needGoMain", true)
                        intent.putExtra("isMe", "false")
                        intent.putExtra("fromRegister", true)
                        intent.putExtra("isNatureRegister", true)
                        context.startActivity(intent)
                        (context as? android.app.Activity)?.finish()
                    } else {
                        goToMainActivity(context)
                    }
                }.onFailure {
                    // On failure the user stays on the current screen and only sees the message.
                    CustomToast.showToast(context, it.message ?: "提交失败", 2000)
                }
            }
        )
    }

    /**
     * 更新时区
     */
    private fun updateTimeZone(context: Context, timeZoneId: String) {
        viewModelScope.launch {
            registerUseCase.updateTimeZone(timeZoneId)
        }
    }

    /**
     * 跳转主页
     */
    private fun goToMainActivity(context: Context) {
        // The login index screen, if it still exists, is finished, and the new task flags clear
        // the back stack so Back cannot return to sign-up.
        LoginIndexActivity.instance?.finish()
        val intent = Intent(context, QDMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * 获取视频课程策略
     */
    fun getVideCourseSelectStrategy(activity: Activity) {
        request(
            block = {
                val result = registerUseCase.getVideCourseSelectStrategy()
                result.onSuccess { data ->
                    SPManager.setHideTianVideo(activity, !data.show)
                    // Example: show false stores hide true and opens the guide under the hide key;
                    // show true, or any failure, uses the after-registration key.
                    if (data.show) {
                        openKnowWordTestTip(activity, GuideVideoKey.AFTER_REGISTRATION_COMPLETED)
                    } else {
                        openKnowWordTestTip(activity, GuideVideoKey.BEFORE_CHARACTER_TEST_WITH_HIDE)
                    }
                }.onFailure {
                    openKnowWordTestTip(activity, GuideVideoKey.AFTER_REGISTRATION_COMPLETED)
                }
            }
        )
    }

    /**
     * 打开识字测试提示
     */
    fun openKnowWordTestTip(
        activity: Activity,
        key: GuideVideoKey
    ) {
        // Callback outcomes: a finished video moves on to the tip page, an unwatched video does
        // nothing, a request failure only shows a toast, and an API error shows a toast and still
        // moves on.
        GuideVideoUtils.goToGuideVideo(activity, key, true, object : GuideVideoUtils.ISelectGuideVideoResult {
            override fun onWatchedFinish() {
                goToKnowWordTestTipActivity(activity)
            }

            override fun onNoWatchedFish() {
                // 不处理
            }

            override fun onRequestFailure(t: Throwable) {
                CustomToast.showToast(activity, "网络异常", 2000)
            }

            override fun onApiError(errMsg: String) {
                CustomToast.showToast(activity, "网络异常 $errMsg", 2000)
                goToKnowWordTestTipActivity(activity)
            }
        })
    }

    /**
     * 跳转识字测试提示页
     */
    private fun goToKnowWordTestTipActivity(context: Context) {
        // The fromRegister extra tells the tip page it was opened from sign-up; the calling screen
        // is finished when it is an Activity.
        val intent = Intent(context, KnowWordTestTipActivity::class.java)
        intent.putExtra("fromRegister", true)
        context.startActivity(intent)
        (context as? android.app.Activity)?.finish()
    }

    /**
     * 上报已观看全部视频
     */
    private fun reportAllVideoViewed() {
        // Runs in a new IO scope instead of viewModelScope, so clearing this ViewModel does not
        // cancel the report.
        CoroutineScope(Dispatchers.IO).launch {
            registerUseCase.reportAllVideoViewed()
        }
    }

}
