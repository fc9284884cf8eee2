/*
 * Fetches the open-screen activity and turns the HTTP reply into a Result. getSplashAd runs the
 * inherited getCall synchronously, then checks HTTP status, body presence and the body's integer
 * code in that order. Code 0 yields a parsed NewActivityBean. Other codes may first raise an
 * account-expiry or verification dialog, then become an AppException holding the code.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.activity.NewActivityBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class SplashUserCase : BaseModel() {

    suspend fun getSplashAd(): Result<NewActivityBean> {
        try {
            val response = getCall(
                postMethod = false,
                path = "activityV2/getOpenScreamActivity",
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

            // fastjson's getIntValue gives 0 for a missing key, so a body with no code field takes
            // the success branch.
            val code = body.getIntValue("code")
            if (code == 0) {
                val dataJson = body.getJSONObject("data")?.toJSONString() ?: ""
                // A missing data object becomes an empty string, which fastjson parses to null;
                // the elvis turns that into a failure rather than a success.
                val data = JSON.parseObject(dataJson, NewActivityBean::class.java)
                    ?: return Result.failure(Exception("暂无开屏活动"))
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
                    // Clearing the flag here means a throw, such as toString on an absent data
                    // object, does not block later -10001 replies from showing the dialog.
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
}
