package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Each method calls one endpoint and maps its reply into a Result. Code 0 means success with the
 * "data" object parsed into the target type. Any other code is a failure, with dialogs for -2 and
 * -10001.
 */
class ReadUseCase:BaseModel() {

    suspend fun getHomeConfig(): Result<HomeBean> {
        val map = mutableMapOf<String, Any>()
        // This flag is sent as the string "1" on every home config request.
        map["resetUserPraiseLevel"] = "1"
        return try {
            val response = getCall(
                false,
                "config/getHomePageConfig",
                map,
                null,
                false,
                false,
                false
            ).execute()

            // A non-2xx status and an empty body produce the same generic failure. Only a body
            // that was read is checked for its code.
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                val result = if (code == 0){
                    // A missing "data" object is turned into an empty string before parsing,
                    // rather than a null being passed to the parser.
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, HomeBean::class.java))
                }else{
                    // A -2 code shows the account-expired dialog only to a user still marked as
                    // logged in locally. Either way the call still returns a failure.
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try{
                        // The flag lets only one verification dialog open across all calls; it is
                        // set before the dialog is built, so a second -10001 arriving meanwhile is
                        // skipped.
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        // If reading the data object or showing the dialog throws, the flag is
                        // cleared so a later -10001 can try again. The exception is swallowed so
                        // the failure result below is still returned.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // The server message has a request id from the response headers appended, and
                    // the failure keeps the server code so callers can branch on it.
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getUserInfo(): Result<UserInfoBean> {
        val map = mutableMapOf<String, Any>()
        // Each request carries the current time in milliseconds as a string, so no two calls send
        // identical parameters.
        map["time"] = System.currentTimeMillis().toString()
        return try {
            val response = getCall(
                false,
                "user/getInfo",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, UserInfoBean::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getReadProcess(isOpen : Boolean): Result<ReadProgressModel> {
        val map = mutableMapOf<String, Any>()
        // The boolean is sent as the text "true" or "false", not as a JSON boolean.
        map["firstOpen"] = isOpen.toString()
        return try {
            val response = getCall(
                false,
                "readProgress/info",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, ReadProgressModel::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same contract as getReadProcess, but against the infoV2 endpoint. The reply is parsed into
     * the same model.
     */
    suspend fun getReadProcessV2(isOpen : Boolean): Result<ReadProgressModel> {
        val map = mutableMapOf<String, Any>()
        map["firstOpen"] = isOpen.toString()
        return try {
            val response = getCall(
                false,
                "readProgress/infoV2",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, ReadProgressModel::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun reportActivityRead(activityId: Int): Result<Any> {
        val map = mutableMapOf<String, Any>()
        // The id is put in the map as an Int, unlike the other methods, which send string values.
        map["activityId"] = activityId
        return try {
            val response = getCall(
                false,
                "activityV2/log/readActivity",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    // Parsing into Any leaves the payload untyped, so callers get whatever
                    // structure the parser builds for "data".
                    Result.success(JSON.parseObject(data, Any::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as reportActivityRead. Only the endpoint differs.
     */
    suspend fun reportActivityClick(activityId: Int): Result<Any> {
        val map = mutableMapOf<String, Any>()
        map["activityId"] = activityId
        return try {
            val response = getCall(
                false,
                "activityV2/log/clickActivity",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, Any::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && !showExpire.get()){
                            showExpire.set(true)
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
