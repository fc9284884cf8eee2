/*
 * Shows a print-material screen: a horizontal strip of category chips above a paged two-column
 * grid of materials. Category and printer-service data arrive through the view model's
 * categoriesState flow, and the first category is picked automatically when none has been applied
 * yet. Each new selectedCategoryId resets the page index and refreshes the paged layout. The
 * refresh handler loads one page on the IO dispatcher and hands it back on the main thread.
 * Tapping a material opens a preview only when hasPrinterService is true.
 */
package com.pelralia.melmenex.activity.print

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.print.PrintArticleListModel
import com.pelralia.melmenex.bean.print.PrintCategoryType
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityPrintMaterialBinding
import com.pelralia.melmenex.databinding.ItemPrintCategoryBinding
import com.pelralia.melmenex.databinding.ItemPrintMaterialBinding
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.dp
import com.pelralia.melmenex.utils.setItemWidthForHorizontalList
import com.pelralia.melmenex.utils.tips
import com.pelralia.melmenex.viewmodel.PrintMaterialViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * 打印专区 - 资料列表页面
 */
class PrintMaterialActivity : SqBindActivity<ActivityPrintMaterialBinding, PrintMaterialViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PrintMaterialActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Overwritten by every categoriesState emission; until the first one arrives it stays false,
     * so material taps only show the tip.
     */
    var hasPrinterService = false

    /**
     * Last category id whose list was actually loaded; 0 means none yet, which both triggers
     * auto-selection of the first category and lets the id collector skip repeats.
     */
    var selectedCategoryId = 0

    /**
     * Category loading starts here, but its results reach the views only through the collectors
     * set up in initObserver.
     */
    override fun initData() {
        initListeners()
        loadData()
    }

    private fun initListeners() {
        // 返回按钮
        mBinding.btnBack.setOnClickListener { finish() }
    }

    override fun initObserver() {
        super.initObserver()
        initRecyclerView()
        // launchWhenResumed suspends collection while the screen is not resumed, so emissions are
        // handled only in the foreground.
        lifecycleScope.launchWhenResumed {
            mViewModel.categoriesState.collectLatest {
                hasPrinterService = it.hasPrinterService
                mBinding.rvTypes.setModels(it.categories)
                // Auto-selects only while nothing has been applied locally; a first category with
                // a null id falls back to 0.
                if (!it.categories.isNullOrEmpty() && selectedCategoryId == 0) {
                    mViewModel.selectCategory(it.categories[0].id ?: 0)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            mViewModel.selectedCategoryId.collectLatest {
                // Null and already-applied ids are ignored so paging is not restarted needlessly.
                // Example: with 3 applied, another 3 does nothing, while 5 stores 5, resets the
                // index to startIndex and refreshes.
                if (it != null && selectedCategoryId != it) {
                    selectedCategoryId = it
                    mBinding.pageLayout.index = PageRefreshLayout.startIndex
                    mBinding.pageLayout.refresh()
                }
            }
        }
    }

    private fun initRecyclerView() {
        // The same gap is given to the divider and to the width calculation so both agree.
        val decoration = (if (isPad()) 27 else 16).dp
        mBinding.rvTypes.linear(RecyclerView.HORIZONTAL)
            .dividerSpace(decoration)
            .setup {
            addType<PrintCategoryType>(R.layout.item_print_category)
            onBind {
                setItemWidthForHorizontalList(mBinding.rvTypes, itemView, 4f, decoration)
                val binding = getBinding<ItemPrintCategoryBinding>()
                val item = getModel<PrintCategoryType>()
                binding.chipCategory.text = item.title
                // Highlight is read from the view model at bind time, so it only moves when chips
                // are rebound.
                binding.chipCategory.isSelected = item.id == mViewModel.selectedCategoryId.value
            }
            onClick(R.id.chipCategory) {
                val item = getModel<PrintCategoryType>()
                item.id?.let {
                    mViewModel.selectCategory(it)
                    // Rebinds every chip so the highlight follows the new selection; a chip whose
                    // id is null does nothing.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        mBinding.pageLayout.onRefresh {
            // index is the paged layout's current page; the load runs off the main thread, and
            // addData is switched back to Main because it updates the list.
            lifecycleScope.launch(Dispatchers.IO) {
                val (list, hasMore) = mViewModel.loadMaterials(index)
                withContext(Dispatchers.Main) {
                    // The hasMore lambda tells the layout whether another page can still be
                    // requested.
                    addData(list) { hasMore }
                }
            }
        }
        mBinding.rvArticle.grid(2)
            .dividerSpace(16.dp, DividerOrientation.GRID)
            .setup {
                addType<PrintArticleListModel>(R.layout.item_print_material)
                onBind {
                    val binding = getBinding<ItemPrintMaterialBinding>()
                    val item = getModel<PrintArticleListModel>()
                    binding.tvTitle.text = item.title
                    binding.ivCover.apply {
                        // Every bind enqueues a new request into Coil's shared loader for this
                        // cover view.
                        val imageLoader = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .listener(object : ImageRequest.Listener{
                                override fun onCancel(request: ImageRequest) {

                                }
                                override fun onError(request: ImageRequest, result: ErrorResult) {
                                    Log.d("ImageLoader", "onError : " + result)
                                }

                                override fun onStart(request: ImageRequest) {

                                }

                                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                    Log.d("ImageLoader", "onSuccess : " + result.dataSource + " ")
                                    // The drawable is also set by hand on success, besides being
                                    // delivered to the request target.
                                    binding.ivCover.setImageDrawable(result.drawable)
                                }
                            })
                            .data(item.icon)
                            .target(this)
                            .build()
                        imageLoader.enqueue(request)
                    }
                }
                onClick(R.id.itemView) {
                    if (hasPrinterService) {
                        val item = getModel<PrintArticleListModel>()
                        AnalyticsManager.pushWithDefault(this@PrintMaterialActivity, "logs/print/printClickFile")
                        MobConstants.pushWithDefault(this@PrintMaterialActivity, "Changprint_ClickChangprintFile")
                        val downloadUrl = item.downloadUrl
                        // Without a download URL the preview is opened by material id, skipped if
                        // the id is null; otherwise the PDF URL is previewed with the title, or an
                        // empty string if it is null.
                        if (downloadUrl.isNullOrEmpty()) {
                            item.id?.let {
                                PrintPreviewActivity.start(this@PrintMaterialActivity, it)
                            }
                        } else {
                            PrintPreviewActivity.startWithPdfUrl(this@PrintMaterialActivity, downloadUrl, item.title?:"")
                        }
                    } else {
                        // Without the service no analytics events are sent and nothing is opened.
                        tips("您还未购买打印服务，请联系老师了解详情～")
                    }
                }
            }
    }

    private fun loadData() {
        // Only triggers the request; the categories are applied by the categoriesState collector.
        mViewModel.loadCategories()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_print_material
    }
}
