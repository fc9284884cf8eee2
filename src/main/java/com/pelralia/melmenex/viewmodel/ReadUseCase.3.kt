package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.UpdateInfo
import com.pelralia.melmenex.bean.videoInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

// Suspend calls that request article, config, video and log data, parse the JSON reply,
// and turn failures into Result values.
class ReadUseCase : BaseModel() {
    /**
     * Fetches one page of the recommended article list; page counts from 1 by default. Any
     * non-zero code, HTTP error or exception comes back as Result.failure, never thrown.
     */
    suspend fun switchRecommendTag(
        type: Int?,
        page: Int = 1,
    ): Result<AirticleListBean> {
        val param = mutableMapOf<String, Any?>(
            "enableSingleMaxNumLimit" to "true",
            "page" to page
        )
        // type is sent as a string and left out entirely when null, rather than sent as an empty
        // value.
        if (type != null) {
            param.put("type", type.toString())
        }
        return try {
            val response = getCall(
                false,
                "articleListV2/list",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                // A 2xx reply with no body is treated the same as an HTTP failure.
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                // getIntValue yields 0 when "code" is missing, so a 2xx reply without a code is
                // taken as success.
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            jsBody.getJSONObject("data")?.toJSONString() ?: "",
                            AirticleListBean::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        // The account-expired dialog only shows for a user the app still holds as
                        // logged in. The failure below is returned either way.
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            // showExpire is set before the dialog opens and cleared only by the
                            // dialog's callback or by the catch below, so further -10001 replies
                            // that arrive while a verify dialog is up return their failure without
                            // opening another one.
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when "data" is absent (toString() on null throws) or
                        // getAuthModel/showVerifyDialog throws; clearing the flag here lets a
                        // later -10001 reply try the dialog again instead of blocking it for good.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // Server-side errors keep the server's code and carry its msg with the request
                    // id from the reply headers appended, so callers can tell them apart from
                    // transport failures.
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                // Non-2xx HTTP status. No body is read, so the caller only gets this generic
                // message.
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            // execute() runs the request synchronously; I/O errors and parse exceptions from the
            // success branch all end up here as a failed Result instead of escaping the suspend
            // call.
            Result.failure(e)
        }
    }

    /**
     * Asks for update info for the given versionCode on the android platform. Error handling
     * matches switchRecommendTag.
     */
    suspend fun getUpdateInfo(
        versionCode:Long
    ): Result<UpdateInfo> {
        val param=JSONObject()
        param.put("versionCode",versionCode)
        param.put("platform","android")
        return try {
            // Unlike the list and video-info calls, this passes true as the first getCall
            // argument, the same as receiveVideo.
            val response = getCall(
                true,
                "config/appUpdateInfoNew",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            jsBody.getJSONObject("data")?.toJSONString() ?: "",
                            UpdateInfo::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the "data" field as a raw string with no bean parsing; it may be null if the reply
     * lacks "data".
     */
    suspend fun getParentClassInfo(): Result<String>{

        val wxLoginParam = HashMap<String, String?>()

        wxLoginParam.put("userId", SPManager.getUid(QDApplication.getContext()) )

        return try {
            // No parameters are passed, so the request carries no userId from the map built above.
            val response = getCall(
                false,
                "goodsInfo/openTrialClass",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    // getString also turns a JSON object or number under "data" into its text
                    // form.
                    var  resultBean = jsBody.getString("data")
                    Result.success(resultBean)
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * Loads one video's details by id; the id travels as a string parameter.
     */
    suspend fun getVideoInfo(videoId:Int): Result<videoInfo>{

        val param = HashMap<String, String>()
        param["id"] = videoId.toString()
        return try {
            val response = getCall(
                false,
                "article/getVideo",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            jsBody.getJSONObject("data")?.toJSONString() ?: "",
                            videoInfo::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Reports a video as received. The reply data is parsed to an untyped value the caller has to
     * inspect itself.
     */
    suspend fun receiveVideo(videoId: Int): Result<Any> {

        val param = HashMap<String, String>()
        param["id"] = videoId.toString()
        return try {
            val response = getCall(
                true,
                "article/postVideo",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    Result.success(
                        JSON.parseObject(
                            jsBody.getJSONObject("data")?.toJSONString() ?: "",
                            Any::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Logs a video watch. readTime goes out under the key "watchTime", and id is sent as a number,
     * not as a string as in getVideoInfo.
     */
    suspend fun watchVideoLog(
        id:Int,
        videoType: String,
        readTime: Long
    ): Result<Any> {

        val param = mapOf(
            "videoType" to videoType,
            "id" to id,
            "watchTime" to readTime
        )
        return try {
            val response = getCall(
                false,
                "logV2/watchVideo",
                param,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = jsBody.getIntValue("code")
                if (code == 0) {
                    // On success the data is parsed to an untyped value; callers mostly need only
                    // the success or failure.
                    Result.success(
                        JSON.parseObject(
                            jsBody.getJSONObject("data")?.toJSONString() ?: "",
                            Any::class.java
                        )
                    )
                } else {
                    if (code == -2) {
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        if (code == -10001) {
                            if (!showExpire.get()) {
                                showExpire.set(true)
                                val data =
                                    jsBody.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel
                                ) { showExpire.set(false) }
                            }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    return Result.failure(
                        AppException(
                            appendRequestIdToMsg(
                                jsBody.getString("msg"),
                                response.headers()
                            ), code
                        )
                    )
                }
            } else {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
