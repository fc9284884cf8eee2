/*
 * Backs the dog page. getDogPageInitInfo loads the page data into dogInitInfo, derives
 * reading-task progress into taskState, and picks the DogState pushed through dogStateFlow. Only
 * the first successful load checks the guide and separation cases; later loads go straight to the
 * statusArray mapping. A weekly-award flag set during loading is cleared by handleState, which
 * opens the award dialog before emitting the state. The coin-record, food, shower and read-task
 * data are cached in fields; each show method uses the cache when present, and otherwise fetches
 * first and then calls the show method again.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.drarolix.httpframe.AppException
import cn.drarolix.util.SoundUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.bean.dog.DogCheckinStatus
import com.pelralia.melmenex.bean.dog.DogFoodType
import com.pelralia.melmenex.bean.dog.DogReadTaskDetail
import com.pelralia.melmenex.bean.dog.DogShowerType
import com.pelralia.melmenex.bean.dog.InteractReturnInfo
import com.pelralia.melmenex.bean.dog.NewDogBehaviourDto
import com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.pelralia.melmenex.viewmodel.showCoinDetailDialog as showCoinDetailDialogContent
import com.pelralia.melmenex.viewmodel.showFullWeekCheckInDialog as showFullWeekCheckInDialogContent

class DogDevViewModel : BaseViewModel() {
    /**
     * All server calls go through this instance and come back as a Result, which callers check for
     * isSuccess and exceptionOrNull.
     */
    private val dogDevModel = DogUserCase()
    
    // Data
    val dogInitInfo = MutableStateFlow<HaplessdogPageInitDataDTO?>(null)
    /**
     * Null means not loaded yet. showCoinDetailDialog does nothing while this is null.
     */
    internal var coinDetails: List<NewDogBehaviourDto>? = null
    /**
     * Null makes showDogFeedTypeSheet fetch the list before it opens the sheet.
     */
    internal var foodTypeList: List<DogFoodType>? = null
    /**
     * Null makes showDogBathTypeSheet fetch the list before it opens the sheet.
     */
    internal var showerTypeList: List<DogShowerType>? = null
    /**
     * Cached by getDogReadTaskDetail; while it is null, updateMissionList fetches instead of
     * running the task-list action.
     */
    private var dogTaskDetails: DogReadTaskDetail? = null

    // Events
    val dogEvent = UnPeekLiveData<DogEvent>()
    
    /**
     * Each message pairs a DogState with System.currentTimeMillis() and a preload flag.
     */
    private val _dogStateFlow = MutableStateFlow(DogStateMsg())
    val dogStateFlow: StateFlow<DogStateMsg> = _dogStateFlow.asStateFlow()

    /**
     * Stays false until the first successful page load. Only that load applies the hasGuide and
     * groupEndDays checks.
     */
    private var firstStateSend = false

    /**
     * Internal, so code outside this class can publish task list data; nothing in this class
     * writes it.
     */
    internal val _taskListData = MutableStateFlow<TaskListData?>(null)
    val taskListData: StateFlow<TaskListData?> = _taskListData.asStateFlow()

    private val _tasks = MutableStateFlow<List<HaplessdogPageInitDataDTO.ReadTaskInfo>>(emptyList())
    val tasks: StateFlow<List<HaplessdogPageInitDataDTO.ReadTaskInfo>> = _tasks.asStateFlow()

    /**
     * Written only by calculateTaskMetrics through updateTaskState.
     */
    private val _taskState = MutableStateFlow(TaskState())
    val taskState: StateFlow<TaskState> = _taskState.asStateFlow()

    fun getDogPageInitInfo(preloadOnly: Boolean = false) {
        Log.w("DogDevelopActivity", "getDogPageInitInfo firstStateSend=$firstStateSend")
        request {
            val result = dogDevModel.getDogInfo()
            if (result.isSuccess) {
                val res = result.getOrThrow()
                // Must be stored before calculateTaskMetrics runs, because that method reads
                // todayReadTime from dogInitInfo.value and not from res.
                dogInitInfo.value = res
                
                // Calculate Task State
                val tasks = res.readTaskList
                if (tasks != null) {
                    calculateTaskMetrics(tasks)
                }

                if (res.showWeeklyAwardPopup) {
                    // Only sets the flag; the dialog opens in handleState. If the first load ends
                    // in the guide or separation branch, the flag stays set until a later load
                    // reaches handleState.
                    requireFullCoinDialog.set(true)
                }

                if (!firstStateSend) {
                    when (res.hasGuide) {
                        // The adoption state is always emitted as not from preload, whatever
                        // preloadOnly says.
                        1 -> _dogStateFlow.value = DogStateMsg(DogState.FirstAdopted, System.currentTimeMillis(), false)
                        // Posts the guide event and emits no dog state for this load.
                        2 -> guideDialogEvent.postValue(2)
                        else -> {
                            val groupEndDays = res.groupEndDays
                            // The range is inclusive: 0, 1 or 2 days give Separation. A value of 3
                            // or null falls through to the normal status mapping.
                            if (groupEndDays != null && groupEndDays in 0..2) {
                                // 分离期
                                _dogStateFlow.value = DogStateMsg(DogState.Separation, System.currentTimeMillis(), preloadOnly)
                            } else {
                                // 正常情况
                                handleState(res, preloadOnly)
                            }
                        }
                    }
                } else {
                    handleState(res, preloadOnly)
                }
                firstStateSend = true
            }
            result.exceptionOrNull()?.let {
                // Code -101 triggers the upgrade dialog event with an empty payload instead of the
                // network-error tip.
                if (it is AppException && it.code == -101) {
                    upgradeDialogEvent.postValue("")
                } else {
                    it.printStackTrace()
                    tipsNetError()
                }
            }
        }
    }
    
    /**
     * Treats each needReadTime as a cumulative threshold on today's reading time. For example,
     * with needs [10, 30, 60] and 20 minutes read, task 0 is done, so completedCount is 1. Task 1
     * becomes current, with a span of 20, 10 already read and 10 remaining. Overall progress is
     * 20*100/60, which is 33.
     */
    private fun calculateTaskMetrics(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>) {
        val todayReadTime = dogInitInfo.value?.todayReadTime ?: 0
        
        var completedCount = 0
        var currentTaskIndex: Int? = null
        var remainingReadTime = 0
        var totalReadTimeForCurrentTask = 0
        
        for (i in tasks.indices) {
            val task = tasks[i]
            // completedCount takes the index of the last threshold reached, plus one, so the list
            // is expected in ascending order.
            if (todayReadTime >= task.taskInfo.needReadTime) {
                completedCount = i + 1
            } else {
                // Only the first unmet task sets the current-task figures; later unmet tasks are
                // skipped.
                if (currentTaskIndex == null) {
                    currentTaskIndex = i
                    val prevTaskTime = if (i > 0) tasks[i - 1].taskInfo.needReadTime else 0
                    totalReadTimeForCurrentTask = task.taskInfo.needReadTime - prevTaskTime
                    val readTimeForCurrentTask = todayReadTime - prevTaskTime
                    remainingReadTime = (totalReadTimeForCurrentTask - readTimeForCurrentTask).coerceAtLeast(0)
                }
            }
        }
        
        // If all completed
        if (completedCount == tasks.size) {
            currentTaskIndex = null
            remainingReadTime = 0
            totalReadTimeForCurrentTask = 0
        }
        
        val totalTasksTime = if (tasks.isNotEmpty()) tasks.last().taskInfo.needReadTime else 0
        // Integer percentage with no upper cap: 70 read against 60 gives 116.
        val totalProgress = if (totalTasksTime > 0) (todayReadTime * 100 / totalTasksTime) else 0

        updateTaskState { old ->
            old.copy(
                tasks = tasks,
                completedTasksCount = completedCount,
                firstUncompletedTaskIndex = currentTaskIndex,
                currentTaskRemainingTime = remainingReadTime,
                currentTaskTotalTime = totalReadTimeForCurrentTask,
                readTime = todayReadTime,
                totalTime = totalTasksTime,
                overallProgress = totalProgress,
                allTasksCompleted = completedCount == tasks.size
            )
        }
    }

    private fun updateTaskState(update: (TaskState) -> TaskState) {
        // update applies the change as an atomic read-modify-write on the StateFlow.
        _taskState.update(update)
    }

    /**
     * Treats each needReadTime as a separate duration taken in order. For example, with needs [10,
     * 30] and 35 read, 10 is used up, the remaining 25 is less than 30, and the result is 1.
     */
    private fun calculateCompletedTaskCount(tasks: List<HaplessdogPageInitDataDTO.ReadTaskInfo>, todayReadTime: Int): Int {
        var remaining = todayReadTime
        var count = 0
        for (task in tasks) {
            if (remaining < task.taskInfo.needReadTime) break
            remaining -= task.taskInfo.needReadTime
            count++
        }
        return count
    }

    suspend fun upgradeDog(): Result<Void> {
        return dogDevModel.upgradeDog()
    }

    /**
     * Set when the loaded data asks for the weekly-award popup; read and cleared in handleState.
     */
    private var requireFullCoinDialog = AtomicBoolean(false)

    private fun handleState(dogPageInfo: HaplessdogPageInitDataDTO, preloadOnly: Boolean = false) {
        if (requireFullCoinDialog.get()) {
            // This is the same object stored in dogInitInfo, so the popup flag is also cleared
            // there.
            dogPageInfo.showWeeklyAwardPopup = false
            requireFullCoinDialog.set(false)
            showFullWeekCheckInDialog(dogPageInfo.weeklyAwardCoin, dogPageInfo.isFirstWeekAward)
        }
        emitDogState(dogPageInfo, preloadOnly)
    }

    private fun emitDogState(info: HaplessdogPageInitDataDTO, fromPreload: Boolean) {
        //优先级按照索引从前到后
        val state = when (info.statusArray.firstOrNull() ?: 4) {
            1 -> DogState.FirstAdopted
            2 -> DogState.Separation
            4 -> DogState.Default
            5 -> DogState.Hungry
            6 -> DogState.Dirty
            7 -> DogState.Bored
            8 -> DogState.NearlyBored
            9 -> DogState.FinishRead
            else -> DogState.Default
        }
        Log.w("DogDevelopActivity", "emitDogState :" + state)
        _dogStateFlow.value = DogStateMsg(state, System.currentTimeMillis(), fromPreload)
    }

    fun handleChangeCostume(clothingId: Int){
        // The costume change goes through the same state flow, marked as not from preload.
        _dogStateFlow.value = DogStateMsg(DogState.ChangeClothes(clothingId), System.currentTimeMillis(), false)
    }

    fun notifyPreloadCompleted() {}

    suspend fun getCurrentWeekCheckinStatus(): Result<List<DogCheckinStatus>?> {
        return dogDevModel.getCurrentWeekCheckinStatus()
    }

    fun getLastMonthBehaviour(context: Context) {
        request {
            val result = dogDevModel.getCoinChangeRecord()
            if (result.isSuccess) {
                // If getOrNull yields null, showCoinDetailDialog opens nothing.
                coinDetails = result.getOrNull()
                showCoinDetailDialog(context)
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError()
            }
        }
    }

    fun updateMissionList() {
        val details = dogTaskDetails
        if (details != null) {
            // UpdateMissionTaskListAction runs on the main dispatcher with the cached details and
            // this view model.
            viewModelScope.launch(Dispatchers.Main) {
                UpdateMissionTaskListAction(details, this@DogDevViewModel).run()
            }
        } else {
            getDogReadTaskDetail()
        }
    }

    fun getDogReadTaskDetail() {
        request {
            val result = dogDevModel.getReadTaskDetails()
            if (result.isSuccess) {
                dogTaskDetails = result.getOrNull()
                // Once the details are cached, this call runs the task-list action.
                updateMissionList()
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError()
            }
        }
    }

    private fun fetchFoodList(onSelect: (Int, Int) -> Unit) {
        request {
            val result = dogDevModel.fetchFoodList()
            if (result.isSuccess) {
                foodTypeList = result.getOrNull()
                // Re-enters showDogFeedTypeSheet, which now finds the cached list and opens the
                // sheet.
                showDogFeedTypeSheet(onSelect)
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError()
            }
        }
    }

    private fun fetchShowerTypeList(onSelect: (Int, Int) -> Unit) {
        request {
            val result = dogDevModel.fetchShowerTypeList()
            if (result.isSuccess) {
                showerTypeList = result.getOrNull()
                // Re-enters showDogBathTypeSheet, which now finds the cached list and opens the
                // sheet.
                showDogBathTypeSheet(onSelect)
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError()
            }
        }
    }

    /**
     * Returns the raw Result, so the caller handles both success and failure.
     */
    suspend fun postShowerDog(washId: Int): Result<InteractReturnInfo> {
        return dogDevModel.shower(washId)
    }

    suspend fun postFeedDog(foodType: Int): Result<InteractReturnInfo> {
        return dogDevModel.feed(foodType)
    }

    fun getFullWeekCheckInCoins() {
        request {
            val result = dogDevModel.getFullWeekCheckInCoins()
            if (result.isSuccess) {
                val res = result.getOrNull()
                // Replaces dogInitInfo with the response. taskState and dogStateFlow are not
                // recomputed here.
                dogInitInfo.value = res
                tips("领取成功")
            }
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                tipsNetError()
            }
        }
    }

    suspend fun getReadTaskCoins(readTaskAssociatedBehaveTypeId: Int): Result<Any> {
        return dogDevModel.getReadTaskCoins(readTaskAssociatedBehaveTypeId)
    }

    val upgradeDialogEvent = UnPeekLiveData<Any>()
    val guideDialogEvent = UnPeekLiveData<Int>()

    fun handleTaskAction(model: ReadTaskCompleteInfoDTO, position: Int, onSuccess: () -> Unit) {
        // Returns at once if the coins were already collected. Completed tasks claim coins;
        // unfinished ones send the user to read.
        if (model.sureHasGetCoins) return
        
        if (model.sureComplete) {
            // The coin request runs on Default, and completeTaskAction then switches to Main.
            viewModelScope.launch(Dispatchers.Default) {
                val res = getReadTaskCoins(model.hdReadTaskInfo.associatedBehaveTypeId)
                if (res.isSuccess) {
                    withContext(Dispatchers.Main) {
                        completeTaskAction(model, onSuccess)
                    }
                }
                res.exceptionOrNull()?.let {
                    // Shows the exception's own message rather than the generic network error.
                    tipsNetError(it.message)
                }
            }
        } else {
            dogEvent.postValue(DogEvent.ToRead)
        }
    }

    private fun showCoinDetailDialog(context: Context) {
        if (coinDetails != null) {
            viewModelScope.launch(Dispatchers.Main) {
                // The import alias is required here: this private method has the same name as the
                // top-level function, and an unaliased call would resolve back to this method.
                showCoinDetailDialogContent(context)
            }
        }
    }

    fun showFullWeekCheckInDialog(coinsCanGetFullWeekCheckin: Int, isFirstWeekAward: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            showFullWeekCheckInDialogContent(coinsCanGetFullWeekCheckin, isFirstWeekAward)
        }
    }

    fun showDogFeedTypeSheet(onSelect: (Int, Int) -> Unit) {
        if (foodTypeList != null) {
            viewModelScope.launch(Dispatchers.Main) {
                // The sheet is built on the main dispatcher with a transparent background, and the
                // binder reads its list from this view model.
                BottomDialog.build(DogFeedTypeSheetBinder(this@DogDevViewModel, onSelect)).setBackgroundColor(Color.TRANSPARENT).show()
            }
        } else {
            fetchFoodList(onSelect)
        }
    }

    fun showDogBathTypeSheet(onSelect: (Int, Int) -> Unit) {
        if (showerTypeList != null) {
            viewModelScope.launch(Dispatchers.Main) {
                BottomDialog.build(DogBathTypeSheetBinder(this@DogDevViewModel, onSelect)).setBackgroundColor(Color.TRANSPARENT).show()
            }
        } else {
            fetchShowerTypeList(onSelect)
        }
    }

    internal fun checkLevelLock(unLockLevel: Int):Boolean{
        // Reports locked when the level is below unLockLevel. For example, level 3 against 5 gives
        // true, and level 5 gives false. A missing dogInitInfo, doginfo or level also counts as
        // locked.
        return dogInitInfo.value?.doginfo?.level?.let {
            it < unLockLevel
        }?:true
    }

    fun showNewDogCoinDialog(context: Context, ondismiss: () -> Unit) {
        // The coin sound plays before the dialog appears. The dialog cannot be cancelled, and
        // ondismiss goes to the binder.
        SoundUtils.getInstance().playMp3(R.raw.dog_get_coin)
        CustomDialog.show(NewDogCoinDialogBinder(ondismiss))
            .setMaskColor(ContextCompat.getColor(context, R.color.color_black_65))
            .setCancelable(false)
            .show()
    }

    fun changeDogName(name: String, onSuccess: () -> Unit) {
        request {
            val result = dogDevModel.changeDogName(name)
            if (result.isSuccess) {
                // onSuccess runs before the success tip is shown.
                onSuccess.invoke()
                tips("修改成功")
            }
            result.exceptionOrNull()?.let {
                tipsNetError(it.message)
            }
        }
    }
}
