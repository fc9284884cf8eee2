/*
 * Fetches the dog's grow memoirs from the hdV3/getGrowMemoirs endpoint and wraps the outcome in a
 * Result. Code 0 yields the parsed data. Any other code becomes an AppException; before that, code
 * -2 may prompt an account-expired dialog and -10001 may open a verify dialog.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.HdV3GrowMemoirsDTO
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class DogMemoirUseCase : BaseModel() {

    /**
     * Every exception thrown in this body, including the AppException built below, is caught at
     * the end and returned as Result.failure.
     */
    suspend fun getDogMemoirData(): Result<HdV3GrowMemoirsDTO> = try {
        val call = getCall(false, "hdV3/getGrowMemoirs", null, null, false, false, false)
        val bean = call.execute()
        if (!bean.isSuccessful) {
            throw Exception("网络请求失败,未知错误!")
        }
        val body = bean.body() ?: throw Exception("网络请求失败,未知错误!")
        val code = body.getIntValue("code")
        if (code == 0) {
            val data = body.getJSONObject("data")
            Result.success(JSON.parseObject(data?.toJSONString().orEmpty(), HdV3GrowMemoirsDTO::class.java))
        } else {
            if (code == -2) {
                val logined = SPManager.isLogined(QDApplication.getContext())
                if (logined) {
                    showAccountExpireDialog()
                }
            }
            try {
                if (code == -10001) {
                    // compareAndSet lets only one verify dialog open at a time. The flag is
                    // cleared when the dialog's callback runs or when setting it up throws.
                    if (showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val authModel = getAuthModel(data)
                        val application = QDApplication.getInstance()
                        showVerifyDialog(application, authModel) { showExpire.set(false) }
                    }
                }
            } catch (e: Exception) {
                showExpire.set(false)
                e.printStackTrace()
            }
            // Reached for every nonzero code, whether or not a dialog was shown.
            throw AppException(body.getString("msg").appendRequestIdToMsg(bean.headers()), code)
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

}
