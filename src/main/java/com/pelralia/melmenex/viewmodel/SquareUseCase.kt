/*
 * Wraps the plaza and parent-share endpoints. Each of the first four methods makes one synchronous
 * call through the inherited getCall and maps the reply to a Result. Non-successful HTTP status or
 * a null body gives a failure, and code 0 gives the parsed data. Any other code shows the expiry
 * dialog for -2 when a login is stored and a verification dialog for -10001, guarded by the shared
 * showExpire flag, then returns an AppException with that code. Thrown exceptions come back as
 * failures, never rethrown.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.PlazaReciveVo
import com.pelralia.melmenex.bean.SquareActivityBean
import com.pelralia.melmenex.bean.SquareShareBean
import com.pelralia.melmenex.bean.SquareTeacherInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class SquareUseCase : BaseModel() {
    suspend fun getTeacherInfo(
        appId: Int,
        goodId: Int,
        activityId: Int,
    ): Result<SquareTeacherInfo> {
        // Each id is sent as a decimal string, for example appId 7 becomes "7"; mapOf keeps the
        // order appId, goodId, activityId.
        val params = mapOf(
            "appId" to appId.toString(),
            "goodId" to goodId.toString(),
            "activityId" to activityId.toString()
        )
        try {
            // execute() runs the call synchronously on the current thread, so a network error
            // thrown here lands in the outer catch.
            val response = getCall(
                postMethod = false,
                path = "plaza/getTeacherInfo",
                params = params,
                userId = null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()

            // isSuccessful reflects only the HTTP status; a 2xx reply can still carry an error
            // code in its body, checked below.
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val code = body.getIntValue("code")
            if (code == 0) {
                val dataJson = body.getJSONObject("data")?.toJSONString() ?: ""
                // The parsed value is returned as is; when data is absent, fastjson parses the
                // empty string to null.
                val data = JSON.parseObject(dataJson, SquareTeacherInfo::class.java)
                return Result.success(data)
            } else {
                // -2: login expired
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // -10001: verification required, shown only once at a time
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val authModel = data.getAuthModel()
                        QDApplication.getInstance().showVerifyDialog(
                            authModel
                        ) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // The message is built from the body's msg and the response headers, and
                // AppException keeps the server code for callers.
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            // Exceptions from the request, from parsing or from showAccountExpireDialog are
            // returned here as failures and do not escape.
            return Result.failure(e)
        }
    }

    /**
     * Calls plaza/received for one good and activity; getDailyRecommend and reciveReward below
     * reach the same path with other parameters.
     */
    suspend fun getGoods(
        goodsId: Int,
        activityId: Int
    ): Result<PlazaReciveVo> {
        // The query key is goodId even though the Kotlin parameter is named goodsId.
        val params = mapOf(
            "goodId" to goodsId.toString(),
            "activityId" to activityId.toString()
        )
        try {
            val response = getCall(
                postMethod = false,
                path = "plaza/received",
                params = params,
                userId = null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()

            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val code = body.getIntValue("code")
            // Code 0 also covers a body with no code field, since getIntValue returns 0 for a
            // missing key.
            if (code == 0) {
                val dataJson = body.getJSONObject("data")?.toJSONString() ?: ""
                val data = JSON.parseObject(dataJson, PlazaReciveVo::class.java)
                return Result.success(data)
            } else {
                // -2: login expired
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // -10001: verification required, shown only once at a time
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        // A -10001 body without a data object makes toString throw; the catch then
                        // resets the flag instead of failing the request differently.
                        val data = body.getJSONObject("data").toString()
                        val authModel = data.getAuthModel()
                        QDApplication.getInstance().showVerifyDialog(
                            authModel
                        ) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    // Without this reset showExpire could stay true after a dialog that never
                    // appeared, and no later verification dialog would open.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Takes no parameters; the whole plaza activity list comes back as one SquareActivityBean.
     */
    suspend fun getActivityList(): Result<SquareActivityBean> {
        try {
            val response = getCall(
                postMethod = false,
                path = "plaza/getActivityListV2",
                params = null,
                userId = null,
                withUserIdInPath = false,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()

            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val code = body.getIntValue("code")
            if (code == 0) {
                val dataJson = body.getJSONObject("data")?.toJSONString() ?: ""
                val data = JSON.parseObject(dataJson, SquareActivityBean::class.java)
                return Result.success(data)
            } else {
                // -2: login expired
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    // Only when a login is stored does -2 raise the expiry dialog; a logged-out
                    // user just receives the AppException.
                    showAccountExpireDialog()
                }
                try {
                    // -10001: verification required, shown only once at a time
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        // The data object's JSON text is passed to the extension getAuthModel, and
                        // its result feeds showVerifyDialog.
                        val data = body.getJSONObject("data").toString()
                        val authModel = data.getAuthModel()
                        QDApplication.getInstance().showVerifyDialog(
                            authModel
                        ) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Both the list and its items are nullable, so callers must tell a null list apart from an
     * empty one.
     */
    suspend fun getParentShareList(): Result<List<SquareShareBean?>?> {
        try {
            // userId and withUserIdInPath are not passed here, so getCall's default values apply
            // to them.
            val response = getCall(
                postMethod = false,
                path = "parentShare/getList",
                params = null,
                postMethodWithQuery = false,
                useAccountId = false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

            val code = body.getIntValue("code")
            if (code == 0) {
                // Three outcomes: no data array gives success(null), an empty array gives an empty
                // list, and any other array is parsed into SquareShareBean items.
                val dataObj = body.getJSONArray("data")
                if (dataObj == null) {
                    return Result.success(null)
                } else if (dataObj.isEmpty()) {
                    return Result.success(emptyList())
                } else {
                    val data = JSON.parseArray(
                        dataObj?.toJSONString() ?: "",
                        SquareShareBean::class.java
                    )
                    return Result.success(data)
                }
            } else {
                // -2: login expired
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // -10001: verification required, shown only once at a time
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val authModel = data.getAuthModel()
                        QDApplication.getInstance().showVerifyDialog(
                            authModel
                        ) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // Reached for every nonzero code, including -2 and -10001, after any dialog has
                // been triggered.
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            // Exceptions from parsing the array items end here as a failure too, like network
            // errors.
            return Result.failure(e)
        }
    }

    /**
     * 每日推荐（活动类型 50）的奖励信息。API.java 没有单独的每日推荐路径，这里用广场的
     * plaza/received（点击领取奖励，返回 PlazaReciveVo），不带 goodId/activityId。
     */
    suspend fun getDailyRecommend(): Result<PlazaReciveVo?> =
        getResponseObj<PlazaReciveVo>("plaza/received")

    /**
     * 领取每日推荐奖励，同样走 plaza/received；三个值都以十进制字符串发送。
     */
    suspend fun reciveReward(
        rewardValue: Int,
        dailyRewardId: Int,
        dailyMagicReward: Int
    ): Result<PlazaReciveVo?> = getResponseObj<PlazaReciveVo>(
        "plaza/received",
        mapOf(
            "rewardValue" to rewardValue.toString(),
            "dailyRewardId" to dailyRewardId.toString(),
            "dailyMagicReward" to dailyMagicReward.toString()
        )
    )
}
