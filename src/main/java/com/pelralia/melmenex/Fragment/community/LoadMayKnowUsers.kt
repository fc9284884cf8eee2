/*
 * Requests the page of possible friends for the layout's current page index and appends it to the
 * PageRefreshLayout on the main thread.
 */
package com.pelralia.melmenex.Fragment.community

import com.alibaba.fastjson.JSON
import com.drake.brv.PageRefreshLayout
import com.pelralia.melmenex.bean.MayKnowUserBean
import com.pelralia.melmenex.utils.tipsNetError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 加载「可能认识的人」
 */
internal suspend fun CoroutineScope.loadMayKnowUsers(
    fragment: NewCommunityFragment,
    layout: PageRefreshLayout
) {
    fragment.mViewModel.getPossibleFriendList(layout.index).run {
        if (isSuccess) {
            val pageModel = getOrNull()!!
            // If the scope was cancelled while the request ran, the fetched page is dropped
            // without binding.
            if (isActive) {
                // ✅ 切回主线程执行数据绑定
                withContext(Dispatchers.Main) {
                    // Serialising and re-parsing turns the page's list into typed MayKnowUserBean
                    // objects.
                    val list = JSON.parseArray(
                        JSON.toJSONString(pageModel.list),
                        MayKnowUserBean::class.java
                    )
                    // hasMore reads hasNextPage, which tells the layout whether another page can
                    // still be loaded.
                    layout.addData(
                        list,
                        hasMore = { pageModel.hasNextPage }
                    )
                }
            }
        }
        exceptionOrNull()?.let {
            it.message.tipsNetError()
            withContext(Dispatchers.Main) {
                // Passing false ends the refresh or load-more state as a failure.
                layout.finish(false)
            }
        }
    }
}
