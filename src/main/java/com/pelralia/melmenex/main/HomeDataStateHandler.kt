/*
 * Applies a home data state to the fragment, then rechecks the user report banner.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * 处理首页数据状态
 */
internal fun NewReadFragment.handleHomeDataState(state: ReadViewModel.HomeDataState) {
    updateHomeDataState(state)
    checkUserReportBanner()
}
