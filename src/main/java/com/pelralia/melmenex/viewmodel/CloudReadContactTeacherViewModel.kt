/*
 * Exposes the cloud-read info fetch to the UI by delegating to its own use case instance and
 * returning its Result unchanged.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.CloudReadInfoDto

class CloudReadContactTeacherViewModel : BaseViewModel() {
    private val cloudReadContactTeacherUseCase = CloudReadContactTeacherUseCase()
    suspend fun getCloudReadInfo(): Result<CloudReadInfoDto> {
        return cloudReadContactTeacherUseCase.fetchCloudReadInfo()
    }
}
