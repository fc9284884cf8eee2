/*
 * Applies a cloud reading state to the fragment, then rechecks the user report banner.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * 处理云阅读状态
 */
internal fun NewReadFragment.handleCloudReadState(state: ReadViewModel.CloudReadState) {
    updateCloudReadState(state)
    checkUserReportBanner()
}
