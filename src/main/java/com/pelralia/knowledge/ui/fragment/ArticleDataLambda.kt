/*
 * Applies one page of article results to MainFragment's list and refresh layout, deciding from the
 * fragment's current page whether more pages can load.
 */
package com.pelralia.knowledge.ui.fragment

import com.dranerio.home.bean.ArticleListBean

private class ArticleDataLambda(
    private val fragment: MainFragment,
) : (ArticleListBean) -> Unit {
    override fun invoke(it: ArticleListBean) {
        // Page 1 replaces the whole list, so a refresh drops old items; later pages append.
        if (fragment.page == 1) {
            fragment.articleSetup?.setModels(it.list)
        } else {
            fragment.articleSetup?.addModels(it.list)
        }
        fragment.binding.refreshLayout.finishLoadMore()
        // Load-more turns off for an empty first page or when page equals pages, e.g. pages 3 at
        // page 3; at page 2 it stays on.
        if (it.list.isNullOrEmpty() && fragment.page == 1) {
            fragment.binding.refreshLayout.setEnableLoadMore(false)
        } else {
            if (it.pages == fragment.page) {
                fragment.binding.refreshLayout.setEnableLoadMore(false)
            } else {
                fragment.binding.refreshLayout.setEnableLoadMore(true)
            }
        }
    }
}
