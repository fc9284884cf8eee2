/*
 * Runs account-safety requests (face verification, real-name lookup, ID card check) on the IO
 * dispatcher in viewModelScope and hands results to the UI. Each method unwraps a result from
 * AccountSafetyUserCase. Successes are posted to UnPeekLiveData fields or shown as tips. Failures
 * go either to the caller's errorHandler or to tipsNetError.
 */
package com.pelralia.melmenex.viewmodel

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.FaceApplyModel
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSafetyViewModel: BaseViewModel() {
    private val accountSafetyUserCase = AccountSafetyUserCase()

    val verifyIdCardResult = UnPeekLiveData<String>()

    val certifyIdLiveData = UnPeekLiveData<FaceApplyModel>()
    val faceVerifyLiveData = UnPeekLiveData<String>()

    fun applyFaceVerify(userId: Int, mateInfo: String, errorHandler: (Throwable) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            accountSafetyUserCase.applyFaceVerify(userId, mateInfo).apply {
                if (isSuccess) {
                    // postValue is required because this runs on an IO thread. getOrThrow cannot
                    // throw here, since isSuccess was checked first.
                    certifyIdLiveData.postValue(getOrThrow())
                }

                exceptionOrNull()?.apply {
                    // The handler is invoked on the IO thread, so a handler that touches views
                    // must switch to the main thread itself.
                    errorHandler.invoke(this)
                }
            }
        }
    }

    fun getFaceVerifyResult(userId: Int, certifyId: String, errorHandler: (Throwable) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            accountSafetyUserCase.getFaceVerifyResult(userId, certifyId).apply {
                if (isSuccess) {
                    faceVerifyLiveData.postValue(getOrThrow())
                }

                exceptionOrNull()?.apply {
                    errorHandler.invoke(this)
                }
            }
        }
    }

    fun getAccountRealNameInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accountSafetyUserCase.getAccountRealNameInfo(userId).apply {
                if (isSuccess) {
                    val result = getOrThrow()
                }

                exceptionOrNull()?.apply {
                    // A failure shows its message as a network-error tip and posts nothing.
                    tipsNetError(message)
                }
            }
        }
    }

    fun verifyIdCardInfo(userId: String, name: String, idCard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accountSafetyUserCase.verifyIdCard(userId, name, idCard).apply {
                if (isSuccess) {
                    "验证成功".tips()
                    // The empty string carries no data; observers of verifyIdCardResult react only
                    // to the fact that the ID check passed.
                    verifyIdCardResult.postValue("")
                }

                exceptionOrNull()?.apply {
                    tipsNetError(message)
                }
            }
        }
    }
}
