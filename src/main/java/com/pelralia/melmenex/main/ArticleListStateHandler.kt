/*
 * Forwards an article list state from the view model to the fragment's updateArticleListState.
 */
package com.pelralia.melmenex.main

import com.pelralia.melmenex.viewmodel.ReadViewModel

/**
 * 处理文章列表状态
 */
internal fun NewReadFragment.handleArticleListState(state: ReadViewModel.ArticleListState) {
    updateArticleListState(state)
}
