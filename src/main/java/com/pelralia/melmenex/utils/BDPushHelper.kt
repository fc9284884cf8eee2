/*
 * Forwards app events to the ConvertReportHelper attribution SDK: evaluation start and finish,
 * registration and purchase. Purchases can be reported in two steps. cachePurchaseGoods stores the
 * Goods as JSON in a private SharedPreferences file when payment starts.
 * consumeCachedPurchaseAndReport later reads it back, reports it through pushPurchase(goods,
 * isSuccess) and clears the file. The cache step must come first, since a consume with nothing
 * cached reports nothing. The goods-based paths wrap their work in runCatching, so their errors
 * are dropped without reaching the caller.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.Goods
import com.pelralia.melmenex.bean.LoginAccount
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * 巨量引擎投放归因封装类
 */
object BDPushHelper {
    // ===== 支付缓存：启动支付时缓存，回调时消费 =====
    private const val PREF_PAY_CACHE = "bd_push_pay_cache"
    /**
     * This is the only key written to the cache file. The consume step clears the whole file
     * rather than removing just this key.
     */
    private const val KEY_GOODS_JSON = "goods_json"

    fun pushLaunch() {
    }

    /**
     * 上报开始测评
     */
    fun pushTestStart() {
        ConvertReportHelper.onEventV3("introduce_start", JSONObject())
    }

    /**
     * 上传结束测评
     */
    fun pushTestEnd() {
        ConvertReportHelper.onEventV3("introduce_finish", JSONObject())
    }

    /**
     * Maps a login type to the method string of the String overload. Any other LoginType reports
     * nothing.
     */
    fun pushRegisterSuccess(loginType: LoginAccount.LoginType) {
        when (loginType) {
            LoginAccount.LoginType.WX -> pushRegisterSuccess("wechat")
            LoginAccount.LoginType.PHONE -> pushRegisterSuccess("phone")
            LoginAccount.LoginType.SCHOOL -> pushRegisterSuccess("school")
            LoginAccount.LoginType.KINDERGARTEN -> pushRegisterSuccess("kindergarten")
            else -> {}
        }
    }

    /**
     * 上传注册成功--巨量需求
     *
     * @param registerMethod 注册方式：wechat、phone、school、kindergarten
     */
    fun pushRegisterSuccess(registerMethod: String) {
        ConvertReportHelper.onEventRegister(registerMethod, true)
    }

    /**
     * 上传购买事件--巨量需求
     *
     * @param contentType     创建订单展示商品类型,必传
     * @param contentName     商品名称或描述,必传
     * @param contentId       商品ID,必传
     * @param contentNumber   商品数量
     * @param paymentChannel  支付渠道,必传
     * @param currency        货币类型,必传
     * @param isSuccess       是否为成功支付,必传
     * @param currencyAmount  交易时的货币数量，传入的值为"商品物品单价x数量"之和,必传
     */
    fun pushPurchase(
        contentType: String,
        contentName: String,
        contentId: String,
        contentNumber: Int,
        paymentChannel: String,
        currency: String,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        Log.i("BDSdk","contentType: "+contentType+", contentName: "+contentName+", contentId: "+contentId+", contentNumber: "+contentNumber+", paymentChannel: "+paymentChannel+", currency: "+currency+", isSuccess: "+isSuccess+", currencyAmount: "+currencyAmount)
        ConvertReportHelper.onEventPurchase(
            contentType,
            contentName,
            contentId,
            contentNumber,
            paymentChannel,
            currency,
            isSuccess,
            currencyAmount
        )
    }

    // ===== 启动支付时缓存商品，回调到达时读取缓存后上报并清除 =====
    @JvmOverloads
    fun cachePurchaseGoods(goods: Goods?, context: Context = QDApplication.getContext()) {
        // A null goods leaves any earlier cached entry in place. A non-null one overwrites it, so
        // only the latest payment is kept.
        if (goods == null) return
        runCatching {
            context.getSharedPreferences(PREF_PAY_CACHE, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_GOODS_JSON, JSON.toJSONString(goods))
                .apply()
        }
    }

    /**
     * The amount is price × 100 rounded by roundToInt, e.g. 12.5 → 1250. A product of 1998.9999…
     * becomes 1999. The count is always 1 and the channel always "wechat".
     */
    fun pushPurchase(goods: Goods, isSuccess: Boolean) {
        // Errors from reading the goods or from the SDK are swallowed here. A failed report
        // therefore does not propagate to the caller. A null goodsType or goodsTitle is sent as an
        // empty string.
        runCatching {
            pushPurchase(
                contentType = goods.goodsType.orEmpty(),
                contentName = goods.goodsTitle.orEmpty(),
                contentId = goods.id.toString(),
                contentNumber = 1,
                paymentChannel = "wechat",
                currency = "¥",
                isSuccess = isSuccess,
                currencyAmount = (goods.price * 100).roundToInt()
            )
        }
    }

    @JvmOverloads
    fun consumeCachedPurchaseAndReport(isSuccess: Boolean, context: Context = QDApplication.getContext()) {
        // runCatching is inline, so the returns below leave the whole function. With no cached
        // JSON, or JSON that parses to null, nothing is reported and the file is not cleared.
        runCatching {
            val sp = context.getSharedPreferences(PREF_PAY_CACHE, Context.MODE_PRIVATE)
            val json = sp.getString(KEY_GOODS_JSON, null) ?: return
            val goods = JSON.parseObject(json, Goods::class.java) ?: return
            // pushPurchase catches its own errors, so the clear below still runs after a failed
            // report.
            pushPurchase(goods, isSuccess)
            // 无论成功失败都清除缓存，防止重复上报
            sp.edit().clear().apply()
        }
    }
}
