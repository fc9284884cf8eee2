/*
 * Shows the user's past reading reports in daily, weekly and final tabs, and lets each one be
 * opened or shared to WeChat. Tab definitions arrive through the view model's tabListEvent and
 * report lists through uiState. Both paths end in updateListData, which shows the list that
 * matches currentType. Sharing first asks UserReportUseCase for the channel status, then opens a
 * bottom sheet, then builds a share URL from the report id, the report type and an optional
 * channel.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.flyco.tablayout.listener.OnTabSelectListener
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.bean.ReportItemVO
import com.pelralia.melmenex.bean.UserReportChannel
import com.pelralia.melmenex.databinding.ActivityReportHistoryBinding
import com.pelralia.melmenex.databinding.ItemReportHistoryBinding
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.getDp
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.viewmodel.ReportType
import com.pelralia.melmenex.viewmodel.TabItem
import com.pelralia.melmenex.viewmodel.TabListWithPriority
import com.pelralia.melmenex.viewmodel.UserReportUseCase
import com.pelralia.melmenex.viewmodel.UserReportViewModel

import coil.Coil
import coil.request.ImageRequest

import cn.drarolix.constants.Converts

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ReportHistoryActivity : SqBindActivity<ActivityReportHistoryBinding, UserReportViewModel>() {

    /**
     * Holds indicator colors in the order the tabs arrived, so updateIndicatorColor can look one
     * up by tab position.
     */
    private val tabColors = mutableListOf<String>()
    private val tabList = mutableListOf<TabItem>()
    /**
     * Picks which list updateListData shows and which share icon each row gets. It is also the
     * type passed when a report is opened or shared. It changes when tabs arrive and when a tab is
     * selected.
     */
    private var currentType: ReportType = ReportType.DAILY

    /**
     * Created on the first share tap, because only shareReport uses it.
     */
    private val userReportUseCase by lazy { UserReportUseCase() }

    override fun getLayoutId(): Int = R.layout.activity_report_history

    /**
     * The adapter, empty layout and observers are set up before loadData starts the request, so
     * the first result can go straight into updateListData.
     */
    override fun initData() {
        setupToolbar()
        setupTabs()
        setupRecyclerView()
        observeData()
        loadData()
    }

    private fun setupToolbar() {
        mBinding.topBar.findViewById<android.view.View>(R.id.ivBack).singleClick {
            finish()
        }
        mBinding.topBar.findViewById<TextView>(R.id.tvTitle).text = "往期记录报告"
    }

    private fun setupTabs() {
        // Each emission clears and rebuilds the titles, colors and tabs, then selects the first
        // tab's type. For example, tabs [WEEKLY, FINAL] give colors [#C19BFF, #FF8251] and set
        // currentType to WEEKLY.
        mViewModel.tabListEvent.observe(this) { tabList: TabListWithPriority ->
            val titles = mutableListOf<String>()
            tabColors.clear()
            this.tabList.clear()

            tabList.tabs.forEach { tabItem ->
                titles.add(tabItem.title)
                this.tabList.add(tabItem)
                when(tabItem.reportType){
                    ReportType.DAILY -> tabColors.add("#65A1FF")
                    ReportType.WEEKLY -> tabColors.add("#C19BFF")
                    ReportType.FINAL -> tabColors.add("#FF8251")
                    else -> {}
                }
            }

            // If no tabs arrive, the tab strip, the indicator and currentType keep their old
            // values.
            if (titles.isNotEmpty()) {
                mBinding.tlTabs.setTabData(titles.toTypedArray())
                if (this.tabList.isNotEmpty()) {
                    updateIndicatorColor(0)
                    currentType = this.tabList[0].reportType
                    updateListData()
                }
            }
        }

        mBinding.tlTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                updateIndicatorColor(position)
                // A position outside tabList keeps the previous type, but the list is still
                // refreshed.
                if (position >= 0 && position < tabList.size) {
                    currentType = tabList[position].reportType
                }
                updateListData()
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun updateIndicatorColor(position: Int) {
        // A position with no stored color leaves the indicator as it is.
        if (position >= 0 && position < tabColors.size) {
            val color = Color.parseColor(tabColors[position])
            mBinding.tlTabs.setIndicatorColor(color)
        }
    }

    private fun setupRecyclerView() {
        // The gap between rows is 8 on a pad and 24 otherwise, converted to pixels by getDp.
        mBinding.rvReportList.linear().dividerSpace((if (isPad()) 8 else 24).getDp()).setup {
            addType<ReportItemVO>(R.layout.item_report_history)
            onBind {
                val item = getModel<ReportItemVO>()
                val binding = getBinding<ItemReportHistoryBinding>()

                // Every row shows the signed-in user's nickname and avatar, not data from the
                // report. The nickname falls back to "宝贝" when it is null.
                binding.tvNickname.text = MySelfInfo.getInstance().nickname ?: "宝贝"
                binding.tvDate.text = item.title.toString()
                Coil.imageLoader(binding.ivAvatar.context).enqueue(ImageRequest.Builder(binding.ivAvatar.context).placeholder(R.drawable.ic_defautl_avatar).error(R.drawable.ic_defautl_avatar).data(MySelfInfo.getInstance().headImgUrl).target(binding.ivAvatar).build())

                itemView.singleClick {
                    // currentType is read when the row is clicked, not when it is bound. The last
                    // argument is true when the title contains "21天" or when the title is null.
                    SingleReportActivity.startSingleReportActivity(context, item.reportId.toString(), item.title?:"", currentType.value, item.title?.contains("21天")?:true)
                }

                binding.ivShare.setImageResource(
                    when (currentType) {
                        ReportType.WEEKLY -> R.drawable.ic_report_share_week
                        ReportType.FINAL -> R.drawable.ic_report_share_finish
                        else -> R.drawable.ic_report_share
                    }
                )
                binding.ivShare.singleClick {
                    val reportId = item.reportId.toString()
                    // Sharing is skipped when the id string is empty, "0" or "-1".
                    if (reportId.isNotEmpty() && reportId != "0" && reportId != "-1") {
                        shareReport(reportId, currentType)
                    }
                }
            }
        }

        mBinding.stateLayout.setEmptyLayout(R.layout.layout_class_empty)
    }

    private fun observeData() {
        lifecycleScope.launch {
            // collectLatest drops a pending update when a newer state arrives. Each state turns
            // the loading indicator on or off and then redraws the list.
            mViewModel.uiState.collectLatest { state ->
                if (state.isLoading) {
                    showLoading()
                } else {
                    dismissLoading()
                }

                updateListData()
            }
        }
    }

    private fun loadData() {
        mViewModel.getPastReportList()
    }

    private fun updateListData() {
        // The state is read from uiState.value, not passed in, so both the tab listener and the
        // state collector can call this method. FINAL reports come from campReports.
        val state = mViewModel.uiState.value
        val data = when (currentType) {
            ReportType.DAILY -> state.dailyReports
            ReportType.WEEKLY -> state.weeklyReports
            ReportType.FINAL -> state.campReports
        }

        mBinding.rvReportList.bindingAdapter.models = data

        if (data.isEmpty()) {
            // Shows the layout_class_empty view that setupRecyclerView registered.
            mBinding.stateLayout.showEmpty()
        } else {
            mBinding.stateLayout.showContent()
        }
    }

    private fun shareReport(reportId: String, reportType: ReportType) {
        lifecycleScope.launch {
            val channelResult = userReportUseCase.getUserReportStatus()
            // If the status request succeeds, the sheet gets the returned channel. If it fails,
            // the sheet still opens with a null channel, so the share text shows 0 days and 0
            // words and the URL has no channel parameter.
            if (channelResult.isSuccess) {
                showShareBottomSheet(reportId, reportType, channelResult.getOrNull())
            }
            if (channelResult.exceptionOrNull() != null) {
                showShareBottomSheet(reportId, reportType, null)
            }
        }
    }

    private fun showShareBottomSheet(reportId: String, reportType: ReportType, channel: UserReportChannel?) {
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(this)
        builder.addItem(R.drawable.umeng_socialize_wechat, "分享到微信", TAG_SHARE_WECHAT_FRIEND, 0)
            .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog, itemView ->
                dialog.dismiss()
                // The dialog is dismissed before the tag is checked, so a tap whose tag is not an
                // Int just closes the sheet.
                val tag = itemView.tag as? Int ?: return@setOnSheetItemClickListener
                // WeChat scene: 0 = chat session, 1 = moments timeline
                when (tag) {
                    TAG_SHARE_WECHAT_FRIEND -> {
                        shareToWeChat(reportId, reportType, 0, channel)
                    }
                    TAG_SHARE_WECHAT_MOMENT -> {
                        shareToWeChat(reportId, reportType, 1, channel)
                    }
                }
            }
            .build()
            .show()
    }

    private fun shareToWeChat(reportId: String, reportType: ReportType, scene: Int, channel: UserReportChannel?){
        val nickname = MySelfInfo.getInstance().nickname ?: "宝贝"
        // With no channel, the day and word counts in the description fall back to 0.
        val days = channel?.totalReadDays ?: 0
        val words = channel?.totalWordCount ?: 0
        val url = buildShareUrl(reportId, reportType, channel?.channel)

        val title = "${nickname}的专属阅读报告已生成，快来看看ta的成长足迹吧～"
        val description = "${nickname}宝贝已经在适趣阅读了${days}天，共阅读了${words}个字，一起为ta的进步点赞吧！"

        SQShareToWxUtils.shareWebToWx(this, scene, url, "", title, description)
    }

    private fun buildShareUrl(reportId: String, reportType: ReportType, channel: String?): String {
        val htmlFile = when (reportType) {
            ReportType.DAILY -> "dailyReport.html"
            ReportType.WEEKLY -> "weeklyReport.html"
            ReportType.FINAL -> "finalReport.html"
        }

        // For example, WEEKLY with reportId 123 and channel "abc" gives BASE_SHARE_URL +
        // "weeklyReport.html?reportId=123&channel=abc". A null or empty channel leaves the channel
        // parameter out.
        val baseUrl = "${BASE_SHARE_URL}${htmlFile}?reportId=${reportId}"

        return if (!channel.isNullOrEmpty()) {
            "${baseUrl}&channel=${channel}"
        } else {
            baseUrl
        }
    }

    companion object {
        private const val TAG_SHARE_WECHAT_FRIEND = 0
        private const val TAG_SHARE_WECHAT_MOMENT = 1
        private val BASE_SHARE_URL = Converts.BASE_SHARE_REPORT_URL

        fun startReportHistoryActivity(context: Context) {
            // Starts the screen with no extras. Tabs and lists come from the view model's request
            // in loadData.
            val intent = Intent(context, ReportHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
