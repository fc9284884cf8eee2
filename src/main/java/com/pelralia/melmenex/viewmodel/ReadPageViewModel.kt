/*
 * Exposes the community page load to the UI by logging the request and delegating to
 * ReadPageUserCase, and holds a list LiveData that callers reach through getListLiveData.
 */
package com.pelralia.melmenex.viewmodel

import android.util.Log

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.pelralia.melmenex.base.BaseViewModel
import com.pelralia.melmenex.bean.CommunityProgresserList

class ReadPageViewModel : BaseViewModel() {
    private val  readPageUserCase= ReadPageUserCase()
    private val listLiveData = UnPeekLiveData<CommunityProgresserList>()

    fun getListLiveData(): UnPeekLiveData<CommunityProgresserList> {
        return listLiveData
    }

    /**
     * No catch here, since the use case already wraps every error in its Result.
     */
    suspend fun loadData(page: Int, channelName: String?): Result<CommunityProgresserList> {
        Log.d("ReadPageViewModel", "loadData() called with: page = $page, channelName = $channelName")
        return readPageUserCase.loadData(page, channelName)
    }

}
