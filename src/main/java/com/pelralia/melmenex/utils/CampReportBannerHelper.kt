/*
 * Shows or hides a preview banner for the camp report based on a UserReportItem. It picks a title
 * image by camp duration and shows the expected generation time as highlighted text. It also wires
 * the remind button to ask the hosting Activity for a calendar reminder. getActivity finds that
 * Activity through wrapped contexts, and formatDisplayTime turns the stored timestamp into a
 * morning or afternoon 12-hour label.
 */
package com.pelralia.melmenex.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.R
import com.pelralia.melmenex.activity.CalendarReminderRequester
import com.pelralia.melmenex.bean.UserReportItem
import com.pelralia.melmenex.utils.spannable.buildSpannableString
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 结营报告生成中预览 Banner 的展示逻辑
 */
object CampReportBannerHelper {

    /**
     * Title and description used as the calendar event's text when a reminder is requested.
     */
    private const val CAMP_REPORT_TITLE = "【适趣AI中文】结营报告已生成，快去查收吧！"
    private const val CAMP_REPORT_DESC = "快打开适趣AI中文APP，进入阅读报告页面，看看孩子在阅读营的收获吧！"

    // 沿 ContextWrapper 链向上查找所属 Activity
    internal fun getActivity(context: Context?): Activity? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) return ctx
            // Unwraps one layer per pass, such as a theme wrapper around an Activity; a context
            // that is not a wrapper ends the loop with null.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    /**
     * 将 dateTimeStr（yyyy-MM-dd HH:mm:ss）格式化为 "X月X日上午8:00" / "X月X日下午3:00" 等友好展示
     */
    private fun formatDisplayTime(dateTimeStr: String?): String {
        // Null, empty or unparsable input all yield the same placeholder label instead of a real
        // time.
        if (dateTimeStr.isNullOrEmpty()) return "X月X日上午8:00"
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = sdf.parse(dateTimeStr) ?: return "X月X日上午8:00"
            val cal = Calendar.getInstance().apply { time = date }
            // Calendar.MONTH is zero-based, so one is added.
            val month = cal.get(Calendar.MONTH) + 1
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            val minute = cal.get(Calendar.MINUTE)
            // 0 maps to morning 12, 12 to afternoon 12, and 15 to afternoon 3.
            val (amPm, h12) = when {
                hour == 0 -> "上午" to 12
                hour < 12 -> "上午" to hour
                hour == 12 -> "下午" to 12
                else -> "下午" to (hour - 12)
            }
            // Minutes are padded to two digits, so 15:07 renders as afternoon 3:07 after the month
            // and day.
            val mStr = if (minute < 10) "0$minute" else minute.toString()
            "${month}月${day}日$amPm$h12:$mStr"
        } catch (_: ParseException) {
            "X月X日上午8:00"
        }
    }

    /**
     * 初始化并设置 Banner
     *
     * @param bannerRoot 根布局（用于 visible/gone）
     * @param ivBannerTitle 标题图片
     * @param ivBannerRemind 提醒按钮图标
     * @param tvBannerContent 描述文字
     */
    fun setupBanner(
        bannerRoot: View,
        ivBannerTitle: ImageView,
        ivBannerRemind: ImageView,
        tvBannerContent: TextView,
        reportItem: UserReportItem?,
        context: Context
    ) {
        // The banner stays hidden when the item is missing or its preview flag is off.
        if (reportItem == null || !reportItem.showCampPreviewBanner) {
            bannerRoot.setVisible(false)
            return
        }
        bannerRoot.setVisible(true)

        // Only exactly 21 selects the 21-day title image; every other value falls back to the
        // 15-day one.
        val duration = reportItem.campReportDuration
        ivBannerTitle.setImageResource(
            if (duration == 21) R.drawable.ic_report_banner_21
            else R.drawable.ic_report_banner_15
        )

        // A missing time becomes an empty string, so the click handler can test for emptiness and
        // the formatter shows its placeholder.
        val expectedTime = reportItem.campReportExpectedGenerateTime ?: ""
        val formattedTime = formatDisplayTime(expectedTime)

        // 文字 + 高亮时间 + 文字
        tvBannerContent.buildSpannableString {
            addText("将于")
            addText(formattedTime) {
                setColor("#ffffff")
            }
            addText("准时生成，见证宝贝在阅读营的成长，记得及时查收！")
        }

        // The raw timestamp, not the formatted label, is what gets sent with the reminder request.
        ivBannerRemind.singleClick {
            if (expectedTime.isEmpty()) {
                Toast.makeText(context, "暂无具体时间，无法设置提醒", Toast.LENGTH_SHORT).show()
                return@singleClick
            }
            val activity = getActivity(context)
            // Only an Activity implementing CalendarReminderRequester can add the reminder; its
            // two callbacks toast success or the failure message.
            if (activity is CalendarReminderRequester) {
                activity.requestAddCalendarReminder(
                    CAMP_REPORT_TITLE,
                    CAMP_REPORT_DESC,
                    expectedTime,
                    { Toast.makeText(context, "设置提醒成功", Toast.LENGTH_SHORT).show() },
                    { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
                )
            } else {
                Toast.makeText(context, "无法设置提醒", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
