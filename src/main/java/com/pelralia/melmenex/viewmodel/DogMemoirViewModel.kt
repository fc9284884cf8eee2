/*
 * Loads memoir data for the UI through DogMemoirUseCase and exposes the result and a loading flag
 * as LiveData.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.HdV3GrowMemoirsDTO
import com.pelralia.melmenex.utils.tipsNetError

class DogMemoirViewModel : BaseViewModel() {

    private val dogMemoirUseCase = DogMemoirUseCase()

    val memoirData: MutableLiveData<HdV3GrowMemoirsDTO> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    fun getMemoirData() {
        isLoading.postValue(true)
        request {
            dogMemoirUseCase.getDogMemoirData().onSuccess {
                memoirData.postValue(it)
                isLoading.postValue(false)
            }
            .onFailure {
                tipsNetError(it.message)
                // Posting null on failure lets observers drop old data. Both branches reset
                // isLoading, so loading ends either way.
                memoirData.postValue(null)
                isLoading.postValue(false)
            }
        }
    }

}
