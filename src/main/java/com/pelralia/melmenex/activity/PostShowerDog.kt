package com.pelralia.melmenex.activity

import cn.drarolix.httpframe.AppException
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast

/**
 * Sends a wash request for a wash id and applies the reply to DogDevelopActivity, following the
 * same pattern as the feed request. On success, the coin, level, experience, hunger and dirt
 * countdowns and the first status are copied on the UI thread. Then showerAction(action) runs,
 * followed by updateDogLevelInfo. Failures with an AppException code of 1 or 2 open dialogs, and
 * other codes show a toast. Non-AppException failures print their trace and show the network error
 * tip.
 */
internal suspend fun postShowerDog(activity: DogDevelopActivity, washId: Int, action: Int) {
    val result = activity.mViewModel.postShowerDog(washId)
    if (result.isSuccess) {
        val info = result.getOrNull()
        // Nothing is updated when the call succeeds with a null body.
        info?.run {
            activity.runOnUiThread {
                activity.coinNum = this.coin
                activity.level = this.level
                activity.experience = this.experience
                activity.nextLevelExperience = this.needExperience
                this.apply {
                    activity.remainFullTime = hungerCountdown
                    activity.remainCleanTime = dirtyCountdown

                    // Status 4 is used when the array is empty.
                    activity.dogStatus = statusArray.firstOrNull() ?: 4
                }
                activity.showerAction(action)
                activity.updateDogLevelInfo()
            }
        }
    }
    result.onFailure { exception ->
        when (exception) {
            is AppException -> {
                activity.runOnUiThread {
                    when (exception.code) {
                        1 -> { //余额不足
                            activity.showInsufficientCoinDialog(activity)
                        }

                        2 -> {
                            activity.showWashFullDialog(activity)
                        }

                        else -> {
                            CustomToast.showToast(activity, "未知异常show，加载失败", 2000)
                        }
                    }
                }
            }

            else -> {
                exception.printStackTrace()
                tipsNetError()
            }
        }
    }
}
