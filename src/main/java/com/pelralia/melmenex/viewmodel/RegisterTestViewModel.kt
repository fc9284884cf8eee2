/*
 * Runs a paged word-recognition test. It fetches the test config and the word lists through
 * RegisterTestUseCase and keeps all progress in one RegisterTestState inside a StateFlow. It marks
 * each Word's test flag as 1 (selected) or 0 (not selected) as the user taps. Pages up to
 * commonTotalPages index allWords, and later pages index unusualWords, counted from
 * unusualStartPage. On the last page, or when forced, submitTest counts the flags and saves them
 * to SharedPreferences; it then either stops there when there is no account id or posts the result
 * to the server, and both outcomes fire submitSuccessEvent.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.drarolix.common.sp.SPManager

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.umeng.analytics.MobclickAgent
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.BDPushHelper
import com.pelralia.melmenex.view.CustomToast

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 注册测试 ViewModel
 * 使用 StateFlow 管理测字状态
 */
class RegisterTestViewModel : BaseViewModel() {

    /**
     * Every server call in this class goes through this use case, each inside the base class's
     * request block.
     */
    private val useCase = RegisterTestUseCase()

    /**
     * 测字状态 StateFlow
     */
    private val _testState = MutableStateFlow(RegisterTestState())
    /**
     * The UI reads this read-only view; every write goes through _testState.update, which applies
     * each change as one atomic replace.
     */
    val testState: StateFlow<RegisterTestState> = _testState.asStateFlow()

    /**
     * 提交成功事件
     */
    private val _submitSuccessEvent = UnPeekLiveData<Unit>()
    /**
     * Posted by submitTest on its local-only path and on server success, and by submitTestZero on
     * server success.
     */
    val submitSuccessEvent: UnPeekLiveData<Unit> = _submitSuccessEvent

    /**
     * 节奏配置
     */
    private val _paraTimeConfig = MutableLiveData<ParaTimeConfig>()
    /**
     * Read and test counts parsed from the server's paraTime string, or the 7/5 default on
     * failure; postValue allows posting from the request block.
     */
    val paraTimeConfig: LiveData<ParaTimeConfig> = _paraTimeConfig

    /**
     * 加载注册测试配置
     */
    fun loadRegisterTestConfig(context: Context, estimateKnowWord: Int) {
        // Failures are not thrown out of this block; they come back as a failed Result, which the
        // exceptionOrNull branch below turns into a toast.
        request {
            val result = useCase.getRegisterTestConfig(estimateKnowWord)
            if (result.isSuccess) {
                val response = result.getOrThrow()
                
                // 原子性更新生字数量
                _testState.update {
                    // Both counts start at the same server value; continueTestRemainingWords later
                    // changes currentTestWordNum, and resetTest restores it from
                    // registerTestWordNum.
                    it.copy(
                        registerTestWordNum = response.registerTestWordNum,
                        currentTestWordNum = response.registerTestWordNum
                    )
                }

                // 零基础场景：直接提交
                if (response.registerTestWordNum <= 0) {
                    // A count of zero or less skips the test: submitTestZero sends an empty
                    // result, and return@request means no paraTime is parsed and no test-start
                    // push is sent.
                    submitTestZero(context)
                    return@request
                }

                // 设置节奏配置
                val paraTime = response.paraTime ?: ""
                try {
                    // Example: "10_6_x" gives ParaTimeConfig(10, 6), and "abc_6_x" gives (7, 6)
                    // because a part that is not a number falls back to 7 or 5. At least three
                    // parts are required, but only the first two are read. A null paraTime becomes
                    // "", which splits into one part, so nothing is posted and observers keep
                    // their previous value.
                    val parts = paraTime.split("_")
                    if (parts.size >= 3) {
                        val readNum = parts[0].toIntOrNull() ?: 7
                        val testNum = parts[1].toIntOrNull() ?: 5
                        _paraTimeConfig.postValue(ParaTimeConfig(readNum, testNum))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 推送测字开始
                BDPushHelper.pushTestStart()
            }

            // This runs only when the Result failed; it shows the message and posts the 7/5
            // default so the UI still gets a rhythm config.
            result.exceptionOrNull()?.let {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    it.message ?: "加载失败",
                    2000
                )
                // 出错时使用默认配置
                _paraTimeConfig.postValue(ParaTimeConfig(7, 5))
            }
        }
    }

    /**
     * 准备测试剩余生字
     */
    fun continueTestRemainingWords() {
        // 待测数量改为全部常用生字的数量
        _testState.update { it.copy(currentTestWordNum = it.allWords.size) }
    }

    /**
     * 加载常用生字数据（第一页）
     */
    fun loadCommonWords(context: Context) {
        // Every loaded word is reset to test = 0, so a reload always starts with nothing selected.
        request {
            val result = useCase.getUsualWords()
            if (result.isSuccess) {
                val words = result.getOrNull()?.map { word ->
                    word.test = 0
                    word
                }

                // A missing result becomes an empty list, so allWords is never null.
                val allWordsList = words ?: emptyList()
                allWordsList.forEach { it.test = 0 }

                // 原子性更新状态：回到第一页
                _testState.update {
                    // The new list, page 1 and common mode go in one copy, so observers never see
                    // the new list with an old page.
                    it.copy(
                        allWords = allWordsList,
                        currentPage = 1,
                        isTestingUnusual = false
                    )
                }
            }

            result.exceptionOrNull()?.let {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    it.message ?: "加载失败",
                    2000
                )
            }
        }
    }

    /**
     * 加载不常用生字数据
     */
    fun loadUnusualWords(context: Context) {
        request {
            val result = useCase.getUnusualWords()
            if (result.isSuccess) {
                val words = result.getOrNull()?.map { word ->
                    word.test = 0
                    word
                }

                // 查询已选择的生字
                val selectedWords = cn.drarolix.common.sp.SPUtil.getDataList(
                    context,
                    "测字数据",
                    "knowWords",
                    String::class.java
                )

                // Words whose text is in the "knowWords" list written by saveTestData are
                // pre-selected, and all others stay 0 from the map above. Example: saved ["a","b"]
                // and server words a, c give a = 1 and c = 0.
                val allWordsList = (words ?: emptyList()).apply {
                    forEach { word ->
                        if (selectedWords.contains(word.word)) {
                            word.test = 1
                        }
                    }
                }

                // 原子性更新状态：页码跳到不常用生字起始页
                _testState.update {
                    // The page jumps only after the load succeeds; isTestingUnusual later makes
                    // submitTest send testUnusualWord "1".
                    it.copy(
                        unusualWords = allWordsList,
                        currentPage = it.unusualStartPage,
                        isTestingUnusual = true
                    )
                }
            }

            result.exceptionOrNull()?.let {
                CustomToast.showToast(
                    QDApplication.getContext(),
                    it.message ?: "加载失败",
                    2000
                )
            }
        }
    }

    /**
     * 切换选择状态
     * 直接修改单词对象，并更新时间戳使 StateFlow 发出新状态
     */
    fun toggleWordSelection(position: Int) {
        // position is the index within the current page. Word objects are changed in place, and
        // the lists stay the same instances, so the new refreshTimestamp is what makes the state
        // unequal; StateFlow skips a value equal to the current one.
        _testState.update { state ->
            if (state.currentPage <= state.commonTotalPages) {
                // 常用生字：直接修改对象，但通过时间戳触发更新
                val globalIndex = (state.currentPage - 1) * state.pageSize + position
                // Example: pageSize 16, page 2 and position 3 give globalIndex 19. An index out of
                // range changes nothing but still emits a refresh.
                if (globalIndex >= 0 && globalIndex < state.allWords.size) {
                    val word = state.allWords[globalIndex]
                    word.test = if (word.test == 1) 0 else 1
                }
            } else {
                // 不常用生字：直接修改对象
                val unusualIndex = (state.currentPage - state.unusualStartPage) * state.pageSize + position
                // Example: unusualStartPage 5, page 6, pageSize 16 and position 0 give
                // unusualIndex 16.
                if (unusualIndex >= 0 && unusualIndex < state.unusualWords.size) {
                    val word = state.unusualWords[unusualIndex]
                    word.test = if (word.test == 1) 0 else 1
                }
            }
            // 创建新对象但包含时间戳，确保StateFlow认为这是新状态
            state.copy(refreshTimestamp = System.currentTimeMillis())
        }
    }

    /**
     * 全选/全不选当前页
     * 直接修改对象，通过时间戳触发StateFlow更新
     */
    fun toggleSelectAll() {
        _testState.update { state ->
            val isCurrentPageAllSelected = state.isCurrentPageAllSelected
            // If every word on the page is already selected, the page is cleared; otherwise every
            // word on it is selected.
            val targetValue = if (isCurrentPageAllSelected) 0 else 1

            if (state.currentPage <= state.commonTotalPages) {
                // 常用生字
                val startIndex = (state.currentPage - 1) * state.pageSize
                val endIndex = minOf(startIndex + state.pageSize, state.currentTestWords.size)
                for (i in startIndex until endIndex) {
                    // Each index is also checked against allWords, because the end of the range
                    // comes from currentTestWords and not from allWords.
                    if (i >= 0 && i < state.allWords.size) {
                        state.allWords[i].test = targetValue
                    }
                }
            } else {
                // 不常用生字
                val startIndex = (state.currentPage - state.unusualStartPage) * state.pageSize
                // The slice is capped by the list size, so a short last page stops at its final
                // word.
                val endIndex = minOf(startIndex + state.pageSize, state.unusualWords.size)
                for (i in startIndex until endIndex) {
                    state.unusualWords[i].test = targetValue
                }
            }
            // 创建新对象但包含时间戳，确保StateFlow认为这是新状态
            state.copy(refreshTimestamp = System.currentTimeMillis())
        }
    }

    /**
     * 上一页
     */
    fun previousPage() {
        _testState.update { state ->
            if (state.currentPage > 1) {
                // Page 1 is the lower limit; returning the same state there emits nothing.
                state.copy(currentPage = state.currentPage - 1)
            } else state
        }
    }

    /**
     * 下一页（最后一页时提交）
     * 只调用submitTest，submitTest内部会调用saveTestData
     * @param context 上下文
     * @param forceSubmit 强制提交
     */
    fun nextPageOrSubmit(context: Context, forceSubmit: Boolean = false) {
        val state = _testState.value
        // The decision uses one snapshot. With totalPages 3, page 3 submits and page 2 moves to
        // page 3.
        if (state.currentPage >= state.totalPages || forceSubmit) {
            // 提交测试结果
            submitTest(context)
        } else {
            // 进入下一页
            _testState.update { it.copy(currentPage = it.currentPage + 1) }
        }
    }

    /**
     * 开始测试不常用生字
     */
    fun startTestingUnusual(context: Context) {
        // The page change and mode switch happen inside loadUnusualWords, and only if the load
        // succeeds.
        loadUnusualWords(context)
    }

    /**
     * 重新开始测字
     */
    fun resetTest(context: Context) {
        // 重置测字状态（重新开始时不保留旧数据，因为会从服务器重新加载）
        _testState.update {
            // startTime restarts the clock that submitTest uses to work out testTime, and
            // currentTestWordNum goes back to the server count.
            it.copy(
                allWords = emptyList(),
                currentTestWordNum = it.registerTestWordNum,
                unusualWords = emptyList(),
                currentPage = 1,
                isTestingUnusual = false,
                startTime = System.currentTimeMillis()
            )
        }

        // 重置 SharedPreferences
        SPManager.setLocalKnows(context, emptyArray())
        // Both local lists are cleared before the reload, so no earlier answers survive the
        // restart.
        SPManager.setLocalunKnows(context, emptyArray())

        // 恢复常用生字第一页
        loadCommonWords(context)
    }

    /**
     * 保存测字数据到 SharedPreferences
     */
    fun saveTestData(context: Context) {
        val currentState = _testState.value
        // Words whose flag is neither 0 nor 1 would go into neither list.
        val selectedWords = (currentState.allWords + currentState.unusualWords)
            .filter { it.test == 1 }
            .map { it.word }
        val unselectedWords = (currentState.allWords + currentState.unusualWords)
            .filter { it.test == 0 }
            .map { it.word }

        // loadUnusualWords reads this "knowWords" list back to pre-select words.
        cn.drarolix.common.sp.SPUtil.setDataList(
            context,
            "测字数据",
            "knowWords",
            ArrayList(selectedWords)
        )
        cn.drarolix.common.sp.SPUtil.setDataList(
            context,
            "测字数据",
            "unKnowWords",
            ArrayList(unselectedWords)
        )
        // The page at save time is stored with the lists.
        cn.drarolix.common.sp.SPUtil.putInt(
            context,
            "测字数据",
            "currentPage",
            currentState.currentPage
        )
    }

    /**
     * 提交测试结果
     */
    fun submitTest(context: Context) {
        // testTime is (now - startTime) / 1000 with integer division; for example, 95,400 ms gives
        // 95 seconds.
        val currentState = _testState.value

        // 统计学生认识和不认识的生字
        val allWordsList = (currentState.allWords + currentState.unusualWords)
        val knownWords = allWordsList
            .filter { it.test == 1 }
            .map { it.word }
        val unknownWords = allWordsList
            .filter { it.test == 0 }
            .map { it.word }

        // 计算测试用时
        val testTimeSeconds = (System.currentTimeMillis() - currentState.startTime) / 1000

        val testUnusualWord = if (currentState.isTestingUnusual) "1" else "0"

        // 保存测字数据，推送测字结束
        saveTestData(context)
        // The time is stored before the account check, so both the local path and the server path
        // keep it.
        SPManager.setTestTime(context, testTimeSeconds)
        BDPushHelper.pushTestEnd()

        // Loads the cached profile before getAccountId is read, so the check uses the stored
        // account.
        MySelfInfo.getInstance().getCache(context)
        // 未登录用户不提交到服务器，仅写入 SharedPreferences 并发送提交成功事件
        if (MySelfInfo.getInstance().getAccountId() == null) {
            // Without an account id the result stays local, and the success event fires with no
            // network call.
            SPManager.setLocalKnows(context, knownWords.toTypedArray())
            SPManager.setLocalunKnows(context, unknownWords.toTypedArray())
            _submitSuccessEvent.postValue(Unit)
            return
        }
        // The payload has the known and unknown word arrays, the elapsed seconds, the device brand
        // and the unusual-mode flag.
        val param = com.alibaba.fastjson.JSONObject().apply {
            put("pageSize", currentState.pageSize)
            put("curPage", 126)
            put("testTime", testTimeSeconds)
            put("knownWords", knownWords.toTypedArray())
            put("unknownWords", unknownWords.toTypedArray())
            put("hardware", Build.BRAND)
            put("testUnusualWord", testUnusualWord)
        }

        request {
            val result = useCase.submitTest(param)
            if (result.isSuccess) {
                // 更新用户信息缓存
                MySelfInfo.getInstance().getCache(context)
                MySelfInfo.getInstance().progress = 1000
                MySelfInfo.getInstance().allProgress = 2000
                MySelfInfo.getInstance().writeToCache(context)

                // 清除SharedPreferences数据
                SPManager.setLocalKnows(context, emptyArray())
                SPManager.setLocalunKnows(context, emptyArray())
                SPManager.setRefresh(context, true)
                SPManager.setTestTime(context, testTimeSeconds)

                // 发送提交成功事件
                _submitSuccessEvent.postValue(Unit)
            }

            // Failures show a toast only; the saved data and the test state stay as they are, so
            // the user can submit again.
            result.exceptionOrNull()?.let {
                CustomToast.showToast(
                    context,
                    it.message ?: "提交失败",
                    2000
                )
            }
        }
    }

    /**
     * 强制设置当前页码
     * 页码限制在 1 到总页数之间
     */
    fun forceSetCurrentPage(page: Int) {
        _testState.update {
            // An empty test (totalPages 0) still clamps to 1. Example: page 9 with 4 pages gives
            // 4, and page 0 gives 1. The new timestamp makes it emit even when the page does not
            // change.
            val validPage = page.coerceIn(1, if (it.totalPages > 0) it.totalPages else 1)
            it.copy(
                currentPage = validPage,
                refreshTimestamp = System.currentTimeMillis()
            )
        }
    }

    /**
     * 强制刷新状态
     * 即使数据没有变化，也触发StateFlow通知
     */
    fun forceRefresh() {
        _testState.update {
            // Only the timestamp changes, so collectors are notified again for the same data.
            it.copy(refreshTimestamp = System.currentTimeMillis())
        }
    }

    /**
     * 零基础用户提交测试
     */
    fun submitTestZero(context: Context) {
        // 零基础用户提交时向友盟上传事件
        MobclickAgent.onEvent(context, "Register_ZeroBasis_Read")

        // A fixed empty result with testTime 0 and no testUnusualWord key; the Umeng event above
        // is sent before the request.
        val param = com.alibaba.fastjson.JSONObject().apply {
            put("pageSize", 16)
            put("curPage", 125)
            put("testTime", 0)
            put("knownWords", emptyArray<String>())
            put("unknownWords", emptyArray<String>())
            put("hardware", Build.BRAND)
        }

        request {
            val result = useCase.submitTest(param)
            if (result.isSuccess) {
                // 更新用户信息缓存
                MySelfInfo.getInstance().getCache(QDApplication.getContext())
                MySelfInfo.getInstance().progress = 1000
                MySelfInfo.getInstance().allProgress = 2000
                MySelfInfo.getInstance().writeToCache(QDApplication.getContext())

                // 清除SharedPreferences数据
                SPManager.setLocalKnows(QDApplication.getContext(), emptyArray())
                SPManager.setLocalunKnows(QDApplication.getContext(), emptyArray())
                SPManager.setTestTime(QDApplication.getContext(), 0L)
                SPManager.setRefresh(QDApplication.getContext(), true)

                // 发送提交成功事件
                _submitSuccessEvent.postValue(Unit)
            }

            // On failure nothing is cleared and no success event fires.
            result.exceptionOrNull()?.let {
                CustomToast.showToast(
                    context,
                    it.message ?: "提交失败",
                    2000
                )
            }
        }
    }
}
