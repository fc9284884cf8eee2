/*
 * Shows dialogs one at a time across the app. addDialog checks each DialogItem against its
 * registered DialogConfig (once per launch, and once per day per user), drops queued items of the
 * same class, enqueues the item and calls processNextDialog. That method shows the head of the
 * priority queue only when nothing is showing, and records the once-per-launch and per-day stamps
 * at that moment. Whoever shows the dialog must report its close through onDialogDismissed, which
 * clears the busy flag and pulls the next item.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.pelralia.melmenex.storage.MySelfInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DialogQueueManager private constructor() {

    companion object {
        private const val TAG = "DialogQueueManager"
        private const val SP_NAME = "DialogShowRecord"

        @Volatile
        private var instance: DialogQueueManager? = null
        var ignoreOncePerDayForTest: Boolean = false

        fun getInstance(): DialogQueueManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both constructing
            // one.
            return instance ?: synchronized(this) {
                instance ?: DialogQueueManager().also { instance = it }
            }
        }
    }

    /**
     * No comparator is given, so order comes from DialogItem's natural ordering, and poll returns
     * the least element by that ordering.
     */
    private val dialogQueue = PriorityBlockingQueue<DialogItem>()
    /**
     * Non-null only while a dialog is shown; onDialogDismissed and clearQueue reset it.
     */
    private var currentDialog: DialogItem? = null

    private val _isShowingDialog = MutableStateFlow(false)
    val isShowingDialog: StateFlow<Boolean> = _isShowingDialog.asStateFlow()

    // 记录本次应用启动中已经显示过的单次启动弹窗
    private val shownOnceDialogs = mutableSetOf<Class<out DialogType>>()

    // 对话框配置映射
    private val dialogConfigs = mutableMapOf<Class<out DialogType>, DialogConfig>()

    /**
     * 注册对话框配置
     */
    fun registerDialogConfig(dialogClass: Class<out DialogType>, config: DialogConfig) {
        dialogConfigs[dialogClass] = config
        Log.d(TAG, "注册对话框配置: ${dialogClass.simpleName}, 优先级: ${config.priority}, 单次启动: ${config.isOncePerLaunch}")
    }

    /**
     * 批量注册对话框配置
     */
    fun registerDialogConfigs(configs: Map<Class<out DialogType>, DialogConfig>) {
        dialogConfigs.putAll(configs)
        Log.d(TAG, "批量注册对话框配置: ${configs.size} 个")
    }

    // 添加对话框到队列
    fun addDialog(dialogItem: DialogItem): Boolean {

        // 获取对话框配置
        val config = dialogConfigs[dialogItem.type.javaClass]
        // Types that were never registered are refused, so registration must happen before
        // addDialog.
        if (config == null) {
            Log.w(TAG, "未找到对话框配置: ${dialogItem.type.javaClass.kotlin.simpleName}")
            return false
        }

        // 检查单次启动弹窗是否已显示过
        if (config.isOncePerLaunch && shownOnceDialogs.contains(dialogItem.type.javaClass)) {
            Log.d(TAG, "单次启动弹窗已显示过，跳过: ${dialogItem.type.javaClass.kotlin.simpleName}")
            return false
        }

        // 每日只显示一次逻辑
        if (config.isOncePerDay == true && hasShownToday(dialogItem.context, dialogItem.type.javaClass)) {
            Log.d(TAG, "每日只显示一次弹窗今天已显示过，跳过: ${dialogItem.type.javaClass.kotlin.simpleName}")
            return false
        }

        // 移除相同类型的旧弹窗
        removeDialogByType(dialogItem.type.javaClass)
        
        // 如果当前有相同类型的对话框，则跳过
        if (_isShowingDialog.value && currentDialog?.type == dialogItem.type) {
            Log.d(TAG, "当前已有相同对话框正在显示，跳过: ${dialogItem.type.javaClass.kotlin.simpleName}")
            return false
        }

        Log.d(TAG, "添加对话框到队列: ${dialogItem.type.javaClass.kotlin.simpleName}, 优先级: ${config.priority}")
        dialogQueue.offer(dialogItem)

        // 尝试显示下一个对话框
        processNextDialog()
        return true
    }

    // 处理队列中的下一个对话框
    private fun processNextDialog() {
        // 如果当前没有对话框正在显示
        if (!_isShowingDialog.value) {
            // poll returns null on an empty queue, which leaves the manager idle.
            val nextDialog = dialogQueue.poll()
            nextDialog?.let {
                Log.d(TAG, "显示下一个对话框: ${it.type.javaClass.kotlin.simpleName}")
                // State is set before show(), so an addDialog made from inside show sees the
                // manager busy and only queues.
                currentDialog = it
                _isShowingDialog.value = true

                // 记录单次启动弹窗
                val config = dialogConfigs[it.type.javaClass]
                if (config?.isOncePerLaunch == true) {
                    shownOnceDialogs.add(it.type.javaClass)
                    Log.d(TAG, "记录单次启动弹窗已显示: ${it.type.javaClass.kotlin.simpleName}")
                }
                if (config?.isOncePerDay == true) {
                    markShownToday(it.context, it.type.javaClass)
                    Log.d(TAG, "记录每日弹窗今天已显示: ${it.type.javaClass.kotlin.simpleName}")
                }
                it.show()
            }
        } else {
            Log.d(TAG, "当前已有对话框显示，等待当前对话框关闭 : ${currentDialog?.type}")
        }
    }

    // 检查弹窗今天是否已显示过
    private fun hasShownToday(context: Context,dialogClass: Class<out DialogType>): Boolean {
        val userId = MySelfInfo.getInstance().userId
        Log.d("118", "hasShownToday？: userid =$userId")
        val prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // The key holds the user id and the class simple name, so two classes with the same simple
        // name share one record; the check is true only when the stored string equals today's
        // yyyy-MM-dd text in the default locale and time zone.
        val lastDate = prefs.getString("lastShown_${userId}_${dialogClass.simpleName}", "")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return lastDate == today
    }

    // 标记弹窗今天已显示过
    private fun markShownToday(context: Context, dialogClass: Class<out DialogType>) {
        val userId = MySelfInfo.getInstance().userId
        Log.d("118", "markShownToday: userid =$userId")
        val prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // edit{} applies by default, so the write is asynchronous but later reads in this process
        // see it.
        prefs.edit{putString("lastShown_${userId}_${dialogClass.simpleName}", today)}
    }

    // 对话框关闭时调用
    fun onDialogDismissed() {
        Log.d(TAG, "对话框已关闭")
        // Without this call the flag stays true and no queued dialog is ever shown.
        currentDialog = null
        _isShowingDialog.value = false
        processNextDialog() // 处理下一个对话框
    }

    // 清空队列
    fun clearQueue() {
        Log.d(TAG, "清空对话框队列")
        dialogQueue.clear()
        // processNextDialog is not called here, because the queue is already empty.
        currentDialog?.dismiss()
        currentDialog = null
        _isShowingDialog.value = false
    }

    // 重置单次启动弹窗记录
    fun resetOncePerLaunchDialogs() {
        Log.d(TAG, "重置单次启动弹窗记录")
        // After this, once-per-launch dialogs pass the addDialog check again.
        shownOnceDialogs.clear()
    }

    // 获取队列大小
    fun getQueueSize(): Int = dialogQueue.size

    // 移除指定类型的对话框
    fun removeDialogByType(dialogClass: Class<out DialogType>) {
        val iterator = dialogQueue.iterator()
        while (iterator.hasNext()) {
            // This needs an exact class match, so subclasses are left in the queue.
            if (iterator.next().type.javaClass == dialogClass) {
                iterator.remove()
                Log.d(TAG, "移除对话框: ${dialogClass.simpleName}")
            }
        }
    }

    // 检查对话框是否在队列中
    fun isDialogInQueue(dialogClass: Class<out DialogType>): Boolean {
        return dialogQueue.any { it.type.javaClass == dialogClass }
    }

    // 检查单次启动弹窗是否已显示过
    fun isOncePerLaunchDialogShown(dialogClass: Class<out DialogType>): Boolean {
        return shownOnceDialogs.contains(dialogClass)
    }

    // 获取对话框配置
    fun getDialogConfig(dialogClass: Class<out DialogType>): DialogConfig? {
        return dialogConfigs[dialogClass]
    }

    // 获取所有已注册的对话框配置
    fun getAllDialogConfigs(): Map<Class<out DialogType>, DialogConfig> {
        // Returns a copy, so callers cannot change the registered configs through it.
        return dialogConfigs.toMap()
    }
}
