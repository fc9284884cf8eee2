// Working replacement for othershe CalendarView (not served): fills a day cell inflated from the
// caller's layout; returns the solar and lunar day text views.
package com.othershe.calendarview.listener;

import android.view.View;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;

public interface CalendarViewAdapter {
    TextView[] convertView(View view, DateBean date);
}
