/*
 * Wraps six dog theme and costume endpoints in suspend functions that report every outcome through
 * a Result instead of throwing an Exception. Each method builds a parameter map if it needs one,
 * runs getCall(...).execute() and reads the JSON body's code field. Code 0 turns the data field
 * into the success value, and any other code becomes an AppException failure. Two codes have side
 * effects first: -2 may open the account-expiry dialog, and -10001 opens a verify dialog guarded
 * by the showExpire flag, which all six methods read and write. The flag is set before that dialog
 * is shown and cleared either by the dialog callback or by the catch block.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.dog.DogCostumeDTO
import com.pelralia.melmenex.bean.dog.DogThemeDTO
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * The six methods repeat one request-and-decode sequence and differ only in endpoint path,
 * parameter key and how data is decoded, so a change to the error handling has to be made in all
 * six.
 */
class DogThemeUserCase : BaseModel() {
    /**
     * On code 0 the data object is serialised again and parsed back with Any as the target class,
     * so callers receive the result typed only as Any.
     */
    suspend fun buyDogTheme(themeId: Int): Result<Any> {
        // The theme methods send the id under themeId, while the costume methods below use
        // clothingId.
        val paramMap = mapOf("themeId" to themeId)
        return try {
            val response = getCall(
                false,
                "hdV3/buyTheme",
                paramMap,
                null,
                false,
                false,
                false
            ).execute()
            // An unsuccessful response and a missing body both end with the same generic message
            // and no return code, so callers cannot tell these two cases apart from the Result
            // alone.
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // With fastjson, getIntValue gives 0 for a missing code field, so a body without code
            // takes the success branch.
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                val data = jsonObject.getJSONObject("data")
                Result.success(JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
            } else {
                // Code -2 opens the expiry dialog only while SPManager reports a logged-in user;
                // otherwise it just becomes the failure below.
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        // Only the call whose compareAndSet flips showExpire from false to true
                        // opens the dialog; while the flag stays true, later -10001 replies from
                        // any of these methods skip the dialog and only return the failure.
                        if (showExpire.compareAndSet(false, true)) {
                            // The verify payload is read from the same data field that carries the
                            // result on success, then turned into a string for getAuthModel.
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            // This callback clears showExpire once the dialog finishes, which
                            // re-arms the guard for the next -10001.
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    // Clearing the flag after a failed attempt lets the next -10001 try to show
                    // the dialog again. After a successful show, the dialog callback clears it.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // Every non-zero code, including -2 and -10001, still ends in this failure; the
                // message joins the server msg with what appendRequestIdToMsg takes from the
                // response headers, and the code is kept on the AppException.
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            // Any exception from the call, from reading the body or from converting data lands
            // here, so callers only need to inspect the Result.
            Result.failure(e)
        }
    }

    /**
     * Same sequence as buyDogTheme with the same themeId key, sent to hdV3/useTheme instead.
     */
    suspend fun useDogTheme(themeId: Int): Result<Any> {
        val paramMap = mapOf("themeId" to themeId)
        return try {
            val response = getCall(
                false,
                "hdV3/useTheme",
                paramMap,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                val data = jsonObject.getJSONObject("data")
                // The success value is again the data object typed only as Any; no DTO is built
                // for theme use.
                Result.success(JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
            } else {
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        if (showExpire.compareAndSet(false, true)) {
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            // Exceptions from execute() and from JSON handling both become failures here rather
            // than reaching the coroutine caller.
            Result.failure(e)
        }
    }

    /**
     * Although the argument is named costumeId, the request sends it under clothingId to
     * hdV3/buyClothing.
     */
    suspend fun buyDogCostume(costumeId: Int): Result<Any> {
        val paramMap = mapOf("clothingId" to costumeId)
        return try {
            val response = getCall(
                false,
                "hdV3/buyClothing",
                paramMap,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                val data = jsonObject.getJSONObject("data")
                // As with the theme calls, a successful purchase yields the raw data object typed
                // only as Any.
                Result.success(JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
            } else {
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        if (showExpire.compareAndSet(false, true)) {
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Mirrors buyDogCostume, including the clothingId key, but posts to hdV3/useClothing.
     */
    suspend fun useDogCostume(costumeId: Int): Result<Any> {
        val paramMap = mapOf("clothingId" to costumeId)
        return try {
            val response = getCall(
                false,
                "hdV3/useClothing",
                paramMap,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                val data = jsonObject.getJSONObject("data")
                Result.success(JSON.parseObject(data?.toJSONString() ?: "", Any::class.java))
            } else {
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        // This shares the showExpire flag with the other five methods, so a verify
                        // dialog opened by any of them suppresses this one until it is cleared.
                        if (showExpire.compareAndSet(false, true)) {
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends no parameters (a null map) and returns a nullable list, so callers must handle both
     * null and empty.
     */
    suspend fun getDogThemeList(): Result<List<DogThemeDTO>?> {
        return try {
            val response = getCall(
                false,
                "hdV3/getThemeList",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                // Here data is read as an array and gives three outcomes: a missing field yields
                // success(null), [] yields emptyList without parsing, and a two-element array such
                // as [{...},{...}] yields two DogThemeDTO through parseArray.
                val data = jsonObject.getJSONArray("data")
                Result.success(
                    if (data == null) null else if (data.isEmpty()) emptyList<DogThemeDTO>() else JSON.parseArray(
                        data.toJSONString() ?: "", DogThemeDTO::class.java
                    )
                )
            } else {
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        if (showExpire.compareAndSet(false, true)) {
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as getDogThemeList, against hdV3/getClothingList and decoding into DogCostumeDTO.
     */
    suspend fun getDogCostumeList(): Result<List<DogCostumeDTO>?> {
        return try {
            val response = getCall(
                false,
                "hdV3/getClothingList",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))
            val jsonObject = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val returnCode = jsonObject.getIntValue("code")
            if (returnCode == 0) {
                // Keeps the same null, empty and parsed split, so callers cannot treat a missing
                // costume list as empty unless they map null themselves.
                val data = jsonObject.getJSONArray("data")
                Result.success(
                    if (data == null) null else if (data.isEmpty()) emptyList<DogCostumeDTO>() else JSON.parseArray(
                        data.toJSONString() ?: "", DogCostumeDTO::class.java
                    )
                )
            } else {
                if (returnCode == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (returnCode == -10001) {
                        if (showExpire.compareAndSet(false, true)) {
                            val obj = jsonObject.getJSONObject("data").toString()
                            val authModel = obj.getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // A -10001 reply to this list call fails in the same way, even after the verify
                // dialog has been shown.
                Result.failure(
                    AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), returnCode)
                )
            }
        } catch (e: Exception) {
            // Failures from parseArray, such as elements that do not match DogCostumeDTO, also end
            // up here as a Result failure.
            Result.failure(e)
        }
    }
}
