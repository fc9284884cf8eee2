/*
 * Runs two blocking HTTP calls, one for the user's coupon list and one for the user's order list,
 * and returns each reply as a Kotlin Result instead of throwing. Both methods take the same path.
 * A non-success status or an empty body becomes a generic failure. A body with code 0 is parsed
 * into the bean with fastjson. Any other code becomes an AppException that carries the server msg
 * and code. Before that failure is built, code -2 for a logged-in user opens the account-expire
 * dialog, and code -10001 opens the verify dialog, guarded by the inherited showExpire flag.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.Coupon
import com.pelralia.melmenex.bean.OrderV2
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * 封装订单和优惠券的单一数据获取与异常处理
 */
class OrderUseCase : BaseModel() {

    /**
     * page and pageSize are sent as strings, and the default pageSize of 10 is the same size the
     * view model compares against to decide whether more pages exist.
     */
    suspend fun fetchCouponInfo(page: Int, pageSize: Int = 10): Result<Coupon?> {
        val params = mapOf(
            "page" to page.toString(),
            "pageSize" to pageSize.toString()
        )
        return try {
            // execute() runs the request synchronously on the calling thread, and any I/O error it
            // throws is caught by the outer catch.
            val response = getCall(false, "coupons/getUserCouponsList", params, null, false, false, false).execute()
            if (response.isSuccessful) {
                response.body()?.let { jsonObject ->
                    val code = jsonObject.getIntValue("code")
                    if (code == 0) {
                        // If "data" is missing, orEmpty() turns it into an empty string, so
                        // parsing is still attempted, which is why the success value is a nullable
                        // Coupon.
                        val result = JSON.parseObject(
                            jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                            Coupon::class.java
                        )
                        Result.success(result)
                    } else {
                        // Code -2 opens the account-expire dialog only when the saved login state
                        // says a user is logged in, but the failure below is returned in both
                        // cases.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet succeeds only while the flag is false, so a -10001
                            // reply that arrives while a verify dialog is already showing opens no
                            // second one; the dialog's callback clears the flag again.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                // 显示过期提示框
                                // 获取 data
                                val response = jsonObject.getJSONObject("data").toString()
                                val authModel = response.getAuthModel()
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            // Clearing the flag here means an error in getAuthModel or in showing
                            // the dialog does not leave it set, which would stop every later
                            // verify dialog.
                            showExpire.set(false);
                            e.printStackTrace()
                        }
                        // The headers used here belong to the outer HTTP response, because the
                        // inner response string exists only inside the try block.
                        val msg = jsonObject.getString("msg")
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(msg, response.headers()),
                                code
                            )
                        )
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                // A non-success HTTP status and a null body both produce the same generic message,
                // so callers cannot tell them apart.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Any thrown exception, such as a network error or a fastjson parse error, is returned
            // as a failure rather than propagated.
            Result.failure(e)
        }
    }

    /**
     * Sends no query parameters, so unlike the coupon call there is no paging.
     */
    suspend fun fetchOrderInfo(): Result<List<OrderV2>?> {
        return try {
            val response = getCall(false, "userOrderInfo/query", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                response.body()?.let { jsonObject ->
                    val code = jsonObject.getIntValue("code")
                    if (code == 0) {
                        val jsonArray = jsonObject.getJSONArray("data")
                        when {
                            // With code 0 there are three outcomes: a missing "data" array gives
                            // success(null), an empty array gives an empty list, and otherwise the
                            // array is serialized again and parsed into OrderV2 items.
                            jsonArray == null -> Result.success(null)
                            jsonArray.isEmpty() -> Result.success(emptyList())
                            else -> Result.success(
                                JSON.parseArray(
                                    jsonArray.toJSONString().orEmpty(),
                                    OrderV2::class.java
                                )
                            )
                        }
                    } else {
                        // Error handling matches fetchCouponInfo and uses the same showExpire
                        // flag, so a verify dialog opened by either call stops the other call from
                        // opening one.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                // 显示过期提示框
                                // 获取data
                                val response = jsonObject.getJSONObject("data").toString()
                                val authModel = response.getAuthModel()
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false);
                            e.printStackTrace()
                        }
                        val msg = jsonObject.getString("msg")
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(msg, response.headers()),
                                code
                            )
                        )
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
