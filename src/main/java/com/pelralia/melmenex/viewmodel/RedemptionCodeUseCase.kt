/*
 * Wraps three backend requests (redeeming a key, asking whether the redemption prompt is needed,
 * and fetching a link payload) and turns each reply into a Result. All three read the same reply
 * envelope. Code 0 means success and the "data" field is read. Any other code becomes an
 * AppException that carries the server "msg" (with a request id appended from the headers) and the
 * code. Code -2 for a logged-in user also opens the account-expire dialog. Code -10001 opens a
 * verification dialog, guarded by the shared BaseModel.showExpire flag. A non-2xx status, an empty
 * body or any thrown exception is returned as a failure and is never rethrown. execute() is called
 * directly with no context switch, so each call runs on whatever dispatcher the caller uses.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.ParentClassWebData
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class RedemptionCodeUseCase : BaseModel() {

    /**
     * Sends the entered code under the key "cdkey". On success it returns the reply's "data" field
     * as a string, which is null if the field is absent.
     */
    suspend fun submitRedemptionCode(checkOffCode:String): Result<Any?>{
        val map = mapOf(
            "cdkey" to checkOffCode
        )
        return try {
            val response = getCall(false, "cdkey/use", map, null, false, false, false).execute()
            if (response.isSuccessful) {
                // A 2xx reply with no body is reported with the same generic message as a non-2xx
                // status.
                val bodyObj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                // getIntValue yields 0 when "code" is missing, so an envelope without a code is
                // treated as success.
                val code = bodyObj.getIntValue("code")
                if (code == 0){
                    Result.success(bodyObj.getString("data"))
                }else{
                    // The expire dialog is shown only while a login is stored, but the failure is
                    // returned either way.
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        // compareAndSet lets only the first -10001 reply open a verification
                        // dialog. Concurrent requests see true and skip it until the dialog's
                        // callback sets the flag back to false.
                        if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                            val objData = bodyObj.getJSONObject("data").toString()
                            val authModel = getAuthModel(objData)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                DialogXRunnable<CustomDialog> { BaseModel.showExpire.set(false) }
                            )
                        }
                    }
                    catch (e: Exception) {
                        // Clearing the flag here matters: if parsing "data" or building the dialog
                        // throws, the flag would otherwise stay true and no later verification
                        // dialog could appear.
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(bodyObj.getString("msg"), response.headers()), code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the raw "data" string. The view model treats only the exact text "true" as needing
     * the dialog.
     */
    suspend fun getIsNeededDialog(): Result<String> {
        return try {
            val response = getCall(false, "doudian/checkOffCode/isNeedCheckOff", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val bodyObj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = bodyObj.getIntValue("code")
                 if (code == 0) {
                     // If "data" is missing, the cast of null to String throws, and the outer
                     // catch turns that into a failure.
                     val data = bodyObj.getString("data") as String
                     Result.success(data)
                } else {
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        // Same single-dialog guard and reset as in submitRedemptionCode.
                        if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                            val objData = bodyObj.getJSONObject("data").toString()
                            val authModel = getAuthModel(objData)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                DialogXRunnable<CustomDialog> { BaseModel.showExpire.set(false) }
                            )
                        }
                    }
                    catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(bodyObj.getString("msg"), response.headers()), code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reads the "data" object and maps it to ParentClassWebData.
     */
    suspend fun getParentClassListData(): Result<ParentClassWebData?>{
        return try {
            val response = getCall(false, "doudian/getCustomerLink", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val bodyObj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = bodyObj.getIntValue("code")
                if (code == 0){
                    val objData = bodyObj.getJSONObject("data")
                    // A missing "data" object becomes an empty string instead of throwing on the
                    // null, and the parse result is returned as the success value.
                    val objDataStr = objData?.toJSONString() ?: ""
                    val data = JSON.parseObject(objDataStr, ParentClassWebData::class.java)
                    Result.success(data)
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && BaseModel.showExpire.compareAndSet(false, true)) {
                            val objData = bodyObj.getJSONObject("data").toString()
                            val authModel = getAuthModel(objData)
                            showVerifyDialog(
                                QDApplication.getInstance(),
                                authModel,
                                DialogXRunnable<CustomDialog> { BaseModel.showExpire.set(false) }
                            )
                        }
                    }
                    catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(bodyObj.getString("msg"), response.headers()), code))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
