/*
 * Forwards user search and follow requests to a CommunityUserCase and returns its Results
 * unchanged.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.SearchUserModel

class CommunitySearchViewModel : BaseViewModel() {

    private val userCase = CommunityUserCase()

    suspend fun searchUser(searchWord: String, page: Int): Result<List<SearchUserModel>?> {
        // The page size is fixed at 30 users per request.
        return userCase.searchUser(searchWord, page, 30)
    }

    suspend fun followUser(userId: Int, relationType: Int): Result<Any> {
        return userCase.followUser(userId, relationType)
    }
}
