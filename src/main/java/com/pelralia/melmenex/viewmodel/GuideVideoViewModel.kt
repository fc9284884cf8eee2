/*
 * Loads a guide video and reports viewing events for a video key. Each call launches a coroutine
 * on the IO dispatcher in viewModelScope and hands the work to GuideVideoCase. Loaded videos and
 * completion reports are posted to LiveData for observers, and their errors go to tipsNetError.
 * Progress and quit reports ignore the outcome.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.lorrarex.lib_wenchang.base.ZKBaseModel
import com.lorrarex.lib_wenchang.base.ZKBaseViewModel
import com.pelralia.melmenex.bean.GuideVideoJavaBean
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuideVideoViewModel : ZKBaseViewModel<ZKBaseModel>() {

    private val guideVideoCase = GuideVideoCase()

    val guideVideoWrapper = UnPeekLiveData<GuideVideoJavaBean>()
    val watchCompletionWrapper = UnPeekLiveData<Any>()

    fun getGuideVideo(videoKey: String) {
        // The work runs off the main thread, so results reach the LiveData through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            guideVideoCase.getVideo(videoKey).apply {
                if (isSuccess) {
                    val bean = getOrNull() as GuideVideoJavaBean
                    guideVideoWrapper.postValue(bean)
                }

                exceptionOrNull()?.apply {
                    val errorMsg = exceptionOrNull()?.message
                    tipsNetError(errorMsg)
                }
            }
        }
    }

    fun reportWatchCompletion(videoKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            guideVideoCase.reportWatchCompletion(videoKey).apply {
                if (isSuccess) {
                    // The string carries no data; observers only react to the emission.
                    watchCompletionWrapper.postValue(" ")
                }

                exceptionOrNull()?.apply {
                    val errorMsg = exceptionOrNull()?.message
                    tipsNetError(errorMsg)
                }
            }
        }
    }

    /**
     * No result is checked here or in reportQuit, so a failed report shows nothing.
     */
    fun reportWatchProgress(videoKey: String, progress: Long, watchPercent: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            guideVideoCase.reportWatchProgress(
                videoKey,
                progress,
                watchPercent
            )
        }
    }

    fun reportQuit(videoKey: String, watchProgress: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            guideVideoCase.reportQuit(videoKey, watchProgress)
        }
    }
}
