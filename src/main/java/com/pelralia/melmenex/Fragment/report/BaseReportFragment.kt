/*
 * Backs the report screens: subclasses supply the layout, the report type name and the share page
 * path, and they set currentReportId. setupCommonButton wires the share button to shareReport.
 * shareReport logs the click and fetches the report status on the IO dispatcher. Either outcome
 * opens a grid sheet on Main, and the chosen item calls shareToWeChat. That method builds the link
 * and the text from the channel data, or from fallbacks when the channel is null. Analytics events
 * go out on page open, share click and jump to share.
 */
package com.pelralia.melmenex.Fragment.report

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cn.drarolix.constants.Converts

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.knowledge.utils.isPad
import com.pelralia.melmenex.QDMainActivity
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.BaseFragment
import com.pelralia.melmenex.bean.UserReportChannel
import com.pelralia.melmenex.constant.MobConstants
import com.pelralia.melmenex.storage.MySelfInfo
import com.pelralia.melmenex.utils.AnalyticsManager
import com.pelralia.melmenex.utils.SQShareToWxUtils
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import com.pelralia.melmenex.viewmodel.UserReportUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseReportFragment : BaseFragment() {

    /**
     * When this is null, empty, "0" or "-1", shareReport stops right after logging the click.
     */
    protected var currentReportId: String? = null

    private val userReportUseCase: UserReportUseCase by lazy { UserReportUseCase() }

    /**
     * Keeps the openPage event to once per fragment instance, however often reportOpenPage is
     * called.
     */
    private var hasReportedOpenPage = false

    var isSingle : Boolean = false

    override fun translucentFull(): Boolean = true

    abstract fun getContentView(inflater: LayoutInflater, container: ViewGroup?): View

    protected abstract fun getReportTypeName(): String

    protected fun reportOpenPage() {
        if (hasReportedOpenPage) return
        hasReportedOpenPage = true
        // When the arguments or the keys are missing, this falls back to reportType 1 and
        // openSource 3.
        val reportType = arguments?.getInt("reportTypeValue", 1) ?: 1
        val openSource = arguments?.getInt("openSource", 3) ?: 3
        AnalyticsManager.pushWithDefault(requireContext(), "logs/userReport/openPage", mapOf(
            "platform" to "app",
            "reportType" to reportType.toString(),
            "openSource" to openSource.toString()
        ))
    }

    protected fun reportClickShare() {
        val reportType = arguments?.getInt("reportTypeValue", 1) ?: 1
        AnalyticsManager.pushWithDefault(requireContext(), "logs/userReport/clickShareButton", mapOf(
            "platform" to "app",
            "reportType" to reportType.toString()
        ))
    }

    protected open fun shareReport() {
        reportClickShare()
        // The click event is already logged at this point, so invalid ids still count as clicks.
        if (currentReportId.isNullOrEmpty()||currentReportId == "0"||currentReportId == "-1")
            return
        // The sheet opens on both success and failure; a failure passes a null channel.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = userReportUseCase.getUserReportStatus()
            if (result.isSuccess) {
                showShareBottomSheet(result.getOrNull())
            }
            if (result.isFailure) {
                showShareBottomSheet(null)
            }
        }
    }

    private fun showShareBottomSheet(channel: UserReportChannel?) {
        // If the fragment is detached, no sheet is shown.
        val ctx = context ?: return
        lifecycleScope.launch(Dispatchers.Main) {
            QMUIBottomSheet.BottomGridSheetBuilder(ctx)
                .addItem(R.drawable.umeng_socialize_wechat, "分享到微信", TAG_SHARE_WECHAT_FRIEND, 0)
                .addItem(R.drawable.umeng_socialize_wxcircle, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, 0)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener { dialog, itemView ->
                    dialog.dismiss()
                    // Item tags come from addItem; a tap on a view whose tag is not an Int only
                    // dismisses the sheet.
                    val tag = itemView.tag as? Int ?: return@setOnSheetItemClickListener
                    when (tag) {
                        // Scene 0 shares to a friend chat and scene 1 to the moments timeline.
                        TAG_SHARE_WECHAT_FRIEND -> shareToWeChat(0, channel)
                        TAG_SHARE_WECHAT_MOMENT -> shareToWeChat(1, channel)
                    }
                }.build()
                .show()
        }
    }

    internal fun shareToWeChat(scene: Int, channel: UserReportChannel?) {
        val ctx = context ?: return
        // A null id aborts before any event is logged.
        val reportId = currentReportId ?: return
        val reportType = arguments?.getInt("reportTypeValue", 1) ?: 1
        AnalyticsManager.pushWithDefault(requireContext(), "logs/userReport/jumpShare", mapOf(
            "platform" to "app",
            "reportType" to reportType.toString()
        ))
        MobConstants.pushWithDefault(requireContext(),"Reading_Report_Share_Success", hashMapOf("report_id" to getReportTypeName()))
        // A null channel gives 0 days, 0 words and no channel parameter in the link.
        val nickname = MySelfInfo.getInstance().nickname?:"宝贝"
        val totalReadDays = channel?.totalReadDays ?: 0
        val totalWordCount = channel?.totalWordCount ?: 0
        SQShareToWxUtils.shareWebToWx(
            ctx, scene,
            buildShareUrl(reportId, channel?.channel),
            "","${nickname}的专属阅读报告已生成，快来看看ta的成长足迹吧～","${nickname}宝贝已经在适趣阅读了${totalReadDays}天，共阅读了${totalWordCount}个字，一起为ta的进步点赞吧！"
        )
    }

    protected abstract fun getSharePagePath(): String

    private fun buildShareUrl(reportId: String, channel: String?): String {
        // For example, path "p", id "12" and channel "a" give BASE + "p?reportId=12&channel=a"; a
        // null or empty channel leaves off "&channel".
        val base = "${BASE_SHARE_URL}${getSharePagePath()}?reportId=$reportId"
        return if (!channel.isNullOrEmpty()) base + "&channel=$channel" else base
    }

    protected fun setupCommonButton(rootView: View) {
        rootView.findViewById<View>(R.id.btn_share)?.singleClick {
            MobConstants.pushWithDefault(requireContext(),"Reading_Report_Share_Click", hashMapOf("report_id" to getReportTypeName()))
            shareReport()
        }
        rootView.findViewById<ImageView>(R.id.btnGoRead)?.singleClick {
            // Finishes the hosting activity first; the reading list opens only if the main
            // activity instance exists.
            activity?.finish()
            QDMainActivity.instance?.showReadRecycler()
        }
    }

    /**
     * Without this name, the member and the extension below would both compile to
     * setIfNotEmpty(TextView, String) and clash on the JVM.
     */
    @JvmName("setIfNotEmptyOf")
    fun setIfNotEmpty(textView: TextView, text: String?) = textView.setIfNotEmpty(text)

    fun TextView.setIfNotEmpty(text: String?) {
        // Null or empty text leaves the current text unchanged; otherwise the text is parsed as
        // HTML with flags 0.
        if (!text.isNullOrEmpty()) {
            setText(Html.fromHtml(text, 0))
        }
    }

    protected fun setReadFont(textView: TextView, numberText: String, unitText: String) {
        val readFontSize = Companion.readFontSize
        // The number keeps the view's size, and only the unit text gets readFontSize.
        textView.buildSpannableString {
            addText(numberText)
            addText(unitText) { setSize(readFontSize) }
        }
    }

    companion object {
        private const val TAG_SHARE_WECHAT_FRIEND = 0
        private const val TAG_SHARE_WECHAT_MOMENT = 1
        private val BASE_SHARE_URL = Converts.BASE_SHARE_REPORT_URL

        val readFontSize:Int
            get() = if (isPad()) 24 else 13
    }
}
