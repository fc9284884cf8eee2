/*
 * Marks the task's coins as collected, republishes a copied task list so observers see a change,
 * shows a coin toast, refreshes page info, then calls onSuccess.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.bean.dog.ReadTaskCompleteInfoDTO
import com.pelralia.melmenex.dialog.showDogCoinToast

suspend fun DogDevViewModel.completeTaskAction(
    model: ReadTaskCompleteInfoDTO,
    onSuccess: () -> Unit
) {
    model.sureHasGetCoins = true
    this._taskListData.value = this._taskListData.value?.copy()
    showDogCoinToast("任务已完成获得${model.hdReadTaskInfo.coinsCanGet}金币")
    getDogPageInitInfo()
    onSuccess()
}
