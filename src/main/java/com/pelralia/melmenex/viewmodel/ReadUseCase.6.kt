package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.bean.OpeningVideoData
import com.pelralia.melmenex.bean.ReadLabelInfo
import com.pelralia.melmenex.bean.ReadProgressChangeStatus
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.activity.HomeUserActivityDTO
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

// ReadUseCase fetches data over the network and maps each response to a Result.
// getCall, showAccountExpireDialog, appendRequestIdToMsg and showExpire come from BaseModel.
class ReadUseCase : BaseModel() {

    /**
     * 获取提醒信息
     */
    suspend fun getRemindInfo(): Result<RemindBean?> {
        // Every outcome comes back as a Result. Request and parse exceptions are caught at the
        // end, so this function never throws to its caller.
        return try {
            // 使用同步方式执行网络请求
            val response = this.getCall(false, "teacherInfo/end", null, null, false, false, false).execute()
            // A non-2xx status fails with a generic message and no server code, and the body is
            // not read.
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    // getIntValue gives 0 when "code" is absent, so a body without a code takes
                    // the success branch.
                    val code = baseModel.getIntValue("code")
                    when {
                        code == 0 -> {
                            // 请求成功
                            val remindBean =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    RemindBean::class.java)
                            // When "data" is missing, an empty string reaches parseObject, which
                            // returns null for empty text. Success can therefore carry null, and
                            // callers must handle that.
                            Result.success(remindBean)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                // showExpire stays true until the verify dialog's callback clears
                                // it. While it is set, later -10001 replies skip the dialog, so
                                // only one shows at a time.
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                // If "data" is missing or getAuthModel throws, no dialog opens to
                                // reset the flag. Clearing it here keeps it from staying true and
                                // blocking every later verify dialog.
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            // The -2 and -10001 branches only add dialogs. Every nonzero code
                            // still returns a failure with the server message.
                            val errorMsg = baseModel.getString("msg")
                            // The message gets the request id from the response headers.
                            // AppException keeps the server code so callers can tell failure kinds
                            // apart.
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            // Network, HTTP-layer and JSON parsing errors all end up here as a failed Result.
            Result.failure(exception)
        }
    }

    /**
     * 获取标签信息
     */
    suspend fun getLabelInfo(): Result<ReadLabelInfo?> {
        return try {
            // execute() blocks the calling thread, and this suspend function does not switch
            // dispatcher. Callers must run it off the main thread.
            val response = this.getCall(
                false,
                "articleListV2/getLabelInfoV3",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    when {
                        // Same code handling as getRemindInfo: 0 parses "data", and anything else
                        // goes to the dialog checks and an AppException.
                        code == 0 -> {
                            // 请求成功
                            val jsonStr = baseModel.getJSONObject("data")?.toJSONString() ?: ""
                            val readLabelInfo =
                                JSON.parseObject(jsonStr, ReadLabelInfo::class.java)
                            Result.success(readLabelInfo)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                // Same single-dialog guard as in getRemindInfo. The flag is shared
                                // with the other methods here, so a dialog opened by any of them
                                // suppresses this one.
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val errorMsg = baseModel.getString("msg")
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取阅读进度变化状态
     */
    suspend fun getReadProgressState(): Result<ReadProgressChangeStatus?> {
        return try {
            // Blocking call, the same as the other methods in this class.
            val response = this.getCall(
                false,
                "readProgress/getReadProgressChangeStatus",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    when {
                        code == 0 -> {
                            // 请求成功
                            val readProgressChangeStatus =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    ReadProgressChangeStatus::class.java)
                            // A missing "data" object yields success with null, not a failure.
                            Result.success(readProgressChangeStatus)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val errorMsg = baseModel.getString("msg")
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 上报勋章弹窗已完成
     */
    suspend fun postReadProgressState(): Result<Any?> {
        return try {
            // This report uses the same getCall arguments as the fetch methods. Only the path
            // differs.
            val response = this.getCall(
                false,
                "readProgress/reportMedalPopupCompletion",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    when {
                        code == 0 -> {
                            // 请求成功
                            val any =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    Any::class.java)
                            // The data is parsed with no target type. A missing data object still
                            // gives success with null, so the report counts as accepted.
                            Result.success(any)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val errorMsg = baseModel.getString("msg")
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取其他活动
     */
    suspend fun getNewActivities(): Result<HomeUserActivityDTO?> {
        return try {
            // Blocking call; run it off the main thread.
            val response = this.getCall(
                false,
                "activityV2/getOtherActivity",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    when {
                        code == 0 -> {
                            // 请求成功
                            val homeUserActivityDTO =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    HomeUserActivityDTO::class.java)
                            // A missing "data" object gives success with null, and callers must
                            // treat that as having no activity data.
                            Result.success(homeUserActivityDTO)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val errorMsg = baseModel.getString("msg")
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取运营视频
     */
    suspend fun getOperationVideo(): Result<OpeningVideoData?> {
        return try {
            // Blocking call; run it off the main thread.
            val response = this.getCall(
                false,
                "userTeacherVideoPlayInfo/getByUserId",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    when {
                        code == 0 -> {
                            // 请求成功
                            val openingVideoData =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    OpeningVideoData::class.java)
                            // A missing "data" object gives success with null, not a failure.
                            Result.success(openingVideoData)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                // The flag is shared with the other methods, so only one verify
                                // dialog shows at a time.
                                if (code == -10001 && !showExpire.get()) {
                                    showExpire.set(true)
                                    val json = baseModel.getJSONObject("data").toString()
                                    val modelTemp: AuthModel = json.getAuthModel()
                                    showVerifyDialog(QDApplication.getInstance(), modelTemp) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            val errorMsg = baseModel.getString("msg")
                            val msgWithId = appendRequestIdToMsg(errorMsg, response.headers())
                            Result.failure(AppException(msgWithId, code))
                        }
                    }
                }
            } else {
                // A non-2xx status gives a generic failure without the server code or request id.
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

}
