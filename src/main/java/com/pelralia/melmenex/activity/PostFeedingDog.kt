/*
 * Sends a feed request for a food id and applies the reply to DogDevelopActivity. On success, the
 * coin, level, experience and countdown fields are copied from the response inside runOnUiThread.
 * Then feedAction(action) and updateDogLevelInfo run, in that order. AppException failures are
 * mapped by code to a dialog or a toast. Any other failure prints its stack trace and shows the
 * network error tip.
 */
package com.pelralia.melmenex.activity

import cn.drarolix.httpframe.AppException
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.view.CustomToast

internal suspend fun postFeedingDog(activity: DogDevelopActivity, id: Int, action: Int) {

    val result = activity.mViewModel.postFeedDog(id)
    if (result.isSuccess) {
        val info = result.getOrNull()
        // A success whose body is null changes nothing.
        info?.run {
            activity.runOnUiThread {
                activity.coinNum = this.coin
                activity.level = this.level
                activity.experience = this.experience
                activity.nextLevelExperience = this.needExperience
                this .apply {
                    activity.remainFullTime = hungerCountdown
                    activity.remainCleanTime = dirtyCountdown
                    // An empty status array falls back to 4.
                    activity.dogStatus = statusArray.firstOrNull() ?: 4
                }

                activity.feedAction(action)
                activity.updateDogLevelInfo()

            }
        }
    }
    result.onFailure { exception ->
        when (exception) {
            is AppException -> {
                activity.runOnUiThread {
                    // Codes 1 and 2 open dialogs, and every other code shows a generic toast.
                    when (exception.code) {
                        1 -> { //余额不足
                            activity.showInsufficientCoinDialog(activity)
                        }

                        2->{
                            activity.showEatFullDialog(activity)
                        }

                        else -> {
                            CustomToast.showToast(activity, "未知异常，加载失败", 2000)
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
