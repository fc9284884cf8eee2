/*
 * Exposes parent-control settings to the UI. Each public method starts a coroutine on the IO
 * dispatcher and calls ParentControlUserCase, then either posts the loaded ParentControlInfo to a
 * LiveData or shows a network-error tip. The IO dispatcher is needed because the use case executes
 * its HTTP calls blocking.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.ParentControlInfo
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParentControlViewModel : BaseViewModel() {
    private val parentControlInfoWrapper =  UnPeekLiveData<ParentControlInfo>()
    private val updateParentControlInfoWrapper = UnPeekLiveData<Any>()
    private val userCase = ParentControlUserCase()

    fun getParentControlInfoWrapper(): UnPeekLiveData<ParentControlInfo> = parentControlInfoWrapper
    fun getUpdateParentControlInfoWrapper(): UnPeekLiveData<Any> = updateParentControlInfoWrapper

    // 获取家长控制数据
    fun getParentControlData() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = userCase.getParentControlInfo()
            // postValue is used because this block runs on an IO thread, where setValue is not
            // allowed.
            result.onSuccess { info ->
                getParentControlInfoWrapper().postValue(info)
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }


    // 更新家长控制数据
    fun updateParentControlData(key: String, status: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // On success nothing is posted; only failures reach the user, through tipsNetError.
            val result = userCase.updateParentControlInfo(key, status)
            result.onSuccess { info ->
            }.onFailure {
                tipsNetError(it.message)
            }
        }
    }
}
