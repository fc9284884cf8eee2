/*
 * Exposes follower-related calls to the UI by forwarding each suspend call unchanged to one
 * CommunityUserCase instance, so callers get that use case's Result, success or failure, to handle
 * themselves.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.FollowerBean
import com.pelralia.melmenex.bean.PageModel

class CommunityFollowViewModel : BaseViewModel() {

    private val userCase = CommunityUserCase()

    suspend fun getFansList(page: Int, type: Int): Result<PageModel<FollowerBean>> {
        return userCase.getFansList(page, type)
    }

    suspend fun getExampleList(page: Int, type: Int): Result<PageModel<FollowerBean>> {
        return userCase.getExampleList(page, type)
    }

    suspend fun followUser(userId: Int, relationType: Int): Result<Any> {
        return userCase.followUser(userId, relationType)
    }
}
