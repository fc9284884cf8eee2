/*
 * Fetches the invoice list from the server and turns the JSON reply into a Result. Code 0 gives a
 * parsed list, any other server code gives an AppException with the server message and code, and a
 * failed HTTP status or missing body gives a plain Exception. Codes -2 (when logged in) and -10001
 * also trigger dialogs before the failure is returned. The -10001 dialog is guarded by the
 * showExpire flag. An exception thrown anywhere in the call is caught and returned as a failure
 * rather than rethrown.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.InvoiceItem
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

class InvoiceUseCase : BaseModel() {
    
    /**
     * 获取发票列表
     */
    suspend fun getInvoiceList(state: Int?): Result<List<InvoiceItem>?> {
        // A null state means params is null, not an empty map; for example, state 2 becomes the
        // string "2" under the key "state".
        val params = state?.let { mapOf("state" to it.toString()) }
        
        return try {
            val response = getCall(false, "userOrderInfo/queryInvoiceOrder", params).execute()
            
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val code = body.getIntValue("code")
                    if (code == 0) {
                        // 成功
                        val dataArray = body.getJSONArray("data")
                        if (dataArray == null) {
                            // data字段不存在，返回null表示没有数据
                            Result.success(null)
                        } else if (dataArray.isEmpty()) {
                            // data字段存在但为空数组，返回空列表表示空数据
                            Result.success(emptyList())
                        } else {
                            // data字段有数据，解析为列表
                            val dataList = JSON.parseArray(dataArray.toJSONString() ?: "", InvoiceItem::class.java)
                            Result.success(dataList)
                        }
                    } else {
                        // 失败
                        if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                            // This runs only while the user is still marked as logged in, and the
                            // failure below is returned in either case.
                            showAccountExpireDialog()
                        }
                        try {
                            // The flag is set before the dialog is built, so repeated -10001
                            // responses show it once. It is cleared when the dialog closes or if building fails.
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                val data = body.getJSONObject("data").toString()
                                val authModel = getAuthModel(data)
                                val application = QDApplication.getInstance()
                                // 验证弹窗关闭时无需额外处理
                                showVerifyDialog(application, authModel) { showExpire.set(false) }
                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // The server's msg is passed with the response headers to
                        // appendRequestIdToMsg, and the server code travels on the AppException so
                        // callers can branch on it.
                        val errorMsg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                        Result.failure(AppException(errorMsg, code))
                    }
                } else {
                    // A successful HTTP status with no body is reported the same way as a
                    // non-successful status.
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
