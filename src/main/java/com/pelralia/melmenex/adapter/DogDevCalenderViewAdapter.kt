/*
 * Decorates the day cells of an othershe CalendarView with check-in state. The caller supplies
 * entries through setCheckinEntries. convertView then looks up the entry for each cell's solar
 * date, and when the entry falls in the same year and month it shows the cell and sets its
 * background, text color and icon. The choice depends on whether the day is today and whether it
 * was checked in.
 */
package com.pelralia.melmenex.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.othershe.calendarview.bean.DateBean
import com.othershe.calendarview.listener.CalendarViewAdapter
import com.othershe.calendarview.utils.CalendarUtil
import com.pelralia.melmenex.R
import com.pelralia.melmenex.bean.dog.NewCheckInEntry

class DogDevCalenderViewAdapter : CalendarViewAdapter {
    /**
     * Read once, so the adapter treats the day it was created as today.
     */
    private val mDate =
        CalendarUtil.getCurrentDate()
    private val mYear = mDate[0]
    private val mMonth = mDate[1]
    private val mDay = mDate[2]
    private var checkinEntries: MutableList<NewCheckInEntry>? = null

    fun setCheckinEntries(checkinEntries: MutableList<NewCheckInEntry>?) {
        this.checkinEntries = checkinEntries
    }

    override fun convertView(view: View, date: DateBean): Array<TextView> {
        val tvSolar = view.findViewById<TextView>(R.id.solar_day)
        val tvLunar = view.findViewById<TextView>(R.id.lunar_day)
        val ivDateBg = view.findViewById<ImageView>(R.id.mark_Image)
        val llBg = view.findViewById<LinearLayout>(R.id.llBg)
        val itemView = view.findViewById<LinearLayout>(R.id.itemView)

        //在此处给单个项设置
        val year = date.solar[0]
        var month = date.solar[1]
        // 阳历日
        var day = date.solar[2]

        // With a null or empty entry list, the cell's views are returned unchanged.
        if (null != checkinEntries) {

            if (checkinEntries!!.size > 0) {
                // day1 holds the zero-padded day and day2 the zero-padded month, so month 3 day 5
                // of year Y gives Y-03-05; the find also accepts the unpadded form Y-3-5.
                var day1: String? = if (day < 10) "0$day" else "$day"
                var day2: String? = if (month < 10) "0$month" else "$month"

                val todayDate = "$year-$day2-$day1"

                var dateBean =
                    checkinEntries?.find { it.date == todayDate || it.date == "$year-$month-$day" }

                dateBean?.let {
                    // Splits the matched entry's date back into integers for the year and month
                    // comparison below.
                    val dateArr = it.date.split("-".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    var year1 = dateArr[0].toInt()
                    var month1 = dateArr[1].toInt()
                    var day2 = dateArr[2].toInt()

                    if (year1 == year && month1 == month) {
                        itemView.visibility = View.VISIBLE
                        //判断是否时今天
                        if (year == mYear && month == mMonth && day == mDay) {
                            llBg.setBackgroundResource(R.drawable.ic_today_bg)
                            tvSolar.setTextColor(Color.parseColor("#FFA24600"))

                            if (dateBean.checkIn) {
                                //打卡成功
                                ivDateBg.setImageResource(R.drawable.ic_signin_finish)
                            } else {
                                //未打卡
                                ivDateBg.setImageResource(R.drawable.ic_signin_today)
                            }
                        } else {
                            // On other matched days, an unchecked day gets the unfinish icon, and
                            // a checked day gets the finish icon and finish background, each with
                            // its own text color.
                            if (!dateBean.checkIn) {
                                //未打卡
                                tvSolar.setTextColor(Color.parseColor("#FF7B7B7B"))
                                ivDateBg.setImageResource(R.drawable.ic_signin_unfinish)
                            } else if (dateBean.checkIn) {
                                //打卡成功
                                tvSolar.setTextColor(Color.parseColor("#FFD75D00"))
                                ivDateBg.setImageResource(R.drawable.ic_signin_finish)
                                llBg.setBackgroundResource(R.drawable.ic_finish_bg)
                            }
                        }
                    }
                }
            }
        }

        // Hands the solar and lunar TextViews back to the calendar library.
        return arrayOf(tvSolar, tvLunar)
    }
}
