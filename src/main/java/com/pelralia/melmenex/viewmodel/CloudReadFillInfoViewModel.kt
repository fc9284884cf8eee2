/*
 * Gives the fill-info screen one suspend entry point that forwards the form fields unchanged to
 * its use case and returns its Result.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel

class CloudReadFillInfoViewModel : BaseViewModel() {
    private val cloudReadFillInfoUseCase = CloudReadFillInfoUseCase()
    suspend fun postCloudReadUserInfo(
        bannerId: Long,
        hasParticipated: Int,
        relationship: Int
    ): Result<Any> {
        return cloudReadFillInfoUseCase.upLoadCloudReadInfo(bannerId, hasParticipated, relationship)
    }
}
