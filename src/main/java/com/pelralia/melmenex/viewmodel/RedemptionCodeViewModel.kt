/*
 * Connects the redemption screen to RedemptionCodeUseCase through UnPeekLiveData fields that
 * deliver one-shot events. Each method runs a use-case call inside BaseViewModel.request and posts
 * the outcome. After a successful redemption it starts a separate fetch of the link data, which is
 * delivered through shouldShowParentEvent.
 */
package com.pelralia.melmenex.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.ParentClassWebData
import com.pelralia.melmenex.utils.tipsNetError

class RedemptionCodeViewModel: BaseViewModel() {

    private val redemptionCodeUseCase = RedemptionCodeUseCase()

    val isNeededDialog = UnPeekLiveData<Boolean>()
    val isRedemptionCodeSuccess = UnPeekLiveData<Boolean>()
    val shouldShowParentEvent = UnPeekLiveData<ParentClassWebData?>()

    fun getIsNeededDialog(){
        request({
            val result = redemptionCodeUseCase.getIsNeededDialog()
            result.onSuccess {
                // Any value other than the exact string "true", including null, posts false.
                if (it == "true"){
                    isNeededDialog.postValue(true)
                }else{
                    isNeededDialog.postValue(false)
                }
            }
            result.onFailure {
                // A failed check also posts false, so the UI treats errors as "no dialog needed".
                isNeededDialog.postValue(false)
            }
        })
    }

    fun checkRedemptionCode(code:String){
        request({
            val result = redemptionCodeUseCase.submitRedemptionCode(code)
            result.onSuccess {
                isRedemptionCodeSuccess.postValue(true)
                // Runs as its own request after the success event is posted, so the link data
                // arrives as a second, later event.
                getParentClassListData()
            }
            result.onFailure {
                isRedemptionCodeSuccess.postValue(false)
                // For server-side errors the message already has the request id appended by the
                // use case.
                tipsNetError(it.message)
            }
        })
    }

    fun getParentClassListData(){
        request({
            val result = redemptionCodeUseCase.getParentClassListData()
            result.onSuccess {
                shouldShowParentEvent.postValue(it)
            }
            // Failures post nothing, so observers of shouldShowParentEvent get no event at all.
            result.onFailure {

            }
        })
    }
}
