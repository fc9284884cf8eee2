/*
 * Shows one of two paired lists of user relations, chosen by the "pageType" intent extra, each
 * with two tabs, loaded page by page through a refresh layout into a recycler view. initData sets
 * up the tabs, the row binding and the paging, then autoRefresh fires onRefresh, which calls
 * requestList. requestList fetches on a background dispatcher and applies the results on the main
 * thread. pageObject is the shared state: a tab switch replaces it, and requestList, the count
 * header and the empty text read it. Tapping a row's state icon opens a popup; the chosen relation
 * is sent by handleRelateChange and written into the row by onRelateChange.
 */
package com.pelralia.melmenex.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.fastjson.JSON
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.Fragment.community.MyCustomTab
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.FollowerBean
import com.pelralia.melmenex.databinding.ActivityCommunityFollowBinding
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setVisible
import com.pelralia.melmenex.utils.showFollowPop
import com.pelralia.melmenex.utils.tipsNetError
import com.pelralia.melmenex.viewmodel.CommunityFollowViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommunityFollowActivity :
    SqBindActivity<ActivityCommunityFollowBinding, CommunityFollowViewModel>() {

    /**
     * 0 selects the first pair of tabs and getExampleList; any other value selects the second pair
     * and getFansList. It is read once in initData.
     */
    private var pageType = 0
    /**
     * Assigned in initData before the first request and replaced on every tab switch; reading it
     * before initData runs throws.
     */
    private lateinit var pageObject: PageObject

    override fun getLayoutId() = R.layout.activity_community_follow

    override fun initData() {
        // Tabs stay disabled while the first load started by autoRefresh below is running, so the
        // list type cannot change mid-request; requestList re-enables them when the request
        // finishes.
        setTabClickAble(false)
        pageType = intent.getIntExtra("pageType", 0)
        pageObject = if (pageType == 0) PageObject.BangYang else PageObject.GenSui
        mBinding.baseIvBack.singleClick { finish() }
        mBinding.tlSlide.setTabData(
            if (pageType == 0)
                arrayListOf<CustomTabEntity>(
                    MyCustomTab("榜样", -1),
                    MyCustomTab("关注", -1)
                )
            else
                arrayListOf<CustomTabEntity>(
                    MyCustomTab("跟随者", -1),
                    MyCustomTab("粉丝", -1)
                )
        )
        mBinding.tlSlide.setIconVisible(false)
        mBinding.tlSlide.setTextOnly(true)
        mBinding.tlSlide.setOnTabSelectListener(object :
            OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Maps the page type and the tab to a list kind, e.g. pageType 1 with tab 1 gives
                // Fans, and pageType 0 with tab 0 gives BangYang.
                pageObject =
                    if (position == 0)
                        if (pageType == 0) PageObject.BangYang else PageObject.GenSui
                    else if (pageType == 0) PageObject.Follow else PageObject.Fans
                // Resetting to the start index makes the new tab's first response load as a first
                // page rather than as a further page of the old tab.
                mBinding.page.index = PageRefreshLayout.startIndex
                setTabClickAble(false)
                requestList(mBinding.page.index)
            }

            override fun onTabReselect(position: Int) {
                //do nothing
            }
        })
        mBinding.rv.linear().dividerSpace(24.dp).setup {
            addType<FollowerBean> { R.layout.item_community_follow_list }
            onBind {
                val data = getModel<FollowerBean>()
                findView<ImageView>(R.id.ivAvatar).also {
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context).data(data.headImg ?: R.drawable.user).target(it).build()
                    )
                }
                findView<ImageView>(R.id.ivState).also { follow ->
                    follow.setImageResource(
                        when (data.relationType) {
                            1 -> R.drawable.ic_comm_has_focus
                            2 -> R.drawable.ic_comm_has_follow
                            else -> R.drawable.ic_comm_focus
                        }
                    )
                    follow.singleClick {
                        // modelPosition is the position at bind time; onRelateChange checks it
                        // again because the list may change before the request returns.
                        showFollowPop(follow, data.relationType) { targetRelationType ->
                            handleRelateChange(
                                targetRelationType,
                                data,
                                modelPosition
                            )
                        }
                    }
                }
            }
            onClick(R.id.ivAvatar, R.id.tvName, R.id.tvAge) {
                val data = getModel<FollowerBean>()
                //跳转到用户
                OldUserActivity.showUserInfoActivity(this@CommunityFollowActivity, data.userId, true, true)
            }
        }
        // The empty text depends on the current pageObject, so it is set each time the empty state
        // appears.
        mBinding.page.onEmpty {
            findViewById<TextView>(R.id.tvEmpty)?.text = getEmptyText()
        }
        mBinding.page.onRefresh {
            setTabClickAble(false)
            requestList(index)
        }
        mBinding.page.autoRefresh()
    }

    private fun setTabClickAble(enable: Boolean) {
        mBinding.tlSlide.setTabEnable(enable)
    }

    private fun getEmptyText() = pageObject.emptyText

    private fun requestList(index: Int) {
        // The block suspends while the activity is not resumed and goes on when it resumes.
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // A snapshot keeps the header format and empty text tied to the list type this
                // request was made for.
                val currentPageObject = pageObject
                val response = if (pageType == 0) mViewModel.getExampleList(
                    index,
                    currentPageObject.requestType
                ) else mViewModel.getFansList(
                    index,
                    currentPageObject.requestType
                )
                if (response.isSuccess) {
                    response.getOrNull()?.run {
                        withContext(Dispatchers.Main) {
                            // Each raw list item is serialized and parsed back to convert it into
                            // FollowerBean; hasNextPage tells the layout whether loading more is
                            // allowed.
                            mBinding.page.addData(JSON.parseArray(JSON.toJSONString(list), FollowerBean::class.java)) { hasNextPage }
                            val listCount = total
                            mBinding.tvContent.setVisible(true)
                            mBinding.tvContent.text =
                                String.format(currentPageObject.contentFormat, listCount)
                            // A total of 0 forces the empty state and sets its text directly from
                            // the snapshot.
                            if (listCount == 0) {
                                mBinding.page.showEmpty()
                                mBinding.page.findViewById<TextView?>(R.id.tvEmpty)?.text =
                                    currentPageObject.emptyText
                            }
                            setTabClickAble(true)
                        }
                    }
                }
                if (response.isFailure) {
                    withContext(Dispatchers.Main) {
                        mBinding.page.finishRefresh(false)
                        // The error view appears only when no rows are loaded yet; rows that are
                        // already shown stay in place.
                        if (mBinding.rv.bindingAdapter.modelCount == 0) mBinding.page.showError()
                        setTabClickAble(true)
                    }
                }
            }
        }
    }

    private fun handleRelateChange(targetRelationType: Int, model: FollowerBean, modelPosition: Int) {
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                // targetRelationType is the value the popup returned, sent with this row's userId.
                val response = mViewModel.followUser(model.userId, targetRelationType)
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        onRelateChange(targetRelationType, model, modelPosition)
                    }
                }
                // Any failure is reported with its message; the row keeps its old relation.
                response.exceptionOrNull()?.let { tipsNetError(it.message) }
            }
        }
    }

    private fun onRelateChange(targetRelationType: Int, model: FollowerBean, modelPosition: Int) {
        val list = mBinding.rv.models ?: return
        if (list.isEmpty()) return
        // modelPosition was captured when the row was bound. If the list has since shrunk below
        // it or holds a different item there, the item is looked up by equality instead. If it is
        // no longer present, nothing is updated.
        if (list.size > modelPosition && list[modelPosition] == model) {
            // The model is changed in place, and only that row is notified, so the next bind draws
            // the matching state icon.
            val viewModel = list[modelPosition] as FollowerBean
            viewModel.apply {
                relationType = targetRelationType
                mBinding.rv.bindingAdapter.notifyItemChanged(modelPosition)
            }
        } else {
            if (list.contains(model)) {
                val position = list.indexOf(model)
                val viewModel = list[position] as FollowerBean
                viewModel.apply {
                    relationType = targetRelationType
                    mBinding.rv.bindingAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * The screen observes nothing; all results come back through requestList and
     * handleRelateChange.
     */
    override fun initObserver() {
    }

}
