/*
 * Forwards each banner state unchanged to the fragment's updateBannerState, callable from a
 * coroutine since invoke is suspend.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * Banner 状态观察者
 */
class BannerStateObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(state: ReadViewModel.BannerState) {
        fragment.updateBannerState(state)
    }
}
