/*
 * Base class for platform share implementations: subclasses implement image and video sharing and
 * can fetch server data through getResponseObj. That method builds a Retrofit call with getCall,
 * runs it, and maps the JSON envelope to a Result. Code 0 yields the parsed or raw data, and any
 * other code yields an AppException carrying the server message.
 */
package com.pelralia.melmenex.share

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.AppException
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.share.model.ShareImageContent
import com.pelralia.melmenex.share.model.ShareVideoContent
import retrofit2.Call

abstract class BaseShareInstance {
    /**
     * Source retention only: this marker on shareType parameters documents the expected ShareType
     * values and is not checked at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShareTypeDef

    object ShareType {
        const val CREATION_SHARE = "creation_share"
        const val CERTIFICATE = "certificate"
        const val LITERACY_ACHIEVEMENT = "literacy_achievement"
        const val REVIEW_SHARE = "review_share"
        const val MEDAL = "medal"
        const val PASS_LEVEL = "pass_level"
        const val GROWTH_RECORD = "growth_record"
        const val PARENT_CHILD_INTERACTION = "parent_child_interaction"
        const val READING_ACHIEVEMENT = "reading_achievement"
        const val WORD_TEST_ACHIEVEMENT = "word_test_achievement"
    }

    val gson = Gson()

    /**
     * 同步请求接口，code 为 0 时把 data 解析为 T（或按字符串返回），否则返回失败
     */
    suspend inline fun <reified T> getResponseObj(
        path: String,
        params: Map<String, Any>?,
        postMethod: Boolean = false,
        returnString: Boolean = false
    ): Result<T> {
        return try {
            // execute() runs the request synchronously on the calling coroutine's thread.
            val response = getCall(postMethod, path, params).execute()
            if (response.isSuccessful) {
                // A null body throws here and is returned as a failure by the catch below.
                val body = response.body()!!
                val code = body.getIntValue("code")
                if (code == 0) {
                    if (returnString) {
                        // Because T is reified, this cast is checked, so a non-String T throws
                        // here and becomes a failure.
                        Result.success(body.getString("data") as T)
                    } else {
                        Result.success(JSON.parseObject(body.getJSONObject("data")?.toJSONString() ?: "", T::class.java))
                    }
                } else {
                    val msg = body.getString("msg")
                    Result.failure(AppException(msg, code))
                }
            } else {
                Result.failure(Exception("网络请求失败!"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This is public because the public inline getResponseObj calls it. POST sends the parameters
     * as a Gson JSON string, or an empty string if they are null; GET passes the map itself.
     */
    fun getCall(postMethod: Boolean, path: String, params: Map<String, Any>?): Call<JSONObject> {
        return if (postMethod) {
            ApiService.getInstance(QDApplication.getContext()).jsonCookieUidPost(path, params?.toJson() ?: "")
        } else {
            ApiService.getInstance(QDApplication.getContext()).getUidV2(path, params as MutableMap<String, Any>?)
        }
    }

    private fun Map<String, Any>.toJson(): String = gson.toJson(this)

    abstract fun shareImage(imageContent: ShareImageContent, @ShareTypeDef shareType: String)

    abstract fun shareVideo(videoContent: ShareVideoContent, @ShareTypeDef shareType: String)

}
