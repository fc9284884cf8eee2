/*
 * Loads a list of DrTian videos into LiveData and reports how long a video was watched, showing a
 * network-error tip when either request fails.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.res.DrTianVideo
import com.pelralia.melmenex.utils.tipsNetError

class DrTianViewModel : BaseViewModel() {

    private val resUseCase = ResUseCase()

    val tianDoctorClassList = MutableLiveData<List<DrTianVideo>>()

    fun getTianDoctorClass() {
        request {
            resUseCase.getTianDoctorClass()
                .onSuccess { tianDoctorClassList.postValue(it) }
                .onFailure { tipsNetError(it.message) }
        }
    }

    /**
     * A successful report has no effect; only failures reach the user.
     */
    fun reportWatchData(videoId: Int, watchTime: Int) {
        request {
            resUseCase.reportWatchData(videoId, watchTime)
                .onSuccess { }
                .onFailure { tipsNetError(it.message) }
        }
    }
}
