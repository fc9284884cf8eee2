/*
 * Exposes a home page's data and actions by forwarding each call to DmHomePageCase. The suspend
 * functions switch to Dispatchers.IO and return the result, null, or a status code to the caller.
 * The other calls run inside request and report through UnPeekLiveData posts or tips. The emoji
 * list is kept in a private cache after its first successful fetch, and each successful send
 * copies the new remaining count into that cache.
 */
package com.pelralia.melmenex.viewmodel.dm

import cn.drarolix.httpframe.AppException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.deskmate.DMPageInitInfo
import com.pelralia.melmenex.bean.deskmate.DmMessageEmoji
import com.pelralia.melmenex.bean.deskmate.DmSendLeaveMessageDTO
import com.pelralia.melmenex.bean.deskmate.DmUserTaskProgressDTO
import com.pelralia.melmenex.bean.deskmate.FlowerDetail
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DmHomePageViewModel : BaseViewModel() {

  /**
   * Cache filled by fetchAllMessageEmoji. sendLevelDmMessage updates its userCanLeaveWordCount,
   * but while the cache is still null a send leaves it null.
   */
  private var dmSendLeaveMessageDTO : DmSendLeaveMessageDTO? = null

  private val dmHomePageCase = DmHomePageCase()

  val dmProgressLiveData = UnPeekLiveData<DmUserTaskProgressDTO>()

  val dmMessagePopLiveData = UnPeekLiveData<DmMessageEmoji>()

  val sendLevelMessageSuccessLiveData = UnPeekLiveData<DmMessageEmoji>()

  suspend fun fetchDmPageInitInfo(
  ) : DMPageInitInfo?{
    return withContext(Dispatchers.IO){
      dmHomePageCase.fetchDmPageInitInfo().getOrNull()
    }
  }

  suspend fun fetchFlowerDetail(
  ) : List<FlowerDetail>? {
    return withContext(Dispatchers.IO){
      dmHomePageCase.fetchFlowerDetail().getOrNull()
    }
  }

  suspend fun breakupDmRelation(params: Map<String, String>){
    withContext(Dispatchers.IO){
      dmHomePageCase.breakupDmRelation(params)
    }
  }

  /**
   * Returns 0 on success, the AppException's code for backend errors, and -1 for any other
   * failure.
   */
  suspend fun sendTaskNotification() :Int? {
    return withContext(Dispatchers.IO){
      dmHomePageCase.sendTaskNotification().fold(
        onSuccess = { 0 },
        onFailure = {
          if (it is AppException) {
            // 后端错误，返回错误码
            it.code
          } else {
            // 其他异常
            -1
          }
        }
      )
    }
  }

  /**
   * 发送阅读完成通知
   */
  fun sendCompleteReadNotification(){
    request {
      val sendResult = dmHomePageCase.sendCompleteReadNotification()
      if (sendResult.isSuccess){
        tips("提醒成功")
      }
      // A Result holds either a value or an exception, so exactly one of the two tips is shown.
      sendResult.exceptionOrNull()?.let {
        tipsNetError(it.message ?: "提醒失败")
      }
    }
  }

  /**
   * 获取阅读进度
   */
  fun fetchReadProgressInfo(){
    request {
      val sendResult = dmHomePageCase.fetchReadProgressInfo()
      sendResult.onSuccess {
        dmProgressLiveData.postValue(it)
      }

      sendResult.exceptionOrNull()?.let {
        tipsNetError(it.message)
      }
    }
  }

  /**
   * 获取所有留言表情，已有缓存时直接返回
   */
  suspend fun fetchAllMessageEmoji(): DmSendLeaveMessageDTO? {
    // A cache hit returns without a network call. Callers arriving before the first fetch finishes
    // each start their own request.
    dmSendLeaveMessageDTO?.let {
      return it
    }

    // The request block runs in its own coroutine, so this deferred carries its result back to the
    // awaiting caller. A failure completes it with null, which stops await from waiting forever.
    val deferred = CompletableDeferred<DmSendLeaveMessageDTO?>()

    request {
      val sendResult = dmHomePageCase.fetchAllMessageEmoji()
      sendResult.onSuccess {
        dmSendLeaveMessageDTO = it
        deferred.complete(it)
      }

      sendResult.exceptionOrNull()?.let {
        deferred.complete(null)
      }
    }

    // 等待异步返回结果
    return deferred.await()
  }

  /**
   * 发送留言
   */
  fun sendLevelDmMessage(emoji: DmMessageEmoji){
    request {
      val sendResult = dmHomePageCase.sendLevelDmMessage(
        emoji.id ?: 0
      )
      sendResult.onSuccess {
        val resource = it
        dmSendLeaveMessageDTO = dmSendLeaveMessageDTO?.copy(userCanLeaveWordCount = resource.userCanLeaveWordCount)
        tips("发送成功")
        // 通知成功
        sendLevelMessageSuccessLiveData.postValue(emoji)
      }

      sendResult.exceptionOrNull()?.let {
        tips(it.message ?: "发送失败")
      }
    }
  }

  /**
   * 获取用户当前表情
   */
  fun getUserCurrentEmoji(){
    request {
      val sendResult = dmHomePageCase.getUserCurrentEmoji()
      sendResult.onSuccess {
        // A successful but null payload posts nothing, so observers keep their last value.
        it?.let {
          dmMessagePopLiveData.postValue(it)
        }
      }

      sendResult.exceptionOrNull()
    }
  }


}
