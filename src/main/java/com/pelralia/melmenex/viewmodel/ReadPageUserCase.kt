/*
 * Fetches one page of the community list for a channel and turns the server reply into a Kotlin
 * Result. Every failure path becomes Result.failure, and so does any exception thrown while
 * requesting or parsing, so callers never see a thrown error. A reply with code 0 yields its
 * "data" object parsed as CommunityProgresserList. Any other code yields an AppException carrying
 * the message and that code, possibly after showing an account-expired or verification dialog.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.CommunityProgresserList
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class ReadPageUserCase : BaseModel() {
    suspend fun loadData( page: Int, channelName: String?): Result<CommunityProgresserList> {
        // The page number is sent as a string, and channelName may be null.
        val map = mapOf(
            "page" to page.toString(),
            "channelName" to channelName
        )
        return try {
            val response = getCall(false,"soundRecordYey/communityListYey", map, null, false, false, false).execute()
            if (!response.isSuccessful) {
                // 请求失败
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                // 请求成功
                val data = response.body()
                if (data == null) {
                    // 数据为空
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = data.getIntValue("code")
                    // Only code 0 counts as success; the nested "data" object is serialized again
                    // and parsed into the typed list.
                    if (code == 0) {
                        // 成功
                        Result.success(
                            JSON.parseObject(
                                data.getJSONObject("data")?.toJSONString() ?: "",
                                CommunityProgresserList::class.java
                            )
                        )
                    } else {
                        //判断账号过期弹窗
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // Code -2 shows the account-expired dialog only while a user is logged
                            // in.
                            showAccountExpireDialog()
                        }
                        try {
                            // compareAndSet lets only the first -10001 reply show the verification
                            // dialog while showExpire stays true; later replies skip it.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val jsonObject = data.getJSONObject("data").toString()
                                val getAuthModel = getAuthModel(jsonObject)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    getAuthModel,
                                    DialogXRunnable { }
                                )
                            }
                        } catch (e: Exception) {
                            // Resetting the flag after a failed dialog setup lets a later -10001
                            // reply try again; the error is still returned below.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(appendRequestIdToMsg(data.getString("msg"), response.headers()), code)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // 请求异常
            Result.failure(e)
        }
    }

}
