package com.pelralia.melmenex.viewmodel

import cn.drarolix.common.sp.SPManager
import cn.drarolix.httpframe.AppException

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseModel
import com.pelralia.melmenex.bean.cloud.TopicBean
import com.pelralia.melmenex.mqtt.MqttSignature
import com.pelralia.melmenex.utils.getAuthModel
import com.pelralia.melmenex.utils.showVerifyDialog

// Request functions that call the server and turn each reply into a result.
class ReadUseCase:BaseModel() {

  /**
   * Sends how far the user has got in a teacher's video, for one group, along with the opening
   * video URL.
   */
  suspend fun submitUserVideoPlayProcess(process: Int, groupId: Int, teacherId: Int, openingVideoUrl: String): Result<Any> {
    val params = mapOf("process" to process,"groupId" to groupId, "teacherId" to teacherId, "openingVideoUrl" to openingVideoUrl)
    return try {
      val response = getCall(false, "userTeacherVideoPlayInfo/syncUserVideoPlayProcess", params, null, false, false, false).execute()
      if (response.isSuccessful) {
        val result = response.body()
        // A success status with no body gives the same generic failure as a non-success status.
        return if (result == null) {
          Result.failure(Exception("网络请求失败,未知错误!"))
        } else {
          val code = result.getIntValue("code")
          if (code == 0) {
            // If the reply has no data object, an empty string is parsed in place of the data.
            val data = result.getJSONObject("data")?.toJSONString() ?: ""
            Result.success(JSON.parseObject(data, Any::class.java))
          } else {
            // On -2 the expiry dialog appears only for a logged-in user. The call still returns a
            // failure either way.
            if (code == -2) {
              if (SPManager.isLogined(QDApplication.getContext())) {
                showAccountExpireDialog()
              }
            }
            // This try is separate from the one around the call. A failure while building the
            // dialog is only logged, and the server's code and message are still returned below.
            try {
              // The flag lets only one verification dialog open at a time. The dialog's callback
              // clears it, so a later -10001 reply can open a new dialog.
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
                val p = result.getJSONObject("data").toString()
                val authModel = getAuthModel(p)
                val application = QDApplication.getInstance()
                showVerifyDialog(application, authModel) { showExpire.set(false) }
              }
            } catch (e:Exception) {
              // Clearing the flag here keeps it from staying set when reading the data or showing
              // the dialog throws. Otherwise no verification dialog could open again.
              showExpire.set(false)
              e.printStackTrace()
            }
            // The failure keeps the server's code, so callers can tell -2 and -10001 apart from
            // other errors. The message has the request id from the response headers appended.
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
   * Asks the server for an MQTT signature for this user. Success carries the parsed data object as
   * MqttSignature.
   */
  suspend fun getMqttSignature(userid: Int): Result<MqttSignature> {
    // The user id is sent as a string, and the type is always "app".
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
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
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
   * Starts an MQTT connection for this user on the server side. Success carries the returned data
   * as TopicBean.
   */
  suspend fun connectMqtt(userid: Int): Result<TopicBean> {
    val params = mapOf("userId" to "${userid}")
    return try {
      val response = getCall(false, "mqtt/startConnect", params, null, false, false, false).execute()
      if (response.isSuccessful) {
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
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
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
   * Calls the login unlock endpoint for background story videos. The uid is read from local
   * storage.
   */
  suspend fun reportNewUser() : Result<Any> {
    val uid = SPManager.getUid(QDApplication.getContext())
    val params = mapOf("userId" to "${uid}")
    return try {
      val response = getCall(false, "backgroundStoryVideo/loginUnlockStory", null, null, false, false, false).execute()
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
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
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
   * Sends the operation type, the dislike reason id and the article id. All three are sent as
   * strings.
   */
  suspend fun likeArticle(
    operateType: Int,
    disLikeReason: Int,
    id: Int
  ): Result<Any> {
    val params = JSONObject()
    params.put("operateType", "${operateType}")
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
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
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
   * Sets the read flag of one article. Both the id and the flag are sent as strings.
   */
  suspend fun setReadFlag(id: Int, readFlag: Int): Result<Any> {
    val params = HashMap<String, Any>()
    params["id"] = id.toString()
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
              if (code == -10001 && !showExpire.get()) {
                showExpire.set(true)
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

}
