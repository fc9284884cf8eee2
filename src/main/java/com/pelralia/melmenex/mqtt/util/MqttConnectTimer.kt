/*
 * Keeps a daily HH:mm:ss window and fires the caller's onTimeActive when it opens and onTimeOut
 * when it closes. setStartTimeAndEndTime stores the bounds and starts scheduleTimeRangeConnect.
 * That either fires onTimeActive at once and arms the disconnect, or arms a connect task that
 * later arms the disconnect itself. Every task is posted on one main-looper Handler, so callbacks
 * run on the main thread.
 */
package com.pelralia.melmenex.mqtt.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.Calendar

/**
 * 按时间范围安排连接与断开
 */
class MqttConnectTimer(val context: Context) {

    private val TAG = "MqttCenter"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each field holds at most one pending task; rescheduling removes the old one before posting,
     * and cancelAll removes both.
     */
    private var connectRunnable: Runnable? = null
    private var disconnectRunnable: Runnable? = null

    // 设置时间范围
    private var startTime:String? = null
    private var endTime: String? = null

    /**
     * Assign these before setting the times, since an in-window start invokes onTimeActive
     * immediately and a null callback is skipped.
     */
    var onTimeActive: (()-> Unit)? = null
    var onTimeOut: (()-> Unit)? = null

    fun setStartTimeAndEndTime(start: String, end: String){
        startTime = start
        endTime = end
        // With either bound empty the times are stored but nothing is scheduled.
        if(start.isNotEmpty() && end.isNotEmpty()){
            scheduleTimeRangeConnect()
        }
    }


    fun scheduleTimeRangeConnect(){
        // Both bounds must already be stored by setStartTimeAndEndTime, or the non-null assertions
        // throw.
        if(!isValidTime(startTime!!) || !isValidTime(endTime!!)){
            Log.e(TAG, "时间格式错误，请使用 HH:mm:ss")
            return
        }

        // 清除可能存在的定时任务
        cancelAll()

        // 当前日期(用于计算绝对时间)
        val now = System.currentTimeMillis()
        val startCal = parseTimeToCalendar(startTime!!)
        var endCal = parseTimeToCalendar(endTime!!)

        // 确保结束时间在开始时间之后，处理跨天情况
        if (endCal.timeInMillis <= startCal.timeInMillis) {
            // For 22:00:00 to 02:00:00 at 01:00, the start moves back to yesterday 22:00, so now
            // is inside. At 03:00 the end moves to tomorrow 02:00 instead, so now is before the
            // start.
            if (now < endCal.timeInMillis) startCal.add(Calendar.DAY_OF_YEAR, -1)
            else endCal.add(Calendar.DAY_OF_YEAR, 1)
        }

        // 如果当前时间在连接时间窗口内，立即连接
        if (now in startCal.timeInMillis..endCal.timeInMillis) {
            Log.d(TAG, "当前处于允许连接时段，立即连接")
            onTimeActive?.invoke()
            scheduleDisconnect(endTime!!, context)
        }
        // 如果当前时间在连接开始前，安排连接
        else if (now < startCal.timeInMillis) {
            scheduleConnectWithEndTime(startTime!!, endTime!!, context)
        }
        // 如果当前时间在结束时间后，不做任何操作
        else {
            Log.w(TAG, "当前时间已超过结束时间，不再安排连接")
        }
    }

    /**
     * 安排连接任务，并在连接后安排断开
     */
    private fun scheduleConnectWithEndTime(
        startTime: String,
        endTime: String,
        context: Context
    ) {
        val startCal = parseTimeToCalendar(startTime).apply {
            // The first check runs 30 minutes before start. For a start of 08:00:00 at 07:00, the
            // check fires at 07:30, finds it is still early and reposts itself for 08:00:00.
            add(Calendar.MINUTE, -30)
        }
        // This is negative when under 30 minutes remain; the post below clamps it to zero, so the
        // check runs at once.
        val delay = startCal.timeInMillis - System.currentTimeMillis()

        // 取消之前可能已安排的连接任务
        connectRunnable?.let { handler.removeCallbacks(it) }

        connectRunnable = Runnable {
            if (checkInTimeRange(startTime, endTime)) {
                Log.d(TAG, "到达允许连接时段，开始连接")
                scheduleDisconnect(endTime, context)
                onTimeActive?.invoke()
            } else if (System.currentTimeMillis() < parseTimeToCalendar(startTime).timeInMillis) {
                handler.postDelayed(
                    connectRunnable!!,
                    parseTimeToCalendar(startTime).timeInMillis - System.currentTimeMillis()
                )
            }
        }
        // 延迟执行连接
        handler.postDelayed(connectRunnable!!, delay.coerceAtLeast(0))
        Log.d(
            TAG,
            "连接任务已安排，将于${delay / 1000 / 60}分${(delay / 1000) % 60}秒后检测"
        )
    }


    /**
     * 安排断开任务
     */
    private fun scheduleDisconnect(
        endTime: String,
        context: Context
    ) {
        val endCal = parseTimeToCalendar(endTime)
        val now = System.currentTimeMillis()
        // An end already passed today is taken as tomorrow's, so delay is positive unless end
        // equals now exactly, when nothing is posted.
        if (endCal.timeInMillis < now) endCal.add(Calendar.DAY_OF_YEAR, 1)
        val delay = endCal.timeInMillis - now

        // 取消之前可能已安排的断开任务
        disconnectRunnable?.let { handler.removeCallbacks(it) }

        disconnectRunnable = Runnable {
            Log.d(TAG, "到达结束时间，断开连接")
            onTimeOut?.invoke()
        }

        // 延迟执行断开
        if (delay > 0) {
            handler.postDelayed(disconnectRunnable!!, delay)
        }
    }

    /**
     * 验证时间格式是否为 HH:mm:ss
     */
    private fun isValidTime(time: String): Boolean {
        // Requires two-digit fields with hours 00 to 23, so "8:00:00" and "24:00:00" both fail.
        val regex = "^([01]\\d|2[0-3]):([0-5]\\d):([0-5]\\d)$".toRegex()
        return regex.matches(time)
    }

    /**
     * 将字符串格式 "HH:mm:ss" 转换为Calendar对象(当前日期的指定时间)
     */
    private fun parseTimeToCalendar(time: String): Calendar {
        val parts = time.split(":")
        // Uses today's date in the default time zone and expects three numeric parts, which only
        // scheduleTimeRangeConnect validates.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts[1].toInt())
            set(Calendar.SECOND, parts[2].toInt())
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * 检查当前时间是否在指定的时间范围内
     * 处理跨天的时间范围(如22:00:00到02:00:00)
     */
    private fun checkInTimeRange(startTime: String, endTime: String): Boolean {
        val nowMillis = System.currentTimeMillis()
        val startMillis = parseTimeToCalendar(startTime).timeInMillis
        var endMillis = parseTimeToCalendar(endTime).timeInMillis

        // 处理跨天情况
        if (endMillis <= startMillis) endMillis += 24 * 60 * 60 * 1000

        return nowMillis in startMillis..endMillis
    }

    /**
     * 取消所有定时任务
     */
    fun cancelAll() {
        connectRunnable?.let { handler.removeCallbacks(it) }
        disconnectRunnable?.let { handler.removeCallbacks(it) }
    }

}
