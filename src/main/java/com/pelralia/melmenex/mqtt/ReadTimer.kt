/*
 * Runs two one-shot countdowns, one for word reading and one for server requests, on one shared
 * scheduler thread. Each fires the same callback through a throttle that drops calls within one
 * second of the previous one. Restarting a timer replaces its pending run. cancelAll shuts the
 * scheduler down until the next start recreates it.
 */
package com.pelralia.melmenex.mqtt

import android.util.Log
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 云端定时器
 */
class ReadTimer(val onTimerAction: () -> Unit) {

    /**
     * Zero lets the first report through.
     */
    private var lastReportTime: Long = 0L

    private val TAG = "ReadTimer"

    // 使用单线程调度器，并设置移除策略，避免任务泄露
    private var executor = createExecutor()

    private fun createExecutor() = ScheduledThreadPoolExecutor(1).apply {
        // Cancelled tasks leave the queue at once instead of waiting out their delay.
        removeOnCancelPolicy = true
    }

    private var serverTimerFuture: ScheduledFuture<*>? = null
    private var wordTimerFuture: ScheduledFuture<*>? = null

    /**
     * 带限流保护的上报方法
     * 每秒最多执行一次 onTimerAction，避免消息洪流
     */
    private fun safeReport() {
        val now = System.currentTimeMillis()
        // If both timers fire within the same second, only the first one runs onTimerAction.
        if (now - lastReportTime < 1000) return // 1秒限流
        lastReportTime = now
        onTimerAction()
    }

    /**
     * 启动单词朗读定时器
     * @param wordCount 单词个数
     */
    fun startTimer(wordCount: Int) {
        Log.d(TAG, "startTimer wordCount: $wordCount")
        // cancel(false) lets a run that is already in progress finish.
        wordTimerFuture?.cancel(false)
        if (executor.isShutdown) executor = createExecutor()
        wordTimerFuture = executor.schedule({
            // Delay is wordCount*5+10 seconds: 4 words wait 30 s, and 0 words wait 10 s.
            safeReport()
        }, (wordCount * 5 + 10).toLong(), TimeUnit.SECONDS)
    }


    /**
     * 启动服务器请求定时器
     */
    fun startServerRequestTimer() {
        Log.d(TAG, "startServerRequestTimer")
        serverTimerFuture?.cancel(false)
        if (executor.isShutdown) executor = createExecutor()
        serverTimerFuture = executor.schedule({
            safeReport()
        }, (300L), TimeUnit.SECONDS)
    }

    /**
     * 取消所有定时器
     */
    fun cancelAll() {
        wordTimerFuture?.cancel(false)
        serverTimerFuture?.cancel(false)
        // After shutdown no new tasks are accepted, so the start methods check isShutdown and
        // build a fresh executor.
        executor.shutdown()
    }

    /**
     * 取消单词朗读定时器
     */
    fun cancelWordTimer() {
        // Only the word timer stops; the server timer and the executor keep running.
        wordTimerFuture?.cancel(false)
    }

}
