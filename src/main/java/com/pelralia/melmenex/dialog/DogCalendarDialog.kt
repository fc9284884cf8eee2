/*
 * Shows one month of check-in status at a time, starting from the current date given by
 * CalendarUtil. Each of the four month or year arrows computes a new year and month and calls
 * loadMonthData. That call stores the pair, updates the title, hides the calendar behind a
 * progress bar and requests the month's first-to-last-day range. A successful response feeds the
 * parsed NewCheckInEntry list to the adapter and rebuilds the calendar for that single month. An
 * error, a network failure or an empty list shows an unmarked grid instead. Only the latest
 * request is kept in currentCall; it is cancelled before each new request and when the dialog is
 * detached.
 */
package com.pelralia.melmenex.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import cn.drarolix.httpframe.ApiService
import cn.drarolix.httpframe.HttpResult
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.othershe.calendarview.utils.CalendarUtil
import com.othershe.calendarview.weiget.CalendarView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.DogDevCalenderViewAdapter
import com.pelralia.melmenex.bean.dog.NewCheckInEntry
import com.pelralia.melmenex.utils.DebouncedClickListener
import com.pelralia.melmenex.utils.gone
import com.pelralia.melmenex.utils.visible
import com.pelralia.melmenex.view.CustomToast
import com.pelralia.melmenex.view.YSBangBangTiTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 打卡日历弹窗
 */
class DogCalendarDialog(private val mContext: Context) : BaseDialog(mContext) {

    /**
     * initView reads indices 0, 1 and 2 as year, month and day. The month is handled as 1–12,
     * which is why getMonthParams subtracts 1 before passing it to Calendar.
     */
    private val mDate: IntArray = CalendarUtil.getCurrentDate()
    /**
     * mYear and mMonth hold the month the arrows step from.
     */
    private var mMonth = 0
    private var mYear = 0
    private var mDay = 0

    private lateinit var calendarView: CalendarView
    private var adapter: DogDevCalenderViewAdapter? = null
    /**
     * currentCall holds the latest request, or null before the first one.
     */
    private var currentCall: Call<JSONObject>? = null

    override fun layoutId(): Int = R.layout.dialog_dog_calendar

    override fun init() {
        initView()
        initListener()
    }

    /**
     * Cancelling here stops a late callback from touching views after the dialog leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消网络请求
        currentCall?.cancel()
    }

    private fun initView() {
        initToolbarClickListener()

        calendarView = findViewById(R.id.calendarView)

        mYear = mDate[0]
        mMonth = mDate[1]
        mDay = mDate[2]

        val tvTime = findViewById<YSBangBangTiTextView>(R.id.tvTime)
        tvTime.text = String.format("%s年%s月", mYear, mMonth)

        initCalendarView()
        loadMonthData(mYear, mMonth)
    }

    private fun initListener() {
        // 关闭按钮
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    private fun initCalendarView() {
        adapter = DogDevCalenderViewAdapter()
        calendarView.visible()
        calendarView.setOnCalendarViewAdapter(R.layout.item_month_layout, adapter!!)
    }

    /**
     * 加载指定月份的打卡数据
     * @param year 年份
     * @param month 月份
     */
    private fun loadMonthData(year: Int, month: Int) {
        // 取消之前的请求
        currentCall?.cancel()

        // The new month is stored before the response arrives, so rapid clicks step from the
        // requested month rather than the last loaded one. For example, two next-month clicks from
        // month 11 give month 12 and then month 1 of the following year.
        mYear = year
        mMonth = month

        // 更新标题显示
        val tvTime = findViewById<YSBangBangTiTextView>(R.id.tvTime)
        tvTime.text = String.format("%s年%s月", year, month)

        // 隐藏日历，显示加载中
        calendarView.gone()
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visible()

        val params = getMonthParams(year, month)
        currentCall = ApiService.getInstance(mContext).getUid("hdV3/getCheckInStatus", params)
        currentCall?.enqueue(object : Callback<JSONObject> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                // A cancelled call returns early, so a superseded month's result cannot overwrite
                // the month now requested.
                if (call.isCanceled) return

                val httpResult = HttpResult(response.body())
                if (httpResult.isSuccess) {
                    // The parsed list may be null or empty; setCalendarData routes both cases to
                    // the empty grid.
                    val checkInEntries = JSON.parseArray(httpResult.dataListStr, NewCheckInEntry::class.java)
                    setCalendarData(checkInEntries, year, month)
                } else {
                    // 没有数据，显示空日历
                    val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                    progressBar.gone()

                    CustomToast.showToast(mContext, "暂无打卡数据！", 2000)
                    setEmptyCalendarData(year, month)
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                if (call.isCanceled) return

                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                progressBar.gone()

                CustomToast.showToast(mContext, "网络异常，加载失败", 2000)
                setEmptyCalendarData(year, month)
            }
        })
    }

    /**
     * 设置日历数据
     */
    private fun setCalendarData(markDate: MutableList<NewCheckInEntry>?, year: Int, month: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.gone()

        // A null or empty list falls through to the empty grid, and the progress bar has already
        // been hidden above.
        if (markDate != null && markDate.isNotEmpty()) {
            adapter?.setCheckinEntries(markDate)
            val startEndDate = "$year.$month"
            // The start and end dates are the same unpadded "year.month" string, for example
            // "<year>.3" for month 3, which limits the calendar to one month. init gets an empty
            // list; the check-in entries reach the view only through the adapter call just above.
            calendarView.setStartEndDate("$year.$month", "$year.$month")
                .setInitDate(startEndDate)
                .init(ArrayList())
            calendarView.visible()
        } else {
            setEmptyCalendarData(year, month)
        }
    }

    /**
     * 设置空日历数据（显示日历网格但无标记）
     */
    private fun setEmptyCalendarData(year: Int, month: Int) {
        // The adapter's entries are cleared so marks from the previously shown month are not drawn
        // on this grid.
        adapter?.setCheckinEntries(ArrayList())
        val startEndDate = "$year.$month"
        calendarView.setStartEndDate("$year.$month", "$year.$month")
            .setInitDate(startEndDate)
            .init(ArrayList())
        calendarView.visible()
    }

    private fun initToolbarClickListener() {
        // 上一个月
        DebouncedClickListener.create(findViewById<LinearLayout>(R.id.llLeftMonth)) {
            val pre = getPreviousMonth(mYear, mMonth)
            loadMonthData(pre.first, pre.second)
        }

        // 上一个年
        DebouncedClickListener.create(findViewById<LinearLayout>(R.id.llLeftYear)) {
            val pre = getPreviousYear(mYear, mMonth)
            loadMonthData(pre.first, pre.second)
        }

        // 下一个月
        DebouncedClickListener.create(findViewById<LinearLayout>(R.id.llRightMonth)) {
            val nex = getNextMonth(mYear, mMonth)
            loadMonthData(nex.first, nex.second)
        }

        // 下一个年
        DebouncedClickListener.create(findViewById<LinearLayout>(R.id.llRightYear)) {
            val next = getNextYear(mYear, mMonth)
            loadMonthData(next.first, next.second)
        }
    }

    /**
     * Month 1 wraps to month 12 of the previous year, and getNextMonth mirrors this by turning
     * month 12 into month 1 of the next year.
     */
    private fun getPreviousMonth(year: Int, month: Int): Pair<Int, Int> {
        return if (month == 1) {
            Pair(year - 1, 12)
        } else {
            Pair(year, month - 1)
        }
    }

    private fun getNextMonth(year: Int, month: Int): Pair<Int, Int> {
        return if (month == 12) {
            Pair(year + 1, 1)
        } else {
            Pair(year, month + 1)
        }
    }

    /**
     * The year arrows change only the year and keep the month as it is.
     */
    private fun getPreviousYear(year: Int, month: Int): Pair<Int, Int> {
        return Pair(year - 1, month)
    }

    private fun getNextYear(year: Int, month: Int): Pair<Int, Int> {
        return Pair(year + 1, month)
    }

    /**
     * 获取请求参数
     */
    private fun getMonthParams(year: Int, month: Int): HashMap<String, String> {
        val params = HashMap<String, String>()
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence month - 1, with the day set to the 1st. The time of
        // day stays at its current value, but only the date is formatted.
        calendar.set(year, month - 1, 1)
        val startTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        // getActualMaximum gives the true length of the month, so month 2 ends on the 29th in a
        // leap year and on the 28th otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        params["startDate"] = startTime
        params["endDate"] = endTime

        return params
    }
}
