/*
 * Fetches three reports from the server and turns each reply into a Kotlin Result. Each method
 * builds a request with getCall and runs it with execute. It then checks the HTTP status, the body
 * and the integer code field in that order. Code 0 parses the data object into the target bean.
 * Any other code becomes an AppException that carries the server msg, combined with the response
 * headers by appendRequestIdToMsg. Along that path, code -2 for a logged-in user opens the
 * account-expire dialog, and code -10001 opens a verify dialog guarded by the shared showExpire
 * flag.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.bean.TestWordReportModel
import com.pelralia.melmenex.bean.WordsReport
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

/**
 * Declares no fields of its own; the three methods differ only in endpoint, parameters and parsed
 * result type.
 */
class TestingUserCase : BaseModel() {
    /**
     * Requests report/test with type "1" and, on code 0, parses the data object into a
     * WordsReport.
     */
    suspend fun getUserTest(): Result<WordsReport> {
        return try {
            val params = mapOf(
                Pair("type", "1")
            )
            var response =
                getCall(false, "report/test", params, null, false, false, false).execute()
            // An unsuccessful status or a null body fails with the same generic message before the
            // body is read, so the !! below cannot meet a null.
            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))
                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))
                else -> {
                    val jsonObject = response.body()!!
                    val code = jsonObject.getIntValue("code")
                    when {
                        code == 0 -> {
                            // A missing data object becomes an empty string handed to the parser
                            // rather than failing at this line.
                            val data = jsonObject.getJSONObject("data")?.toJSONString() ?: ""
                            Result.success(JSON.parseObject(data, WordsReport::class.java))
                        }
                        else -> {
                            // Code -2 opens the account-expire dialog only when the stored login
                            // state reports a logged-in user; the method returns a failure in both
                            // cases.
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()

                            try {
                                if (code == -10001) {
                                    // compareAndSet lets only the call that flips showExpire from
                                    // false to true show the verify dialog. Later -10001 replies
                                    // skip it until the dialog's runnable sets the flag back to
                                    // false.
                                    if (showExpire.compareAndSet(false, true)) {
                                        val appExpireRespData =
                                            jsonObject.getJSONObject("data").toString()
                                        showVerifyDialog(
                                            QDApplication.getInstance(),
                                            getAuthModel(appExpireRespData),
                                            DialogXRunnable { showExpire.set(false) }
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                // If reading data or building the dialog throws, the flag is reset
                                // so a later -10001 can show the dialog again. The error is only
                                // printed, and the failure below is still returned.
                                showExpire.set(false)
                                e.printStackTrace()
                            }

                            // Every non-zero code, including -2 and -10001, ends here as an
                            // AppException holding the server msg and the code itself.
                            Result.failure(
                                AppException(
                                    appendRequestIdToMsg(
                                        jsonObject.getString("msg"),
                                        response.headers()
                                    ), code
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Catches exceptions from getCall, execute and parsing, so the caller receives them as
            // a failed Result instead of a thrown exception.
            Result.failure(exception)
        }
    }

    // 获取预测的到信息
    suspend fun getGrowRecordInfoByTag(
        type: Int,
        readTimeType: String
    ): Result<PredictionRecord> {
        return try {
            // type and readTimeType are sent as given, with no checks; type goes in as an Int,
            // unlike the string "1" in getUserTest.
            val params = mapOf(
                Pair("type", type),
                Pair("readTimeType", readTimeType)
            )
            var response =
                getCall(
                    false,
                    "user/getAfterTestPrediction",
                    params,
                    null,
                    false,
                    false,
                    false
                ).execute()
            // Uses the same status, body and code handling as getUserTest, with PredictionRecord
            // as the parsed type.
            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))
                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))
                else -> {
                    val jsonObject = response.body()!!
                    val code = jsonObject.getIntValue("code")
                    when {
                        code == 0 -> {
                            val data = jsonObject.getJSONObject("data")?.toJSONString() ?: ""
                            Result.success(
                                JSON.parseObject(
                                    data,
                                    PredictionRecord::class.java
                                )
                            )
                        }
                        else -> {
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()

                            try {
                                if (code == -10001) {
                                    // showExpire is shared with the other two methods, so a verify
                                    // dialog opened by any of them suppresses a second one here.
                                    if (showExpire.compareAndSet(false, true)) {
                                        val appExpireRespData =
                                            jsonObject.getJSONObject("data").toString()
                                        showVerifyDialog(
                                            QDApplication.getInstance(),
                                            getAuthModel(appExpireRespData),
                                            DialogXRunnable { showExpire.set(false) }
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                // As in getUserTest, a failure while showing the dialog is printed
                                // and swallowed, so the AppException below is still returned.
                                e.printStackTrace()
                            }

                            Result.failure(
                                AppException(
                                    appendRequestIdToMsg(
                                        jsonObject.getString("msg"),
                                        response.headers()
                                    ), code
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取测试阅读报告
     */
    suspend fun getReadPlanInfo(): Result<TestWordReportModel> {
        return try {
            // Passes null for the parameters, so testWordReport/report is requested without any
            // values from this method.
            val response =
                getCall(false, "testWordReport/report", null, null, false, false, false).execute()
            when {
                !response.isSuccessful -> Result.failure(Exception("网络请求失败,未知错误!"))
                response.body() == null -> Result.failure(Exception("网络请求失败,未知错误!"))
                else -> {
                    val jsonObject = response.body()!!
                    val code = jsonObject.getIntValue("code")
                    when {
                        code == 0 -> {
                            val data = jsonObject.getJSONObject("data")?.toJSONString() ?: ""
                            // Parses data into TestWordReportModel; the error path below matches
                            // the other two methods.
                            Result.success(
                                JSON.parseObject(
                                    data,
                                    TestWordReportModel::class.java
                                )
                            )
                        }
                        else -> {
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()

                            try {
                                if (code == -10001) {
                                    if (showExpire.compareAndSet(false, true)) {
                                        val appExpireRespData =
                                            jsonObject.getJSONObject("data").toString()
                                        showVerifyDialog(
                                            QDApplication.getInstance(),
                                            getAuthModel(appExpireRespData),
                                            DialogXRunnable { showExpire.set(false) }
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }

                            Result.failure(
                                AppException(
                                    appendRequestIdToMsg(
                                        jsonObject.getString("msg"),
                                        response.headers()
                                    ), code
                                )
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception from the request or the parsing, including a malformed data object, is
            // returned as a failure.
            Result.failure(exception)
        }
    }
}
