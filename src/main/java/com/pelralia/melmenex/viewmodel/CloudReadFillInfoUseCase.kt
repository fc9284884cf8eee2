/*
 * Submits the cloud-read activity form as a body map and maps the reply to a Result, following the
 * same checks as the info fetch. Success parses data into a generic object. Non-zero codes may
 * raise the account-expire or verification dialog before an AppException carrying the code is
 * returned.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.base.GetResponseObjRunnable
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class CloudReadFillInfoUseCase : BaseModel() {
    suspend fun upLoadCloudReadInfo(
        bannerId: Long,
        hasParticipated: Int,
        relationship: Int
    ): Result<Any> {
        // Keys are the request field names; renaming them changes the payload sent.
        val bodyMap = mapOf(
            "bannerId" to bannerId,
            "hasParticipated" to hasParticipated,
            "relationship" to relationship
        )
        try {
            val call = getCall(true, "yydActivity/insertYydActiveSubmitRecord", bodyMap, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = obj.getIntValue("code")
            if (code == 0) {
                val dataStr = obj.getJSONObject("data")?.toJSONString() ?: ""
                // There is no null check here: whatever parseObject returns, including null, is
                // wrapped as success.
                return Result.success(JSON.parseObject(dataStr, Any::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // The guard is the shared BaseModel.showExpire flag, so this submit and the
                    // info fetch cannot both open the verification dialog at once.
                    if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                        val dataStr = obj.getJSONObject("data").toString()
                        val model = getAuthModel(dataStr)
                        showVerifyDialog(QDApplication.getInstance(), model, GetResponseObjRunnable())
                    }
                } catch (e: Exception) {
                    BaseModel.showExpire.set(false)
                    e.printStackTrace()
                }
                val msg = obj.getString("msg")
                val errorMsg = appendRequestIdToMsg(msg, response.headers())
                // The msg has the request id from the headers appended, and the code is kept for
                // callers.
                return Result.failure(AppException(errorMsg, code))
            }
        } catch (e: Exception) {
            // Any Exception from the call or parsing becomes a failure instead of propagating.
            return Result.failure(e)
        }
    }
}
