/*
 * Wraps four backend calls for a word-level registration test in Kotlin Result values: a timing
 * configuration keyed by an estimated known-word count, two word lists, and the submission of
 * answers. Each method runs its call through getCall and treats a non-successful HTTP status or an
 * empty body as a generic failure. It then reads the envelope's code field, where 0 means the data
 * field holds the payload. Nonzero codes may cause side effects before the method fails: code -2
 * shows the account-expire dialog for a logged-in user, and code -10001 opens a verification
 * dialog guarded by the shared showExpire flag.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.ParaTimeDTO
import com.pelralia.melmenex.bean.Word
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class RegisterTestUseCase : BaseModel() {
    
    /**
     * Sends estimateKnowWord as a string parameter to testWord/paraTimeV2 and maps the envelope's
     * data object into ParaTimeDTO by serializing it back to JSON text and parsing that. For
     * example, estimateKnowWord 3000 becomes the map entry "3000"; a reply with code 0 yields
     * success, while a reply with code 5 yields an AppException carrying 5.
     */
    suspend fun getRegisterTestConfig(estimateKnowWord: Int): Result<ParaTimeDTO> {
        return try {
            val response = getCall(
                false,
                "testWord/paraTimeV2",
                mutableMapOf("estimateKnowWord" to estimateKnowWord.toString()),
                null,
                false,
                false,
                false
            ).execute()
            // A non-2xx status returns here without reading the body, so none of the dialog logic
            // below runs.
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            
            val json = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = json.getIntValue("code")
            
            if (code == 0) {
                val data = json.getJSONObject("data")?.toJSONString() ?: ""
                val paraTimeDTO = JSON.parseObject(data, ParaTimeDTO::class.java)
                Result.success(paraTimeDTO)
            } else {
                // The expire dialog appears only when the stored login state says the user is
                // logged in, and the method still goes on to return a failure.
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                
                // 处理授权验证
                try {
                    // compareAndSet from false to true lets only the caller that flips the shared
                    // flag build the dialog, so overlapping -10001 replies do not stack dialogs.
                    // The dialog's callback clears the flag again.
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val dataStr = json.getJSONObject("data").toString()
                        val authModel = getAuthModel(dataStr)
                        showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    // Any failure while reading data or showing the dialog clears the flag so a
                    // later -10001 reply can open it again. The error is swallowed so the method
                    // still returns the AppException below.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                
                // The server message and the response headers go to appendRequestIdToMsg, and the
                // numeric code is kept in the AppException.
                val msg = appendRequestIdToMsg(json.getString("msg"), response.headers())
                Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * Fetches account/testStart with no parameters. On code 0 it tells three outcomes apart: a
     * missing data array gives success(null), an empty array gives an empty list, and otherwise
     * each element is parsed into Word. Error codes follow the same dialog and AppException path
     * as getRegisterTestConfig.
     */
    suspend fun getUsualWords(): Result<List<Word>?> {
        return try {
            val response = getCall(
                false,
                "account/testStart",
                emptyMap<String, String>(),
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            
            val json = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = json.getIntValue("code")
            
            if (code == 0) {
                val data = json.getJSONArray("data")
                if (data == null) {
                    Result.success(null)
                } else {
                    if (data.isEmpty()) {
                        Result.success(emptyList())
                    } else {
                        val result = JSON.parseArray(data.toJSONString() ?: "", Word::class.java)
                        Result.success(result)
                    }
                }
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                
                // 处理授权验证
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val dataStr = json.getJSONObject("data").toString()
                        val authModel = getAuthModel(dataStr)
                        showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                
                val msg = appendRequestIdToMsg(json.getString("msg"), response.headers())
                Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * Follows the same flow as getUsualWords against account/testUnusualStart, including the split
     * between a null data array and an empty one.
     */
    suspend fun getUnusualWords(): Result<List<Word>?> {
        return try {
            val response = getCall(
                false,
                "account/testUnusualStart",
                emptyMap<String, String>(),
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            
            val json = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = json.getIntValue("code")
            
            if (code == 0) {
                val data = json.getJSONArray("data")
                if (data == null) {
                    Result.success(null)
                } else {
                    if (data.isEmpty()) {
                        Result.success(emptyList())
                    } else {
                        val result = JSON.parseArray(data.toJSONString() ?: "", Word::class.java)
                        Result.success(result)
                    }
                }
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                
                // 处理授权验证
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val dataStr = json.getJSONObject("data").toString()
                        val authModel = getAuthModel(dataStr)
                        showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                
                val msg = appendRequestIdToMsg(json.getString("msg"), response.headers())
                Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * Sends the caller's JSONObject as the request parameters to testWord/testAppV2, passing true
     * as the first getCall argument unlike the three fetches. It returns the envelope's data
     * object re-parsed from its text as a new JSONObject.
     */
    suspend fun submitTest(param: JSONObject): Result<JSONObject> {
        return try {
            val response = getCall(
                true,
                "testWord/testAppV2",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            
            val json = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = json.getIntValue("code")
            
            if (code == 0) {
                val data = json.getJSONObject("data")
                // A missing data object becomes an empty string before parsing.
                val obj = JSON.parseObject(data?.toJSONString() ?: "", JSONObject::class.java)
                Result.success(obj)
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                
                // 处理授权验证
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val dataStr = json.getJSONObject("data").toString()
                        val authModel = getAuthModel(dataStr)
                        showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                
                val msg = appendRequestIdToMsg(json.getString("msg"), response.headers())
                Result.failure(AppException(msg, code))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
