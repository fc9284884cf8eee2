/*
 * Wraps four kindergarten endpoints (login, fetching the login user, binding a device and listing
 * unbound devices) as suspend calls returning Result. Each method builds a parameter map, runs
 * getCall(...).execute() and branches on the body's integer "code". Code 0 yields parsed data. Any
 * other code becomes an AppException carrying that code, after possibly showing an account-expiry
 * or verification dialog. The showExpire flag inherited from BaseModel is shared across all four
 * methods, so at most one verification dialog is open at a time.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.KindDeviceInfo
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Stateless apart from the inherited showExpire flag, so one instance can serve any number of
 * calls.
 */
class KindergartenUserCase : BaseModel() {
    /**
     * 登陆
     */
    suspend fun login(account: String, password: String): Result<String> {
        val params = HashMap<String, Any>()
        params["account"] = account
        params["password"] = password
        return try {
            // The parameter map is passed to getCall along with the endpoint path, and execute()
            // runs the request before any result is read.
            val response = getCall(true, "yey/appLogin", params, null, false, false, false).execute()
            // A non-success HTTP status and a missing body both map to the same fixed error
            // message, so callers cannot tell them apart.
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // getIntValue gives 0 when "code" is absent, which this check then treats as success.
            val code = body.getIntValue("code")
            if (code == 0) {
                // If "data" is missing, the cast throws, and the outer catch turns that into a
                // failure.
                Result.success(body.getString("data") as String)
            } else {
                // The expiry dialog appears only for code -2 while a login is stored in SPManager;
                // otherwise -2 just becomes a failure.
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }

                // compareAndSet flips the flag from false to true for only one caller, so
                // concurrent -10001 replies open a single dialog.
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    try {
                        // The dialog callback clears the flag so a later -10001 can prompt again.
                        showVerifyDialog(QDApplication.getInstance(), getAuthModel(body.getJSONObject("data").toString())) { showExpire.set(false) }
                    }catch (e: Exception){
                        // Clearing the flag here keeps a failed dialog from blocking every later
                        // verification prompt.
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                }

                // The server message is passed with the response headers to appendRequestIdToMsg,
                // and the numeric code is kept in the AppException.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"),response.headers()), code))
            }
        } catch (e: Exception) {
            // Exceptions from the request, parsing or the cast in the success branch surface as a
            // failed Result instead of being thrown.
            Result.failure(e)
        }
    }

    /**
     * 获取授权用户Id
     */
    suspend fun getUserId(imei: String, sid: String): Result<MySelfInfo> {
        val params = HashMap<String, Any>()
        params["imei"] = imei
        params["sid"] = sid
        return try {
            val response = getCall(false, "yey/getLoginInfo", params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // A null "data" object is parsed from an empty string rather than being
                // dereferenced.
                Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()?:"", MySelfInfo::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    try {

                        showVerifyDialog(QDApplication.getInstance(), getAuthModel(body.getJSONObject("data").toString())) { showExpire.set(false) }

                    }catch (e: Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                }



                // The failure is returned even when a dialog was shown, so callers still see the
                // error code.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"),response.headers()), code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 绑定终端设备
     */
    suspend fun bindDevice(deviceId: Int, imei: String, sid: String): Result<Any> {
        val params = HashMap<String, Any>()
        // The device id is sent under the key "id".
        params["id"] = deviceId
        params["imei"] = imei
        params["sid"] = sid
        return try {
            val response = getCall(true, "devices/bindDevice", params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // The data is parsed into a plain Any, so callers get no typed fields back.
                Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString()?:"", Any::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    try {
                        showVerifyDialog(QDApplication.getInstance(), getAuthModel(body.getJSONObject("data").toString())) { showExpire.set(false) }
                    }catch (e: Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"),response.headers()), code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取还没有绑定的终端设备列表
     */
    suspend fun getUnbindDeviceList(sid:String): Result<List<KindDeviceInfo>?> {
        val params = HashMap<String, Any>()
        params["sid"] = sid
        return try {
            val response = getCall(false, "devices/listByKindIdIsNotBind", params, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // Three outcomes: a missing "data" array gives success(null), an empty array gives
                // an empty list, and anything else is parsed into KindDeviceInfo items.
                val array = body.getJSONArray("data") ?: return Result.success(null)
                if (array.isEmpty()) return Result.success(emptyList())
                Result.success(JSON.parseArray(array.toJSONString() ?: "", KindDeviceInfo::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                    try {
                        showVerifyDialog(QDApplication.getInstance(), getAuthModel(body.getJSONObject("data").toString())) { showExpire.set(false) }
                    }catch (e: Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }

                }
                // Error handling matches the other three methods, including the shared showExpire
                // guard.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"),response.headers()), code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
