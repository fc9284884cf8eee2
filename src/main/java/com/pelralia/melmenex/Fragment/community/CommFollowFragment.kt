/*
 * Feeds another community tab: each refresh calls getFollowAndExampleList with type 1 for the
 * current page, and lists from followListLiveData are passed to addData.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.PageRefreshLayout

class CommFollowFragment : BaseCommunityFragment() {

    override fun onRefresh(page: PageRefreshLayout, onFailure: (Throwable) -> Unit) =
        viewModel.getFollowAndExampleList(page.index, 1, onFailure)

    override fun initView() {
        viewModel.followListLiveData.observe(this) {
            addData(it)
        }
    }


    override val medalClickKey: String
        get() = "click_community_follow_medal"
}
