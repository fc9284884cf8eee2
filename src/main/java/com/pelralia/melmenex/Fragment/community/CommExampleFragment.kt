/*
 * Feeds one community tab: each refresh requests the current page from getFollowAndExampleList
 * with type 2, and every list emitted by exampleListLiveData goes to addData.
 */
package com.pelralia.melmenex.Fragment.community

import com.drake.brv.PageRefreshLayout

class CommExampleFragment : BaseCommunityFragment() {

    override fun onRefresh(page: PageRefreshLayout, onFailure: (Throwable) -> Unit) =
        viewModel.getFollowAndExampleList(page.index, 2, onFailure)

    override fun initView() {
        viewModel.exampleListLiveData.observe(this) {
            addData(it)
        }
    }

    override val medalClickKey: String
        get() = "click_community_role_model_medal"
}
