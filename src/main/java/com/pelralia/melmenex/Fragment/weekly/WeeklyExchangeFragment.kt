/*
 * Shows a weekly exchange screen with a horizontal list of category tabs above a grid of goods,
 * fed by a view model shared with the host activity. When activity info arrives, tab names are set
 * and the goods of the selected tab are inserted into the grid one at a time. Tapping a tab moves
 * the highlight and restarts that insertion, and tapping a goods card opens a detail dialog.
 * Scroll positions of both lists are saved when the view is destroyed and restored when the lists
 * are set up again.
 */
package com.pelralia.melmenex.Fragment.weekly

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.*
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.weekly.WeeklyGoods
import com.pelralia.melmenex.databinding.FragmentWeeklyExchangeBinding
import com.pelralia.melmenex.databinding.ItemGoodsDetailBinding
import com.pelralia.melmenex.databinding.ItemGoodsTypeBinding
import com.pelralia.melmenex.viewmodel.weekly.WeeklyShareViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.WeeklyShareProductDialog

class WeeklyExchangeFragment : WeeklyBaseFragment() {
    lateinit var binding: FragmentWeeklyExchangeBinding
    private val viewModel: WeeklyShareViewModel by activityViewModels()

    /**
     * Holds the running insertion coroutine so that a new tab choice or view destruction can
     * cancel it before the grid is refilled.
     */
    private var staggeredLoadJob: Job? = null

    /**
     * Kept across view recreation because it lives on the fragment, not the view; it is not reset
     * when new tab data arrives.
     */
    private var selectedPosition = 0  // 记录当前选中的 tab 索引

    // 定义状态变量
    private var tabRvState: Parcelable? = null
    /**
     * Each saved state is applied once after its list is set up, then cleared so a later setup
     * does not reapply it.
     */
    private var goodsRvState: Parcelable? = null

    override fun onCreateView(): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_weekly_exchange, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun loadData() {
        // The goods collector waits until the fragment is resumed, by which time both lists below
        // have been set up.
        initObserver()
        initTabRecycleView()
        initGoodsRecycleView()
    }

    private fun initTabRecycleView() {
        binding.rvMallTab
            .linear()
            .setup {
                addType<String>(R.layout.item_goods_type)
                onBind {
                    val binding = getBinding<ItemGoodsTypeBinding>()
                    val item = getModel<String>()
                    binding.tvGoodsType.text = item

                    // Only the row at selectedPosition gets the highlight color, and every other
                    // row gets the default color.
                    if (modelPosition == selectedPosition) {
                        binding.tvGoodsType.setTextColor(Color.parseColor("#FFFF4940"))
                    } else {
                        binding.tvGoodsType.setTextColor(Color.parseColor("#FF293A42"))
                    }
                }
                onClick(R.id.tv_goods_type) {
                    // Tapping the already selected tab does nothing; otherwise both the old and
                    // the new row are rebound so only one stays highlighted.
                    if (selectedPosition != modelPosition) {
                        val oldPosition = selectedPosition
                        selectedPosition = modelPosition
                        notifyItemChanged(oldPosition)
                        notifyItemChanged(selectedPosition)
                        updateGoodsList()
                    }
                }
            }

        // 恢复 tabRv 状态
        tabRvState?.let {
            binding.rvMallTab.layoutManager?.onRestoreInstanceState(it)
            tabRvState = null
        }
    }

    private fun initGoodsRecycleView() {
        binding.rvDiamondMall
            .grid(if (isPad()) 3 else 2)
            .setup {
                addType<WeeklyGoods>(R.layout.item_goods_detail)
                onBind {
                    val binding = getBinding<ItemGoodsDetailBinding>()
                    val item = getModel<WeeklyGoods>()
                    binding.ivGoodsPicture.apply {
                        Glide.with(this@WeeklyExchangeFragment)
                            .load(item.goodsImg)
                            .into(this)
                    }

                    binding.tvGoodsName.text = item.title
                    binding.tvGoodsPrice.text = item.price.toString()
                }
                onClick(R.id.cl_goods_detail) {
                    val item = getModel<WeeklyGoods>()
                    // The dialog is shown through childFragmentManager, so it belongs to this
                    // fragment.
                    val dialog = WeeklyShareProductDialog.newInstance(item)
                    dialog.show(childFragmentManager, "ProductDetailDialog")
                }

            }

        // 恢复 goodsRv 状态
        goodsRvState?.let {
            binding.rvDiamondMall.layoutManager?.onRestoreInstanceState(it)
            goodsRvState = null
        }
    }

    private fun initObserver() {
        // 钻石数量数据
        viewLifecycleOwner.lifecycleScope.launch {
            // A null config shows a balance of "0".
            viewModel.weeklyConfig.collectLatest { config ->
                if (config != null) {
                    binding.tvDiamondAmount.text = config.userBalance.toString()
                } else {
                    binding.tvDiamondAmount.text = "0"
                }
            }
        }

        // goods数据
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.weeklyActivityInfo.collectLatest { activityInfo ->
                activityInfo?.let { info ->
                    binding.rvMallTab.setModels(info.tagsAndGoodsList?.map { it?.categoryName ?: "" })
                    updateGoodsList()
                }
            }
        }
    }

    // 更新商品列表
    private fun updateGoodsList() {
        // 取消之前的加载任务
        staggeredLoadJob?.cancel()

        val activityInfo = viewModel.weeklyActivityInfo.value
        // getOrNull yields null when the index is past the list, for example index 7 with 5
        // categories, which leads to an empty grid.
        val goodsList = activityInfo?.tagsAndGoodsList?.getOrNull(selectedPosition)?.goodsList
        val adapter = binding.rvDiamondMall.bindingAdapter

        // An empty or missing list clears the grid at once without starting a job.
        if (goodsList.isNullOrEmpty()) {
            adapter.setModels(emptyList<WeeklyGoods>())
            return
        }

        staggeredLoadJob = lifecycleScope.launch {
            // Starts from an empty mutable list, then adds each goods and notifies an insert at
            // the last index; with 10 goods the grid fills over about 160 ms.
            adapter.setModels(mutableListOf<WeeklyGoods>())
            
            for (goods in goodsList) {
                (adapter.models as? MutableList<Any?>)?.add(goods)
                adapter.notifyItemInserted(adapter.itemCount - 1)

                // 每插入一个商品后延迟16ms，约等于一帧的时间
                delay(16)
            }
        }
    }

    override fun onDestroyView() {
        // 取消所有可能还在进行的加载任务
        staggeredLoadJob?.cancel()
        // Saved before super.onDestroyView while the binding still holds both lists.
        tabRvState = binding.rvMallTab.layoutManager?.onSaveInstanceState()
        goodsRvState = binding.rvDiamondMall.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
    }
}
