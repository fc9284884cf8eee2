/*
 * Shows a user's reading reports as tabs, one page per report type, and adds calendar reminders
 * for its pages. The launch intent, or a matching deep-link URI rewritten into the same extras,
 * carries reportType, entryFrom and openSource. initData wires the toolbar, pager and tab strip,
 * then subscribes to the view model and asks it for the report list. Each tab list event rebuilds
 * index-aligned lists of configs, fragments, colors and background images that must match the tab
 * strip. Scroll positions fade the top background in, and the fade is cached per tab so switching
 * tabs restores it; calendar requests that lack permission are parked until the permission result
 * arrives.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.Fragment.report.DailyReportFragment
import com.pelralia.melmenex.Fragment.report.FinalReportFragment
import com.pelralia.melmenex.Fragment.report.WeeklyReportFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.databinding.ActivityUserReportBinding
import com.pelralia.melmenex.utils.CalendarReminderUtils
import com.pelralia.melmenex.viewmodel.ReportType
import com.pelralia.melmenex.viewmodel.TabItem
import com.pelralia.melmenex.viewmodel.UserReportUiState
import com.pelralia.melmenex.viewmodel.UserReportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserReportActivity : SqBindActivity<ActivityUserReportBinding, UserReportViewModel>(),
    CalendarReminderRequester {
    /**
     * Backs the pager adapter directly; its order matches tabConfigs, tabColors and tabBgImages,
     * so all four are cleared and refilled together.
     */
    val fragments = arrayListOf<Fragment>()
    private val tabColors = arrayListOf<String>()
    private val tabBgImages = arrayListOf<Int>()
    private lateinit var adapter: FragmentStateAdapter
    /**
     * Keyed by pager position; a position with no entry has not scrolled yet and is restored as
     * fully transparent.
     */
    private val tabScrollAlphaMap = mutableMapOf<Int, Float>() // 记录每个 Tab 的滚动 alpha 值

    private val SCROLL_THRESHOLD = 300  // 滑动时背景淡入到完全可见的距离（像素）
    
    // 日历权限请求相关
    private val REQUEST_CODE_CALENDAR = 1002
    /**
     * Holds the single request waiting on the permission dialog; a later call before the result
     * arrives replaces it, so only the latest caller's callbacks run.
     */
    private var pendingCalendarRequest: PendingCalendarRequest? = null
    
    /**
     * Read from the launch intent in initData and sent with the analytics event.
     */
    private var entryFrom = ""
    
    /**
     * Captures everything needed to replay requestAddCalendarReminder once permission is granted.
     */
    private data class PendingCalendarRequest(
        val title: String,
        val description: String,
        val dateStr: String,
        val onSuccess: () -> Unit,
        val onFailure: (String) -> Unit
    )

    /**
     * Pairs a tab title with the report id passed to its fragment; the id is an empty string when
     * no matching report exists.
     */
    data class TabConfig(
        val title: String,
        val reportId: String,
        val fragment: Fragment
    )

    private val tabConfigs = arrayListOf<TabConfig>()

    companion object {
        // 启动用户报告页，携带 reportType、entryFrom 和 openSource
        fun startUserReportActivity(
            context: Context, 
            reportType: Int = 0,
            entryFrom: String = "固定入口",
            openSource: Int = 3
        ) {
            // The defaults mark a fixed-entry launch with openSource 3; the deep-link path
            // rewrites these extras to openSource 4 and its own entryFrom.
            val intent = Intent(context, UserReportActivity::class.java)
            intent.putExtra("reportType", reportType)
            intent.putExtra("entryFrom", entryFrom)
            intent.putExtra("openSource", openSource)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 处理 Scheme Intent
        handleSchemeIntent(intent)
    }
    
    /**
     * A new deep link delivered while this activity is reused gets the same extras rewrite as a
     * fresh launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleSchemeIntent(intent)
    }
    
    /**
     * 处理 Scheme Intent
     */
    private fun handleSchemeIntent(intent: Intent?) {
        // Ordinary launches carry no data URI and leave the extras untouched.
        val uri = intent?.data ?: return
        val reportType = uri.getQueryParameter("reportType")
        // Only a URI matching scheme, host and path together is rewritten; a missing or
        // non-numeric reportType query, such as reportType=abc, becomes 0.
        if (uri.scheme == "pelralia" && uri.host == "sqershizi" && uri.path == "/userreport") {
            // 设置 openSource = 4 和 entryFrom = "网页打开"
            intent?.putExtra("reportType", reportType?.toIntOrNull() ?: 0)
            intent?.putExtra("openSource", 4)
            intent?.putExtra("entryFrom", "网页打开")
            Log.d("UserReportActivity", "Scheme 打开: reportType=${reportType?.toIntOrNull() ?: 0}, openSource=4")
        }
    }

    override fun initData() {
        setupToolbar()
        // 初始化背景为透明
        mBinding.ivTopBg.alpha = 0f
        // The adapter must exist before observeData can deliver a tab list, because
        // setupTabsAndFragments calls notifyDataSetChanged on it.
        setupViewPagerAndTabs()
        observeData()
        loadData()
        
        // 获取 entryFrom 并记录埋点事件
        entryFrom = intent.getStringExtra("entryFrom") ?: ""
        
        // Logged once per initData with the entryFrom read just above, which is empty when the
        // extra is absent.
        MobConstants.pushWithDefault(this, "My_Reading_Report", hashMapOf("entryFrom" to entryFrom))

    }

    private fun setupToolbar() {

        mBinding.ivBack.singleClick {
            finish()
        }

        mBinding.ivHistory.singleClick {
            // 启动历史记录Activity
            val intent = Intent(this, ReportHistoryActivity::class.java)
            startActivity(intent)
        }
    }

    private fun observeData() {
        lifecycleScope.launch {
            // collectLatest keeps only the newest state; here it only toggles the loading
            // indicator.
            mViewModel.uiState.collectLatest { state ->
                if (state.isLoading) showLoading() else dismissLoading()
            }
        }

        // 监听滚动事件并更新背景透明度
        lifecycleScope.launch {
            mViewModel.scrollState.collectLatest { scrollState ->
                updateBackgroundAlpha(scrollState.scrollY)
            }
        }

        // Each event rebuilds every tab, taking report ids from the current uiState value rather
        // than from the event itself.
        mViewModel.tabListEvent.observe(this) { priority ->
            setupTabsAndFragments(mViewModel.uiState.value, priority.tabs, priority.priorityIndex)
        }
    }

    private fun loadData() {
        mViewModel.getReportList()
    }

    private fun setupTabsAndFragments(
        state: UserReportUiState,
        tabList: List<TabItem>,
        priorityIndex: Int = 0
    ) {
        // A user without reports gets no tabs: there is no tab to set up or select.
        if (tabList.isEmpty()) return
        // Clearing all four lists together keeps their indices aligned with the titles set on the
        // tab strip below.
        tabConfigs.clear()
        fragments.clear()
        tabColors.clear()
        tabBgImages.clear()

        tabList.forEach { item ->
            val fragment = when (item.reportType) {
                ReportType.DAILY -> DailyReportFragment.newInstance()
                ReportType.WEEKLY -> WeeklyReportFragment.newInstance()
                ReportType.FINAL -> FinalReportFragment.newInstance()
            }
            // Matches on the numeric type value: a weekly tab takes the reportId of the first
            // entry whose reportType equals ReportType.WEEKLY.value, or an empty string if the
            // list, entry or id is null.
            val reportId = state.currentReportItem?.list
                ?.find { it.reportType == item.reportType.value }
                ?.reportId?.toString() ?: ""

            // 为Fragment传递reportId和reportType
            val args = Bundle().apply {
                putString("reportId", reportId)
                putString("reportType", item.title)
                putInt("reportTypeValue", item.reportType.value)
                // Falls back to 3 when the launch intent has no openSource, the same as the
                // starter's default.
                putInt("openSource", intent.getIntExtra("openSource", 3)) // 传递openSource
            }
            fragment.arguments = args

            // 保存Tab配置信息
            tabConfigs.add(TabConfig(item.title, reportId, fragment))

            fragments.add(fragment)

            // 根据 reportType 设置颜色和图片
            when (item.reportType) {
                ReportType.DAILY -> {
                    tabColors.add("#65A1FF")
                    tabBgImages.add(R.drawable.ic_report_daily_top)
                }

                ReportType.WEEKLY -> {
                    tabColors.add("#C19BFF")
                    tabBgImages.add(R.drawable.ic_report_weekly_top)
                }

                ReportType.FINAL -> {
                    tabColors.add("#FF8251")
                    tabBgImages.add(R.drawable.ic_report_end_top)
                }
            }
        }

        // 设置TabLayout
        val titles = tabConfigs.map { it.title }.toTypedArray()
        mBinding.tlTabs.setTabData(titles)

        // The adapter reads the fragments list by reference, so this refresh exposes the rebuilt
        // list.
        adapter.notifyDataSetChanged()

        // 切换到priority对应的标签页
        val targetIndex = priorityIndex.coerceIn(0, tabList.size - 1)
        // priorityIndex is clamped to the tab range: with three tabs, 5 becomes 2 and -1 becomes
        // 0. The pager moves without animation, and the tab strip is set separately because no
        // page callback here syncs it.
        mBinding.viewPager.setCurrentItem(targetIndex, false)
        mBinding.tlTabs.currentTab = targetIndex

        // Applies the selected tab's indicator color and background image; the background alpha is
        // left as it is.
        updateIndicatorColor(targetIndex)
    }

    private fun updateIndicatorColor(position: Int) {
        // Out-of-range positions do nothing, so a selection before any tabs exist leaves the
        // indicator and background unchanged.
        if (position in tabColors.indices) {
            val color = Color.parseColor(tabColors[position])
            mBinding.tlTabs.setIndicatorColor(color)
            updateBackgroundImage(position)
        }
    }

    private fun updateBackgroundImage(position: Int) {
        if (position in tabBgImages.indices) {
            val ivTopBg = mBinding.ivTopBg
            // Coil loads the drawable resource into the top banner; its visibility is controlled
            // separately through alpha by the scroll fade.
            Coil.imageLoader(ivTopBg.context).enqueue(
                ImageRequest.Builder(ivTopBg.context)
                    .data(tabBgImages[position])
                    .target(ivTopBg)
                    .build()
            )
        }
    }

    private fun setupViewPagerAndTabs() {
        adapter = object : FragmentStateAdapter(this) {
            // Both members read the shared fragments list, so its contents should change only
            // together with notifyDataSetChanged.
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        mBinding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through the tab strip or setCurrentItem.
        mBinding.viewPager.isUserInputEnabled = false

        mBinding.tlTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Uses the default smooth scroll, unlike the unanimated selection made after a
                // rebuild.
                mBinding.viewPager.setCurrentItem(position)
                updateIndicatorColor(position)
                // 切换 Tab 时，恢复该 Tab 的 alpha 值
                restoreTabAlpha(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        // 监听页面切换
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    internal fun updateBackgroundAlpha(scrollY: Int) {
        // Maps scroll distance linearly onto 0..1: scrollY 150 gives 0.5, while 450 is clamped to
        // 1 and a negative value to 0.
        val alpha = (scrollY.toFloat() / SCROLL_THRESHOLD).coerceIn(0f, 1f)

        // 更新背景透明度
        mBinding.ivTopBg.alpha = alpha
        Log.d("UserReportActivity22", "updateBackgroundAlpha: alpha=$alpha")
        // 缓存当前 tab 的 alpha
        val currentTab = mBinding.viewPager.currentItem
        tabScrollAlphaMap[currentTab] = alpha

    }

    /**
     * Reapplies the cached fade immediately, without waiting for a new scroll event from the
     * selected page.
     */
    private fun restoreTabAlpha(position: Int) {
        // 恢复该 Tab 的 alpha 值，如果没有则默认为 0（从顶部开始）
        val alpha = tabScrollAlphaMap[position] ?: 0f
        Log.d("UserReportActivity22", "restoreTabAlpha: alpha=$alpha")
        mBinding.ivTopBg.alpha = alpha

    }

    override fun getLayoutId(): Int = R.layout.activity_user_report
    
    // ==================== CalendarReminderRequester 接口实现 ====================
    
    /**
     * Activity 层添加日历提醒（包含权限检查）
     */
    override fun requestAddCalendarReminder(
        title: String,
        description: String,
        dateStr: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // 检查权限
        if (CalendarReminderUtils.checkCalendarPermission(this)) {
            // 权限已授予，直接添加提醒
            val success = CalendarReminderUtils.addReminderWithDateTime(this, title, description, dateStr)
            // A false result from the utility is reported through onFailure rather than thrown.
            if (success) {
                onSuccess()
            } else {
                onFailure("设置提醒失败")
            }
        } else {
            // 权限未授予，保存请求并请求权限
            pendingCalendarRequest = PendingCalendarRequest(title, description, dateStr, onSuccess, onFailure)
            // The result arrives in onRequestPermissionsResult under REQUEST_CODE_CALENDAR, which
            // replays the stored request.
            ActivityCompat.requestPermissions(this, CalendarReminderUtils.getCalendarPermissions(), REQUEST_CODE_CALENDAR)
        }
    }
    
    /**
     * 权限请求结果回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the calendar code is handled; any other request code is left to the superclass call
        // above.
        when (requestCode) {
            REQUEST_CODE_CALENDAR -> {
                val request = pendingCalendarRequest
                // Clearing before acting means each stored request is handled at most once, even
                // if another result arrives.
                pendingCalendarRequest = null
                
                // A result with nothing stored, such as a second result after the first was
                // consumed, is ignored.
                if (request == null) return
                
                // Every requested permission must be granted; an empty grantResults array, which
                // an interrupted request can produce, counts as denial.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    // 权限已授予，直接添加提醒
                    val success = CalendarReminderUtils.addReminderWithDateTime(this, request.title, request.description, request.dateStr)
                    if (success) {
                        request.onSuccess()
                    } else {
                        request.onFailure("设置提醒失败")
                    }
                } else {
                    // 权限被拒绝，通过回调通知结果
                    request.onFailure("需要日历权限才能设置提醒，请在系统设置中授予")
                }
            }
        }
    }
}
