/*
 * Wraps five backend endpoints in suspend functions that each return a Result: goods info, order
 * creation, pay dialog data, a landing page and a retention page. Each method builds a string
 * parameter map, gets a call from the inherited getCall, runs it, and checks the same things in
 * order: HTTP status, whether a body exists, the body's integer code, and finally parses "data"
 * into a bean when the code is 0. A non-zero code may first open an account-expired dialog or a
 * verification dialog and then becomes an AppException. The verification path shares the inherited
 * showExpire flag with every other user of it. Thrown exceptions are captured into Result.failure
 * rather than propagated.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelpay.PayReq
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.LandingPageDetailBean
import com.pelralia.melmenex.bean.PayBean
import com.pelralia.melmenex.bean.RetentionRichTextBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * The class declares no fields of its own. The dialog guard and the request helpers are inherited,
 * so this class only supplies endpoint paths, parameters and target bean types.
 */
class NewTrainingMarketUseCase : BaseModel() {

    /**
     * 获取商品信息
     * @param goodsKey 商品标识
     */
    suspend fun getGoodsInfo(goodsKey: String): Result<Goods> {
        // The key is not checked here, so an empty goodsKey is sent unchanged.
        val params = mapOf("goodsKey" to goodsKey)
        return try {
            // The positional arguments and both named flags are the same in every method of this
            // class; only the path and params differ. A change to how one endpoint is called
            // usually needs the same change in the others. execute() blocks until the response
            // arrives, so the caller's dispatcher decides which thread waits.
            val response = getCall(
                false,
                "goodsInfo/getGoodsInfoByGoodsKey",
                params,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            // A non-2xx status returns a generic failure without reading the body, so no server
            // code or msg reaches the caller in that case.
            if (response.isSuccessful) {
                response.body()?.let {
                    // fastjson's getIntValue returns 0 when "code" is absent, so a body without
                    // that key takes the success branch.
                    val code = it.getIntValue("code")
                    if (code == 0) {
                        // A missing "data" object becomes an empty string before parsing instead
                        // of throwing at this step.
                        val jsonStr = it.getJSONObject("data")?.toJSONString() ?: ""
                        Result.success(JSON.parseObject(jsonStr, Goods::class.java))
                    } else {
                        // The account-expired dialog opens only for code -2 while a login is
                        // stored. A logged-out user who gets -2 only receives the failure Result.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        // compareAndSet moves showExpire from false to true in one step. If
                        // several requests return -10001 at once, only the first opens the dialog.
                        // The flag goes back to false when the dialog's callback runs.
                        try {
                            // showExpire为false时才弹出验证对话框
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val authModelString = it.getJSONObject("data").toString()
                                val authModel = getAuthModel(authModelString)
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            // This reset matters when "data" is null or getAuthModel or the dialog
                            // call throws after the flag was set. Without it showExpire would stay
                            // true, and no later -10001 response could open the dialog. The
                            // exception is swallowed, so the method still returns the AppException
                            // below.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The server msg is passed with the response headers through
                        // appendRequestIdToMsg. The AppException keeps the numeric code so callers
                        // can branch on values such as -2 or -10001.
                        val msg = appendRequestIdToMsg(it.getString("msg"), response.headers())
                        Result.failure(AppException(msg, code))
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            // Catches any Exception, from execute() or from parsing, so callers see such failures
            // only as a Result and never as a throw from this method.
            Result.failure(exception)
        }
    }

    /**
     * 创建支付订单
     * @param goodsId 商品Id
     */
    suspend fun createOrder(goodsId: Int): Result<PayReq> {
        // goods_id is sent as a decimal string because the map holds only strings, and "original"
        // is always "0".
        val params = mapOf("goods_id" to goodsId.toString(), "original" to "0")
        return try {
            val response = getCall(
                false,
                "APPpay/createorder",
                params,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (response.isSuccessful) {
                response.body()?.let {
                    val code = it.getIntValue("code")
                    if (code == 0) {
                        val jsonStr = it.getJSONObject("data")?.toJSONString() ?: ""
                        // "data" is read as a generic map instead of a bean, so each field can be
                        // copied by its server key into the SDK's PayReq.
                        val payBean = JSON.parseObject(jsonStr, MutableMap::class.java)
                        val req = PayReq()
                        req.appId = payBean["appid"] as? String
                        req.partnerId = payBean["partnerid"] as? String
                        req.prepayId = payBean["prepayid"] as? String
                        req.nonceStr = payBean["noncestr"] as? String
                        // as? String yields null instead of throwing when a key is missing or
                        // holds a non-string value. For example, if the parser reads timestamp as
                        // the Integer 12345, timeStamp is set to null.
                        req.timeStamp = payBean["timestamp"] as? String
                        req.packageValue = payBean["package"] as? String
                        // Most keys are lowercase, but sign comes from "paySign" and packageValue
                        // from "package", so server key changes must be matched here.
                        req.sign = payBean["paySign"] as? String
                        // The request is only returned here and is not sent to the SDK, so the
                        // caller must hand it over to start payment.
                        Result.success(req)
                    } else {
                        // Error handling from here to the end of this method matches getGoodsInfo,
                        // including the shared showExpire guard.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // showExpire为false时才弹出验证对话框
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val authModelString = it.getJSONObject("data").toString()
                                val authModel = getAuthModel(authModelString)
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = appendRequestIdToMsg(it.getString("msg"), response.headers())
                        Result.failure(AppException(msg, code))
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 支付信息
     * @param type 请求数据类型
     */
    suspend fun getPayDialogData(type: String): Result<PayBean> {
        // type is forwarded unchanged, and this method does not restrict which values it accepts.
        val params = mapOf("type" to type)
        return try {
            val response = getCall(
                false,
                "teacherInfo/pay",
                params,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (response.isSuccessful) {
                response.body()?.let {
                    val code = it.getIntValue("code")
                    if (code == 0) {
                        val jsonStr = it.getJSONObject("data")?.toJSONString() ?: ""
                        // Parsed straight into PayBean by field name, unlike createOrder, which
                        // fills a PayReq by hand.
                        Result.success(JSON.parseObject(jsonStr, PayBean::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // showExpire为false时才弹出验证对话框
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val authModelString = it.getJSONObject("data").toString()
                                val authModel = getAuthModel(authModelString)
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = appendRequestIdToMsg(it.getString("msg"), response.headers())
                        // Same failure path as the other methods: the server code travels inside
                        // the AppException.
                        Result.failure(AppException(msg, code))
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取着陆页面数据
     */
    suspend fun getLandingPageDetail(): Result<LandingPageDetailBean> {
        // The endpoint is called with no parameters; otherwise the call is the same as in the
        // other methods.
        val params = emptyMap<String, String>()
        return try {
            val response = getCall(
                false,
                "naturalFlow118/landingPageDetail",
                params,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (response.isSuccessful) {
                response.body()?.let {
                    val code = it.getIntValue("code")
                    if (code == 0) {
                        val jsonStr = it.getJSONObject("data")?.toJSONString() ?: ""
                        // fastjson maps "data" onto LandingPageDetailBean by field name, and keys
                        // without a matching field are not carried into the bean.
                        Result.success(JSON.parseObject(jsonStr, LandingPageDetailBean::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // showExpire为false时才弹出验证对话框
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val authModelString = it.getJSONObject("data").toString()
                                val authModel = getAuthModel(authModelString)
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = appendRequestIdToMsg(it.getString("msg"), response.headers())
                        Result.failure(AppException(msg, code))
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取保留页面数据
     */
    suspend fun getRetentionPageData(): Result<RetentionRichTextBean> {
        // Same shape as getLandingPageDetail; only the path and the target bean change.
        val params = emptyMap<String, String>()
        return try {
            val response = getCall(
                false,
                "naturalFlow118/retentionPageDetail",
                params,
                null,
                false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (response.isSuccessful) {
                response.body()?.let {
                    val code = it.getIntValue("code")
                    if (code == 0) {
                        val jsonStr = it.getJSONObject("data")?.toJSONString() ?: ""
                        // "data" is mapped to RetentionRichTextBean through fastjson in the same
                        // way as the landing page bean.
                        Result.success(JSON.parseObject(jsonStr, RetentionRichTextBean::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // showExpire为false时才弹出验证对话框
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val authModelString = it.getJSONObject("data").toString()
                                val authModel = getAuthModel(authModelString)
                                showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = appendRequestIdToMsg(it.getString("msg"), response.headers())
                        // As elsewhere, -2 and -10001 may have opened a dialog before this failure
                        // is built, so callers get both the UI effect and the Result.
                        Result.failure(AppException(msg, code))
                    }
                } ?: Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            // As in every method here, a thrown Exception ends as Result.failure, so callers
            // handle this method's errors only by checking the returned Result.
            Result.failure(exception)
        }
    }
}
