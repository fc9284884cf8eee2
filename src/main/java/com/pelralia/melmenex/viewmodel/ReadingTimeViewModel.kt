/*
 * Holds the reading-reminder time slots and the calls that change them. The list is fetched with
 * ApiService on the ViewModel scope's default dispatcher, which for viewModelScope is the main
 * thread. The response is checked and then stored in readingTimeListWrapper as a success or error
 * state. Add, delete and update run on Dispatchers.Default through TimerUserCase and post their
 * results to separate UnPeekLiveData fields. Their failures are only shown through tipsNetError.
 * daysOfWeekToChinese turns the day bitmask stored in a ReadingRemindModel into Chinese weekday
 * labels.
 */
package com.pelralia.melmenex.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lorrarex.lib_wenchang.http.httpbase.HttpResultState
import com.lorrarex.lib_wenchang.http.httpbase.ResultStateWrapper
import com.lorrarex.lib_wenchang.http.httpbase.exception.ExceptionHandle
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.ReadingRemindModel
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

class ReadingTimeViewModel : BaseViewModel() {
    private val userCase = TimerUserCase()
    val readingTimeListWrapper: ResultStateWrapper<List<ReadingRemindModel>> =
        ResultStateWrapper<List<ReadingRemindModel>>()
    val addReadingTimeWrapper: UnPeekLiveData<ReadingRemindModel> = UnPeekLiveData()
    val deleteReadingTimeWrapper: UnPeekLiveData<Boolean> = UnPeekLiveData()
    val updateReadingTimeWrapper: UnPeekLiveData<ReadingRemindModel> = UnPeekLiveData()


    /**
     * Because this coroutine runs on the scope's default dispatcher, the wrapper is set through
     * value, not postValue. A thrown request, a null body and a non-success result each become an
     * onHttpError state.
     */
    fun getReadingTimeList(context: Context) {
        val api = ApiService.getInstance(context)
        viewModelScope.launch {
            runCatching {
                api.getUid("readingRemind/list", mapOf()).awaitResponse()
            }
                .onSuccess {
                    val body = it.body()
                    // A missing body is reported with a fixed message, and return@onSuccess skips
                    // the parsing below.
                    if (body == null) {
                        readingTimeListWrapper.value =
                            HttpResultState.onHttpError(ExceptionHandle.handleException(Exception("网络请求失败,未知错误!")))
                        return@onSuccess
                    }
                    val result = HttpResult(body)
                    if (result.isSuccess) {
                        val list =
                            JSON.parseArray(result.getDataListStr(), ReadingRemindModel::class.java)
                        // If parseArray returns null, the wrapper keeps its previous value and
                        // observers receive nothing.
                        if (list != null) {
                            readingTimeListWrapper.value = HttpResultState.onHttpSuccess(list)
                        }
                    } else {
                        readingTimeListWrapper.value =
                            HttpResultState.onHttpError(ExceptionHandle.handleException(Exception(result.msg)))
                    }
                }
                .onFailure {
                    readingTimeListWrapper.value =
                        HttpResultState.onHttpError(ExceptionHandle.handleException(it))
                }
        }
    }

    fun addReadingTime(daysOfWeek: Int, startTime: String, endTime: String) {
        // The work runs on Dispatchers.Default, so results must go through postValue rather than
        // value.
        viewModelScope.launch(Dispatchers.Default) {

            val readingRemindModel =
                ReadingRemindModel(daysOfWeek = daysOfWeek, endTime = endTime, startTime = startTime)

            userCase.addReadRecord(readingRemindModel).apply {
                this.onSuccess {
                    addReadingTimeWrapper.postValue(it)
                }
                // A failure only triggers tipsNetError with the exception message, and
                // addReadingTimeWrapper is not updated.
                exceptionOrNull()?.let {
                    it.message.tipsNetError()
                }
            }

        }
    }

    fun deleteReadingTime(id: Int) {
        viewModelScope.launch(Dispatchers.Default) {

            userCase.deleteReadRecord(id).apply {
                this.onSuccess {
                    // Only true is emitted, so the observer does not learn which id was removed.
                    deleteReadingTimeWrapper.postValue(true)
                }
                exceptionOrNull()?.let {
                    it.message.tipsNetError()
                }
            }

        }
    }

    fun updateReadingTime(readingRemindModel: ReadingRemindModel) {
        viewModelScope.launch(Dispatchers.Default) {

            userCase.updateReadRecord(readingRemindModel).apply {
                this.onSuccess {
                    // The model posted here is whatever the use case returned, not necessarily the
                    // argument passed in.
                    updateReadingTimeWrapper.postValue(it)
                }
                exceptionOrNull()?.let {
                    it.message.tipsNetError()
                }
            }

        }

    }

    /**
     * 将 daysOfWeek 解码为中文星期信息
     *
     * @param daysOfWeek 按位表示星期的掩码（第 0 位表示周一，第 1 位表示周二，以此类推，第 6 位表示周日）
     * @return 对应的中文星期信息列表
     */
    fun daysOfWeekToChinese(daysOfWeek: Int): List<String> {
        // The index in this list is the bit position. For example, daysOfWeek = 5 (binary 101) has
        // bits 0 and 2 set and yields 周一 and 周三.
        val weekdays = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        val chineseWeekdays = mutableListOf<String>()

        // 遍历每一个位来检查是否设置了该天
        for (i in weekdays.indices) {
            // 使用位运算检查每一位是否为 1
            if ((daysOfWeek and (1 shl i)) != 0) {
                chineseWeekdays.add(weekdays[i]) // 添加对应的中文星期
            }
        }

        // A mask of 0 returns an empty list, and bits above position 6 are never checked.
        return chineseWeekdays
    }
}
