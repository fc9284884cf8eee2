/*
 * Fetches four kinds of server data (a report, a retention page, goods info and pay dialog data)
 * and creates a payment order, returning each outcome as a Result instead of throwing. Every
 * method builds a call through the inherited getCall with a fixed path and string parameters, runs
 * it, and reads the integer code from the JSON body. Code 0 means the data object is parsed into
 * the return type; any other code becomes an AppException carrying that code and the server msg,
 * passed with the response headers through appendRequestIdToMsg. Before failing, code -2 with a
 * logged-in user shows the account-expire dialog, and code -10001 shows a verify dialog built from
 * the data object. That verify dialog is guarded by the shared showExpire flag, so no further
 * verify dialog is raised while the flag stays set.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelpay.PayReq
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.base.GetResponseObjCallback
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.NewRegisterWordsReportBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.bean.RetentionRichTextBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Holds no state of its own; getCall, showExpire, showAccountExpireDialog and appendRequestIdToMsg
 * all come from BaseModel.
 */
class NewRegisterWordsReportUseCase : BaseModel() {

    /**
     * Sends no parameters and, on code 0, parses the data object as NewRegisterWordsReportBean.
     */
    suspend fun getReportData(): Result<NewRegisterWordsReportBean> {
        return try {
            val params = emptyMap<String, String>()
            val call = getCall(
                false,
                "testWordReport/118report",
                params,
                null,
                false,
                false,
                false
            )
            val response = call.execute()
            // A non-2xx HTTP status fails here, before the body is read, so no code-based dialog
            // is shown for it.
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = jsonObject.getIntValue("code")
            if (code == 0) {
                return Result.success(
                    JSON.parseObject(
                        jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                        NewRegisterWordsReportBean::class.java
                    )
                )
            }
            // The dialog appears only when SPManager reports a logged-in session, and in either
            // case the method still falls through to return a failure.
            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
            }
            try {
                // compareAndSet lets only the caller that flips showExpire from false to true show
                // the dialog, so concurrent -10001 responses raise at most one.
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    val authModel = jsonObject.getJSONObject("data").toString().getAuthModel()
                    showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjCallback)
                }
            } catch (e: Exception) {
                // Clearing the flag after an error lets a later -10001 response try the dialog
                // again, and printing instead of rethrowing keeps the AppException below as the
                // result.
                showExpire.set(false)
                e.printStackTrace()
            }
            // The failure keeps the server code, so callers can tell -2 or -10001 apart from other
            // errors.
            return Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
        } catch (e: Exception) {
            // Any Exception thrown above, whether from execute, the body or JSON parsing, is
            // turned into a failure rather than leaving this method.
            Result.failure(e)
        }
    }

    /**
     * Follows the same steps as getReportData against a different path, parsing the data object as
     * RetentionRichTextBean.
     */
    suspend fun getRetentionPageData(): Result<RetentionRichTextBean> {
        return try {
            val params = emptyMap<String, String>()
            val call = getCall(
                false,
                "naturalFlow118/retentionPageDetail",
                params,
                null,
                false,
                false,
                false
            )
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = jsonObject.getIntValue("code")
            if (code == 0) {
                return Result.success(
                    JSON.parseObject(
                        jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                        RetentionRichTextBean::class.java
                    )
                )
            }
            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
            }
            try {
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    val authModel = jsonObject.getJSONObject("data").toString().getAuthModel()
                    showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjCallback)
                }
            } catch (e: Exception) {
                showExpire.set(false)
                e.printStackTrace()
            }
            return Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends goodsId as a decimal string, with original always set to "0", and on code 0 builds a
     * WeChat SDK PayReq instead of parsing a bean.
     */
    suspend fun createOrder(goodsId: Int): Result<PayReq> {
        return try {
            val params = mapOf("goods_id" to goodsId.toString(), "original" to "0")
            val call = getCall(
                false,
                "APPpay/createorder",
                params,
                null,
                false,
                false,
                false
            )
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure<PayReq>(Exception("网络请求失败,未知错误!"))
            }
            val jsonObject = response.body() ?: return Result.failure<PayReq>(Exception("网络请求失败,未知错误!"))
            val code = jsonObject.getIntValue("code")
            if (code == 0) {
                // The data object is parsed as a raw Map so that each field can be copied by its
                // server key.
                val payData = JSON.parseObject(
                    jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                    Map::class.java
                )
                return Result.success(
                    PayReq().apply {
                        // as? String leaves a field null when its key is missing or its value is
                        // not a string. For example, a timestamp sent as the number 1700000000
                        // gives timeStamp = null rather than a failure.
                        appId = payData["appid"] as? String
                        partnerId = payData["partnerid"] as? String
                        prepayId = payData["prepayid"] as? String
                        nonceStr = payData["noncestr"] as? String
                        timeStamp = payData["timestamp"] as? String
                        packageValue = payData["package"] as? String
                        // The server key paySign, not sign, feeds PayReq.sign.
                        sign = payData["paySign"] as? String
                    }
                )
            }
            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
            }
            try {
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    val authModel = jsonObject.getJSONObject("data").toString().getAuthModel()
                    showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjCallback)
                }
            } catch (e: Exception) {
                showExpire.set(false)
                e.printStackTrace()
            }
            // The explicit type argument matches the PayReq success value above.
            return Result.failure<PayReq>(
                AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code)
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Looks up one Goods, passing goodsKey unchanged as the only parameter.
     */
    suspend fun getGoodsInfo(goodsKey: String): Result<Goods> {
        return try {
            val params = mapOf("goodsKey" to goodsKey)
            val call = getCall(
                false,
                "goodsInfo/getGoodsInfoByGoodsKey",
                params,
                null,
                false,
                false,
                false
            )
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = jsonObject.getIntValue("code")
            if (code == 0) {
                return Result.success(
                    JSON.parseObject(
                        jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                        Goods::class.java
                    )
                )
            }
            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
            }
            try {
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    val authModel = jsonObject.getJSONObject("data").toString().getAuthModel()
                    showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjCallback)
                }
            } catch (e: Exception) {
                showExpire.set(false)
                e.printStackTrace()
            }
            // Without a return, this failure becomes the value of the try expression, which gives
            // the same result as the explicit return used in the first three methods.
            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends type as the only parameter and parses the data object as PayBean.
     */
    suspend fun getPayDialogData(type: String): Result<PayBean> {
        return try {
            val params = mapOf("type" to type)
            val call = getCall(
                false,
                "teacherInfo/pay",
                params,
                null,
                false,
                false,
                false
            )
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = jsonObject.getIntValue("code")
            if (code == 0) {
                return Result.success(
                    JSON.parseObject(
                        jsonObject.getJSONObject("data")?.toJSONString().orEmpty(),
                        PayBean::class.java
                    )
                )
            }
            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
            }
            try {
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    val authModel = jsonObject.getJSONObject("data").toString().getAuthModel()
                    showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjCallback)
                }
            } catch (e: Exception) {
                showExpire.set(false)
                e.printStackTrace()
            }
            // As in getGoodsInfo, this failure is the try expression's value, and the catch below
            // still covers anything thrown while building it.
            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
