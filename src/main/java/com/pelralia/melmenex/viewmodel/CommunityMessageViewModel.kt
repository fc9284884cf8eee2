/*
 * Loads the community message list and unread count into LiveData, and deletes messages through a
 * direct network call. The two loaders run inside the base class's request block and post only
 * successful values, so observers never receive an error. Failures go to tipsNetError instead.
 * Deletion suspends the caller until a Retrofit callback completes a deferred value, then returns
 * that outcome as a Result.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context

import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.AppException
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSONObject

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.MessageContentBean
import com.pelralia.melmenex.bean.PageModel
import com.pelralia.melmenex.bean.UnReadMessageBean
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.CompletableDeferred

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityMessageViewModel : BaseViewModel() {

    private val userCase = CommunityUserCase()

    val messageListLiveData =
        UnPeekLiveData<PageModel<MessageContentBean>>()

    val unreadMessageCountLiveData = UnPeekLiveData<UnReadMessageBean>()

    /**
     * The caller's callback runs before the error tip. It defaults to doing nothing, so callers
     * that only observe messageListLiveData need not pass one.
     */
    fun getMessageList(page: Int, onFailure: (Throwable) -> Unit = {}) {
        request {
            val result = userCase.getMessageList(page)
            if (result.isSuccess) {
                messageListLiveData.postValue(result.getOrThrow())
            }
            result.onFailure {
                onFailure.invoke(it)
                it.message.tipsNetError()
            }
        }
    }

    fun getUnreadMessageCount() {
        request {
            val result = userCase.getUnreadMessageCount()
            if (result.isSuccess) {
                unreadMessageCountLiveData.postValue(result.getOrThrow())
            }
            result.onFailure {
                it.message.tipsNetError()
            }
        }
    }

    /**
     * Retrofit calls only one of onResponse or onFailure for each enqueued call, so the deferred
     * value is completed once and await resumes with that outcome.
     */
    suspend fun deleteMessage(context: Context, messageIds: IntArray): Result<Any> {
        // Bridges the Retrofit callback into the coroutine via a deferred result
        val job = CompletableDeferred<Result<Any>>()
        val myCallback = object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                // A response whose server-level status is not success becomes an AppException
                // carrying the server's message and code, even when the HTTP exchange itself
                // succeeded.
                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    job.complete(Result.success(httpResult))
                } else {
                    job.complete(Result.failure(AppException(httpResult.msg, httpResult.code)))
                }
            }

            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                job.complete(Result.failure(t))
            }
        }
        // The ids are sent in their printed form: intArrayOf(3, 7) becomes the body "[3, 7]", and
        // an empty array becomes "[]".
        ApiService.getInstance(context)
            .jsonCookieUidPost("social/deleteMessage", messageIds.contentToString())
            .enqueue(myCallback)
        return job.await()
    }

}
