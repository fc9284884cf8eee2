/*
 * Fetches print resource data from the server through three calls that share one response path:
 * each runs a Retrofit call synchronously with execute(), turns an HTTP failure or an empty body
 * into a failed Result, and checks the JSON "code" field before reading "data". A nonzero code may
 * first raise a dialog (account expiry on -2 while logged in, identity verification on -10001) and
 * is then returned as an AppException carrying the server message and that code. On success,
 * "data" is parsed with fastjson into the bean type of each call. Exceptions thrown inside are
 * caught and returned as Result.failure, not rethrown.
 */
package com.pelralia.melmenex.usecase

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.print.PrintArticleInfo
import com.pelralia.melmenex.bean.print.PrintArticleListModel
import com.pelralia.melmenex.bean.print.PrintListInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class GetPrintUseCase : BaseModel() {
    /**
     * Returns one page of resources in a category; categoryId, pageNum and pageSize are sent as
     * strings in the query map, and the page size is 20 unless given.
     */
    suspend fun getResourceList(categoryId: Int, pageNum: Int, pageSize: Int = 20): Result<List<PrintArticleListModel>?> {
        val hashMap = mapOf(
            "categoryId" to categoryId.toString(),
            "page" to pageNum.toString(),
            "pageSize" to pageSize.toString()
        )

        return try {
            // execute() blocks the thread the coroutine runs on until the response arrives, so the
            // caller's dispatcher decides which thread waits.
            val response = getCall(false, "printResource/resources", hashMap, null, false, false, false).execute()

            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))

            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code != 0) {
                // On -2 the account-expired dialog appears only for a user still marked logged in;
                // a logged-out user just gets the failure.
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }

                // 身份验证失败，弹窗通知用户
                if (code == -10001) {
                    try {
                        // The shared showExpire flag lets only one verification dialog open at a
                        // time; it is cleared when the dialog's callback runs, or at once if
                        // reading the auth data or showing the dialog throws, so a later -10001
                        // can show it again.
                        if (showExpire.compareAndSet(false, true)) {
                            val authModel = body.getJSONObject("data").toString().getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                }
                // The server message is combined with the response headers by
                // appendRequestIdToMsg, and the code stays in the AppException so callers can tell
                // -2 and -10001 apart.
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }

            val objData = body.getJSONArray("data")
            // Three outcomes are kept apart: a missing data field gives success(null), an empty
            // array gives an empty list, and anything else is parsed into PrintArticleListModel
            // items.
            if (objData == null) {
                Result.success(null)
            } else if (objData.isEmpty()) {
                Result.success(emptyList())
            } else {
                val jsonString = objData.toJSONString() ?: ""
                val resList = JSON.parseArray(jsonString, PrintArticleListModel::class.java)
                Result.success(resList)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getPrintInfo(id: Int): Result<PrintArticleInfo> {
        val hashMap = mapOf("soundId" to id.toString())
        return try {
            val response = getCall(false, "printResource/getSoundPrintInfo", hashMap, null, false, false, false).execute()

            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))

            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code != 0) {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }

                // 身份验证失败，弹窗通知用户
                if (code == -10001) {
                    try {
                        if (showExpire.compareAndSet(false, true)) {
                            val authModel = body.getJSONObject("data").toString().getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                }
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }

            // When data is missing, an empty string is parsed; a null parse result turns into the
            // same generic failure as a bad HTTP response.
            val objData = body.getJSONObject("data")?.toJSONString() ?: ""
            val res = JSON.parseObject(objData, PrintArticleInfo::class.java)
                ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            Result.success(res)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends no query map (null) and otherwise follows the same steps as getPrintInfo, parsing data
     * into PrintListInfo.
     */
    suspend fun getCategoryList(): Result<PrintListInfo> {
        return try {
            val response = getCall(false, "printResource/levelOneCategories", null, null, false, false, false).execute()

            if (!response.isSuccessful) return Result.failure(Exception("网络请求失败,未知错误!"))

            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code != 0) {
                if (code == -2) {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                }

                // 身份验证失败，弹窗通知用户
                if (code == -10001) {
                    try {
                        if (showExpire.compareAndSet(false, true)) {
                            val authModel = body.getJSONObject("data").toString().getAuthModel()
                            QDApplication.getInstance().showVerifyDialog(authModel) { showExpire.set(false) }
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                }
                val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                return Result.failure(AppException(msg, code))
            }

            val objData = body.getJSONObject("data")?.toJSONString() ?: ""
            val res = JSON.parseObject(objData, PrintListInfo::class.java)
                ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            Result.success(res)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
