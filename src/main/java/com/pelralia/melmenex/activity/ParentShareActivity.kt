/*
 * Shows a list of share entries loaded through SquareViewModel and opens the detail page for the
 * tapped entry. initData prepares the RecyclerView, asks the view model for the list and wires the
 * back button. The list itself arrives separately: initObserver collects parentShareListState and
 * hands each emitted list to the adapter set up in initRecyclerView. Each row shows the entry's
 * icon, title and description.
 */
package com.pelralia.melmenex.activity

import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.SquareShareBean
import com.pelralia.melmenex.databinding.ActivityParentShareBinding
import com.pelralia.melmenex.databinding.ItemParentShareItemBinding
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.viewmodel.SquareViewModel
import com.drake.brv.utils.bindingAdapter
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope

class ParentShareActivity : SqBindActivity<ActivityParentShareBinding, SquareViewModel>() {
    override fun initData() {
        initRecyclerView()
        // Only starts the load; the rows appear when parentShareListState emits and initObserver
        // passes the list to the adapter.
        mViewModel.getParentShareList()
        mBinding.ivBack.singleClick {
            finish()
        }
    }

    private fun initRecyclerView() {
        mBinding.rvItems.linear().divider {
            setColorRes(R.color.color_F1F8F9)
            setDivider(1.getDp(), true)
        }.setup {
            // Only SquareShareBean models are registered, so each item in the emitted list must be
            // of that type to get a row.
            addType<SquareShareBean>(R.layout.item_parent_share_item)
            onBind {
                val model = getModel<SquareShareBean>()
                getBinding<ItemParentShareItemBinding>().apply {
                    //加载图片
                    Coil.imageLoader(ivCover.context).enqueue(
                        ImageRequest.Builder(ivCover.context).data(model.icon).target(ivCover).build()
                    )
                    //标题
                    tvTitle.text = model.title
                    //内容
                    tvContent.text = model.describe

                    // Passes the bound model's title, url and id to EventActivity.
                    container.singleClick {
                        EventActivity.goEventActivity(
                            this@ParentShareActivity,
                            model.title,
                            model.url,
                            model.id
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_parent_share
    }

    override fun initObserver() {
        // While the activity is not resumed, the collecting coroutine stays suspended, so list
        // updates are not applied to the adapter.
        lifecycleScope.launchWhenResumed {
            // Each emission replaces the whole adapter model list rather than appending to it.
            mViewModel.parentShareListState.collectLatest { datas ->
                mBinding.rvItems.bindingAdapter.models = datas
            }
        }
    }

}
