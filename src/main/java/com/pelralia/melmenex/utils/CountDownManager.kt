/*
 * Runs keyed countdowns on the main thread, each shown in a TextView that is held only weakly.
 * addCountDown stores an entry, shows its text and starts one shared runnable that ticks every
 * second. Each tick decrements every entry and rewrites its text. An entry is dropped when its
 * view has been collected or its time is up. Ticking stops once the map is empty.
 */
package com.pelralia.melmenex.utils

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.lang.ref.WeakReference

object CountDownManager {
    private val handler = Handler(Looper.getMainLooper())
    private val countDownMap = mutableMapOf<String, CountDownItem>()
    private var isRunning = false

    private data class CountDownItem(
        val key: String,
        var remainSeconds: Long,
        val textViewRef: WeakReference<TextView>
    )

    /**
     * An explicit iterator is used so entries can be removed during traversal without a
     * ConcurrentModificationException.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            if (!isRunning || countDownMap.isEmpty()) {
                stopCountDown()
                return
            }

            val iterator = countDownMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val item = entry.value
                val textView = item.textViewRef.get()

                if (textView == null) {
                    iterator.remove()
                    continue
                }

                // An entry at 1 drops to 0 and shows the ended text via formatCountDown; it is
                // removed on the following tick.
                if (item.remainSeconds > 0) {
                    item.remainSeconds--
                    updateTextView(entry.key)
                } else {
                    textView.text = "活动已结束"
                    iterator.remove()
                }
            }

            if (countDownMap.isNotEmpty()) {
                handler.postDelayed(this, 1000)
            } else {
                stopCountDown()
            }
        }
    }

    fun addCountDown(key: String, remainSeconds: Long, textView: TextView) {
        if (remainSeconds <= 0) {
            textView.text = "活动已结束"
            return
        }

        // Reusing a key replaces the old entry, which then follows the existing tick schedule.
        countDownMap[key] = CountDownItem(key, remainSeconds, WeakReference(textView))
        updateTextView(key)

        // The guard stops a second runnable from being posted, which would make ticks run twice
        // per second.
        if (!isRunning) {
            startCountDown()
        }
    }

    fun removeCountDown(key: String) {
        countDownMap.remove(key)
        if (countDownMap.isEmpty()) {
            stopCountDown()
        }
    }

    fun clearAll() {
        countDownMap.clear()
        stopCountDown()
    }

    private fun startCountDown() {
        isRunning = true
        // Posted with a one-second delay, so the first tick runs a second after the initial display.
        handler.postDelayed(countDownRunnable, 1000)
    }

    private fun stopCountDown() {
        isRunning = false
        handler.removeCallbacks(countDownRunnable)
    }

    private fun updateTextView(key: String) {
        val item = countDownMap[key] ?: return
        val textView = item.textViewRef.get() ?: return

        textView.text = formatCountDown(item.remainSeconds)
    }

    fun formatCountDown(seconds: Long): String {
        if (seconds <= 0) return "活动已结束"

        // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, shown as
        // 倒计时1天01:01:01.
        val days = seconds / 86400
        val hours = (seconds % 86400) / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        return if (days > 0) {
            String.format("倒计时%d天%02d:%02d:%02d", days, hours, minutes, secs)
        } else {
            String.format("倒计时%02d:%02d:%02d", hours, minutes, secs)
        }
    }
}
