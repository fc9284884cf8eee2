/*
 * BaseModel turns Retrofit calls that return a fastjson JSONObject envelope into Kotlin Result
 * values. getResponseObj and getResponseArray pick a request variant through getCall, run it
 * synchronously, read "code", and parse "data" into T or List<T> when the code is 0. Any other
 * code becomes an AppException whose message carries the x-request-id header. Code -2 can open an
 * account-expired dialog and -10001 a verification dialog, and both paths share the companion flag
 * showExpire to hold back a second dialog while one is flagged.
 */
package com.pelralia.melmenex.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import android.util.Log

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.dialogs.onShow
import com.kongzue.dialogx.dialogs.onDismiss
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.manager.LoginAccountManager
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Headers

import retrofit2.Call

open class BaseModel {
    /**
     * Used only by toJson to build request bodies, while responses are parsed with fastjson.
     */
    private val gson = Gson()

    /**
     * Inline with reified T so T::class.java works at runtime, which means every member it calls
     * must be public.
     */
    suspend inline fun <reified T> getResponseObj(
        path: String, params: Any? = null, postMethod: Boolean = false,
        returnString: Boolean = false,
        userId: String? = null,
        withUserIdInPath: Boolean = false,
        postMethodWithQuery: Boolean = false,
        useAccountId: Boolean = false
    ): Result<T?> {
        return try {
            val call = getCall(
                postMethod,
                path,
                params,
                userId,
                withUserIdInPath,
                postMethodWithQuery,
                useAccountId
            )
            // execute() blocks the current thread, and nothing here switches dispatchers, so the
            // caller's context decides which thread waits.
            val obj = call.execute()
            if (obj.isSuccessful) {
                val rdata: JSONObject? = obj.body()
                if (rdata != null) {
                    // getIntValue yields 0 when "code" is absent, so a body without a code is
                    // treated as success.
                    val code: Int = rdata.getIntValue("code")
                    if (code == 0) {
                        val obj: T?
                        if (returnString) {
                            // With reified T this cast is checked, so a non-String T throws
                            // ClassCastException, which the outer catch returns as a failure.
                            obj = rdata.getString("data") as T
                        } else {
                            val data = rdata.getJSONObject("data")
                            // A missing "data" object becomes an empty string, for which
                            // fastjson's parseObject returns null, giving Result.success(null).
                            val json = data?.toJSONString() ?: ""
                            obj = JSON.parseObject(json, T::class.java)
                        }
                        Result.success(obj)
                    } else {
                        // -2L.toInt() is simply -2, and the dialog only opens while a login is
                        // recorded.
                        if (code == -2L.toInt()) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
						if (code == -10001) {
						    try {
						        // compareAndSet lets only the first caller open the verification
						        // dialog, and its close callback clears the flag again.
						        if (showExpire.compareAndSet(false, true)) {
						            val json: String = rdata.getJSONObject("data").toString()
						            val authModel: AuthModel = getAuthModel(json)
						            val context: Context = QDApplication.getInstance()
						            showVerifyDialog(context, authModel) {
						                showExpire.set(false)
						            }
						        }
						    } catch (e: Exception) {
								// Clearing the flag here keeps a failed parse or show from
								// blocking every later -10001 dialog.
								showExpire.set(false)
								e.printStackTrace()
						    }
						}
                        // For example, msg " fail " with header "r1" gives "fail：r1" (full-width
                        // colon).
                        val msg = appendRequestIdToMsg(rdata.getString("msg"), obj.headers())
                        Result.failure(AppException(msg, code))
                    }
                } else {
                    // A 2xx response with no parsable body still ends as a failure.
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Network, cast and parse errors all come back as Result.failure instead of being
            // thrown.
            Result.failure(e)
        }
    }

    /**
     * Passes a null userId, so getCall never takes its user-id-in-path branch here.
     */
    suspend inline fun <reified T> getResponseArray(
        path: String, params: Any? = null,
        postMethod: Boolean = false,
        postMethodWithQuery: Boolean = false,
        useAccountId: Boolean = false
    ): Result<List<T>?> {
        return try {
            val call = getCall(
                postMethod,
                path,
                params,
                null,
                false,
                postMethodWithQuery,
                useAccountId
            )
            val obj = call.execute()
            if (obj.isSuccessful) {
                val rdata = obj.body()
                if (rdata != null) {
                    val code = rdata.getIntValue("code")
                    if (code == 0) {
                        // A missing or null "data" gives success(null), while an empty array gives
                        // an empty list, so callers can tell the two apart.
                        val data = rdata.getJSONArray("data")
                            ?: return Result.success(null)
                        if (data.isEmpty()) {
                            return Result.success(emptyList())
                        }
                        val json = data.toJSONString() ?: ""
                        Result.success(JSON.parseArray(json, T::class.java))
                    } else {
                        if (code == -2L.toInt()) {
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                        }
						if (code == -10001) {
						    try {
						        if (showExpire.compareAndSet(false, true)) {
						            val json: String = rdata.getJSONObject("data").toString()
						            val authModel: AuthModel = getAuthModel(json)
						            val context: Context = QDApplication.getInstance()
						            showVerifyDialog(context, authModel) {
						                showExpire.set(false)
						            }
						        }
						    } catch (e: Exception) {
								showExpire.set(false)
								e.printStackTrace()
						    }
						}
                        val msg = appendRequestIdToMsg(rdata.getString("msg"), obj.headers())
                        Result.failure(AppException(msg, code))
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Flags are checked in a fixed order. With postMethod and postMethodWithQuery both true, the
     * plain POST branch wins and the query flag is ignored.
     */
    fun getCall(
        postMethod: Boolean = false,
        path: String,
        params: Any? = null,
        userId: String? = null,
        withUserIdInPath: Boolean = false,
        postMethodWithQuery: Boolean = false,
        useAccountId: Boolean = false
    ): Call<JSONObject> {
        // Requires both a non-null userId and the flag. A userId alone falls through to the later
        // branches.
        return if (userId != null && withUserIdInPath) {
            Log.w("call", "postWithUserIdInPath");
            ApiService.getInstance(QDApplication.getContext())
                .postWithUserIdInPath(path, userId, toJson(params));
        } else if (postMethod) {
            // useAccountId chooses jsonCookiePost over jsonCookieUidPost and has no effect outside
            // this POST branch.
            if (useAccountId) {
                ApiService.getInstance(QDApplication.getContext())
                    .jsonCookiePost(path, toJson(params))
            } else {
                ApiService.getInstance(QDApplication.getContext())
                    .jsonCookieUidPost(path, toJson(params))
            }
        } else if (postMethodWithQuery) {
            // copy of the given map, empty for anything else
            val queryParams: HashMap<String, Any> = if (params == null) {
                HashMap()
            } else if (params is Map<*, *>) {
                HashMap(params as Map<String, Any>)
            } else {
                HashMap()
            }
            ApiService.getInstance(QDApplication.getContext())
                .jsonCookieUidPostQuery(path, queryParams)
        } else {
            var lm: Map<String, Any>? = null
            if (params != null) {
                // A map is sent as-is as the query. Anything else is wrapped as one "data" entry,
                // so the String "x" becomes mapOf("data" to "x"), and null params send a null map.
                lm = if (params is Map<*, *>) {
                    params as Map<String, Any>
                } else {
                    mapOf("data" to toJson(params))
                }
            }
            ApiService.getInstance(QDApplication.getContext())
                .getUidV2(path, lm)
        }
    }

    //账户过期弹窗
    fun showAccountExpireDialog() {
        // Also returns when the verification dialog holds the flag, so the two dialogs never stack
        // through this path.
        if (showExpire.get()) {
            return;
        }
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_activity) {
            @SuppressLint("SetTextI18n")
            override fun onBind(dialog: CustomDialog?, v: View) {
                (v.findViewById<TextView>(R.id.title)).setText("温馨提示")
                (v.findViewById<TextView>(R.id.content)).setText("账户状态异常")
                // Logging off comes before dismiss, and the dismiss triggers onDismiss, which
                // clears the flag.
                v.findViewById<View>(R.id.yes).singleClick {
                    LoginAccountManager.logoffLogic(v.context)
                    dialog?.dismiss();
                }
            }
        })
            .setCancelable(false)
            .onShow {
                // The flag is set only once the dialog is actually shown.
                showExpire.set(true)
            }
            .onDismiss {
                showExpire.set(false);
            }
    }

    /**
     * A String is taken as already-serialized JSON and sent unchanged. Null becomes an empty body,
     * and any other value goes through Gson.
     */
    private fun toJson(params: Any?): String {
        if (params == null) return "";
        else if (params is String)
            return params;
        else if (params is Map<*, *>) {
            return gson.toJson(params);
        } else {
            return gson.toJson(params)
        }
    }

    /**
     * Both parts are trimmed, and a null msg counts as empty. With no request-id header, only the
     * trimmed message is returned.
     */
    fun appendRequestIdToMsg(msg: String?, headers: Headers): String {
        val requestId = headers.get("x-request-id")?.trim() ?: ""
        val msg = msg?.trim() ?: ""

        return if (requestId.isNotEmpty()) {
            "$msg：$requestId"
        } else {
            msg
        }
    }

    /**
     * On the JVM the extension compiles to the same (String, Headers) signature as the member
     * above, so it needs a distinct JVM name.
     */
    @JvmName("appendRequestIdToMsgOf")
    fun String?.appendRequestIdToMsg(headers: Headers): String = appendRequestIdToMsg(this, headers)

    companion object {
        // One flag is shared by all BaseModel instances and both dialog paths.
        var showExpire = AtomicBoolean(false)
    }
}
