/*
 * Fetches the page init info with a synchronous HTTP call and wraps the outcome in a Result. The
 * body's "code" field picks the path: 0 parses "data" into PageInitInfo, and any other code
 * becomes an AppException failure. Along the way, -2 while logged in shows an expiry dialog and
 * -10001 shows a verification dialog. The shared showExpire flag keeps a second verification
 * dialog from opening until the first one's callback clears it.
 */
package com.pelralia.melmenex.viewmodel.dm

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.deskmate.PageInitInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class DmPageUserCase : BaseModel() {
    suspend fun getPageInfo(): Result<PageInitInfo> {
        return try {
            val response = getCall(false, "dm/pageInitinfo", null, null, false, false, false).execute()

            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val data = body.getJSONObject("data")
                        val pageInitInfo = JSON.parseObject(
                            data?.toJSONString() ?: "",
                            PageInitInfo::class.java
                        )
                        Result.success(pageInitInfo)
                    } else {
                        //鉴权失败 弹窗提示
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet succeeds only while no verification dialog is pending,
                            // so repeated -10001 responses open just one.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            // Clears the flag if building the dialog throws, so later -10001
                            // responses can still show it.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        val msg = body.getString("msg")
                        val requestId = response.headers()
                        // Merges the server message with the request id taken from the response
                        // headers.
                        val merge = appendRequestIdToMsg(msg, requestId)
                        Result.failure(AppException(merge, code))
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Any exception, including a parse error, comes back as a failure instead of
            // propagating.
            Result.failure(e)
        }
    }

}
