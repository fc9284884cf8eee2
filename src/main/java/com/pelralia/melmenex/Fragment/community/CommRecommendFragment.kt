/*
 * Feeds a community tab: each refresh calls getRecommendList with type 0 for the current page, and
 * every list emitted by recommendListLiveData is handed to addData.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.PageRefreshLayout

class CommRecommendFragment : BaseCommunityFragment() {
    override fun onRefresh(page: PageRefreshLayout, onFailure: (Throwable) -> Unit) =
        viewModel.getRecommendList(page.index, 0, onFailure)

    override fun initView() {
        viewModel.recommendListLiveData.observe(this) {
            addData(it)
        }
    }


    override val medalClickKey: String
        get() = "click_community_recommend_medal"
}
