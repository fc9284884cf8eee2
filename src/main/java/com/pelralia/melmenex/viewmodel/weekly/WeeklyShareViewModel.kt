/*
 * Drives a weekly sharing page: it loads the user's config, the activity, barrage messages and
 * calendar data from WeeklyUseCase into StateFlows, and builds poster QR codes. It also uploads a
 * task screenshot and submits it, and runs a goods exchange paid with diamonds. Every network call
 * goes through request {}, and the results are written into the private MutableStateFlows that the
 * UI observes. All share parameters sit in a single ShareParams flow, so the poster, order and
 * analytics calls all read the same values. Uploading needs requestWeeklyActivityInfo to have
 * succeeded first, because the screenshot submission depends on the activity id.
 */
package com.pelralia.melmenex.viewmodel.weekly

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lorrarex.lib_wenchang.http.httpbase.exception.AppException
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.WeeklyCalenderBean
import com.pelralia.melmenex.bean.weekly.PosterImg
import com.pelralia.melmenex.bean.weekly.ShareParams
import com.pelralia.melmenex.bean.weekly.UserPosterData
import com.pelralia.melmenex.bean.weekly.WeeklyBarrage
import com.pelralia.melmenex.bean.weekly.WeeklyGoods
import com.pelralia.melmenex.bean.weekly.WeeklyShareActivityInfo
import com.pelralia.melmenex.bean.weekly.WeeklyShareConfig
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.ZXingUtils
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class WeeklyShareViewModel : BaseWeeklyViewModel() {
    init {
        Log.e("WeeklyShareViewModel", "init")
    }

    private val TAG = "WeeklyShareViewModel"

    private val useCase = WeeklyUseCase()

    /**
     * Upload flow state: Init, Uploading, Success or Failed after an upload, or a review state
     * restored from the server's commit record.
     */
    private val _uploadUiState = MutableStateFlow<UploadUiState>(UploadUiState.Init)
    val uploadUiState = _uploadUiState.asStateFlow()
    
    private val _weeklyConfig = MutableStateFlow<WeeklyShareConfig?>(null)
    val weeklyConfig = _weeklyConfig.asStateFlow()

    private val _weeklyActivityInfo = MutableStateFlow<WeeklyShareActivityInfo?>(null)
    val weeklyActivityInfo = _weeklyActivityInfo.asStateFlow()

    private val _diamondAmount = MutableStateFlow(0L)
    val diamondAmount = _diamondAmount.asStateFlow()

    // 兑换相关状态
    private val _exchangeState = MutableStateFlow(ExchangeUiState())
    val exchangeState = _exchangeState.asStateFlow()

    private val _barrageList = MutableStateFlow<List<WeeklyBarrage>?>(null)
    val barrageList = _barrageList.asStateFlow()

    private val _calendarRemindDate = MutableStateFlow<WeeklyCalenderBean?>(null)
    val calendarRemindDate = _calendarRemindDate.asStateFlow()

    // Event
    val weeklyEvent = UnPeekLiveData<WeeklyEvent>()

    /**
     * The poster the user is viewing; logShareClick reports its id, or 0 when none is set.
     */
    var currentPoster: PosterImg? = null

    /**
     * Returns null until requestWeeklyConfig has succeeded at least once.
     */
    override fun getUserPosterData(): UserPosterData? {
        return _weeklyConfig.value?.userPosterData
    }

    private val _shareParams = MutableStateFlow(ShareParams())
    val shareParams = _shareParams.asStateFlow()

    /**
     * Each of these properties is a view onto one field of _shareParams; the setter replaces the
     * whole object with a copy, so observers of shareParams see every change.
     */
    var entranceType: Int
        get() = _shareParams.value.entranceType
        set(value) {
            _shareParams.value = _shareParams.value.copy(entranceType = value)
        }

    var source: Int
        get() = _shareParams.value.source
        set(value) {
            _shareParams.value = _shareParams.value.copy(source = value)
        }

    var referralAppPushLogId: Int
        get() = _shareParams.value.referralAppPushLogId
        set(value) {
            _shareParams.value = _shareParams.value.copy(referralAppPushLogId = value)
        }
    var isVipTeacher: Int
        get() = _shareParams.value.isVipTeacher
        set(value) {
            _shareParams.value = _shareParams.value.copy(isVipTeacher = value)
        }
    var teacherId: Int
        get() = _shareParams.value.teacherId
        set(value) {
            _shareParams.value = _shareParams.value.copy(teacherId = value)
        }

    /**
     * 设置参数数据
     */
    fun setSourceData(entranceType: Int, source: Int, referralAppPushLogId: Int) {
        _shareParams.value = _shareParams.value.copy(
            entranceType = entranceType,
            source = source,
            referralAppPushLogId = referralAppPushLogId
        )
    }

    /**
     * 设置老师信息
     */
    fun setTeacherInfo(isVipTeacher: Int?, teacherId: Int = 0, source: Int) {
        _shareParams.value = _shareParams.value.copy(
            source = source,
            isVipTeacher = isVipTeacher ?: 0,
            teacherId = teacherId
        )
    }

    fun getCurrentShareParams(): ShareParams = _shareParams.value

    /**
     * 获取周度分享用户信息
     */
    fun requestWeeklyConfig() {
        request {
            val result = useCase.getWeeklyShareUserInfo()
            result.onSuccess { config ->
                val currentExchangeState = _exchangeState.value
                // Fields the user has already filled in win over server data: if receiver is "A"
                // and phone is empty, receiver stays "A" and phone comes from config.
                val receiver = currentExchangeState.receiver.ifEmpty { config.name }
                val phone = currentExchangeState.phone.ifEmpty { config.phone }
                val address = currentExchangeState.address.ifEmpty { config.address }
                _exchangeState.update { it.copy(
                    receiver = receiver,
                    phone = phone,
                    address = address
                ) }
                _weeklyConfig.value = config
                _diamondAmount.value = config.userBalance
                // With no commit record the upload state is left unchanged; with a record, status
                // 1 means pending review, 2 failed, 3 passed, and any other value resets to Init.
                config.userTaskCommitRecord?.let {
                    when (it.status) {
                        1 -> {
                            _uploadUiState.value = UploadUiState.ReviewPending(it.commitImg)
                        }

                        2 -> {
                            _uploadUiState.value =
                                UploadUiState.ReviewFailed(it.commitImg, "审核不通过")
                        }

                        3 -> {
                            _uploadUiState.value = UploadUiState.ReviewPassed(it.commitImg)
                        }

                        else -> {
                            _uploadUiState.value = UploadUiState.Init
                        }
                    }
                }
                // The reminder date is fetched only when the config asks for the calendar to be
                // shown.
                if (config.isShowCalender) {
                    getCalendarRemindDate()
                }
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * Ensures the page-view log is sent once per ViewModel; getAndSet returns false only for the
     * first caller, on either the success or the failure path.
     */
    private val hasSendEnterLog = AtomicBoolean(false)

    /**
     * 获取周度分享活动信息
     */
    fun requestWeeklyActivityInfo() {
        request {
            val result = useCase.getCurrentActivityInfo()
            result.onSuccess { activityInfo ->
                _weeklyActivityInfo.value = activityInfo
                if (hasSendEnterLog.getAndSet(true).not()) {
                    log("logs/appWeekSharePageViewLog")
                }
            }.onFailure {
                if (hasSendEnterLog.getAndSet(true).not()) {
                    log("logs/appWeekSharePageViewLog")
                }
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取周度分享弹幕信息
     */
    fun getActivityBarrage() {
        request {
            val result = useCase.getActivityBarrage()
            result.onSuccess { barrageList ->
                _barrageList.value = barrageList
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取用户海报二维码链接
     */
    fun getUserPosterQrUrl(context: Context, postImg: PosterImg, view: ImageView) {

        // On a cache hit the stored bitmap is handed to Coil as the request data, and no network
        // call is made.
        if (postQrcodeCache.containsKey(postImg.id)) {
            Log.w(TAG, "getUserPosterQrUrl: containsKey ${postImg}.id ")
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context)
                .data(postQrcodeCache[postImg.id])
                .target(view)
                .build())

            return
        }
        Log.w(TAG, "getUserPosterQrUrl: load ${postImg}.id ")
        request {

            // The poster id falls back to 0, and the current share params are sent with it so the
            // returned link carries the entrance, source and teacher values.
            val result = useCase.getUserPosterInfo(
                postImg.id ?: 0,
                entranceType,
                source,
                isVipTeacher,
                teacherId
            )
            result.onSuccess { qrUrl ->
                // 获取控件尺寸用于生成适当尺寸的二维码
                val width = view.width
                val height = view.height

                // If the view has not been laid out yet (size 0), no QR code is drawn or cached,
                // and a later call will request it again.
                if (width > 0 && height > 0) {
                    // 使用ZXingUtils生成适应控件尺寸的二维码
                    withContext(Dispatchers.Main) {
                        val bitmap = ZXingUtils.createQRCodeBitmap(
                            qrUrl, width, height,
                            "UTF-8", "L", "2",
                            Color.BLACK, Color.WHITE
                        )

                        if (bitmap != null) {
                            view.setImageBitmap(bitmap)
                            // The bitmap is cached only after it was shown, under the poster id or
                            // 0.
                            postQrcodeCache[postImg.id ?: 0] = bitmap // 缓存二维码
                        } else {
                            tipsNetError("生成二维码失败")
                        }
                    }
                }
            }.onFailure {
                // A failed link request is only printed; unlike the other requests, no tip is
                // shown.
                it.printStackTrace()
            }
        }
    }

    /**
     * 生成二维码bitmap
     */
    override suspend fun generateQrCodeBitmap(qrUrl: String, width: Int, height: Int): Bitmap? {
        // Runs on the IO dispatcher with the same encoding arguments as the on-screen QR code; any
        // exception becomes a null result, so callers must handle null.
        return withContext(Dispatchers.IO) {
            try {
                ZXingUtils.createQRCodeBitmap(
                    qrUrl, width, height,
                    "UTF-8", "L", "2",
                    Color.BLACK, Color.WHITE
                )
            } catch (e: Exception) {
                Log.e(TAG, "生成二维码bitmap失败: ${e.message}")
                null
            }
        }
    }

    override fun getWeeklyUseCase(): WeeklyUseCase = useCase


    override fun getShareParams(): ShareParams = _shareParams.value

    /**
     * 上传图片
     */
    fun realUploadImage(context: Context, imagePath: String) {
        request {
            // 设置上传中状态
            _uploadUiState.value = UploadUiState.Uploading

            try {
                val imageFile = File(imagePath)
                if (!imageFile.exists()) {
                    _uploadUiState.value = UploadUiState.Failed("图片文件不存在: $imagePath")
                    // A missing file ends the flow as Failed before any upload is attempted.
                    return@request
                }

                // 调用上传方法
                useCase.uploadWeeklyShareImg(
                    context = context,
                    file = imageFile,
                    onSuccess = { imageUrl ->
                        _uploadUiState.value = UploadUiState.Success(imageUrl)
                        submitTaskScreenshot(imageUrl)
                    },
                    onFail = { error ->
                        _uploadUiState.value = UploadUiState.Failed(error.message ?: "上传失败")
                    }
                )
            } catch (e: Exception) {
                _uploadUiState.value = UploadUiState.Failed("上传异常: ${e.message}")
            }
        }
    }

    /**
     * 提交任务截图
     */
    private fun submitTaskScreenshot(imageUrl: String) {
        request {
            try {
                val activityInfo = _weeklyActivityInfo.value
                Log.w(TAG, "submitTaskScreenshot 提交任务截图: $imageUrl")
                // Without loaded activity info the submission is skipped silently, so the state
                // stays at the Success set by the upload.
                val activityId = activityInfo?.id ?: return@request

                val result = useCase.submitActivityTaskImg(
                    activityId = activityId,
                    imageUrl = imageUrl,
                    referralAppPushLogId = referralAppPushLogId
                )

                result.onSuccess {
                    _uploadUiState.value = UploadUiState.Success(imageUrl)
                    tips("任务提交成功")
                }.onFailure {
                    it.printStackTrace()
                    tipsNetError(it.message)
                    _uploadUiState.value = UploadUiState.Failed(it.message ?: "提交失败")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _uploadUiState.value = UploadUiState.Failed("提交失败: ${e.message}")
            }
        }
    }

    /**
     * 重试上传
     */
    fun retryUpload() {
        // Both retryUpload and confirmPoints return the upload flow to Init, which clears any
        // review or failure state.
        _uploadUiState.value = UploadUiState.Init
    }

    /**
     * 确认领取积分
     */
    fun confirmPoints() {
        _uploadUiState.value = UploadUiState.Init
    }

    /**
     * 获取用户日历
     */
    fun getCalendarRemindDate() {
        request {
            val result = useCase.getCalendarRemindDate()
            result.onSuccess { date ->
                _calendarRemindDate.value = date
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 选择商品
     */
    fun selectGoods(goods: WeeklyGoods) {
        // Choosing a product resets quantity to 1 and clears any earlier exchange result.
        _exchangeState.update { it.copy(selectedGoods = goods, quantity = 1, state = ExchangeState.INIT) }
    }

    /**
     * 增加数量
     */
    fun increaseQuantity() {
        // No upper limit here; exchangeGoods later rejects a quantity whose total price exceeds
        // the balance.
        _exchangeState.update { it.copy(quantity = it.quantity + 1) }
    }

    /**
     * 减少数量
     */
    fun decreaseQuantity() {
        _exchangeState.update {
            // Quantity never drops below 1.
            if (it.quantity > 1) it.copy(quantity = it.quantity - 1) else it
        }
    }

    /**
     * 更新收货信息
     */
    fun updateAddress(receiver: String, phone: String, address: String) {
        _exchangeState.update {
            it.copy(
                receiver = receiver,
                phone = phone,
                address = address
            )
        }
    }

    /**
     * 确认兑换
     */
    fun exchangeGoods() {
        val currentState = _exchangeState.value
        val goods = currentState.selectedGoods ?: return
        // A missing price counts as 0. Example: price 50, quantity 3 gives a total of 150, which
        // fails the next check when the balance is 120.
        val totalPrice = (goods.price ?: 0) * currentState.quantity

        // 检查钻石是否足够
        if (_diamondAmount.value < totalPrice) {
            _exchangeState.update {
                it.copy(
                    state = ExchangeState.EXCHANGE_FAILED,
                    errorMessage = "钻石不足，无法兑换"
                )
            }
            return
        }

        // 检查是否上架
        if (goods.status != 1) {
            _exchangeState.update {
                it.copy(
                    state = ExchangeState.EXCHANGE_FAILED,
                    errorMessage = "商品下架"
                )
            }
            return
        }

        if (goods.goodType == 1 && currentState.receiver.isEmpty()) {
            _exchangeState.update {
                it.copy(
                    state = ExchangeState.ADDRESS_REQUIRED,
                )
            }
            return
        }
        // 检查收货信息
        if (goods.goodType == 1 && (currentState.phone.isEmpty() || currentState.address.isEmpty())) {
            _exchangeState.update { it.copy(state = ExchangeState.ADDRESS_REQUIRED) }
            return
        }
        // 执行兑换流程
        startExchangeProcess(goods.id ?: return, currentState.quantity, totalPrice)
    }

    /**
     * 开始兑换流程
     */
    private fun startExchangeProcess(goodsId: Int, quantity: Int, totalPrice: Int) {
        // EXCHANGING is set synchronously, before the request starts, so the UI can block repeated
        // taps right away.
        _exchangeState.update { it.copy(state = ExchangeState.EXCHANGING) }

        request {
            // Receiver, phone and address are read from state when the request runs, not when
            // exchangeGoods was called.
            val currentExchangeState = _exchangeState.value
            val result = useCase.submitOrder(
                goodsId = goodsId,
                number = quantity,
                orderName = currentExchangeState.receiver,
                orderPhone = currentExchangeState.phone,
                orderAddress = currentExchangeState.address,
                userIdentity = AnalyticsManager.getCachedIdDiff()
            )

            result.onSuccess {

                // The balance is reduced locally for immediate feedback; requestWeeklyConfig then
                // replaces it with config.userBalance from the server.
                _diamondAmount.value = _diamondAmount.value - totalPrice
                _exchangeState.update { it.copy(state = ExchangeState.EXCHANGE_SUCCESS) }

                requestWeeklyConfig()

            }.onFailure { error ->
                error.printStackTrace()
                // The server message is used only for an AppException; any other error shows the
                // bare prefix.
                val errorMsg = (error as? AppException)?.errorMsg ?: ""
                _exchangeState.update {
                    it.copy(
                        state = ExchangeState.EXCHANGE_FAILED, errorMessage =
                            "兑换失败:$errorMsg"
                    )
                }
            }
        }
    }

    /**
     * 设置日历提醒成功
     */
    fun setCalendarSuccess() {
        request {
            val result = useCase.setCalendarSuccess()
            // Success needs no follow-up; only failures are reported.
            result.onSuccess {
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }


    fun logShareClick(clickType: Int) {
        val params = mutableMapOf<String, String>()
        params["clickType"] = "$clickType"
        params["posterId"] = "${currentPoster?.id ?: 0}"
        // clickCalenderTime is added only when the config is loaded and the field is non-null.
        weeklyConfig.value?.clickCalenderTime?.let {
            params["clickCalenderTime"] = it
        }
        log("logs/appWeekShareClickShareLog", params)
    }

    fun log(path: String, otherParams: Map<String, String>? = null) {
        val params = mutableMapOf<String, String>()
        // Merge order matters: share params first, then userShowPostPriceType (0 when no activity
        // info), then otherParams, which override any duplicate key.
        params.putAll(_shareParams.value.toMap())
        params["userShowPostPriceType"] = "${weeklyActivityInfo.value?.userShowPostPriceType ?: 0}"

        if (otherParams != null) {
            params.putAll(otherParams)
        }
        AnalyticsManager.pushLogWithIdDiff(
            QDApplication.getContext(), path, params
        )
    }
    override fun onCleared() {
        super.onCleared()
        // Drops the cached QR bitmaps when the ViewModel is destroyed, so they do not outlive the
        // page.
        postQrcodeCache.clear()
    }
}
