/*
 * Sends analytics and log requests, each one tagged with an idDiff value that is fetched once from
 * "user/getInfo" and then cached. getIdDiff returns the cached value at once. Otherwise it queues
 * the caller's callback and lets only one request be in flight, and deliverIdDiff then hands the
 * result, or the default "3", to every queued callback. The push methods copy or fill in their
 * parameter maps inside that callback, then send them through requestApi or postApi.
 * referralAppPushLogId and the read-time flag are shared state that later calls read.
 */
package com.pelralia.melmenex.utils

import android.content.Context
import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AnalyticsManager {

    // 默认值常量
    private const val DEFAULT_ID_DIFF = "3"
    
    // IdDiff缓存
    private var idDiff: String? = null

    private var isFetchingIdDiff = false

    // 请求进行中时等待结果的回调
    private val pendingCallbacks = mutableListOf<IdDiffCallback>()

    // 记录全局属性 referralAppPushLogId
    var referralAppPushLogId = 0

    // 标识是否已经发送过阅读时长
    private val sendReadTime = AtomicBoolean(false)

    /**
     * 获取 idDiff，优先使用缓存，否则请求接口；请求失败时返回默认值 3
     * 正在请求中时，本次回调会在该请求结束后执行
     */
    @JvmStatic
    fun getIdDiff(context: Context?, callback: IdDiffCallback) {

        // Only a non-null idDiff parsed from a successful response is cached. Defaults are never
        // stored, so after a failure the next call requests again.
        idDiff?.let {
            callback.onResult(it)
            return
        }

        // While a lookup is in flight the callback is queued and runs when that lookup finishes.
        synchronized(pendingCallbacks) {
            pendingCallbacks.add(callback)
            if (isFetchingIdDiff) {
                return
            }
            isFetchingIdDiff = true
        }
        val requestMap = HashMap<String, String>()
        val call = ApiService.getInstance(context ?: QDApplication.getContext()).getUid("user/getInfo", requestMap)
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                isFetchingIdDiff = false
                if (response.isSuccessful && response.body() != null) {
                    val result = HttpResult(response.body())
                    // If the response's data string parses to null, everyone waiting gets the
                    // default and nothing is cached.
                    val userInfoBean = JSON.parseObject(result.dataStr, UserInfoBean::class.java)
                    if (userInfoBean == null) {
                        deliverIdDiff(DEFAULT_ID_DIFF)
                        return
                    } else {
                        // The cache is written before delivery, so callers arriving from now on
                        // take the fast path. If the bean's idDiff is null, the cache stays null
                        // and "3" is delivered.
                        idDiff = userInfoBean.idDiff
                        deliverIdDiff(idDiff ?: DEFAULT_ID_DIFF)
                    }
                } else {
                    deliverIdDiff(DEFAULT_ID_DIFF)
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                isFetchingIdDiff = false
                deliverIdDiff(DEFAULT_ID_DIFF)
            }
        })
    }

    private fun deliverIdDiff(value: String) {
        // The list is copied and cleared under the lock, and the callbacks run outside it. A
        // callback that calls getIdDiff again adds to the fresh list rather than to the one being
        // iterated.
        val callbacks = synchronized(pendingCallbacks) {
            isFetchingIdDiff = false
            pendingCallbacks.toList().also { pendingCallbacks.clear() }
        }
        callbacks.forEach { it.onResult(value) }
    }

    /**
     * 封装网络请求方法，内部处理 Context 并支持回调
     * 
     * @param context 上下文，如果为 null 会自动使用 QDApplication.getContext()
     * @param path 接口路径
     * @param params 请求参数
     * @param onResponse 响应成功回调
     * @param onFailure 失败回调
     */
    @JvmStatic
    @JvmOverloads
    fun requestApi(
        context: Context?,
        path: String,
        params: Map<String, String>,
        onResponse: (JSONObject) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        // A response that is not successful, or that has a null body, is passed to onFailure as a
        // generic Throwable and the HTTP message is only logged. Both callbacks do nothing by
        // default.
        val call = ApiService.getInstance(context ?: QDApplication.getContext()).getUid(path, params)
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                if (response.isSuccessful && response.body() != null) {
                    onResponse(response.body()!!)
                } else {
                    Log.e("AnalyticsManager", "requestApi 请求失败：${response.message()}")
                    onFailure(Throwable("Response is unsuccessful"))
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                Log.e("AnalyticsManager", "requestApi 请求失败：${t.message}")
                onFailure(t)
            }
        })
    }



         /**
     * 封装网络请求方法，内部处理 Context 并支持回调
     * 
     * @param context 上下文，如果为 null 会自动使用 QDApplication.getContext()
     * @param path 接口路径
     * @param params 请求参数
     * @param onResponse 响应成功回调
     * @param onFailure 失败回调
     */
    @JvmStatic
    @JvmOverloads
    fun postApi(
        context: Context?,
        path: String,
        params: HashMap<String, Any>,
        onResponse: (JSONObject) -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    ) {
        // Works like requestApi but goes through jsonCookieUidPostQuery with values of any type.
        // Its log lines reuse the "requestApi" text.
        val call = ApiService.getInstance(context ?: QDApplication.getContext()).jsonCookieUidPostQuery(path,params)
        call.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject>, response: Response<JSONObject>) {
                if (response.isSuccessful && response.body() != null) {
                    onResponse(response.body()!!)
                } else {
                    Log.e("AnalyticsManager", "requestApi 请求失败：${response.message()}")
                    onFailure(Throwable("Response is unsuccessful"))
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                Log.e("AnalyticsManager", "requestApi 请求失败：${t.message}")
                onFailure(t)
            }
        })
    }



    
    /**
     * 回调接口
     */
    fun interface IdDiffCallback {
        /**
         * The parameter is nullable, but every value this object delivers, cached or default, is
         * non-null.
         */
        fun onResult(idDiff: String?)
    }

    /**
     * 发送埋点数据
     * @param context 上下文
     * @param path 接口路径
     * @param userId 用户ID
     * @param idDiff 用户标识
     * @param source 来源
     * @param type 事件类型
     */
    fun sendAnalyticsEvent(
        context: Context,
        path: String,
        userId: String,
        idDiff: String,
        source: String,
        type: String
    ) {

        // The caller supplies idDiff here and getIdDiff is not consulted. Success and failure are
        // only logged.
        val params = hashMapOf(
            "userId" to userId,
            "idDiff" to idDiff,
            "type" to type,
            "source" to source
        )

        requestApi(
            context = context,
            path = path,
            params = params,
            onResponse = { response ->
                android.util.Log.d("AnalyticsManager", "邀请有礼埋点调用成功: $response")
            },
            onFailure = { throwable ->
                android.util.Log.e("AnalyticsManager", "邀请有礼埋点调用失败: ${throwable.message}")
            }
        )
    }


    /*
    * 默认携带 userId, groupName, vipGroupName
    * userId: 当前用户ID
    * groupName: 分组名称
    * vipGroupName: vip分组名称
    *
    */
    fun pushWithDefault(context: Context?, path: String, params: Map<String, String>? = null) {

        // Shadows the parameter with a non-null context so the SP lookups below always have one.
        val context = context ?: QDApplication.getContext()

        // Copies the map so the caller's map is left unchanged. The three defaults overwrite any
        // caller values with the same keys.
        val paramsWithDefault = (params ?: mutableMapOf()).toMutableMap()

        paramsWithDefault["userId"] = getMyUidFormSP(context).toString()
        paramsWithDefault["groupName"] = SPManager.getGroupName(context) ?: ""
        paramsWithDefault["vipGroupName"] = SPManager.getVipGroupName(context) ?: ""

        pushLogWithIdType(context, path, paramsWithDefault)
    }

    /**
     * 埋点方法，自动添加 idType 参数
     */
    fun pushLogWithIdType(context: Context?, path: String, params: Map<String, String>?) {
        // The copy is taken now, but it is filled in and sent only when getIdDiff answers, which
        // may be after a network round trip.
        val paramsWithIdDiff = (params ?: mutableMapOf()).toMutableMap()
        
        getIdDiff(context) { idDiff ->
            if (idDiff != null) {
                // The idDiff value is sent under the key "idType". userId is read again at
                // delivery time, replacing any value the caller gave.
                paramsWithIdDiff["idType"] = idDiff
                paramsWithIdDiff["userId"] = getMyUidFormSP(context ?: QDApplication.getContext()).toString()
                requestApi(context, path = path, params = paramsWithIdDiff)
            }
        }
    }



      /**
     * 埋点方法，自动添加 idDiff 参数
     */
    fun pushLogWithIdDiff(context: Context?, path: String, params: Map<String, String>?) {
        // Same flow as pushLogWithIdType, but the value goes under the key "idDiff".
        val paramsWithIdDiff = (params ?: mutableMapOf()).toMutableMap()
        
        getIdDiff(context) { idDiff ->
            if (idDiff != null) {
                paramsWithIdDiff["idDiff"] = idDiff
                paramsWithIdDiff["userId"] = getMyUidFormSP(context ?: QDApplication.getContext()).toString()
                requestApi(context, path = path, params = paramsWithIdDiff)
            }
        }
    }

    /**
     * 埋点方法，自动添加 idDiff 参数
     */
    fun pushLogWithIdDiffUsePost(context: Context?, path: String, params: HashMap<String, Any>?) {
        // No copy is made here. A map passed in by the caller gets "idDiff" and "userId" written
        // into it.
        val paramsWithIdDiff = params ?:  HashMap<String, Any>()
        
        getIdDiff(context) { idDiff ->
            if (idDiff != null) {
                paramsWithIdDiff["idDiff"] = idDiff
                paramsWithIdDiff["userId"] = getMyUidFormSP(context ?: QDApplication.getContext()).toString()
                postApi(context, path = path, params = paramsWithIdDiff)
            }
        }
    }







    /**
     * 发送推广日志
     *
     * 邀请有礼页面：
     * activityType 入参为 2
     *
     * 首批种子用户加群页面：
     * activityType 入参为 3
     * userState 入参为点击进入的群状态
     */
    fun pushLogReferral(context: Context?, activityType: Int = 2, userState: String? = null){
        // referralAppPushLogId is read at call time, so it is 0 unless something has set it first.
        val pushLogParams = mutableMapOf(
            "activityType" to activityType.toString(),
            "referralAppPushLogId" to referralAppPushLogId.toString(),
        )
        if (userState != null) {
            pushLogParams["userState"] = userState.toString()
        }
        pushLogWithIdDiff(context, "referral/recordInviteUserStateAndUpdatePushLog", pushLogParams)
    }

    // 上报从启动到进入阅读的间隔时间，只上报一次
    fun logStartRead(){
        // The flag is set only after the request is queued. A return taken because the start time
        // is 0 leaves it unset, so a later call can still report.
        if(sendReadTime.get()) return

        val startTime = QDApplication.APP_START_TIME
        if (startTime == 0L) return

        val now = System.currentTimeMillis()
        // Integer division truncates. A start of 1,000,000 ms and now of 1,004,500 ms gives 4, not
        // 4.5.
        val diffTime = (now - startTime) / 1000

        // 记录从启动到进入阅读的间隔，单位为s
        AnalyticsManager.pushLogWithIdType(QDApplication.getContext(), "logs/openToReadIntervalTime", mapOf("time" to diffTime.toString()))
        sendReadTime.set(true)
    }

    /**
     * Synchronous read that never starts a fetch. It returns "3" until a successful lookup has
     * cached a value.
     */
    fun getCachedIdDiff(): String {
        return idDiff ?: DEFAULT_ID_DIFF
    }
}
