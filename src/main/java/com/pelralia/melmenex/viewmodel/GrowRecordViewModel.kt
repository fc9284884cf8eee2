/*
 * Loads grow-record, prediction, holographic word, test and reading-plan data through two use-case
 * objects and posts each result to its own LiveData for the screen to observe. Prediction records
 * are cached per type and readTimeType, and holographic lists per type 0 or 1, so a repeated call
 * posts the stored value without a new request. Only successful results are cached, so a failed
 * request is retried on the next call. Failures show a network error tip and, where a callback is
 * given, invoke it after the tip.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.GrowRecordModel
import com.pelralia.melmenex.bean.HolographicBean
import com.pelralia.melmenex.bean.PredictionRecord
import com.pelralia.melmenex.bean.TestWordReportModel
import com.pelralia.melmenex.bean.WordsReport
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class GrowRecordViewModel: BaseViewModel() {
    private val mUserCase = GrowRecordUserCase()//成长记录页面请求
    private val testUserCase = TestingUserCase()//测试页面请求
    val growRecordLiveData = UnPeekLiveData<GrowRecordModel>()//阅读情况

    val predictionRecordLiveData = UnPeekLiveData<PredictionRecord>()//预测
    val holographicDataLiveData = UnPeekLiveData<List<HolographicBean>>()
    var testDataLiveData = MutableLiveData<WordsReport>()
    val readPlanLiveData = UnPeekLiveData<TestWordReportModel>()//学习计划

    private var unknownWordHolographicList: List<HolographicBean>? = null
    private var knownWordHolographicList: List<HolographicBean>? = null

    /**
     * Synchronized because entries are written inside IO coroutines while getGrowRecordInfoByTag
     * reads them on the caller's thread. Keys have the form "type_readTimeType", so type 2 with
     * "week" gives "2_week".
     */
    private val growRecordCache: MutableMap<String, PredictionRecord> = Collections.synchronizedMap(HashMap())

    //获取成长记录数据
    fun getGrowRecordInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            mUserCase.getGrowRecordInfo().onSuccess {
                growRecordLiveData.postValue(it)
            }.onFailure { e ->
                tipsNetError(e.message)
            }
        }
    }
    //全息记录获取预测
    fun getGrowRecordInfoByTag(type: Int, readTimeType:String, onFailure: (() -> Unit)? = null) {
        // Must match the key format in getGrowRecordInfoByTagAfterTest, or the refreshed entry
        // would not replace the one read here.
        val key = "${type}_$readTimeType"
        // On a hit the stored record is posted and the method returns at once, so onFailure is
        // never invoked for a cached key.
        if (growRecordCache.containsKey(key)) {
            predictionRecordLiveData.postValue(growRecordCache[key])
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            mUserCase.getGrowRecordInfoByTag(type,readTimeType).onSuccess {
                predictionRecordLiveData.postValue(it)
                growRecordCache[key] = it
            }.onFailure { e ->
                e.printStackTrace()
                tipsNetError(e.message)
                onFailure?.invoke()
            }
        }
    }

    //获取最新的预测
    fun getGrowRecordInfoByTagAfterTest(type: Int, readTimeType:String, onFailure: (() -> Unit)? = null) {
        val key = "${type}_$readTimeType"
        // This shares growRecordCache with getGrowRecordInfoByTag; it always requests and
        // refreshes the shared entry.
        viewModelScope.launch(Dispatchers.IO) {
            // The request goes through testUserCase rather than mUserCase. After it succeeds,
            // later getGrowRecordInfoByTag calls for the same key return this result without
            // requesting.
            testUserCase.getGrowRecordInfoByTag(type,readTimeType).onSuccess {
                predictionRecordLiveData.postValue(it)
                growRecordCache[key] = it
            }.onFailure { e ->
                e.printStackTrace()
                tipsNetError(e.message)
                onFailure?.invoke()
            }
        }
    }

    /**
     * Only types 0 and 1 have a cache slot. Any other type skips the checks below, always
     * requests, and its result is posted but not stored.
     */
    fun getUserHolographicData(type: Int) {
        // 0:unknown 1:known

        when (type) {
            0 -> {
                if (unknownWordHolographicList != null) {
                    // The null check above guarantees the non-null assertion holds at this point.
                    holographicDataLiveData.postValue(unknownWordHolographicList!!)
                    return
                }
            }
            1 -> {
                if (knownWordHolographicList != null) {
                    holographicDataLiveData.postValue(knownWordHolographicList!!)
                    return
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            mUserCase.getUserHolographicData(type).onSuccess {
                // The result is posted before it is cached. A second call made while this request
                // is still running finds no cache entry and sends its own request.
                holographicDataLiveData.postValue(it)
                // 缓存数据
                when (type) {
                    0 -> {
                        unknownWordHolographicList = it
                    }
                    1 -> {
                        knownWordHolographicList = it
                    }
                }
            }.onFailure { e ->
                tipsNetError(e.message)
            }
        }
    }

    fun getTestData() {
        // No cache here, so each call sends a new request and posts the latest result.
        viewModelScope.launch(Dispatchers.IO) {
            testUserCase.getUserTest().onSuccess {
                testDataLiveData.postValue(it)
            }.onFailure { e ->
                tipsNetError(e.message)
            }
        }
    }

    fun getReadPlanInfo(onFailure: (() -> Unit)? = null) {
        // Unlike the other loaders, this one runs inside the base class's request block instead of
        // launching on Dispatchers.IO directly.
        request {
            testUserCase.getReadPlanInfo().onSuccess {
                readPlanLiveData.postValue(it)
            }.onFailure { e ->
                e.printStackTrace()
                tipsNetError(e.message)
                onFailure?.invoke()
            }
        }
    }
}
