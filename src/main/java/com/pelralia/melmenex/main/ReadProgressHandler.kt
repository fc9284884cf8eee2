/*
 * Passes a reading progress model straight to the fragment's updateReadProgressState.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.bean.ReadProgressModel

/**
 * 处理阅读进度
 */
internal fun NewReadFragment.handleReadProgress(model: ReadProgressModel) {
    updateReadProgressState(model)
}
