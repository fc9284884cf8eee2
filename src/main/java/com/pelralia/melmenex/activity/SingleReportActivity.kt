/*
 * Shows a single report chosen from launch extras, fades the title as the user scrolls, and adds
 * calendar reminders for the hosted report fragment. The launch intent's extras pick one of three
 * report fragments and pass on its arguments. The fragment then goes into the container. Scroll
 * positions arrive through the shared view model's scrollState flow and drive the title's opacity.
 * For a calendar reminder, the activity adds it at once when permission is already held. Otherwise
 * it stores the request in a single pending slot, asks for permissions, and replays or fails the
 * request when the permission result arrives.
 */
package com.pelralia.melmenex.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.lorrarex.lib_wenchang.utils.singleClick
import com.pelralia.melmenex.Fragment.report.DailyReportFragment
import com.pelralia.melmenex.Fragment.report.FinalReportFragment
import com.pelralia.melmenex.Fragment.report.WeeklyReportFragment
import com.pelralia.melmenex.R
import com.pelralia.melmenex.base.SqBindActivity
import com.pelralia.melmenex.databinding.ActivitySingleReportBinding
import com.pelralia.melmenex.utils.CalendarReminderUtils
import com.pelralia.melmenex.viewmodel.ReportType
import com.pelralia.melmenex.viewmodel.UserReportViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SingleReportActivity : SqBindActivity<ActivitySingleReportBinding, UserReportViewModel>(),
    CalendarReminderRequester {

    companion object {
        private const val KEY_REPORT_TITLE = "report_title"
        private const val KEY_REPORT_ID = "report_id"
        private const val KEY_REPORT_TYPE = "report_type"
        private const val KEY_IS_21_DAY = "is_21_day"
        private const val KEY_OPEN_SOURCE = "openSource"
        private const val REQUEST_CODE_CALENDAR = 1002
        /**
         * Puts every argument into the intent under the companion keys, which loadFragment reads
         * back with the same defaults (21-day true, open source 3).
         */
        fun startSingleReportActivity(
            context: Context,
            reportId: String,
            reportTitle: String,
            reportType: Int,
            is21Day: Boolean = true,
            openSource: Int = 3
        ) {
            val intent = Intent(context, SingleReportActivity::class.java)
            intent.putExtra(KEY_REPORT_TITLE, reportTitle)
            intent.putExtra(KEY_REPORT_ID, reportId)
            intent.putExtra(KEY_REPORT_TYPE, reportType)
            intent.putExtra(KEY_IS_21_DAY, is21Day)
            intent.putExtra(KEY_OPEN_SOURCE, openSource)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps a reminder's arguments and callbacks alive across the system permission dialog so the
     * request can be completed later in onRequestPermissionsResult.
     */
    private data class PendingCalendarRequest(
        val title: String,
        val description: String,
        val dateStr: String,
        val onSuccess: () -> Unit,
        val onFailure: (String) -> Unit
    )

    /**
     * Holds at most one request. A second call made before the permission result arrives replaces
     * the first, and the first one's callbacks are then not invoked.
     */
    private var pendingCalendarRequest: PendingCalendarRequest? = null

    private val SCROLL_THRESHOLD = 300 // 滚动300像素完全透明

    override fun getLayoutId(): Int = R.layout.activity_single_report

    /**
     * Loads the fragment before starting the report list fetch, so the fragment exists when the
     * view model's data arrives.
     */
    override fun initData() {
        loadFragment()
        observeScrollState()
        mViewModel.getReportList()
        mBinding.ivBack.singleClick {
            finish()
        }
    }

    private fun observeScrollState() {
        lifecycleScope.launch {
            // collectLatest drops a pending update when a newer scroll position arrives, so only
            // the latest position sets the alpha.
            mViewModel.scrollState.collectLatest { state ->
                updateTitleAlpha(state.scrollY)
            }
        }
    }

    private fun updateTitleAlpha(scrollY: Int) {
        // The fraction of the threshold scrolled is clamped to 0..1. For example, scrollY 150
        // gives 0.5 and a title alpha of 0.5. A scrollY of 450 clamps to 1, which makes the title
        // invisible. Negative values clamp to 0 and leave it fully opaque.
        val alpha = (scrollY.toFloat() / SCROLL_THRESHOLD).coerceIn(0f, 1f)
        mBinding.tvTitle.alpha = 1 - alpha
    }

    private fun loadFragment() {
        // Missing extras fall back to an empty id and title, type 1, 21-day true and open source
        // 3.
        val reportId = intent.getStringExtra(KEY_REPORT_ID) ?: ""
        val reportType = intent.getIntExtra(KEY_REPORT_TYPE, 1)
        val is21Day = intent.getBooleanExtra(KEY_IS_21_DAY, true)
        val reportTitle = intent.getStringExtra(KEY_REPORT_TITLE) ?: ""
        val openSource = intent.getIntExtra(KEY_OPEN_SOURCE, 3)
        mBinding.tvTitle.text = reportTitle
        // Any type value not matching DAILY, WEEKLY or FINAL falls back to the daily report
        // fragment.
        val fragment = when (reportType) {
            ReportType.DAILY.value -> DailyReportFragment.newInstance()
            ReportType.WEEKLY.value -> WeeklyReportFragment.newInstance()
            ReportType.FINAL.value -> FinalReportFragment.newInstance()
            else -> DailyReportFragment.newInstance()
        }
        // The fragment receives its values under these bundle keys, not the intent keys, and is
        // flagged as shown on its own through isSingle.
        val bundle = Bundle()
        bundle.putString("reportId", reportId)
        bundle.putInt("reportTypeValue", reportType)
        bundle.putInt("openSource", openSource)
        bundle.putBoolean("isSingle", true)
        bundle.putBoolean("is_21_day", is21Day)
        fragment.arguments = bundle
        // Replace swaps out any fragment already in the container, so the container holds only
        // this report.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun requestAddCalendarReminder(
        title: String,
        description: String,
        dateStr: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // When permission is already held, the reminder is written immediately and the method
        // returns without touching the pending slot.
        if (CalendarReminderUtils.checkCalendarPermission(this)) {
            if (CalendarReminderUtils.addReminderWithDateTime(this, title, description, dateStr)) {
                onSuccess()
            } else {
                onFailure("设置提醒失败")
            }
            return
        }

        pendingCalendarRequest = PendingCalendarRequest(
            title = title,
            description = description,
            dateStr = dateStr,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
        ActivityCompat.requestPermissions(
            this,
            CalendarReminderUtils.getCalendarPermissions(),
            REQUEST_CODE_CALENDAR
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are only passed to super, and a missing pending request
        // ends handling.
        if (requestCode != REQUEST_CODE_CALENDAR) return

        val pending = pendingCalendarRequest ?: return
        // The slot is cleared before any callback runs, so a callback that starts a new request
        // gets a fresh slot.
        pendingCalendarRequest = null

        // An empty result array, as when the permission interaction is cancelled, counts as
        // denied, just like any refused permission.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            if (CalendarReminderUtils.addReminderWithDateTime(this, pending.title, pending.description, pending.dateStr)) {
                pending.onSuccess()
            } else {
                pending.onFailure("设置提醒失败")
            }
        } else {
            pending.onFailure("需要日历权限才能设置提醒，请在系统设置中授予")
        }
    }

}
