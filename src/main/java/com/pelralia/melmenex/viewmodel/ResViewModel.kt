/*
 * Drives a resource home page that shows eight content sections plus a banner, per-section watch
 * allowances, and click-driven dialogs. Network results come through the two use cases inside
 * `request` blocks and are published on read-only flows: `uiState` for the page, two small states
 * for the diary and story allowances, and `dialogEventFlow` for one-shot dialog requests that the
 * view collects and can hand back through `addDialog` to the shared `DialogQueueManager`. The
 * constructor registers the dialog configs before anything else runs. The allowances start at
 * zero, so `initAllData` or `refreshData` should run before clicks are handled. Until then, every
 * unlocked diary or story click shows the to-read dialog.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.content.Intent
import android.util.Log
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.main.NewResFragment
import com.pelralia.melmenex.activity.ChineseActivity
import com.pelralia.melmenex.activity.ExpandActivity
import com.pelralia.melmenex.activity.PayBookActivity
import com.pelralia.melmenex.activity.PictureBookActivityV2
import com.pelralia.melmenex.activity.PoemActivity
import com.pelralia.melmenex.activity.StoryActivity
import com.pelralia.melmenex.activity.VoiceActivity
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.HistoryVideoBean
import com.pelralia.melmenex.bean.HistoryVoiceBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.PoemBean
import com.pelralia.melmenex.bean.TopArticleBean
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.bean.res.ArticleAlbumDTO
import com.pelralia.melmenex.bean.res.ExplainGraphsAnalyzeCharacter
import com.pelralia.melmenex.bean.res.ResAllModuleDto
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.dialog.DialogConfig
import com.pelralia.melmenex.dialog.DialogItem
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.needShowParentClassDialog
import com.pelralia.melmenex.utils.tipsNetError
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 资源页面 ViewModel
 */
class ResViewModel : BaseViewModel() {
    /**
     * Each view model owns its own use case instances. `resUseCase` serves page content, watch
     * allowances and watch reporting, and `readUseCase` serves the parent-class checks.
     */
    private val resUseCase = ResUseCase()
    private val readUseCase = ReadUseCase()

    /**
     * This is a process-wide singleton, so the configs registered in `init` are added to a manager
     * that other screens may also use.
     */
    private val dialogManager = DialogQueueManager.getInstance()

    // 主页面UI状态
    private val _uiState = MutableStateFlow(ResUIState())
    val uiState: StateFlow<ResUIState> = _uiState.asStateFlow()
    /**
     * Null fields mean nothing has loaded yet. `pageData` is replaced as a whole on each
     * successful load and never merged.
     */
    data class ResUIState(
        val banner: List<NewActivityBean>? = null,
        val pageData: List<ResData>? = null,
    )

    // 欢欢日记状态
    private val _huanhuanDiaryState = MutableStateFlow(HuanhuanDiaryState())
    val huanhuanDiaryState: StateFlow<HuanhuanDiaryState> = _huanhuanDiaryState.asStateFlow()
    /**
     * `canReadNum` is only written by `getHuanhuanDiaryWatchTimes`. The click handler reads it but
     * never decrements it.
     */
    data class HuanhuanDiaryState(
        val canReadNum: Int = 0, // 可观看次数
        val lastPlayId: Int = -1, // 上次播放的ID
    )

    // 趣味故事状态
    private val _funnyStoryState = MutableStateFlow(FunnyStoryState())
    val funnyStoryState: StateFlow<FunnyStoryState> = _funnyStoryState.asStateFlow()
    /**
     * `canReadNum` is only written by `getFunnyStoryWatchTimes`, and `handleFunnyStoryClick` reads
     * it without changing it.
     */
    data class FunnyStoryState(
        val canReadNum: Int = 0, // 可观看次数
        val lastPlayId: Int = -1, // 上次播放的ID
    )

    // 对话框事件流
    private val _dialogEventFlow = MutableSharedFlow<DialogType>(
        replay = 0,
        extraBufferCapacity = 64
    )
    /**
     * With `replay = 0`, a late collector does not receive earlier events. An event emitted while
     * no collector is subscribed is dropped. The extra buffer of 64 lets `tryEmit` succeed without
     * suspending while a collector is slow.
     */
    val dialogEventFlow: SharedFlow<DialogType> = _dialogEventFlow.asSharedFlow()

    /**
     * The configs are registered here so they are in place before `addDialog` can queue any of
     * these dialog types.
     */
    init {
        registerDialogConfigs()
    }

    /**
     * 注册对话框配置
     */
    private fun registerDialogConfigs() {
        // The map is keyed by the Java class of each `DialogType` subclass rather than by an
        // instance, so one config covers every instance of that type regardless of its arguments.
        // All six use priority 100 and may show more than once per launch.
        val dialogConfigs = mapOf(
            DialogType.VideoLockAlertDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "视频锁定对话框"
            ),
            DialogType.ToReadDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "去阅读对话框"
            ),
            DialogType.LockTipDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "锁定提示对话框"
            ),
            DialogType.PoemVideoDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "诗词视频对话框"
            ),
            DialogType.IPVideoCompleteDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "IP视频对话框"
            ),
            DialogType.KnowDialog::class.java to DialogConfig(
                priority = 100,
                isOncePerLaunch = false,
                description = "提示对话框"
            )
        )

        dialogManager.registerDialogConfigs(dialogConfigs)
        Log.d(TAG, "注册对话框配置完成，共 ${dialogConfigs.size} 个")
    }

    /**
     * 获取所有模块化推荐内容
     */
    fun getAllModuleRecommendations(isFirst: Boolean) {
        // `isFirst` only controls the loading dialog. Refreshes fetch silently, but both result
        // branches still call `dismissLoadingDialog`.
        Log.d(TAG, "获取所有模块化推荐内容")
        if (isFirst) {
            showLoadingDialog()
        }
        request {
            val result = resUseCase.getAllModuleRecommendations()
            result.onSuccess { data ->
                dismissLoadingDialog()
                // `createResDataList` accepts null data and still returns all eight sections, each
                // with null or empty items.
                val pageData = createResDataList(data)
                _uiState.update { it.copy(banner = data?.banner, pageData = pageData) }
            }.onFailure { exception ->
                dismissLoadingDialog()
                // Copying without changes leaves the previous banner and sections in place, so a
                // failed refresh keeps the old page visible.
                _uiState.update {
                    it.copy()
                }
                tipsNetError(exception.message)
            }
        }
    }

    /**
     * 创建资源数据列表
     */
    private fun createResDataList(data: ResAllModuleDto?): List<ResData> {
        // The section order here is the display order. Diary, story, characters and serials are
        // capped at 2 items and poetry at 4. Picture books are passed whole, with null replaced by
        // an empty list. The last two sections pass their nullable lists unchanged. Each
        // `moreAction` receives the Context at click time, so the list holds no Context reference.
        // Both the diary and story "more" actions open `StoryActivity` with the same event key,
        // and the story action adds `showStoryFirst`.
        return listOf(
            // 欢欢日记
            ResData(
                typeIcon = R.drawable.icon_res_huanhuan,
                typeName = "欢欢日记",
                type = ResDateType.HuanhuanDiary(
                    items = takeNoNull(data?.huanHuanIpAudio, 2),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_IpVideo", null)
                    val intent = Intent(context, StoryActivity::class.java)
                    context.startActivity(intent)
                }
            ),
            // 趣味故事
            ResData(
                typeIcon = R.drawable.icon_res_story,
                typeName = "趣味故事",
                type = ResDateType.FunnyStory(
                    items = takeNoNull(data?.interestingStory, 2),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_IpVideo", null)
                    val intent = Intent(context, StoryActivity::class.java)
                        .putExtra("showStoryFirst", true)
                    context.startActivity(intent)
                }
            ),
            // 说文解字
            ResData(
                typeIcon = R.drawable.icon_res_word,
                typeName = "说文解字",
                type = ResDateType.ExplainGraphsAnalyzeCharacters(
                    items = takeNoNull(data?.explainGraphsAnalyzeCharacters, 2),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_CharactersVideo", null)
                    val intent = Intent(context, ChineseActivity::class.java)
                    context.startActivity(intent)
                }
            ),
            // 趣味诗词
            ResData(
                typeIcon = R.drawable.icon_res_poem,
                typeName = "趣味诗词",
                type = ResDateType.InterestingPoetry(
                    items = takeNoNull(data?.interestingPoetry, 4),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_Poem", null)
                    val intent = Intent(context, PoemActivity::class.java)
                    context.startActivity(intent)
                }
            ),
            // 主题合集
            ResData(
                typeIcon = R.drawable.icon_res_theme,
                typeName = "主题合集",
                type = ResDateType.PictureBook(
                    items = data?.pictureBook ?: emptyList(),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_Library", null)
                    val intent = Intent(context, PictureBookActivityV2::class.java)
                    context.startActivity(intent)
                }
            ),
            // 名著连载
            ResData(
                typeIcon = R.drawable.icon_res_mingzhu,
                typeName = "名著连载",
                type = ResDateType.ClassicSerial(
                    items = takeNoNull(data?.classicSerial, 2),
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_FamousWorks", null)
                    val intent = Intent(context, PayBookActivity::class.java)
                        .putExtra("title", "名著连载")
                    context.startActivity(intent)
                }
            ),
            // 百科通识
            ResData(
                typeIcon = R.drawable.icon_res_bai_ke,
                typeName = "百科通识",
                type = ResDateType.SelectedUnread(
                    items = data?.selectedUnread,
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_Encyclopedia", null)
                    val intent = Intent(context, ExpandActivity::class.java)
                    context.startActivity(intent)
                }
            ),
            // 读经拓展
            ResData(
                typeIcon = R.drawable.icon_res_shi_jing,
                typeName = "读经拓展",
                type = ResDateType.BibleExtension(
                    items = data?.bibleExtension,
                ),
                moreAction = { context ->
                    MobConstants.pushWithDefault(context, "Home_ChinesecCulture", null)
                    val intent = Intent(context, PayBookActivity::class.java)
                        .putExtra("title", "国学经典")
                    context.startActivity(intent)
                }
            )
        )
    }

    /**
     * 获取家长课堂信息
     */
    fun getParentClassInfo() {
        // This is the first step of a chain: info, then `getParentClassList`, then
        // `handleParentClassDialog`. Only the exact string "true" continues the chain. Any other
        // value, including null, emits `VipExpiredDialog` with an empty argument.
        request {
            val result = readUseCase.getParentClassInfo()
            result.onSuccess { isExpire ->
                if ("true" == isExpire) {
                    // 家长课堂未到期，继续查询详情
                    getParentClassList()
                } else {
                    // 家长课堂已到期
                    addDialogEvent(DialogType.VipExpiredDialog(""))
                }
            }.onFailure { throwable ->
                throwable.printStackTrace()
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 获取家长课堂列表
     */
    fun getParentClassList() {
        // A failure here shows the network tip and also emits `VipClassAlertDialog(0)`, so the
        // user still sees an alert.
        request {
            val result = readUseCase.getParentClassListData()
            result.onSuccess { data ->
                handleParentClassDialog(data, data?.isMarketUser == 1)
            }.onFailure { throwable ->
                throwable.printStackTrace()
                tipsNetError(throwable.message)
                addDialogEvent(DialogType.VipClassAlertDialog(0))
            }
        }
    }

    /**
     * 处理家长课堂弹窗逻辑
     */
    private fun handleParentClassDialog(parentClassData: ParentClassData?, isMarketUser: Boolean) {
        // If the check passes but the data is null, `let` skips and no dialog is emitted at all.
        // Otherwise the alert argument is 1 only when `isMarketUser` was 1. A null `data` gives
        // false, so the argument is 0.
        if (needShowParentClassDialog(parentClassData)) {
            parentClassData?.let { data ->
                addDialogEvent(DialogType.ParentClassDialog(data))
            }
        } else {
            if (isMarketUser) {
                addDialogEvent(DialogType.VipClassAlertDialog(1))
            } else {
                addDialogEvent(DialogType.VipClassAlertDialog(0))
            }
        }
    }

    /**
     * 获取欢欢日记观看次数
     */
    fun getHuanhuanDiaryWatchTimes() {
        // The result is nullable, and null maps to 0, which blocks playback. On failure the
        // previous count stays unchanged.
        request {
            val result = resUseCase.getHuanhuanDiaryWatchTimes()
            result.onSuccess { canReadNum ->
                _huanhuanDiaryState.update {
                    it.copy(canReadNum = canReadNum?.toInt() ?: 0)
                }
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 获取趣味故事观看次数
     */
    fun getFunnyStoryWatchTimes() {
        // This mirrors the diary allowance. A null result becomes 0, and a failure keeps the old
        // value.
        request {
            val result = resUseCase.getFunnyStoryWatchTimes()
            result.onSuccess { canReadNum ->
                _funnyStoryState.update {
                    it.copy(canReadNum = canReadNum?.toInt() ?: 0)
                }
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 获取天医课堂
     */
    fun getTianDoctorClass() {
        // A successful result is discarded, and no state changes here. Only failures are visible,
        // as a network tip.
        request {
            val result = resUseCase.getTianDoctorClass()
            result.onSuccess {
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 安全地取列表中的前 taken 个元素，并过滤掉null值；列表为空时返回null
     */
    private fun <T> takeNoNull(list: List<T>?, taken: Int): List<T>? =
        list?.takeIf { it.isNotEmpty() }?.take(taken)?.filterNotNull()

    /**
     * 添加对话框事件
     */
    private fun addDialogEvent(dialogType: DialogType) {
        // The Boolean result of `tryEmit` is ignored. If the 64-slot buffer is full, this event is
        // lost rather than suspending the caller.
        _dialogEventFlow.tryEmit(dialogType)
    }

    /**
     * 添加对话框到队列
     */
    fun addDialog(
        context: Context,
        type: DialogType,
        showAction: () -> Unit,
        dismissAction: (() -> Unit)? = null,
    ) {
        // The item keeps the caller's Context together with the show and dismiss callbacks. The
        // manager decides when `showAction` runs, using the config registered for this type.
        val dialogItem = DialogItem(type, context, showAction, dismissAction)
        dialogManager.addDialog(dialogItem)
    }

    /**
     * 处理欢欢日记点击
     */
    fun handleHuanhuanDiaryClick(
        context: Context,
        model: HistoryVoiceBean,
        position: Int,
    ) {
        // This is a snapshot taken at click time. A count request still in flight does not affect
        // this click.
        val currentState = _huanhuanDiaryState.value
        val sharedPreferences = QDApplication.getContext()
            .getSharedPreferences("voiceInfo", Context.MODE_PRIVATE)

        // This key is one that handleVoicePlay writes. -1 is the default when no voice has been
        // started since the preferences were created.
        val lastPlayId = sharedPreferences.getInt("voiceId", -1)

        // All three branches apply the same checks in the same order. The lock is checked before
        // the allowance, so a locked item with zero allowance shows `LockTipDialog` and not
        // `ToReadDialog`. An allowance of 0 or negative blocks play, and otherwise the voice
        // starts immediately.
        when {
            // 当前没有播放
            lastPlayId == -1 -> {
                if (model.isLock == 1) {
                    addDialogEvent(DialogType.LockTipDialog("欢欢日记"))
                } else {
                    if (currentState.canReadNum <= 0) {
                        addDialogEvent(DialogType.ToReadDialog("欢欢日记"))
                    } else {
                        handleVoicePlay(context, model, position)
                    }
                }
            }

            // 当前正在播放相同内容
            lastPlayId == model.id -> {
                if (model.isLock == 1) {
                    addDialogEvent(DialogType.LockTipDialog("欢欢日记"))
                } else {
                    if (currentState.canReadNum <= 0) {
                        addDialogEvent(DialogType.ToReadDialog("欢欢日记"))
                    } else {
                        handleVoicePlay(context, model, position)
                    }
                }
            }

            // 当前正在播放其他内容
            else -> {
                if (model.isLock == 1) {
                    addDialogEvent(DialogType.LockTipDialog("欢欢日记"))
                } else {
                    if (currentState.canReadNum <= 0) {
                        addDialogEvent(DialogType.ToReadDialog("欢欢日记"))
                    } else {
                        handleVoicePlay(context, model, position)
                    }
                }
            }
        }
    }

    /**
     * 处理趣味故事点击
     */
    fun handleFunnyStoryClick(model: HistoryVideoBean) {
        // The lock is checked before the allowance. A playable story is not started directly. It
        // is sent as `IPVideoCompleteDialog` with a one-item list and start index 0 for the view
        // to handle.
        val currentState = _funnyStoryState.value

        if (model.isLock == 1) {
            addDialogEvent(DialogType.LockTipDialog("趣味故事"))
        } else {
            if (currentState.canReadNum <= 0) {
                addDialogEvent(DialogType.ToReadDialog("趣味故事"))
            } else {
                addDialogEvent(DialogType.IPVideoCompleteDialog(listOf(model), 0))
            }
        }
    }

    /**
     * 处理诗词点击
     */
    fun handlePoetryClick(model: PoemBean) {
        // A locked poem always shows the lock alert, even for VIP users. A non-VIP user on an
        // unlocked poem gets no direct dialog. `getParentClassInfo` then decides asynchronously
        // which dialog, if any, to emit.
        if (model.lock) {
            addDialogEvent(DialogType.VideoLockAlertDialog("诗词"))
        } else if (MySelfInfo.getInstance().isVip) {
            addDialogEvent(DialogType.PoemVideoDialog(model))
        } else {
            getParentClassInfo()
        }
    }

    /**
     * 处理语音播放
     */
    private fun handleVoicePlay(
        context: Context,
        historyVoiceBean: HistoryVoiceBean,
        position: Int,
    ) {
        // These keys record the voice being played. `voiceId` is the value that
        // `handleHuanhuanDiaryClick` later reads as the last played id. `apply` updates the
        // in-memory preferences at once and writes to disk in the background, so a later read in
        // this process already sees the new id.
        val preferences =
            QDApplication.getContext().getSharedPreferences("voiceInfo", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("isPlay", true)
        // Index 0 matches the one-item list passed to `VoiceActivity` below.
        editor.putInt("currentIndex", 0)
        editor.putString("addressUrl", historyVoiceBean.addressUrl)
        editor.putInt("voiceId", historyVoiceBean.id)
        editor.putString("voiceTitle", historyVoiceBean.storyName)
        editor.putString("voiceCover", historyVoiceBean.cover)
        editor.putInt("voiceSecond", historyVoiceBean.storySecond)
        editor.apply()

        // 设置播放速度
        val speedSharedPreferences =
            QDApplication.getContext().getSharedPreferences("播放速度", Context.MODE_PRIVATE)
        // Every play started from this page resets the saved speed to 1.0, overwriting any speed
        // the user chose earlier.
        val speedEditor = speedSharedPreferences.edit()
        speedEditor.putFloat("playSpeed", 1.0f)
        speedEditor.apply()

        // 设置播放方式
        val methodSharedPreferences =
            QDApplication.getContext().getSharedPreferences("播放方式", Context.MODE_PRIVATE)
        // Every play from here also forces single-item play mode, to match the one-item list.
        val methodEditor = methodSharedPreferences.edit()
        methodEditor.putString("playMethod", "single")
        methodEditor.apply()

        // 上报观看开始
        reportWatchStart(historyVoiceBean.id, NewResFragment.REPORT_TYPE_VOICE)

        // `ArrayList` is `Serializable`, and the cast selects the `Serializable` overload of
        // `putExtra`. The elements must also be serializable for the extra to be written. The
        // extras repeat the fields stored in preferences, with `lastPlayId` fixed at -1, `reset`
        // set to true and playback flagged as already playing.
        val intent = Intent(context, VoiceActivity::class.java)
            .putExtra("result", arrayListOf(historyVoiceBean) as Serializable)
            .putExtra("lastPlayId", -1)
            .putExtra("tempIndex", 0)
            .putExtra("voiceId", historyVoiceBean.id)
            .putExtra("storySecond", historyVoiceBean.storySecond)
            .putExtra("addressUrl", historyVoiceBean.addressUrl)
            .putExtra("cover", historyVoiceBean.cover)
            .putExtra("title", historyVoiceBean.storyName)
            .putExtra("isPlaying", true)
            .putExtra("reset", true)

        context.startActivity(intent)
    }

    /**
     * 上报观看时长
     */
    fun reportWatchTime(videoId: Int, videoType: String, watchTime: Long) {
        // On success nothing is updated. The report is fire-and-forget apart from the network tip
        // on failure.
        request {
            val result = resUseCase.reportWatchTime(videoId, videoType, watchTime)
            result.onSuccess {
                // 上报成功
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 上报开始观看
     */
    fun reportWatchStart(videoId: Int, videoType: String) {
        // Called from `handleVoicePlay` with `NewResFragment.REPORT_TYPE_VOICE`. Success is not
        // tracked, so a failed start report does not stop playback.
        request {
            val result = resUseCase.reportWatchStart(videoId, videoType)
            result.onSuccess {
                // 上报成功
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 上报结束观看
     */
    fun reportWatchEnd(videoId: Int, videoType: String) {
        // This mirrors `reportWatchStart`. The view has to call it itself, since nothing in this
        // class does.
        request {
            val result = resUseCase.reportWatchEnd(videoId, videoType)
            result.onSuccess {
                // 上报成功
            }.onFailure { throwable ->
                tipsNetError(throwable.message)
            }
        }
    }

    /**
     * 初始化所有数据
     */
    fun initAllData(isFirst: Boolean) {
        // The three requests are started in sequence but are independent of each other. Only the
        // recommendations request uses `isFirst`, and the allowance fetches never show the loading
        // dialog.
        Log.d(TAG, "初始化所有数据")
        getAllModuleRecommendations(isFirst)
        getHuanhuanDiaryWatchTimes()
        getFunnyStoryWatchTimes()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // This behaves the same as `initAllData(false)`: no loading dialog, and all three requests
        // are reissued.
        Log.d(TAG, "刷新数据")
        getAllModuleRecommendations(false)
        getHuanhuanDiaryWatchTimes()
        getFunnyStoryWatchTimes()
    }

    companion object {
        private const val TAG = "ResViewModel"
    }
    /**
     * Describes one page section. `typeIcon` is a drawable resource id, and `moreAction` is run by
     * the view with its own Context to open the full list.
     */
    data class ResData(
        val typeIcon: Int,
        val typeName: String,
        val type: ResDateType,
        val moreAction: (Context) -> Unit,
    )

    /**
     * One subclass per section, so a `when` over the section type can be exhaustive.
     * `ClassicSerial` and `BibleExtension` carry the same item type and are told apart only by
     * their subclass.
     */
    sealed class ResDateType {
        /**
         * 欢欢日记音频列表
         */
        data class HuanhuanDiary(
            val items: List<HistoryVoiceBean>? = null,
        ) : ResDateType()

        /**
         * 趣味故事视频列表
         */
        data class FunnyStory(
            val items: List<HistoryVideoBean>? = null,
        ) : ResDateType()

        /**
         * 主题合集列表
         */
        data class PictureBook(
            val items: List<com.pelralia.melmenex.bean.res.PictureBook>? = null,
        ) : ResDateType()

        /**
         * 说文解字列表
         */
        data class ExplainGraphsAnalyzeCharacters(
            val items: List<ExplainGraphsAnalyzeCharacter>? = null,
        ) : ResDateType()

        /**
         * 趣味诗词
         */
        data class InterestingPoetry(
            val items: List<PoemBean>? = null,
        ) : ResDateType()

        /**
         * 名著连载列表
         */
        data class ClassicSerial(
            val items: List<ArticleAlbumDTO>? = null,
        ) : ResDateType()

        /**
         * 百科通识列表
         */
        data class SelectedUnread(
            val items: List<TopArticleBean>? = null,
        ) : ResDateType()

        /**
         * 读经拓展列表
         */
        data class BibleExtension(
            val items: List<ArticleAlbumDTO>? = null,
        ) : ResDateType()
    }
}
