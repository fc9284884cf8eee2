/*
 * Calls the parent-control endpoints, one to read the settings and one to change a single key's
 * status, and turns each HTTP reply into a Kotlin Result. Both methods take the same path: they
 * build a call through the inherited getCall, execute it synchronously, then branch on the body's
 * code field. Code 0 yields the parsed data object. Any other code yields an AppException carrying
 * the message and code, after first showing the account-expired dialog for -2 with a stored login,
 * or the verify dialog for -10001. The shared showExpire flag lets only one of several concurrent
 * -10001 replies open that dialog.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.base.GetResponseObj2
import com.pelralia.melmenex.bean.ParentControlInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

import retrofit2.Call

/**
 * 家长控制业务层
 */
class ParentControlUserCase : BaseModel(){

    /**
     * Sends key and status as the request parameters; on code 0 the data object is parsed into a
     * plain Any, so callers get no typed fields back.
     */
    suspend fun updateParentControlInfo(key: String, status: Int): Result<Any> {
        val params = mapOf("key" to key, "status" to status)
        return try {
            val retrofitBO: Call<JSONObject> = this.getCall(
                false,
                "user/modifyParentsControlInfo",
                params,
                null,
                false,
                false,
                false,

                )
            // execute() blocks the current thread despite the suspend modifier, which is why the
            // view model calls this on Dispatchers.IO.
            val response = retrofitBO.execute()
            if (response.isSuccessful) {
                val body = response.body()
                // A successful HTTP status with no body is reported with the same generic failure
                // as a non-2xx status.
                if(body == null){
                    Result.failure( Exception("网络请求失败,未知错误!"))
                }else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val data = body.getJSONObject("data")
                        Result.success( JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
                    } else {
                        // The expiry dialog appears only for code -2 while a login is stored;
                        // either way the method still falls through and returns a failure below.
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()

                        }
                        // Errors while reading the data object or opening the dialog are caught
                        // here, so they do not replace the AppException returned below.
                        try {
                            if (code == -10001) {
                                // 禁止并发冲突
                                if (showExpire.compareAndSet(false, true)) {
                                    // 弹出密码框
                                    val dataObj = body.getJSONObject("data")
                                    val authModel = getAuthModel(dataObj.toString())
                                    showVerifyDialog(QDApplication.instance, authModel, GetResponseObj2)
                                }

                            }
                        } catch (e: Exception) {
                            // Clearing the flag after a failed attempt lets a later -10001 reply
                            // try the dialog again.
                            showExpire.set(false)
                            e.printStackTrace()
                        }


                        val msg = body.getString("msg")
                        // The server message, passed through appendRequestIdToMsg with the
                        // response headers, travels to the caller together with the numeric code.
                        Result.failure( AppException(appendRequestIdToMsg(msg, response.headers()), code))

                    }
                }
            } else {
                Result.failure( Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Exceptions from execute() or from parsing become a failed Result instead of
            // propagating to the coroutine.
            Result.failure(e)
        }
    }

    /**
     * 获取家长控制信息
     */
    suspend fun getParentControlInfo(): Result<ParentControlInfo> {
        // Same flow as updateParentControlInfo, but it sends no parameters and parses data into
        // ParentControlInfo.
        return try {
            val retrofitBO: Call<JSONObject> = this.getCall(
                false,
                "user/getParentsControlInfo",
                null,
                null,
                false,
                false,
                false,

                )
            val response = retrofitBO.execute()
            if (response.isSuccessful) {
                val body = response.body()
                if(body == null){
                    Result.failure( Exception("网络请求失败,未知错误!"))
                }else {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        val data = body.getJSONObject("data")
                        Result.success( JSON.parseObject(data?.toJSONString() ?: "", ParentControlInfo::class.java))
                    } else {
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()

                        }
                        try {
                            if (code == -10001) {
                                // 禁止并发冲突
                                if (showExpire.compareAndSet(false, true)) {
                                    // 弹出密码框
                                    val dataObj = body.getJSONObject("data")
                                    val authModel = getAuthModel(dataObj.toString())
                                    showVerifyDialog(QDApplication.instance, authModel, GetResponseObj2)
                                }

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }


                        val msg = body.getString("msg")
                        Result.failure( AppException(appendRequestIdToMsg(msg, response.headers()), code))

                    }
                }
            } else {
                Result.failure( Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
