/*
 * Countdown that, when the given time runs out, sends one analytics request recording a visit to
 * the mine page; it ticks every second but does nothing on each tick.
 */
package com.pelralia.melmenex.Fragment

import android.os.CountDownTimer
import android.util.Log

import cn.drarolix.httpframe.ApiService

import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.utils.AnalyticsManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// CountDownTimer 实现埋点逻辑
class TrackVisitEventTimer(
    totalTime: Long,
    private val fragment: NewMineFragment
) : CountDownTimer(totalTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        Log.d("trackVisitEvent", "停留10秒")

        // Checked again inside the callback because getIdDiff delivers idDiff later, and
        // requireContext would throw once the fragment is detached.
        if (!fragment.isAdded) return

        AnalyticsManager.getIdDiff(fragment.requireContext()) { idDiff ->
            if (!fragment.isAdded) return@getIdDiff

            val map = mapOf("idDiff" to idDiff)
            val service = ApiService.getInstance(fragment.requireContext())

            service.getUid("logs/accessMyPageLog", map)
                .enqueue(object : Callback<JSONObject> {
                    override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                        Log.d("trackVisitEvent", "停留10秒埋点成功")
                    }

                    // Failures are ignored, so a lost report is neither retried nor logged.
                    override fun onFailure(call: Call<JSONObject>, t: Throwable) {}
                })
        }
    }
}
