package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.AirticleListBean
import com.pelralia.melmenex.bean.DisLikeReasonBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.cloud.NoticeInfoBean
import com.pelralia.melmenex.mqtt.MqttSignature
import java.util.concurrent.atomic.AtomicReference

/**
 * Also a DefaultLifecycleObserver, so it can be added to a lifecycle. The nested state types are
 * data classes, so copy() yields new values. The exception is CloudReadState.mqttSignature: copy()
 * reuses the same AtomicReference, so every copy shares one signature holder.
 */
class ReadViewModel : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * 文章列表相关状态
     */
    data class ArticleListState(
        val articleListBean: AirticleListBean? = null,
        val recommendList: List<More>? = emptyList(),
        val currentRecommendType: Int? = 0,
        val disLikeReason: List<DisLikeReasonBean>? = null,
        val likedListByType: Map<Int, List<More>> = emptyMap(),
        val dislikedListByType: Map<Int, List<More>> = emptyMap(),
        val likedDisplayIndexByType: Map<Int, Int> = emptyMap(),
        val dislikedDisplayIndexByType: Map<Int, Int> = emptyMap(),
        val hasMoreDataByType: Map<Int, Boolean> = emptyMap(),
        val currentPageByType: Map<Int, Int> = emptyMap()
    )

    /**
     * 对话框相关状态
     */
    data class DialogState(
        val isShowingDialog: Boolean = false,
        val dialogQueueSize: Int = 0
    )

    /**
     * 云端数据相关状态
     */
    data class CloudReadState(
        val noticeInfo: NoticeInfoBean? = null,
        val mqttSignature: AtomicReference<MqttSignature?> = AtomicReference()
    )

    /**
     * Reordering or inserting constants changes their ordinal values and the order of values().
     */
    enum class WordTestEntry {
        KnowWordTestTip,
        TestThousands
    }

    /**
     * 推荐数据处理结果
     */
    private data class ProcessedRecommendData(
        val likedList: List<More>,
        val dislikedList: List<More>,
        val firstChunk: List<More>
    )

    /**
     * 文章状态更新事件
     */
    data class ArticleStatusUpdateEvent(val articleId: Int, val operateType: Int)
}
