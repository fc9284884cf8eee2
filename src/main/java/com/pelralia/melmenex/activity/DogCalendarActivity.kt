/*
 * Shows a month calendar that opens on the current month, with arrow buttons that step back or
 * forward by a month or a year. A header label follows whichever page is visible. onCreate binds
 * the views with ButterKnife before initView and initListener run, because both use the bound
 * fields. The back key is ignored, so the close icon is the only way out of this screen.
 */
package com.pelralia.melmenex.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.othershe.calendarview.listener.CalendarViewAdapter
import com.othershe.calendarview.utils.CalendarUtil
import com.othershe.calendarview.weiget.CalendarView
import com.pelralia.melmenex.R
import com.pelralia.melmenex.adapter.DogDevCalenderViewAdapter
import com.pelralia.melmenex.base.SqBaseActivity
import com.pelralia.melmenex.utils.DebouncedClickListener

class DogCalendarActivity : SqBaseActivity() {
    @BindView(R.id.calendarView)
    lateinit var calendarView: CalendarView
    @BindView(R.id.ivLeftYear)
    lateinit var ivLeftYear: LinearLayout
    @BindView(R.id.ivRightYear)
    lateinit var ivRightYear: LinearLayout
    @BindView(R.id.ivRightMonth)
    lateinit var ivRightMonth: LinearLayout
    @BindView(R.id.ivLeftMonth)
    lateinit var ivLeftMonth: LinearLayout
    @BindView(R.id.ivClose)
    lateinit var ivClose: ImageView
    @BindView(R.id.tvTime)
    lateinit  var tvTime: TextView
    /**
     * Holds the current date as year, month and day at indices 0, 1 and 2, read once when the
     * activity is constructed.
     */
    private val mDate = CalendarUtil.getCurrentDate()

    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private var mCurrentTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dog_canlender)
        // Must come before initView, because the lateinit view fields would throw
        // UninitializedPropertyAccessException if read before binding.
        ButterKnife.bind(this)
        initView()
        initListener()
    }

    private fun initListener() {
        ivClose.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        initToolbarClickListener()
        setCalendarData(ArrayList())
    }

    private fun setCalendarData(markDate: ArrayList<String>) {
// 初始化
        mYear = mDate[0]
        mMonth = mDate[1]
        mDay = mDate[2]
        tvTime.setText(String.format("%s年%s月", mYear, mMonth))
        if (markDate.size <= 0) {
            // With no marked dates, the start is one year before today in year.month.day form, for
            // example 2024.3.15 becomes 2023.3.15.
            mStartTime = (mDate[0] - 1).toString() + "." + mDate[1] + "." + mDate[2]
        }
        mEndTime = mDate[0].toString() + "." + mDate[1] + "." + mDate[2]
        val calenderViewAdapter = DogDevCalenderViewAdapter()
        calendarView.setOnCalendarViewAdapter(R.layout.item_month_layout, calenderViewAdapter as CalendarViewAdapter?)
        // The range runs from 2022.1 to whichever is later, 2026.6 or the current month. For
        // example, 2026.8 ends at "2026.8" while 2025.12 ends at "2026.6". The first page shown is
        // the current year.month.
        calendarView.setStartEndDate("2022.1", if (mYear > 2026 || (mYear == 2026 && mMonth > 6)) "$mYear.$mMonth" else "2026.6").setInitDate(((mYear.toString() + ".") + mMonth).toString()).init(markDate)
        calendarView.setOnPagerChangeListener(object : CalendarView.OnPagerChangeListener {
            override fun onPagerChanged(date: IntArray?) {
                // The date!! throws if the view passes null; index 0 is the year and index 1 the
                // month.
                tvTime.setText(String.format("%s年%s月", date!![0], date[1]))
            }
        })

    }

    override fun setOrientation() {
        // 不设置屏幕方向
    }

    /**
     * Leaving this override empty swallows the back key without calling super.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    private fun initToolbarClickListener() {
        // 设左滑点击事件
        DebouncedClickListener.create(ivLeftMonth) {
            calendarView.lastMonth()
        }
        DebouncedClickListener.create(ivLeftYear) {
            calendarView.lastYear()
        }

        //设右滑的点击事件
        DebouncedClickListener.create(ivRightMonth) {

            calendarView.nextMonth()
        }
        DebouncedClickListener.create(ivRightYear) {
            calendarView.nextYear()
        }
    }


}
