/*
 * Every function here builds its request values, passes them to getCall with an endpoint path,
 * calls execute() on the returned call, and reads the fastjson body that comes back. None of them
 * switch dispatcher, so execute() blocks whichever thread the calling coroutine is running on, and
 * the caller chooses that thread. The functions share two pieces of state: the login state read
 * through SPManager before the expiry dialog, and the showExpire flag from BaseModel. The flag's
 * compareAndSet(false, true) gate lets one verify dialog open at a time across these requests,
 * until a dialog callback or a failed dialog setup sets it back to false. Errors reach callers as
 * the server msg passed through appendRequestIdToMsg with the reply headers, together with the
 * numeric code.
 */
package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.ReadProgressModel
import com.pelralia.melmenex.bean.UserInfoBean
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.bean.cloud.TopicBean
import com.pelralia.melmenex.mqtt.MqttSignature
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.UpdateInfo
import com.pelralia.melmenex.bean.videoInfo
import android.content.Context
import android.os.Build
import cn.drarolix.common.sp.SPUtil
import cn.drarolix.lfutils.LUtils
import cn.drarolix.util.string.StringUtil
import com.azhon.appupdate.util.ApkUtil
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.utils.SQDeviceInfoUtil
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogXRunnable
import com.pelralia.melmenex.bean.SchoolIndexBean
import com.pelralia.melmenex.bean.AuthModel
import com.pelralia.melmenex.bean.OpeningVideoData
import com.pelralia.melmenex.bean.ReadLabelInfo
import com.pelralia.melmenex.bean.ReadProgressChangeStatus
import com.pelralia.melmenex.bean.RemindBean
import com.pelralia.melmenex.bean.activity.HomeUserActivityDTO
import com.pelralia.melmenex.bean.AwardShowBean
import com.pelralia.melmenex.bean.DisLikeReasonBean
import com.pelralia.melmenex.bean.ParentClassData
import com.pelralia.melmenex.bean.ProtocolBean
import com.pelralia.melmenex.bean.UserVipGroupUpgradeBean
import com.pelralia.melmenex.bean.CloudLessonInfo
import com.pelralia.melmenex.bean.HaplessdogPageInitDataDTO
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean
import com.pelralia.melmenex.base.GetResponseArrayRunnable
import com.pelralia.melmenex.base.GetResponseObjRunnable
import com.pelralia.melmenex.bean.Login118GiftInfoBean
import com.pelralia.melmenex.bean.MallPopupInfo

// Request functions that call the server and turn each reply into a result.
// Suspend calls that request article, config, video and log data, parse the JSON reply,
// and turn failures into Result values.
/**
 * Wraps the reading-screen requests. Every method returns a Result instead of throwing: network
 * errors, parse errors and failed casts are all caught by the outer catch and come back as
 * Result.failure.
 */
// ReadUseCase fetches data over the network and maps each response to a Result.
// getCall, showAccountExpireDialog, appendRequestIdToMsg and showExpire come from BaseModel.
/**
 * Each request here follows one pattern: HTTP error or empty body gives a generic failure, code 0
 * gives the parsed data, and any other code gets dialog handling for -2 and -10001, then returns
 * an AppException.
 */
// Suspend calls to the reading and notice endpoints, each mapping the HTTP
// response and its JSON body onto a Result.
/**
 * Runs remote requests and turns each reply into a Result, handling login expiry along the way.
 */
class ReadUseCase(val cx: Context = QDApplication.getContext()) : BaseModel() {

    /**
     * Requests the home-page configuration and parses its data object into HomeBean. Trace: a
     * reply {"code":0,"data":{...}} ends as Result.success. A reply {"code":-2,"msg":"m"} for a
     * user SPManager reports as logged in first opens the account-expiry dialog, then ends as
     * Result.failure holding an AppException with code -2.
     */
    suspend fun getHomeConfig(): Result<HomeBean> {
        val map = mutableMapOf<String, Any>()
        // The value is always the string "1"; nothing a caller passes in can change it.
        map["resetUserPraiseLevel"] = "1"
        return try {
            // The first argument is the postMethod flag (false here), the second is the endpoint
            // path and the third holds the parameters. Most functions below pass the same null and
            // three false values after those.
            val response = getCall(
                false,
                "config/getHomePageConfig",
                map,
                null,
                false,
                false,
                false
            ).execute()

            // Any HTTP status outside 200-299 ends here without reading the body. A server msg
            // sent with such a status never reaches the caller; only the generic network-failure
            // text does.
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                // A successful status with an empty body returns from the whole function at once,
                // so neither the code check nor either dialog runs.
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                // fastjson's getIntValue gives 0 when code is missing or null, so a body with no
                // code field is handled as a success.
                val code = body.getIntValue("code")
                val result = if (code == 0){
                    // When data is absent, the Elvis operator hands the parser an empty string
                    // instead of calling toJSONString on null. A data value that cannot be read as
                    // an object makes getJSONObject throw, and the outer catch returns that
                    // exception.
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, HomeBean::class.java))
                }else{
                    // Both conditions must hold. A -2 reply for a user SPManager reports as logged
                    // out opens no dialog, but it still falls through to the AppException below.
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try{
                        // While the flag is false, the gate lets exactly one caller through. If
                        // two requests both receive -10001, the first flips the flag to true and
                        // shows the dialog. The second sees true, skips this block and only
                        // returns its failure.
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            // If data is missing, getJSONObject returns null and the toString call
                            // throws. That exception lands in the catch below, not in the outer
                            // one.
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            // getInstance()!! throws if no application instance exists, and the
                            // same catch handles that. The trailing lambda sets the flag back to
                            // false, so a later -10001 reply can open the dialog again.
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        // Clearing the flag after a failed setup keeps it from staying true. If it
                        // stayed true, no later -10001 reply in this class could show a dialog.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    // appendRequestIdToMsg combines the server msg with the response headers. The
                    // original code stays on the AppException, so callers can tell -2, -10001 and
                    // other errors apart.
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                // The value of the if-expression, success or failure, becomes the value of the try
                // and so the function's return value.
                result //返回结果
            }
        } catch (e: Exception) {
            // Catches exceptions thrown by execute(), by fastjson parsing or by the body reads
            // above, and returns them as the failure instead of letting them reach the caller.
            Result.failure(e)
        }
    }

    /**
     * Requests user/getInfo and parses data into UserInfoBean. Reply handling matches
     * getHomeConfig step for step; only the path and the parameters differ.
     */
    suspend fun getUserInfo(): Result<UserInfoBean> {
        val map = mutableMapOf<String, Any>()
        // The only parameter is the current time in epoch milliseconds, turned into a decimal
        // string before it goes into the map.
        map["time"] = System.currentTimeMillis().toString()
        return try {
            val response = getCall(
                false,
                "user/getInfo",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                // The Elvis return leaves getUserInfo itself, so the if-expression below is never
                // evaluated for an empty body.
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                // Code 0 is the only success value. Every other number, positive or negative,
                // takes the error branch.
                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, UserInfoBean::class.java))
                }else{
                    // For a logged-out user, a -2 reply is reported only through the returned
                    // AppException; the dialog call is skipped.
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        // The && short-circuits, so the code is compared first. The flag is
                        // touched only for -10001 replies; any other error code leaves it as it
                        // is.
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            // This callback is one of two places in the method that set the flag
                            // back to false; the other is the catch below.
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    // A reply with code 5 and msg "m" therefore comes back as Result.failure
                    // holding an AppException with code 5 and the msg as extended by
                    // appendRequestIdToMsg.
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Requests reading-progress data and parses it into ReadProgressModel. isOpen is sent as
     * firstOpen in Boolean text form, so true becomes "true" and false becomes "false".
     */
    suspend fun getReadProcess(isOpen : Boolean): Result<ReadProgressModel> {
        val map = mutableMapOf<String, Any>()
        map["firstOpen"] = isOpen.toString()
        return try {
            // Differs from getReadProcessV2 only in this path, readProgress/info instead of
            // readProgress/infoV2. Changes to reply handling need to be made in both.
            val response = getCall(
                false,
                "readProgress/info",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                // Example: a body {"msg":"ok","data":{...}} with no code field reads as code 0 and
                // is parsed as a success.
                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, ReadProgressModel::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        // The inner try keeps dialog-setup errors away from the outer catch. The
                        // caller still receives the AppException carrying -10001 rather than the
                        // setup exception.
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        // Resetting here undoes the compareAndSet above, because the dialog whose
                        // callback would clear the flag may never have been shown.
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    // The failure keeps the server's code, for example -10001, even when the
                    // verify dialog above was skipped because another one already held the flag.
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the same request as getReadProcess, with the same reply handling, to
     * readProgress/infoV2. firstOpen carries isOpen as "true" or "false".
     */
    suspend fun getReadProcessV2(isOpen : Boolean): Result<ReadProgressModel> {
        val map = mutableMapOf<String, Any>()
        map["firstOpen"] = isOpen.toString()
        return try {
            val response = getCall(
                false,
                "readProgress/infoV2",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")
                val result = if (code == 0){
                    // A data field holding an array or a plain number cannot become an object.
                    // getJSONObject then throws, and the outer catch turns that into the returned
                    // failure.
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, ReadProgressModel::class.java))
                }else{
                    // SPManager.isLogined is read when the reply is handled, not when the request
                    // was sent.
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the activity id to activityV2/log/readActivity and returns whatever the data object
     * parses to as Any.
     */
    suspend fun reportActivityRead(activityId: Int): Result<Any> {
        val map = mutableMapOf<String, Any>()
        // The id goes into the map as an Int, not as a string, and getCall receives it with that
        // type.
        map["activityId"] = activityId
        return try {
            val response = getCall(
                false,
                "activityV2/log/readActivity",
                map,
                null,
                false,
                false,
                false
            ).execute()

            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    // With Any as the target, fastjson decides the runtime type, so the success
                    // value carries no bean fields.
                    Result.success(JSON.parseObject(data, Any::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Sends the activity id to activityV2/log/clickActivity. Everything else matches
     * reportActivityRead, including the Int-typed id.
     */
    suspend fun reportActivityClick(activityId: Int): Result<Any> {
        val map = mutableMapOf<String, Any>()
        map["activityId"] = activityId
        return try {
            val response = getCall(
                false,
                "activityV2/log/clickActivity",
                map,
                null,
                false,
                false,
                false
            ).execute()

            // A reply such as HTTP 503 gets the generic message and never reaches the code
            // branches, so no dialog can open for it.
            if (!response.isSuccessful) {
                Result.failure(Exception("网络请求失败,未知错误!"))
            } else {
                val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
                val code = body.getIntValue("code")

                val result = if (code == 0){
                    val data = body.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, Any::class.java))
                }else{
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())){
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)){
                            val authBeanStr = body.getJSONObject("data").toString()
                            val model = getAuthModel(authBeanStr)
                            showVerifyDialog(QDApplication.getInstance()!!, model) { showExpire.set(false) }
                        }
                    }catch (e:Exception){
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    val msg = appendRequestIdToMsg(body.getString("msg"), response.headers())
                    // As on every error path here, the AppException is returned, not thrown, so
                    // the outer catch never sees it.
                    Result.failure(AppException(msg, code))
                }
                result //返回结果
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

  /**
   * Sends four values to userTeacherVideoPlayInfo/syncUserVideoPlayProcess. Example: process 30,
   * groupId 2, teacherId 9 and url "v" give
   * {"process":30,"groupId":2,"teacherId":9,"openingVideoUrl":"v"}, with the three numbers kept as
   * Int.
   */
  suspend fun submitUserVideoPlayProcess(process: Int, groupId: Int, teacherId: Int, openingVideoUrl: String): Result<Any> {
    val params = mapOf("process" to process,"groupId" to groupId, "teacherId" to teacherId, "openingVideoUrl" to openingVideoUrl)
    return try {
      val response = getCall(false, "userTeacherVideoPlayInfo/syncUserVideoPlayProcess", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        // The return inside the try hands this if-expression straight back from the function. The
        // non-2xx else branch further down instead becomes the value of the try.
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, Any::class.java))
          } else {
            // The two nested checks behave like the combined condition in the functions above: the
            // dialog needs both code -2 and a logged-in state.
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                // Here the instance is passed without a !! assertion, unlike getHomeConfig, so
                // showVerifyDialog gets whatever getInstance returns.
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            // The message and code are built in one expression here. The content matches what the
            // earlier functions build with a separate msg variable.
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Requests a signature from mqtt/getSignature for the given user and parses data into
   * MqttSignature.
   */
  suspend fun getMqttSignature(userid: Int): Result<MqttSignature> {
    // Both values are strings: userid 42 is sent as "42", and type is always "app".
    val params = mapOf("userId" to "${userid}", "type" to "app")
    return try {
      val response = getCall(false, "mqtt/getSignature", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, MqttSignature::class.java))
          } else {
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              // Only a -10001 reply that finds the flag still false reaches getAuthModel. A second
              // such reply while a dialog holds the flag returns its failure straight away.
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Calls mqtt/startConnect for the given user and parses data into TopicBean. The user id is the
   * only parameter and is sent as a string.
   */
  suspend fun connectMqtt(userid: Int): Result<TopicBean> {
    val params = mapOf("userId" to "${userid}")
    return try {
      val response = getCall(false, "mqtt/startConnect", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        // In this layout a null body gives the generic failure through the if-expression below,
        // not through an early Elvis return.
        val result = response.body()
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, TopicBean::class.java))
          } else {
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                // When data is absent, this toString call throws, and the catch below clears the
                // flag that was just set.
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Calls backgroundStoryVideo/loginUnlockStory with the uid stored through SPManager. The id
   * comes from saved state at call time, not from a parameter.
   */
  suspend fun reportNewUser() : Result<Any> {
    val uid = SPManager.getUid(QDApplication.getContext())
    // The uid goes through a string template, so it is always sent as text.
    val params = mapOf("userId" to "${uid}")
    return try {
      val response = getCall(false, "backgroundStoryVideo/loginUnlockStory", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            // The success value is whatever fastjson builds from the data object as Any.
            Result.success(JSON.parseObject(data, Any::class.java))
          } else {
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Sends operateType, a reason id and an article id to article/userDisLikeArticle. Example:
   * operateType 1, disLikeReason 4 and id 77 give "1", "4" and "77" under operateType,
   * disLikeReasonId and articleId.
   */
  suspend fun likeArticle(
    operateType: Int,
    disLikeReason: Int,
    id: Int
  ): Result<Any> {
    // The parameters go in a fastjson JSONObject rather than a Kotlin map; getCall is called with
    // both forms in this class.
    val params = JSONObject()
    params.put("operateType", "${operateType}")
    // The parameter is named disLikeReason, but it is sent under the key disLikeReasonId.
    params.put("disLikeReasonId", "${disLikeReason}")
    params.put("articleId", "${id}")
    return try {
      val response = getCall(false, "article/userDisLikeArticle", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, Any::class.java))
          } else {
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              // Because && short-circuits, compareAndSet is never called for any code other than
              // -10001, and the flag is left untouched.
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Sends an article id and a read flag to article/setReadFlag. Example: id 12 and readFlag 1 give
   * {"id":"12","readflag":"1"}.
   */
  suspend fun setReadFlag(id: Int, readFlag: Int): Result<Any> {
    val params = HashMap<String, Any>()
    params["id"] = id.toString()
    // The key is spelled readflag, all lower case, unlike the readFlag parameter.
    params["readflag"] = readFlag.toString()
    return try {
      val response = getCall(false, "article/setReadFlag", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, Any::class.java))
          } else {
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            try {
              if (code == -10001 && showExpire.compareAndSet(false, true)) {
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              showExpire.set(false)
              e.printStackTrace()
            }
            // Every server code other than 0 ends here, whether or not a dialog was opened first.
            Result.failure(AppException(appendRequestIdToMsg(result.getString("msg"), response.headers()), code))
          }
        }
      } else {
        Result.failure(Exception("网络请求失败,未知错误!"))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

    /**
     * Loads a page of articles from articleListV2/list into AirticleListBean, optionally narrowed
     * by type.
     */
    suspend fun switchRecommendTag(
        type: Int?,
        page: Int = 1,
    ): Result<AirticleListBean> {
        // Example: type 3 and page 2 give {"enableSingleMaxNumLimit":"true","page":2,"type":"3"}.
        // With type null, the type key is left out and page falls back to its default of 1. page
        // stays an Int while the other values are strings.
        val param = mutableMapOf<String, Any?>(
            "enableSingleMaxNumLimit" to "true",
            "page" to page
        )
        // type is added only when it is non-null, so no null value is ever put in the map, even
        // though the map's Any? value type would allow one.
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
                // An empty body returns from the function here, so the code check below only runs
                // when there is a body.
                val jsBody = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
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
                        if (SPManager.isLogined(QDApplication.getContext())) {
                            showAccountExpireDialog()
                        }
                    }
                    try {
                        // The nested checks match the combined -10001 && compareAndSet condition
                        // used elsewhere: compareAndSet runs only after the code matches.
                        if (code == -10001) {
                            if (showExpire.compareAndSet(false, true)) {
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
                    // This explicit return leaves the function directly, while the success branch
                    // above becomes the value of the try expression.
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
            // Also catches a failure inside JSON.parseObject, for example a field whose value
            // cannot be converted to the type AirticleListBean declares.
            Result.failure(e)
        }
    }

    /**
     * Asks config/appUpdateInfoNew about the given version code and parses data into UpdateInfo.
     */
    suspend fun getUpdateInfo(
        versionCode:Long
    ): Result<UpdateInfo> {
        val param=JSONObject()
        // versionCode keeps its Long type inside the JSONObject, and platform is the lower-case
        // "android".
        param.put("versionCode",versionCode)
        param.put("platform","android")
        return try {
            // This call passes true as the postMethod flag, unlike most requests in this class.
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
                            if (showExpire.compareAndSet(false, true)) {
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
     * Calls goodsInfo/openTrialClass and returns the data field as a string instead of parsing it
     * into a bean.
     */
    suspend fun getParentClassInfo(): Result<String>{

        val wxLoginParam = HashMap<String, String?>()

        wxLoginParam.put("userId", SPManager.getUid(QDApplication.getContext()) )

        return try {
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
                    // fastjson's getString gives the JSON text when data is an object, the plain
                    // text when it is a string, and null when data is missing.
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
                            if (showExpire.compareAndSet(false, true)) {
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
     * Fetches the video with the given id from article/getVideo and parses data into videoInfo.
     */
    suspend fun getVideoInfo(videoId:Int): Result<videoInfo>{

        val param = HashMap<String, String>()
        // The id is converted to a string first, so 15 is sent as "15".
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
                            // A -10001 reply that arrives while another verify dialog holds the
                            // flag skips straight to the failure below.
                            if (showExpire.compareAndSet(false, true)) {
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
     * Sends the video id to article/postVideo and returns data parsed as Any.
     */
    suspend fun receiveVideo(videoId: Int): Result<Any> {

        val param = HashMap<String, String>()
        param["id"] = videoId.toString()
        return try {
            // This call passes true as the postMethod flag, while getVideoInfo passes false with
            // the same id parameter.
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
                            if (showExpire.compareAndSet(false, true)) {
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
     * Reports watch data to logV2/watchVideo, sending readTime under the key watchTime.
     */
    suspend fun watchVideoLog(
        id:Int,
        videoType: String,
        readTime: Long
    ): Result<Any> {

        // Example: id 5, videoType "a" and readTime 120 give
        // {"videoType":"a","id":5,"watchTime":120}, with id kept as Int and watchTime as Long.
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
                // A null body returns the generic failure directly from the function, before code
                // is read.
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
                            if (showExpire.compareAndSet(false, true)) {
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
     * Reports that the user started watching a background story video.
     */
    suspend fun watchBackgroundStory(videoId: Int, videoType:String): Result<Any?> {
        // videoId is kept as an Int here, while watchBackgroundStoryEnd sends its id as a string.
        val mapParams =
            mapOf("videoType" to videoType,
                "videoId" to videoId
            )
        return try {
            // The named arguments set only postMethod, path and params; the other getCall
            // parameters take their declared defaults.
            val response = getCall(
                postMethod = false,
                path =  "backgroundStoryVideo/userWatch",
                params = mapParams
            ).execute()
            if (response.isSuccessful) {
                val jsonObject = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    // The when splits the reply into three cases: 0 parses data, -2 handles
                    // expiry, and every other code goes to else, where only -10001 can open the
                    // verify dialog.
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            // The -2 branch returns at once and never touches showExpire.
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                // Codes other than -10001 skip the dialog block entirely and reach
                                // the failure with their own code.
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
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
     * Reports that the user finished watching a background story video.
     */
    suspend fun watchBackgroundStoryEnd(videoId: Int): Result<Any?> {
        // Only videoId is sent, and as a string: 8 becomes "8". videoType is not part of this
        // request.
        val mapParams =
            mapOf("videoId" to videoId.toString(),
        )
        return try {
            // Uses the same named-argument form as watchBackgroundStory, with the userWatchEnd
            // path.
            val response = getCall(
                postMethod = false,
                path =  "backgroundStoryVideo/userWatchEnd",
                params = mapParams
            ).execute()
            if (response.isSuccessful) {
                val jsonObject = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            // Success data is parsed as Any, so the Result carries no typed
                            // fields.
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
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
     * Loads the user's reading history.
     * @param pageSize 阅读历史每页条数
     */
    suspend fun getUserHistory(pageSize: Int? = null): Result<List<NewMore>?> {
        // A null pageSize still sends the key, with an empty string as its value. pageSize 20
        // sends "20".
        val mapParams =
            mapOf("pageSize" to (pageSize?.toString() ?: ""))
        return try {
            // Only postMethod, path and params are passed, by position; the other parameters use
            // getCall's defaults.
            val response = getCall(false, "artilceList/readhistorylist", mapParams).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            // data has three outcomes. A missing array gives success(null), []
                            // gives an empty list, and any other array is parsed into a list of
                            // NewMore.
                            val jsonArray = jsonObject.getJSONArray("data")
                            if (jsonArray == null) {
                                Result.success(null)
                            } else if (jsonArray.isEmpty()) {
                                Result.success(emptyList())
                            } else {
                                val jsonArrayStr = jsonArray.toJSONString() ?: ""
                                val list = JSON.parseArray(jsonArrayStr, NewMore::class.java)
                                Result.success(list)
                            }
                        }
                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
                        else -> {
                            try {
                                // The code is read from the body again instead of using the local
                                // code; both give the same value.
                                if (jsonObject.getIntValue("code") == -10001 && showExpire.compareAndSet(false, true)) {
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            // The message is split across two locals here, but the resulting
                            // AppException matches the one-expression form used elsewhere.
                            val msg = jsonObject.getString("msg")
                            val requestMsg = appendRequestIdToMsg(msg, response.headers())
                            Result.failure(AppException(requestMsg, code))
                        }
                    }
                } else {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                }
            } else {
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            // Exceptions from parseArray, for example an element that cannot become a NewMore, end
            // here as the failure.
            Result.failure(e)
        }
    }

    /**
     * 预约云阅读
     */
    suspend fun reserveCloudReading(
        appointmentId: Long
    ): Result<Any?> {
        // appointmentId is sent as a string under cloudReadingTimeSpanId, so 9001 becomes "9001".
        val json = JSONObject().apply {
            put("cloudReadingTimeSpanId", appointmentId.toString())
        }
        return try {
            // useAccountId = true is set by name. This is the only request in this class that
            // passes that argument.
            val response = getCall(false, "cloudReading/appointment", json, useAccountId = true).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }

                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }

                        else -> {
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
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
     * Sends the device token together with device and app information.
     */

    suspend fun sendDeviceToken(context: Context): Result<Any?> {
        // The token and every device field are read before the try below. An exception from these
        // lookups therefore reaches the caller instead of becoming Result.failure.
        val deviceToken = SPUtil.getStringValue(context, "deviceToken")
        val json = JSONObject().apply {
            put("deviceType", Build.MODEL)
            put("systemVersion", Build.VERSION.RELEASE)
            // appVersion comes from ApkUtil.getVersionCode with the context passed to this
            // function, not the class's cx.
            put("appVersion", ApkUtil.getVersionCode(context))
            put("deviceToken", deviceToken)
            put("brand", Build.BRAND)
            // Here platform is "Android" with a capital A, whereas getUpdateInfo sends "android".
            put("platform", "Android")
            // The value from LUtils.getA_Umd goes through StringUtil.makeMd5 before it is added,
            // so the raw value itself is not put in the JSON.
            put("umd", StringUtil.makeMd5(LUtils.getA_Umd()))
            // Screen size is sent as the string form of getScreenInch's result; resolution is sent
            // as SQDeviceInfoUtil returns it.
            put("size", SQDeviceInfoUtil.getScreenInch(context).toString())
            put("resolution", SQDeviceInfoUtil.getResolution(context))
        }
        return try {
            // Sends the JSON with the postMethod flag true and getCall's defaults for the
            // remaining parameters.
            val response = getCall(true, "user/sendDeviceMsg", json).execute()
            if (response.isSuccessful) {
                val jsonObject: JSONObject? = response.body()
                if (jsonObject != null) {
                    val code = jsonObject.getIntValue("code")
                    when (code) {
                        0 -> {
                            Result.success(JSON.parseObject(jsonObject.getJSONObject("data")?.toJSONString()
                                ?: "", Any::class.java
                            ))
                        }

                        -2 -> {
                            //dialog 强制退出app
                            if (SPManager.isLogined(QDApplication.getContext())) {
                                showAccountExpireDialog()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }

                        else -> {
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    val authModel = getAuthModel(jsonObject.getJSONObject("data").toString())
                                    showVerifyDialog(QDApplication.getInstance(), authModel) { showExpire.set(false) }
                                }
                            } catch (e: Exception) {
                                showExpire.set(false)
                                e.printStackTrace()
                            }
                            Result.failure(AppException(appendRequestIdToMsg(jsonObject.getString("msg"), response.headers()), code))
                        }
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
     * Requests schoolIndex with no parameters and parses data into SchoolIndexBean. The whole body
     * is a try expression, so the Result of each branch is the function's value.
     */
    suspend fun getSchoolInfo(): Result<SchoolIndexBean> = try {
        val path = "schoolIndex"
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // Each branch gives Result.failure an explicit type argument, so every branch has
                // the same Result<SchoolIndexBean> type.
                Result.failure<SchoolIndexBean>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    // A missing data object passes an empty string to parseObject instead of a
                    // null argument.
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        SchoolIndexBean::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            // The application is cast to Context, and the callback that clears the
                            // flag is written as an explicit DialogXRunnable<CustomDialog>. It is
                            // the same callback that other functions pass as a trailing lambda.
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<SchoolIndexBean>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<SchoolIndexBean>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<SchoolIndexBean>(e)
    }

    /**
     * Requests hdV3/getEntryStatus and returns the data field as a plain string.
     */
    suspend fun getEntryIconInfo(): Result<String> = try {
        val path = "hdV3/getEntryStatus"
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<String>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    // When data is missing, getString returns null and the cast to String throws;
                    // the outer catch returns that exception as the failure.
                    val data = body.getString("data") as String
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        // A -10001 reply meets the same shared gate as the other requests, so
                        // concurrent calls open only one verify dialog between them.
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<String>(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } else {
            Result.failure<String>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<String>(e)
    }

    /**
     * Calls testWord/refuseRemindRetest with null parameters and returns data parsed as Any.
     */
    suspend fun reportRefuseRetest(): Result<Any> = try {
        val path = "testWord/refuseRemindRetest"
        val params = emptyMap<String, String>()
        val response = getCall(false, path, null, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    // Empty or missing data reaches parseObject as an empty string.
                    val data = JSON.parseObject(dataObject?.toJSONString() ?: "", Any::class.java)
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }

    /**
     * Sends afterRead to hdV3/checkPopup as "true" or "false" and returns the data field as a
     * string.
     */
    suspend fun hdCheckPopup(afterRead: Boolean): Result<String> = try {
        val path = "hdV3/checkPopup"
        val params = mapOf(
            "afterRead" to afterRead.toString()
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<String>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    // As in getEntryIconInfo, a missing data field makes this cast throw, and the
                    // call ends as a failure from the outer catch.
                    val data = body.getString("data") as String
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<String>(
                        AppException(
                            appendRequestIdToMsg(body.getString("msg"), response.headers()),
                            code
                        )
                    )
                }
            }
        } else {
            Result.failure<String>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<String>(e)
    }

    /**
     * Sends the selected text to userSourceInfo/submit. A null content is sent as an empty string,
     * so the selectText key is always present.
     */
    suspend fun submitPopupOption(content: String?): Result<Any> = try {
        val path = "userSourceInfo/submit"
        val params = mapOf(
            "selectText" to (content ?: "")
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        Any::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }

    /**
     * Sends popupKey to mpmall/reportPopupShown and returns data parsed as Any.
     */
    suspend fun postMallPopupShown(popupKey: String): Result<Any> = try {
        val path = "mpmall/reportPopupShown"
        val params = mapOf(
            "popupKey" to popupKey
        )
        val response = getCall(false, path, params, null, false, false, false).execute()
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                Result.failure<Any>(Exception("网络请求失败,未知错误!"))
            } else {
                val code = body.getIntValue("code")
                if (code == 0) {
                    val dataObject = body.getJSONObject("data")
                    val data = JSON.parseObject(
                        dataObject?.toJSONString() ?: "",
                        Any::class.java
                    )
                    Result.success(data)
                } else {
                    // 登录过期时弹出重新登录界面
                    if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    try {
                        if (code == -10001 && showExpire.compareAndSet(false, true)) {
                            val data = body.getJSONObject("data")
                            val authModel = getAuthModel(data.toString())
                            showVerifyDialog(
                                QDApplication.getInstance() as Context,
                                authModel,
                                DialogXRunnable<CustomDialog> { showExpire.set(false) }
                            )
                        }
                    } catch (e: Exception) {
                        showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure<Any>(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
                }
            }
        } else {
            Result.failure<Any>(Exception("网络请求失败,未知错误!"))
        }
    } catch (e: Exception) {
        Result.failure<Any>(e)
    }

    /**
     * 获取提醒信息
     */
    suspend fun getRemindInfo(): Result<RemindBean?> {
        // Requests teacherInfo/end and parses data into RemindBean; the nullable result type
        // allows a success whose value is null.
        return try {
            // 使用同步方式执行网络请求
            val response = this.getCall(false, "teacherInfo/end", null, null, false, false, false).execute()
            if (response.isSuccessful) {
                val baseModel = response.body()
                if (baseModel == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = baseModel.getIntValue("code")
                    // The when uses full conditions rather than a subject. 0 is the only success,
                    // and everything else, including -2 and -10001, takes the else branch.
                    when {
                        code == 0 -> {
                            // 请求成功
                            val remindBean =
                                JSON.parseObject(
                                    baseModel.getJSONObject("data")?.toJSONString() ?: "",
                                    RemindBean::class.java)
                            // A missing data field becomes an empty string, which fastjson's
                            // parseObject turns into null, so the caller then receives success
                            // holding null.
                            Result.success(remindBean)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    val json = baseModel.getJSONObject("data").toString()
                                    // This uses the receiver form json.getAuthModel(); most other
                                    // functions call getAuthModel(data) with the string as an
                                    // argument.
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
     * 获取标签信息
     */
    suspend fun getLabelInfo(): Result<ReadLabelInfo?> {
        // Requests articleListV2/getLabelInfoV3 and parses data into ReadLabelInfo.
        return try {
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
                                // Any exception from reading data, building the AuthModel or
                                // showing the dialog is caught below, and that catch clears the
                                // flag.
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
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
        // Requests readProgress/getReadProgressChangeStatus and parses data into
        // ReadProgressChangeStatus.
        return try {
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
                            // Success holds null when data was missing, which the nullable result
                            // type permits.
                            Result.success(readProgressChangeStatus)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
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
        // Calls readProgress/reportMedalPopupCompletion without parameters and parses the success
        // data as Any.
        return try {
            // The postMethod flag is false for this call, as it is for most requests here.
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
                            Result.success(any)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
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
        // Requests activityV2/getOtherActivity and parses data into HomeUserActivityDTO.
        return try {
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
                // A 2xx reply with no body fails with the generic message, not with an
                // AppException, so that failure carries no code.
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
                            Result.success(homeUserActivityDTO)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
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
        // Requests userTeacherVideoPlayInfo/getByUserId and parses data into OpeningVideoData; no
        // user id is sent from here.
        return try {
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
                            Result.success(openingVideoData)
                        }

                        else -> {
                            // 请求失败
                            if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                                // 弹窗
                                showAccountExpireDialog()
                            }
                            try {
                                if (code == -10001 && showExpire.compareAndSet(false, true)) {
                                    // getJSONObject(...).toString() throws when data is missing,
                                    // and the catch below then clears the flag.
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
     * Requests award/show and parses data into AwardShowBean. A failed HTTP status and an empty
     * body are handled with early returns instead of nested branches.
     */
    suspend fun getAwardShow(): Result<AwardShowBean?> {
        return try {
            val call = getCall(false, "award/show", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                // This early return exits from inside the try; the outer catch plays no part in
                // it.
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // orEmpty turns a null JSON text into an empty string, the same result as the ?:
                // "" used elsewhere.
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, AwardShowBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    // Same gate as in the other requests: only a caller that flips the flag from
                    // false to true builds the AuthModel.
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    // If a setup step threw, the flag is cleared here.
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Requests config/userAgreement and parses data into ProtocolBean.
     */
    suspend fun getProtocol(): Result<ProtocolBean> {
        return try {
            val call = getCall(false, "config/userAgreement", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, ProtocolBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                // The server code is kept, so callers can tell -2 and -10001 apart from other
                // errors.
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Requests the popup path and parses data into UserVipGroupUpgradeBean.
     */
    suspend fun getUpClassInfo(): Result<UserVipGroupUpgradeBean?> {
        return try {
            val call = getCall(false, "popup", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, UserVipGroupUpgradeBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Requests parentClass/getVideo/fine/text and parses data into ParentClassData.
     */
    suspend fun getParentClassListData(): Result<ParentClassData?> {
        return try {
            val call =
                getCall(false, "parentClass/getVideo/fine/text", null, null, false, false, false)
            val response =
                call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, ParentClassData::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * Requests article/disLikeReason and returns its data array as a list of DisLikeReasonBean.
     */
    suspend fun getDisLikeReasonList(): Result<List<DisLikeReasonBean?>?> {
        return try {
            val call = getCall(false, "article/disLikeReason", null, null, false, false, false)
            val response = call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body()
            if (body == null) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val code = body.getIntValue("code")
            if (code == 0) {
                // A missing array returns success(null) at once, so callers get no list at all
                // rather than an empty one.
                val array = body.getJSONArray("data") ?: return Result.success(null)
                // An empty array returns emptyList() without calling the parser.
                if (array.isEmpty()) {
                    return Result.success(emptyList())
                }
                // Example: data [{...},{...}] becomes a two-element list. The array is written
                // back to JSON text first, because parseArray takes a string.
                Result.success(JSON.parseArray(array.toJSONString(), DisLikeReasonBean::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    /**
     * 获取用户休息阅读时间
     */
    suspend fun getRestTime(): Result<RestTimeInfo> {
        // Requests schoolIndex/getUserRestTime and parses data into RestTimeInfo.
        return try {
            val call =
                getCall(false, "schoolIndex/getUserRestTime", null, null, false, false, false)
            val response =
                call.execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val body = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            val code = body.getIntValue("code")
            if (code == 0) {
                // A missing data object becomes an empty string before parseObject.
                val data = body.getJSONObject("data")?.toJSONString().orEmpty()
                Result.success(JSON.parseObject(data, RestTimeInfo::class.java))
            } else {
                if (code == -2 && SPManager.isLogined(QDApplication.getContext())) {
                    showAccountExpireDialog()
                }
                try {
                    if (code == -10001 && showExpire.compareAndSet(false, true)) {
                        val data = body.getJSONObject("data").toString()
                        val model = getAuthModel(data)
                        showVerifyDialog(QDApplication.getInstance(), model,
                            DialogXRunnable {
                            }
                        )
                    }
                } catch (e: Exception) {
                    showExpire.set(false)
                    e.printStackTrace()
                }
                Result.failure(AppException(appendRequestIdToMsg(body.getString("msg"), response.headers()), code))
            }
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    //获取今日阅读list
    suspend fun getTodayReadTaskList(): Result<List<NewMore>?> {
        // The try is a statement here, so every exit uses an explicit return, including the one in
        // the catch.
        try {
            val response = getCall(
                false, "articleListV2/getTodayReadTaskList", null, null, false, false,
                false
            ).execute()
            // The outer return if hands back either the inner if-expression's result or the
            // generic failure for non-2xx statuses.
            return if (response.isSuccessful) {
                val responseBody = response.body()

                return if (responseBody == null) {
                    Result.failure(Exception("网络请求失败,未知错误!"))
                } else {
                    val code = responseBody.getIntValue("code")
                    if (code == 0) {
                        val dataArray = responseBody.getJSONArray("data")
                        // Three outcomes: no data array gives success(null), an empty array gives
                        // an empty list, and a filled array is parsed into NewMore items.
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
                        if(code==-2){
                            if(SPManager.isLogined(QDApplication.getContext())){
                                showAccountExpireDialog()
                            }
                        }
                        try {
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

                                var data = responseBody!!.getJSONObject("data").toString()
                                var authModel = getAuthModel(data)
                                showVerifyDialog(
                                    QDApplication.getInstance(),
                                    authModel,
                                    { }
                                )
                            }
                        } catch (e: Exception) {
                            // The gate is cleared if reading data or opening the dialog threw.
                            showExpire.set(false)
                            e.printStackTrace()
                        }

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
                Result.failure(Exception("网络请求失败,未知错误!"))
            }
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    //获取阅读通知
    suspend fun getCloudReadingNotice(): Result<NoticeInfoBean> {
        // Requests cloudReading/notice and parses data into NoticeInfoBean, with the same
        // explicit-return layout as getTodayReadTaskList.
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

                        // Missing data reaches parseObject as an empty string.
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
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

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
        // Requests cloudReading/list and returns the data array as CloudLessonInfo items.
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
                        val dataArray = responseBody.getJSONArray("data")
                        // Null data gives success(null), an empty array gives an empty list, and
                        // otherwise the array is parsed.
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
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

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
        // Calls testWord/cleanTest without parameters and returns data parsed as Any.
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
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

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
        // Calls voiceMessageRecord/setUserMessage with the literal text {} as its parameters and
        // returns data parsed as Any.
        try {
            // The postMethod flag is true, and the parameters argument is a String here rather
            // than a map or a JSONObject.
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
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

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
        // Calls hdV3/adopt and parses data into HaplessdogPageInitDataDTO.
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
                            if (code == -10001 && showExpire.compareAndSet(false, true)) {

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

    // 拒绝领养提醒
    suspend fun refuseAdopt(): Result<HaplessdogPageInitDataDTO> {
        // Calls hdV3/refuseRemindAdopt and parses data into HaplessdogPageInitDataDTO. Its when
        // gives -10001 a branch of its own.
        return try {
            val response = getCall(false, "hdV3/refuseRemindAdopt", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            // Binding code in the when subject keeps it in scope for the AppException built in
            // each branch.
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, HaplessdogPageInitDataDTO::class.java))
                }
                -2 -> {
                    // Only a user SPManager reports as logged in gets the expiry dialog; the
                    // failure below is returned either way.
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    // 只弹出一次验证弹窗，失败时允许再次弹出
                    try {
                        // The flag is named through the BaseModel class, so it is class-level
                        // state shared by every BaseModel instance rather than one flag per
                        // ReadUseCase.
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        // This undoes the compareAndSet above when building the AuthModel or
                        // opening the dialog threw.
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    // Codes other than 0, -2 and -10001 return the server message and code without
                    // any dialog.
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 小狗升级
    suspend fun upgradeDog(): Result<Any> {
        // Calls hdV3/upgrade and returns data parsed as Any, with the same four-branch when as
        // refuseAdopt.
        return try {
            val response = getCall(false, "hdV3/upgrade", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, Any::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // 获取弹窗选项文字
    suspend fun getPopupOptionList(): Result<List<String>?> {
        // Requests userSourceInfo/getSelectText and returns its data array as a list of strings.
        return try {
            val response = getCall(false, "userSourceInfo/getSelectText", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONArray("data")
                    // A missing array returns success(null), and an empty one returns an empty
                    // list; both returns leave the function before the parse below.
                    if (data==null) {
                        return Result.success(null)
                    }
                    if (data.isEmpty()) {
                        return Result.success(listOf())
                    }
                    // Example: data ["a","b"] becomes a list holding "a" and "b".
                    Result.success(JSON.parseArray(data.toJSONString() ?: "", String::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            // This function passes a GetResponseArrayRunnable where the
                            // neighbouring functions pass a GetResponseObjRunnable.
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseArrayRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Requests mpmall/getPopupInfo and parses data into MallPopupInfo.
     */
    suspend fun getMallPopup(): Result<MallPopupInfo> {
        return try {
            val response = getCall(false, "mpmall/getPopupInfo", null, null, false, false, false).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, MallPopupInfo::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 获取登录118用户额外次数信息
     */
    suspend fun getLogin118GiftInfo(): Result<Login118GiftInfoBean> {
        // Requests naturalFlow118/getIncreaseFreeArticleInfo and parses data into
        // Login118GiftInfoBean.
        return try {
            val response = getCall(
                false,
                "naturalFlow118/getIncreaseFreeArticleInfo",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    val data = obj.getJSONObject("data")?.toJSONString() ?: ""
                    Result.success(JSON.parseObject(data, Login118GiftInfoBean::class.java))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Requests config/isNatureByUserId and returns the data field as a string without parsing; no
     * user id is passed from here.
     */
    suspend fun isNatureUserById(): Result<String> {
        return try {
            val response = getCall(
                false,
                "config/isNatureByUserId",
                null,
                null,
                false,
                false,
                false
            ).execute()
            if (!response.isSuccessful) {
                return Result.failure(Exception("网络请求失败,未知错误!"))
            }
            val obj = response.body() ?: return Result.failure(Exception("网络请求失败,未知错误!"))
            when (val code = obj.getIntValue("code")) {
                0 -> {
                    // Any data value comes back in text form: an object becomes its JSON text and
                    // a number its digits.
                    Result.success(obj.getString("data"))
                }
                -2 -> {
                    if (SPManager.isLogined(QDApplication.getContext())) {
                        showAccountExpireDialog()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
                -10001 -> {
                    try {
                        if (BaseModel.showExpire.compareAndSet(false, true)) {
                            val authModel = getAuthModel(obj.getJSONObject("data").toString())
                            showVerifyDialog(QDApplication.getInstance(), authModel, GetResponseObjRunnable())
                        }
                    } catch (e: Exception) {
                        BaseModel.showExpire.set(false)
                        e.printStackTrace()
                    }
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }

                else -> {
                    Result.failure(AppException(appendRequestIdToMsg(obj.getString("msg"), response.headers()), code))
                }
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
