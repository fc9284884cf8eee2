package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import com.pelralia.melmenex.QDApplication
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.dialog.DialogType
import com.pelralia.melmenex.mqtt.MqttCenter
import com.pelralia.melmenex.utils.getMyUidFormSP
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    companion object

    private val _articleListState = MutableStateFlow(ArticleListState())
    private val _cloudReadState = MutableStateFlow(CloudReadState())

    private val userCase = ReadUseCase()

    /**
     * 获取不喜欢原因列表
     */
    fun getDisLikeReasonList() {
        request {
            userCase.getDisLikeReasonList().onSuccess { list ->
                _articleListState.update { it.copy(disLikeReasonList = list) }
            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 获取视频信息并弹出视频弹窗
     */
    fun getVideoInfo(videoId: Int) {
        request {
            // A null video still counts as success and shows no dialog.
            userCase.getVideoInfo(videoId).onSuccess { video ->
                video?.let {
                    addDialogEvent(DialogType.OneVideoDialog(it))
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }


    fun receiveVideo(videoId: Int) {
        request {
            // Success needs no handling here; only a failure is shown, as a network error tip.
            userCase.receiveVideo(videoId).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 上报观看视频记录
     */
    fun watchVideoLog(id: Int, videoType: String, readTime: Long) {
        request {
            userCase.watchVideoLog(id, videoType, readTime).onSuccess {

            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    fun watchBackgroundStory(videoId: Int, videoType: String) {
        request {
            userCase.watchBackgroundStory(videoId, videoType).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    fun watchBackgroundStoryEnd(videoId: Int) {
        request {
            userCase.watchBackgroundStoryEnd(videoId).onSuccess {

            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    //用户新增
    fun reportNewUser() {
        request {
            userCase.reportNewUser().onSuccess {

            }.onFailure {
                it.printStackTrace()
                tipsNetError(it.message)
            }
        }
    }

    // mqtt 逻辑
    fun getMqttSignature() {
        // 说明已经拿到 mqtt 签名了
        if (_cloudReadState.value.mqttSignature.get() != null) {
            // Returning early keeps the stored signature, so later calls neither refetch nor
            // reconnect.
            return
        }
        val context = QDApplication.getContext()
        val myUidFormSP = getMyUidFormSP(context)
        // A uid of 0 stops here before any request, so no signature is fetched until a uid is
        // stored.
        if (myUidFormSP == 0) {
            return
        }
        request {
            // Two overlapping calls can both pass the early null check. getAndSet lets only the
            // first one to store a signature call connectMqtt, so the connection starts once.
            userCase.getMqttSignature(myUidFormSP).onSuccess {
                // 之前没有签名时才去连接
                if (_cloudReadState.value.mqttSignature.getAndSet(it) == null) {
                    // 发送给服务器，交换 MQTT 主题
                    connectMqtt(myUidFormSP)
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    // 获取话题后，用已有签名连接 mqtt
    fun connectMqtt(userId: Int) {
        request {
            // This runs after the signature was stored, so the read below normally finds it. A
            // null response or a null signature skips connecting without showing an error tip.
            userCase.connectMqtt(userId).onSuccess {
                // 填写 发布话题
                // 获取签名
                it?.let { bean ->
                    MqttCenter.instance.setRemoteTopic(bean.serverId, bean.webId)
                    val signature = _cloudReadState.value.mqttSignature.get()
                    signature?.let { s ->
                        MqttCenter.instance.connectMqtt(
                            QDApplication.getContext(),
                            s
                        )
                    }
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }
}
