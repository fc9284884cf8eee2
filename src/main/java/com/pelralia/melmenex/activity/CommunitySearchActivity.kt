/*
 * Shows a keyword search for users as a paged list, where each row can open that user's profile or
 * change the follow relation. initData wires the search button and load-more to goSearchWord,
 * which runs the view model search off the main thread and hands each page to the
 * PageRefreshLayout on the main thread. Tapping a row's state icon opens a popup, and the chosen
 * type goes through handleRelateChange to the view model. On success, onRelateChange updates that
 * model in place and redraws its row. A new search cancels any search still running.
 */
package com.pelralia.melmenex.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.SearchUserModel
import com.pelralia.melmenex.databinding.ActivityCommunitySearchBinding
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.showFollowPop
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.CommunitySearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CommunitySearchActivity : SqBindActivity<ActivityCommunitySearchBinding, CommunitySearchViewModel>() {

    override fun getLayoutId() = R.layout.activity_community_search

    override fun initData() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSearch.singleClick {
            goSearchWord(mBinding.etSearch.text?.toString())
        }
        // Rows use a linear layout with 16dp spacing, and only SearchUserModel items have a row
        // type, so every bound model is cast to it.
        mBinding.rv.linear().dividerSpace(16.dp).setup {
            addType<SearchUserModel>(R.layout.item_comm_user_list)
            onBind {
                getModel<SearchUserModel>().apply {
                    findView<TextView>(R.id.tvName).text = nickName
                    findView<TextView>(R.id.tvAge).text = "${age}岁"
                    // avatar
                    findView<ImageView>(R.id.ivAvatar).run {
                        // When headImg is null, the bundled user drawable is loaded through the
                        // same Coil request instead of a remote image.
                        val data = headImg ?: R.drawable.user
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context).data(data).target(this).build()
                        )
                    }
                    // state
                    findView<ImageView>(R.id.ivState).run {
                        // relationType 1 and 2 each get their own icon, and any other value falls
                        // back to the plain focus icon.
                        val imgRes =
                            when (relationType) {
                                1 -> R.drawable.ic_comm_has_focus
                                2 -> R.drawable.ic_comm_has_follow
                                else -> R.drawable.ic_comm_focus
                            }
                        setImageResource(imgRes)
                        // The listener is set again on every bind, so modelPosition is the adapter
                        // position from the latest bind and can be out of date by the time the
                        // request returns.
                        singleClick {
                            showFollowPop(this, relationType) {
                                handleRelateChange(it, this@apply, modelPosition)
                            }
                        }
                    }
                }
            }
            // Taps on the avatar, name or age all open the same profile, keyed by the row's
            // userId.
            onClick(R.id.ivAvatar, R.id.tvName, R.id.tvAge) {
                val model = getModel<SearchUserModel>()
                OldUserActivity.showUserInfoActivity(
                    this@CommunitySearchActivity,
                    model.userId,
                    true,
                    true
                )
            }
        }
        mBinding.page.apply {
            onLoadMore {
                // Load-more asks for the page number that PageRefreshLayout is tracking, while a
                // button search always starts at page 1.
                goSearchWord(mBinding.etSearch.text?.toString(), mBinding.page.index)
            }
            onEmpty {
                this.findViewById<TextView>(R.id.tvError)?.text = "未搜索到用户～"
            }
        }
    }

    private var searchJob: Job? = null
    private fun goSearchWord(searchWord: String?, page: Int = 1) {
        // The cancel runs before the empty-input check, so pressing search with an empty box still
        // stops a search already in flight.
        if (searchJob?.isActive == true) searchJob?.cancel()
        if (searchWord.isNullOrEmpty()) {
            tips("请输入搜索内容")
        } else {
            // launchWhenResumed pauses the block while the activity is not resumed, and the IO
            // work resumes once it is resumed again.
            searchJob = lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.IO) {
                    mViewModel.searchUser(searchWord, page).onSuccess {
                        withContext(Dispatchers.Main){
                            mBinding.tvSearchResult.setVisible(true)
                            // Resetting the index on page 1 makes a new search start its paging
                            // over instead of continuing from the previous query's count.
                            if (page == 1) mBinding.page.index = PageRefreshLayout.startIndex
                            // The block reports whether more pages exist; an empty page ends
                            // load-more.
                            mBinding.page.addData(it) {
                                !it.isNullOrEmpty()
                            }
                        }
                    }.onFailure {
                        withContext(Dispatchers.Main) {
                            // Passing false tells the layout that this load-more did not succeed,
                            // which ends its loading state.
                            mBinding.page.finishLoadMore(false)
                            tipsNetError(it.message)
                        }
                    }
                }
            }
        }
    }

    private fun handleRelateChange(type: Int, model: SearchUserModel, modelPosition: Int) {
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                mViewModel.followUser(model.userId, type).onSuccess {
                    withContext(Dispatchers.Main) {
                        onRelateChange(type, model, modelPosition)
                    }
                }.onFailure {
                    tipsNetError(it.message)
                }
            }
        }
    }

    /**
     * The relation icon only changes after the server call succeeds, by editing the shared model
     * in place and rebinding its row.
     */
    private fun onRelateChange(type: Int, model: SearchUserModel, modelPosition: Int) {
        val list = mBinding.rv.models
        // With no models, there is nothing to update.
        if (list.isNullOrEmpty()) {
            return
        } else {
            // The position was captured at bind time and may be stale if the list changed while
            // the follow request ran, so it is used only while in range and holding the same model.
            if (list.size > modelPosition && list[modelPosition] == model) {
                (list[modelPosition] as SearchUserModel).relationType = type
                // The row is rebound so onBind picks the icon for the new relationType. For
                // example, with modelPosition 5 and a list now holding 3 items, this branch is
                // skipped and the index lookup below is used.
                mBinding.rv.bindingAdapter.notifyItemChanged(modelPosition)
            } else {
                // Otherwise, the model is looked up by equality instead; if
                // it is gone, nothing is updated.
                if (list.contains(model)) {
                    val index = list.indexOf(model)
                    (list[index] as SearchUserModel).relationType = type
                    mBinding.rv.bindingAdapter.notifyItemChanged(index)
                }
            }
        }
    }
}
