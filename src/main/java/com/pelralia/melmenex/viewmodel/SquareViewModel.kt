/*
 * Passes square-screen data from SquareUseCase to the UI. The activity list and the parent share
 * list are published into StateFlows. These start as null until their first successful load.
 * Teacher info, goods, daily recommend and reward claims go to caller callbacks instead. Every
 * method runs its call inside BaseViewModel's request block. Any failure only shows tipsNetError
 * with the exception message, so earlier state stays as it was.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.PlazaReciveVo
import com.pelralia.melmenex.bean.SquareActivityBean
import com.pelralia.melmenex.bean.SquareShareBean
import com.pelralia.melmenex.bean.SquareTeacherInfo
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SquareViewModel : BaseViewModel() {

    /**
     * Created directly by this view model rather than passed in.
     */
    private val squareUseCase: SquareUseCase = SquareUseCase()

    /**
     * Null means not loaded yet; a failed fetch keeps whatever value was last published.
     */
    private val _activityListState = MutableStateFlow<SquareActivityBean?>(null)
    val activityListState: StateFlow<SquareActivityBean?> = _activityListState.asStateFlow()



    /**
     * Holds the share list with null entries removed; stays null until loaded, or when the use
     * case returns a null list.
     */
    private val _parentShareListState = MutableStateFlow<List<SquareShareBean>?>(null)
    val parentShareListState: StateFlow<List<SquareShareBean>?> = _parentShareListState.asStateFlow()


    fun getActivityList() {
        request {
            val result = squareUseCase.getActivityList()
            result.onSuccess {
                _activityListState.value = it
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    fun getTeacherInfo(appId:Int, goodId: Int, activityId: Int, onSuccess: ((SquareTeacherInfo) -> Unit)?) {
        request {
            val result = squareUseCase.getTeacherInfo(appId,goodId, activityId)
            result.onSuccess {
                // A successful response with a null body is dropped silently, so the callback
                // never receives null.
                if (onSuccess != null && it != null) {
                    onSuccess(it)
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }


    fun getGoods(goodsId: Int, activityId: Int, onSuccess: ((PlazaReciveVo) -> Unit)? = null) {
        request {
            val result = squareUseCase.getGoods(goodsId, activityId)
            result.onSuccess {
                // The callback is called as-is, without the main-thread switch that
                // getDailyRecommend and reciveReward make.
                if (onSuccess != null) {
                    onSuccess(it)
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    fun getParentShareList(){
        request {
            val result = squareUseCase.getParentShareList()
            result.onSuccess {
                // For example, [a, null, b] becomes [a, b], while a null list is published as
                // null.
                _parentShareListState.value = it?.filterNotNull()
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 每日推荐（活动类型 50）：取当天奖励的信息，有数据时在主线程回调（它会弹出领奖弹窗）；失败只提示网络错误
     */
    fun getDailyRecommend(onSuccess: (PlazaReciveVo) -> Unit) {
        request {
            squareUseCase.getDailyRecommend().onSuccess {
                if (it != null) {
                    withContext(Dispatchers.Main) { onSuccess(it) }
                }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }

    /**
     * 领取每日推荐奖励；dailyMagicReward 为 1 表示每日魔法奖励。回调在主线程运行（它会关弹窗、打开页面）
     */
    fun reciveReward(rewardValue: Int, dailyRewardId: Int, dailyMagicReward: Int, onSuccess: () -> Unit) {
        request {
            squareUseCase.reciveReward(rewardValue, dailyRewardId, dailyMagicReward).onSuccess {
                withContext(Dispatchers.Main) { onSuccess() }
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }
}
