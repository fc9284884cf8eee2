/*
 * Retrofit callback for a participation report that only logs. It wraps the response body in
 * HttpResult and logs either success or the server message. Exceptions while reading the result,
 * and network failures, are logged as errors with their stack trace.
 */
package com.pelralia.melmenex.activity

import android.util.Log
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InviteWithGiftReportCallback : Callback<JSONObject> {
    override fun onResponse(
        call: Call<JSONObject?>,
        response: Response<JSONObject?>,
    ) {
        // Anything thrown while wrapping or checking the body is caught and logged, so it never
        // propagates out of onResponse.
        try {
            val result = HttpResult(response.body())
            if (result.isSuccess) {
                Log.d(
                    "InviteWithGiftIII",
                    "邀请有礼活动参与上报成功",
                )
            } else {
                Log.e(
                    "InviteWithGiftIII",
                    "邀请有礼活动参与上报失败：${result.msg}",
                )
            }
        } catch (exception: Exception) {
            Log.e(
                "InviteWithGiftIII",
                "邀请有礼活动参与上报异常",
                exception,
            )
        }
    }

    /**
     * Runs when no response arrived at all; the failure is logged and nothing is retried.
     */
    override fun onFailure(
        call: Call<JSONObject?>,
        exception: Throwable,
    ) {
        Log.e(
            "InviteWithGiftIII",
            "邀请有礼活动参与上报网络请求失败",
            exception,
        )
    }
}
