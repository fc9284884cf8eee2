/*
 * Forwards each user info state unchanged to the fragment's updateUserInfoState through a suspend
 * invoke.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * 用户信息状态观察者
 */
class UserInfoStateObserver(private val fragment: NewReadFragment) {
    suspend operator fun invoke(state: ReadViewModel.UserInfoState) {
        fragment.updateUserInfoState(state)
    }
}
