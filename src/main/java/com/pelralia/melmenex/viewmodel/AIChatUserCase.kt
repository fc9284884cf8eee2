/*
 * Wraps a set of chat, speech and article endpoints in suspend functions that each return a Kotlin
 * Result instead of throwing. Every suspend method builds a request with getCall, runs it
 * synchronously with execute(), then reads the JSON envelope. Code 0 becomes a success holding the
 * parsed "data" field. Any other code becomes a failure carrying "msg" and the code, and -2 and
 * -10001 also open dialogs. The shared showExpire flag allows only one verification dialog at a
 * time across all these methods, and uploadAudio is the only method that is asynchronous and
 * callback-based.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.AppException
import cn.drarolix.httpframe.HttpResult

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.AiBotServerConfig
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.dog.AiChatMessage
import com.pelralia.melmenex.bean.dog.AiChatSystemMessageInfo
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import com.pelralia.melmenex.view.CustomToast

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state of its own: every method builds its request from its arguments, and the only
 * shared value is the showExpire flag read in the -10001 branches.
 */
class AIChatUserCase: BaseModel() {


    /**
     * Asks the server for the system message of one chat round and parses its "data" object into
     * AiChatSystemMessageInfo. When the server returns no data, the result is a success holding
     * null. Network, HTTP and parse problems all come back as Result.failure, so callers never
     * need their own try/catch.
     */
    suspend fun getHdSystemMessageByRoundId(roundId:String):Result<AiChatSystemMessageInfo?>{
        // The round id is sent unchanged under the "roundId" key, and empty strings are passed
        // along too.
        val data = mapOf("roundId" to roundId)
        return try {
            // Uses the seven-argument form of getCall with the first flag false, the same
            // arguments as most methods here except sendMessage, the two history getters and
            // postLog.
            val call=getCall(false,"hdAi/getHdSystemMessageByRoundId",data,null,false,false,false)
            // execute() blocks the current thread until the response arrives. Nothing in this
            // method switches dispatcher, so it blocks whichever thread the calling coroutine runs
            // on.
            val response=call.execute()
            // A non-2xx HTTP status skips body parsing entirely and ends in the fixed failure at
            // the else branch below.
            if (response.isSuccessful){
                val body = response.body()
                // Even a 2xx response can arrive with no body to convert, and that case gets the
                // same fixed failure message as an HTTP error.
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    // fastjson's getIntValue returns 0 when "code" is absent, so a body with no
                    // "code" field is treated as a success.
                    val code = body.getIntValue("code")
                    if (code==0){
                        // A null "data" object is replaced by an empty string before parsing,
                        // which fastjson turns into a null value, so the result is success(null)
                        // rather than a failure.
                        Result.success(
                            JSON.parseObject(
                            if(body.getJSONObject("data")!=null)
                            body.getJSONObject("data").toJSONString()?:""
                            else
                                "",
                                AiChatSystemMessageInfo::class.java))
                    }else{
                        // An expired account (-2) opens the expiry dialog only while the user is
                        // still marked as logged in, which avoids a prompt after logout. The
                        // method still returns the failure built below.
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        // -10001: the account needs verification, shown only once at a time
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    // The flag is set before "data" is read, so later -10001
                                    // responses are ignored while it stays true. This code clears
                                    // it only when building the dialog throws.
                                    // If "data" is missing this throws. The catch below resets the
                                    // flag, so the next -10001 can try to show the dialog again.
                                    val json = body.getJSONObject("data").toString()
                                    // getAuthModel turns the raw "data" JSON into the model that
                                    // the verification dialog is built from.
                                    val authModel = getAuthModel(json)
                                    // The object-flavoured callback goes with this method because
                                    // its result is a single object. The list endpoints pass
                                    // getResponseArrayCallback instead.
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }


                            }
                        } catch (e: Exception) {
                            // This catch also covers exceptions thrown by getAuthModel or
                            // showVerifyDialog, not only a missing "data" field, and it keeps them
                            // from reaching the outer catch.
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        // Reached for every non-zero code, including -2 and -10001 after their
                        // dialogs. The server "msg" gets the request id from the response headers
                        // appended, and the code is kept in the AppException so callers can branch
                        // on it.
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            // Catches I/O errors from execute() and fastjson parse errors alike, and returns them
            // as Result.failure.
            Result.failure(e)
        }
    }


    /**
     * Sends one chat message, as text plus an audio reference string, and returns the reply as a
     * list of AiChatMessage. The result is null when the server returns no "data" array and empty
     * when the array is empty.
     */
    suspend fun sendMessage(message: String, messageAudio: String):Result<List<AiChatMessage>?>{
        // Both values go in the request map even when one of them is an empty string.
        val data = mapOf("message" to message, "messageAudio" to messageAudio)
        return try {
            // Passes only three arguments to getCall, so the remaining parameters take getCall's
            // defaults rather than the explicit false values used by the other calls.
            val call=getCall(false,"hdAi/sendMessage",data)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                            // The three branches below keep "no data" and "no messages" apart.
                            // Absent data gives null, [] gives an empty list, and [{...},{...}]
                            // gives two parsed AiChatMessage items.
                            val list= body.getJSONArray("data")
                        if(list==null){
                            Result.success(null)
                        }else{
                            if (list.isEmpty()){
                                Result.success(listOf())
                            }else{
                                Result.success(JSON.parseArray(list.toJSONString()?:"",AiChatMessage::class.java))
                            }
                        }
                    }else{
                        // Same -2 handling as getHdSystemMessageByRoundId: the expiry dialog only
                        // while logged in, followed by a failure.
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    // The list-flavoured callback matches this method's list
                                    // result.
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseArrayCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }


    /**
     * Reports that a message was read, along with an audio reference, and returns whatever "data"
     * object the server sends back as a loosely typed value.
     */
    suspend fun reportMessageRead(messageId: Int, messageAudio: String):Result<Any?>{
        // messageId is turned into a String because every value in this request map is a String.
        // For example, 42 is sent as "42".
        val data = mapOf("messageId" to messageId.toString(), "messageAudio" to messageAudio)
        return try {
            val call=getCall(false,"hdAi/reportMessage",data,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        // Parsed into Any, so callers get a generic fastjson value, or null when
                        // "data" is absent.
                        Result.success(
                            JSON.parseObject(
                                if(body.getJSONObject("data")!=null)
                                    body.getJSONObject("data").toJSONString()?:""
                                else
                                    "",Any::class.java))
                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }



        }catch (e:Exception){
            Result.failure(e)
        }
    }


    /**
     * Uploads an audio file through ApiService without blocking. Results come only through the
     * lambdas and toasts, never a return value.
     */
    fun uploadAudio(context: Context, file: File, type: Int,onSuccess:(resultStr:String)->Unit,onFail:(throwable:Throwable)->Unit){
        // Checked before any request is made. A missing file shows a toast and returns without
        // calling onFail, so callers waiting on either lambda get neither.
        if (!file.exists()){
            CustomToast.showToast(context,"文件不存在",2000)
            return
        }
        // enqueue runs the call asynchronously, and exactly one of onResponse or onFailure is
        // invoked for it.
        ApiService.getInstance(context).upload_AI_audio(type,file).enqueue(object : Callback<JSONObject> {
            override fun onResponse(
                call: Call<JSONObject>,
                response: Response<JSONObject>
            ) {
                // HttpResult receives response.body(), which is null for a non-2xx response, and
                // HttpResult decides whether the upload counts as a success.
                val result= HttpResult(response.body())
                // Only a successful result reaches onSuccess. A server-side error shows its
                // message as a toast, and onFail is not called in that case.
                if (result.isSuccess)
                    onSuccess(result.resultStr)
                else
                    CustomToast.showToast(context,result.msg,2000)
            }

            // Transport failures call onFail first, then log the stack trace and show a fixed
            // toast.
            override fun onFailure(call: Call<JSONObject>, t: Throwable) {
                onFail(t)
                t.printStackTrace()
                CustomToast.showToast(context,"网络错误，加载失败",2000)
            }
        })
    }


    /**
     * Fetches a recommended article list and parses "data" into AirticleListBean. The result is
     * null when "data" is absent.
     */
    suspend fun getRecommendBooks():Result<AirticleListBean?>{
        // The request always sends the fixed value "1" under "type"; this method takes no
        // arguments.
        val data = mapOf("type" to "1")
        return try {
            val call=getCall(false,"articleListV2/getCommArticleList",data,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        Result.success(
                            JSON.parseObject(
                                if(body.getJSONObject("data")!=null)
                                    body.getJSONObject("data").toJSONString()?:""
                                else
                                    "",
                                AirticleListBean::class.java))
                    }else{
                        // Same -2 and -10001 handling as the other object endpoints, so a
                        // verification dialog opened here blocks new ones from every other method
                        // until the flag is cleared.
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }

                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }

    /**
     * Fetches a token string from the "data" field. Unlike the other object methods, a missing
     * token is never returned as a success.
     */
    suspend fun getAliToken():Result<String>{
        return try {
            // Passes null as the parameter map because the endpoint takes no request fields.
            val call=getCall(false,"aliIntelligentSpeech/getToken",null,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        // getString returns null when "data" is absent, and the cast to the
                        // non-null String then throws. The outer catch turns that into a failure,
                        // so success always holds a real string.
                        Result.success(
                            body.getString("data") as String
                           )
                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }


    /**
     * Loads the server-side configuration and parses "data" into AiBotServerConfig, giving
     * success(null) when "data" is absent.
     */
    suspend fun getAiConfig():Result<AiBotServerConfig?>{

        return try {
            val call=getCall(false,"aliIntelligentSpeech/getConfig",null,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        Result.success(
                            JSON.parseObject(
                                if(body.getJSONObject("data")!=null)
                                    body.getJSONObject("data").toJSONString()?:""
                                else
                                    "",
                                AiBotServerConfig::class.java))
                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }


    /**
     * Loads today's chat messages with the same null, empty or parsed list mapping as sendMessage.
     */
    suspend fun getTodayChatRecord():Result<List<AiChatMessage>?>{

        return try {
            // Uses the short getCall form with a null map, so remaining parameters come from
            // getCall's defaults.
            val call=getCall(false,"hdAi/getHdTodayMessage",null)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        val list= body.getJSONArray("data")
                        if(list==null){
                            Result.success(null)
                        }else{
                            if (list.isEmpty()){
                                Result.success(listOf())
                            }else{
                                Result.success(JSON.parseArray(list.toJSONString()?:"",AiChatMessage::class.java))
                            }
                        }

                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                // The compareAndSet gate is shared with every other method, so a
                                // dialog already opened by any endpoint suppresses this one.
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseArrayCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }


    /**
     * Sends a log record built from the caller's map and returns the server's "data" object
     * loosely typed. The map is passed to getCall as given, so its keys and value types are
     * decided entirely by the caller.
     */
    suspend fun postLog(params:Map<String,Any>):Result<Any?>{
        return try {
            // This is the only call here whose first getCall flag is true. Every other request
            // passes false.
            val call=getCall(true,"aliIntelligentSpeech/log",params,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        Result.success(
                            JSON.parseObject(
                                if(body.getJSONObject("data")!=null)
                                    body.getJSONObject("data").toJSONString()?:""
                                else
                                    "",Any::class.java))
                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }



    /**
     * Loads the latest chat messages and maps "data" the same way as getTodayChatRecord: null when
     * absent, an empty list for [], otherwise parsed AiChatMessage items.
     */
    suspend fun getChatHistory():Result<List<AiChatMessage>?>{

        return try {
            // Short getCall form with no parameters, like getTodayChatRecord.
            val call=getCall(false,"hdAi/getHdLastMessage",null)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        val list= body.getJSONArray("data")
                        if(list==null){
                            Result.success(null)
                        }else{
                            if (list.isEmpty()){
                                Result.success(listOf())
                            }else{
                                Result.success(JSON.parseArray(list.toJSONString()?:"",AiChatMessage::class.java))
                            }
                        }

                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseArrayCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }



    /**
     * Asks the server to clear the chat record and returns the "data" object loosely typed. Any
     * non-zero code means the clear did not succeed, and the code is reported through the
     * AppException.
     */
    suspend fun clearHistory():Result<Any?>{
        return try {
            // No request fields are sent, so the endpoint depends only on whatever identity
            // getCall attaches.
            val call=getCall(false,"hdAi/clearInfo",null,null,false,false,false)
            val response=call.execute()
            if (response.isSuccessful){
                val body = response.body()
                if (body==null){
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }else{
                    val code = body.getIntValue("code")
                    if (code==0){
                        Result.success(
                            JSON.parseObject(
                                if(body.getJSONObject("data")!=null)
                                    body.getJSONObject("data").toJSONString()?:""
                                else
                                    "",Any::class.java))
                    }else{
                        if (code==-2){
                            if (SPManager.isLogined(QDApplication.getContext()))
                                showAccountExpireDialog()
                        }
                        try {
                            if (code==-10001){
                                if(showExpire.compareAndSet(false, true)){
                                    val json = body.getJSONObject("data").toString()
                                    val authModel = getAuthModel(json)
                                    // Object callback, matching the single-value result of this
                                    // method.
                                    showVerifyDialog(
                                        QDApplication.getInstance(),authModel,getResponseObjCallback)
                                }


                            }
                        } catch (e: Exception) {
                            showExpire.set(false)
                            e.printStackTrace()
                        }
                        Result.failure(
                            AppException(
                                appendRequestIdToMsg(
                                    body.getString("msg"),
                                    response.headers()
                                ), code
                            )
                        )
                    }
                }
            }else{
                Result.failure(Exception("网络请求失败,未知错误!"))
            }

        }catch (e:Exception){
            Result.failure(e)
        }
    }








}
