/*
 * Fetches the page's initial info through DmPageUserCase and exposes it as a nullable state flow.
 */
package com.pelralia.melmenex.viewmodel.dm

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.deskmate.PageInitInfo
import com.pelralia.melmenex.utils.tipsNetError

import kotlinx.coroutines.flow.MutableStateFlow

class ClassPageViewModel : BaseViewModel() {

    private val classModel = DmPageUserCase()

    /**
     * Stays null until the first successful fetch, and a failure leaves the previous value in
     * place.
     */
    private val _pageInfo = MutableStateFlow<PageInitInfo?>(null)

    val pageInfoFlow = _pageInfo

    fun fetchPageInfo() {
        request {
            val result = classModel.getPageInfo()
            if (result.isSuccess) {
                _pageInfo.value = result.getOrThrow()
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                tipsNetError(e.message)
            }
        }
    }

}
