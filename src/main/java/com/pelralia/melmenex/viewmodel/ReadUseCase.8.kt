package com.pelralia.melmenex.viewmodel

import android.content.Context

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.CloudLessonInfo
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

// Suspend calls to the reading and notice endpoints, each mapping the HTTP
// response and its JSON body onto a Result.
class ReadUseCase(val cx: Context) : BaseModel() {

    //获取今日阅读list
    suspend fun getTodayReadTaskList(): Result<List<NewMore>?> {
        try {
            // execute() runs the call synchronously and blocks the current thread until the reply
            // arrives. Nothing here moves the work off the caller's dispatcher.
            val response = getCall(
                false, "articleListV2/getTodayReadTaskList", null, null, false, false,
                false
            ).execute()
            // Failures are checked in three layers, in this order: the HTTP status, then a null
            // body, then a nonzero "code" inside the body.
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // fastjson's getIntValue gives 0 when "code" is absent, so a body without that
                    // field is treated as success.
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {
                        val dataArray = responseBody.getJSONArray("data")
                        // A missing data field gives success(null), while an empty array gives an
                        // empty list, so callers can tell the two cases apart.
                        if (dataArray == null) {
                            // 返回 null
                            Result.success(null)
                        } else if (dataArray.isEmpty()) {
                            // 返回 emptyList
                            Result.success(emptyList<NewMore>())
                        } else {
                            // 返回 List<NewMore>
                            Result.success(
                                JSON.parseArray(
                                    dataArray.toJSONString()?:"", NewMore::class.java
                                )
                            )
                        }

                    } else {
                        // -2 opens the account-expire dialog only while a login is stored. A
                        // logged-out user just gets the failure below.
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            // The shared flag stops repeated or concurrent -10001 replies from
                            // stacking verify dialogs. Only a caller that finds the flag unset
                            // shows one.
                            if (code == -10001 && !showExpire.get()) {
                                // The flag is set before data is read, so a second response that
                                // arrives while the dialog is being built is already turned away.
                                showExpire.set(true)

                                // A missing or unreadable data object throws here, and the catch
                                // below handles it.
                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            // When reading data or showing the dialog fails, the flag is cleared
                            // so the next -10001 can try again.
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        // The dialogs are side effects only. The caller still gets a failure that
                        // carries the server code, with msg passed through appendRequestIdToMsg
                        // together with the response headers.
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    responseBody.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )

                    }


                }

            } else {
                // For a non-2xx status the body is never read, so any server code or msg is
                // dropped in favour of this generic message.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Network errors and JSON parsing errors both end up here as a failure, so this
            // function does not throw to its caller.
            return Result.failure(e)
        }
    }

    //获取阅读通知
    suspend fun getCloudReadingNotice(): Result<NoticeInfoBean> {
        // This uses the same status, body and code checks as getTodayReadTaskList. Only the path
        // and the shape of data differ.
        try {
            val response = getCall(
                 false, "cloudReading/notice", null,
            null, false, false, false
            ).execute()
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {

                        // data is read as a single object. If it is absent, an empty string is
                        // passed to parseObject.
                        Result.success(
                            JSON.parseObject(responseBody.getJSONObject("data")?.toJSONString()?:"",NoticeInfoBean::class.java)
                        )

                    } else {
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            // Same single-dialog guard as in getTodayReadTaskList, sharing the
                            // same showExpire flag.
                            if (code == -10001 && !showExpire.get()) {
                                showExpire.set(true)

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        Result.failure(AppException(  appendRequestIdToMsg(responseBody.getString("msg"),response.headers()), code))

                    }


                }

            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }


    //阅读列表
    suspend fun getCloudReadingList(): Result<List<CloudLessonInfo>?> {
        // Same checks as getTodayReadTaskList, but data is parsed as a list of CloudLessonInfo.
        try {
            val response = getCall(
                 false, "cloudReading/list", null,
            null, false, false, false
            ).execute()
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {
                        // Here too, a null data field and an empty array are kept distinct: null
                        // versus an empty list.
                        val dataArray = responseBody.getJSONArray("data")
                        if (dataArray == null) {
                            // 返回 null
                            Result.success(null)
                        } else if (dataArray.isEmpty()) {
                            // 返回 emptyList
                            Result.success(emptyList<CloudLessonInfo>())
                        } else {
                            // 返回 List<CloudLessonInfo>
                            Result.success(
                                JSON.parseArray(
                                    dataArray.toJSONString()?:"", CloudLessonInfo::class.java
                                )
                            )
                        }

                    } else {
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001 && !showExpire.get()) {
                                showExpire.set(true)

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        Result.failure(AppException(  appendRequestIdToMsg(responseBody.getString("msg"),response.headers()), code))

                    }


                }

            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }

    }

    //清除单词测试记录
    public suspend fun cleanWordTest(): Result<Any?> {
        // Same checks as the other calls. This endpoint has no typed bean for data.
        try {
            val response = getCall(
                false, "testWord/cleanTest", null,
                null, false, false, false
                ).execute()
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {


                            // The target type is Any, so callers get data in fastjson's generic
                            // form rather than as a bean.
                            Result.success(
                                JSON.parseObject(
                                    responseBody.getJSONObject("data")?.toJSONString()?:"", Any::class.java
                                )
                            )


                    } else {
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001 && !showExpire.get()) {
                                showExpire.set(true)

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        Result.failure(AppException(  appendRequestIdToMsg(responseBody.getString("msg"),response.headers()), code))

                    }


                }

            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    //设置用户录音消息
    public suspend fun setUserMessage(): Result<Any?> {
        try {
            // This is the only call here that passes true and a "{}" body. Every other endpoint
            // passes false and null.
            val response = getCall(
                true, "voiceMessageRecord/setUserMessage", "{}",
                null, false, false, false
            ).execute()
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {


                        Result.success(
                            JSON.parseObject(
                                responseBody.getJSONObject("data")?.toJSONString()?:"",
                                Any::class.java
                            )
                        )


                    } else {
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001 && !showExpire.get()) {
                                showExpire.set(true)

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        Result.failure(AppException(  appendRequestIdToMsg(responseBody.getString("msg"),response.headers()), code))

                    }


                }

            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * 领养狗子
     */

    suspend fun adoptDog(): Result<HaplessdogPageInitDataDTO?> {
        // Same checks as the other calls. data maps to HaplessdogPageInitDataDTO.
        try {
            val response = getCall(
                 false, "hdV3/adopt", null,
            null, false, false, false
            ).execute()
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {


                        Result.success(
                            JSON.parseObject(
                                responseBody.getJSONObject("data")?.toJSONString()?:"",
                                HaplessdogPageInitDataDTO::class.java
                            )
                        )


                    } else {
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            // This shares showExpire with every other method here, so a dialog
                            // opened by any one of them suppresses the rest.
                            if (code == -10001 && !showExpire.get()) {
                                showExpire.set(true)

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }

                        Result.failure(AppException(appendRequestIdToMsg(responseBody.getString("msg"),response.headers()), code))

                    }


                }

            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }





}
