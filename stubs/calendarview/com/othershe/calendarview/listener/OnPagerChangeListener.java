// Working replacement for othershe CalendarView (not served): told the {year, month} now shown.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
