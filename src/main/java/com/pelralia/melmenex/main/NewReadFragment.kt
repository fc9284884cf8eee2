package com.pelralia.melmenex.main

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import cn.drarolix.common.sp.SPUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.HomeBean
import com.pelralia.melmenex.bean.More
import com.pelralia.melmenex.bean.NewMore
import com.pelralia.melmenex.databinding.FragmentNewReadBinding
import com.pelralia.melmenex.dialog.DialogQueueManager
import com.pelralia.melmenex.event.ReadFragmentRefreshEvent
import com.pelralia.melmenex.event.TrainingMarket118ExitEvent
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.idealrecorder.utils.Log
import com.pelralia.melmenex.viewmodel.HomeViewModel
import com.pelralia.melmenex.viewmodel.MedalViewModel
import com.pelralia.melmenex.viewmodel.ReadViewModel
import kotlinx.coroutines.Job

class NewReadFragment : BaseFragment() {

    companion object {
        private const val TAG = "NewReadFragment"
        /**
         * Exposed as a static field so Java code can read and write it directly.
         */
        @JvmField
        var canReadClick: Boolean = false
    }
    internal lateinit var binding: FragmentNewReadBinding
    internal val readViewModel by activityViewModels<ReadViewModel>()
    internal val homeViewModel by activityViewModels<HomeViewModel>()
    internal val medalViewModel by activityViewModels<MedalViewModel>()
    internal var markRequestUpgrade = false
    internal var didSeeProtectEye = 0

    internal var ipVideoStartTime: Long = 0L

    private val homeBean: HomeBean? get() = readViewModel.homeDataState.value.homeBean

    private var timerJob: Job? = null

    private lateinit var taskAdapter: BindingAdapter
    private lateinit var recentAdapter: BindingAdapter
    internal lateinit var recommendAdapter: BindingAdapter

    private val dialogManager = DialogQueueManager.getInstance()
    private val pageSize = 10
    private val dialogFactory by lazy { DialogFactory() }

    override fun onCreateView(): View {
        // 默认设置版本
        SPUtil.setStringValue(requireContext(), "设置版本", "isVersionType", "")

        // No parent and attachToRoot false: the returned root is attached by the caller.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_new_read, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        handlePageResume()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
        handlePagePause()
    }

    override fun onStop() {
        super.onStop()
        stopTimer()
        // Cleared when the page stops so the flag does not carry over to a later visit.
        homeViewModel.fromReadReport.set(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanup()
    }

    override fun loadData() {
        // Guard so views, observers and adapters are set up only once, however often loadData is
        // called.
        if (isLoaded) return

        initView()
        initObserver()
        initEventObserver()
        
        // 获取用户信息
        homeViewModel.getUserInfo()

        // 初始化全部数据
        context?.let { readViewModel.initAllData(it) }
    }

    /**
     * Sticky observers get the last posted event as soon as they register, so each handler posts
     * null afterwards to stop it replaying; the null is then skipped by the event?.let guard.
     */
    private fun initEventObserver() {
        // 监听 118 退出事件
        LiveEventBus.get(TrainingMarket118ExitEvent::class.java)
            .observeSticky(this) { event ->
                event?.let {
                    // 使用新的 ReadViewModel 处理逻辑
                    readViewModel.handle118ExitEvent()

                    // 消费粘性事件，避免重复处理
                    LiveEventBus.get(TrainingMarket118ExitEvent::class.java).post(null)
                }
            }

        // 监听 ReadFragment 刷新事件，重新获取首页数据和 restTime
        LiveEventBus.get(ReadFragmentRefreshEvent::class.java)
            .observeSticky(this) { event ->
                event?.let {
                    // 重新获取首页配置
                    readViewModel.getHomeConfig(requireContext())
                    // 重新获取休息时间
                    readViewModel.getRestTime()
                    // 消费粘性事件，避免重复处理
                    LiveEventBus.get(ReadFragmentRefreshEvent::class.java).post(null)
                }
            }
    }

    private fun initView() {
        // 初始化任务列表
        initTaskRecyclerView()
        // 初始化最近列表
        initRecentRecyclerView()
        // 初始化推荐列表
        initRecommendRecyclerView()
        // 初始化云启用户头像显示
        initCloudUsersView()

        // 设置点击事件
        setupClickListeners()
    }

    private fun initTaskRecyclerView(){
        // A local copy so the lambdas below keep this binding instance even if the property is
        // reassigned.
        val binding = binding

        taskAdapter = binding.rvTasks.linear(RecyclerView.HORIZONTAL).dividerSpace(getDp(16), DividerOrientation.GRID).setup {
            // Read once when this setup block runs, before any item is bound, so every bind uses
            // this value and later layout changes are not picked up.
            var totalWidth = binding.flTaskTabContent.width  // 总宽度
            var leftWidth = totalWidth / 2  // 总宽度的一半

            // 添加所有任务标签布局
            addType<NewMore>(R.layout.item_read_task)

            // 绑定展示内容（如图片、文字等）
            onBind {
                bindTaskItem(totalWidth, leftWidth, this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.ivCover, R.id.tvTitle) {
                onClickTaskItem(this@NewReadFragment)
            }
        }
    }

    private fun initRecentRecyclerView(){
        val binding = binding

        recentAdapter = binding.rvRecent.linear(RecyclerView.HORIZONTAL).dividerSpace(getDp(16), DividerOrientation.GRID).setup {
            var screenWidth = binding.flTaskTabContent.width  // 总宽度
            var totalHeight = binding.flTaskTabContent.height // 总高度
            // Half the width minus one gap, e.g. with a 1080 px container and getDp(16) at 48 px,
            // 540 - 48 = 492.
            var leftWidth = screenWidth / 2 - getDp(16)  // 总宽度的一半（减去间距）
            // 添加所有任务标签布局
            addType<NewMore>(R.layout.item_read_task)
            // Recent list items are NewMore entries; a String item is laid out as the footer view.
            addType<String>(R.layout.item_read_recent_more_foot)
            // 绑定展示内容（如图片、文字等）
            onBind {
                bindRecentItem(this@setup, screenWidth, leftWidth, totalHeight, this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.ivCover, R.id.tvTitle) {
                onClickRecentItem(this@NewReadFragment)
            }
        }
    }

    private fun initRecommendRecyclerView(){
        val binding = binding

        // 设置空布局
        binding.recommendStateLayout.setEmptyLayout(R.layout.layout_home_read_empty)

        // Tablets get a two-column grid with separate horizontal and vertical gaps; phones get a
        // single column.
        val view = if (isPad()) {
            // 平板布局
            binding.rvBooks.grid(2)
                .dividerSpace(getDp(32), DividerOrientation.HORIZONTAL)
                .dividerSpace(getDp(16), DividerOrientation.VERTICAL)
        } else {
            // 手机布局
            binding.rvBooks.linear().dividerSpace(getDp(16))
        }
        val adapter = view.setup {
            // 添加所有任务标签布局
            addType<More>(R.layout.item_read_book)

            // 绑定展示内容（如图片、文字等）
            onBind {
                bindBookItem(this@NewReadFragment)
            }

            // 点击事件处理
            onClick(R.id.tvTitle, R.id.icVoice) {
                onClickBookItem(this, it)
            }
        }.apply{
            // An object with no overrides, so every callback keeps the interface's default
            // behaviour.
            itemDifferCallback = object : ItemDifferCallback {}
        }

        // 保存推荐列表适配器
        recommendAdapter = adapter

        // Adapter changes do not change the RecyclerView's own size, so it can skip re-measuring
        // itself on updates.
        binding.rvBooks.setHasFixedSize(true)

        // Keeps up to 40 off-screen item views ready, so scrolling back shows them without binding
        // again.
        binding.rvBooks.setItemViewCacheSize(40)

        binding.refreshView.onRefresh {
            Log.i("ReadViewModel","onRefresh call")
            // A pull-to-refresh reloads the recommendation type currently shown, starting again
            // from page 1.
            val currentType = readViewModel.articleListState.value.currentRecommendType
            readViewModel.loadRecommendData(currentType, 1, true)
        }

        binding.refreshView.onLoadMore {
            Log.i("ReadViewModel","onLoadMore call")
            // 加载更多
            readViewModel.loadMoreData()
        }
    }

}
