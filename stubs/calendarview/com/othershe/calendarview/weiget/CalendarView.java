// Working replacement for othershe CalendarView (not served): a month grid (6 weeks of 7 days,
// Sunday first) built from plain views. Shows one month of the start-end range at a time
// (lastMonth/nextMonth/lastYear/nextYear move it and report it to the pager listener), marks
// today, the marked dates and the chosen day, and reports a tapped day to the single-choose
// listener. Days outside the "disable" range can't be chosen. Cells come from the caller's item
// layout through a CalendarViewAdapter, or are plain text views. No lunar dates are worked out.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.CalendarViewAdapter;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Unlike othershe CalendarView, which is a ViewPager whose months can be swiped, this grid changes
 * month only through lastMonth, nextMonth, lastYear, nextYear or a tap on a day outside the shown
 * month.
 */
public class CalendarView extends LinearLayout {
    /** The pager listener under the name some callers use. */
    public interface OnPagerChangeListener extends com.othershe.calendarview.listener.OnPagerChangeListener {
    }

    private int[] mStart = {1900, 1, 1};
    private int[] mEnd = {2049, 12, 31};
    private int[] mDisableStart;
    private int[] mDisableEnd;
    private int[] mShown = CalendarUtil.getCurrentDate();
    private int[] mChosen;
    private final List<String> mMarks = new ArrayList<>();
    private int mItemLayout;
    private CalendarViewAdapter mAdapter;
    private OnSingleChooseListener mSingleChooseListener;
    private com.othershe.calendarview.listener.OnPagerChangeListener mPagerChangeListener;
    private View mChosenView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static int[] toArray(String date) {
        String[] parts = date.split("\\.");
        int[] result = {0, 1, 1};
        for (int i = 0; i < Math.min(3, parts.length); i++) result[i] = Integer.parseInt(parts[i].trim());
        return result;
    }

    private static int key(int[] date) {
        return date[0] * 10000 + date[1] * 100 + date[2];
    }

    /** The months that can be shown, "year.month". */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        mStart = toArray(startDate);
        mEnd = toArray(endDate);
        mEnd[2] = 31;
        return this;
    }

    /** Days outside this range ("year.month.day") can't be chosen. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        mDisableStart = toArray(startDate);
        mDisableEnd = toArray(endDate);
        return this;
    }

    /** The month shown first, "year.month". */
    public CalendarView setInitDate(String date) {
        mShown = toArray(date);
        return this;
    }

    /** The day chosen at first, "year.month.day". */
    public CalendarView setSingleDate(String date) {
        mChosen = toArray(date);
        return this;
    }

    public CalendarView setOnCalendarViewAdapter(int layoutId, CalendarViewAdapter adapter) {
        mItemLayout = layoutId;
        mAdapter = adapter;
        return this;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        mSingleChooseListener = listener;
    }

    public void setOnPagerChangeListener(com.othershe.calendarview.listener.OnPagerChangeListener listener) {
        mPagerChangeListener = listener;
    }

    /** Shows the grid; marked dates ("year.month.day") get a mark. */
    public void init(List<String> markDates) {
        mMarks.clear();
        if (markDates != null) {
            for (String mark : markDates) {
                int[] d = toArray(mark);
                mMarks.add(d[0] + "." + d[1] + "." + d[2]);
            }
        }
        showMonth(mShown[0], mShown[1], false);
    }

    public void lastMonth() {
        showMonth(mShown[0], mShown[1] - 1, true);
    }

    public void nextMonth() {
        showMonth(mShown[0], mShown[1] + 1, true);
    }

    public void lastYear() {
        showMonth(mShown[0] - 1, mShown[1], true);
    }

    public void nextYear() {
        showMonth(mShown[0] + 1, mShown[1], true);
    }

    private void showMonth(int year, int month, boolean report) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
        int shown = y * 100 + m;
        shown = Math.max(mStart[0] * 100 + mStart[1], Math.min(mEnd[0] * 100 + mEnd[1], shown));
        boolean changed = shown != mShown[0] * 100 + mShown[1] || getChildCount() == 0;
        mShown = new int[]{shown / 100, shown % 100, 1};
        buildGrid();
        if (report && changed && mPagerChangeListener != null) {
            mPagerChangeListener.onPagerChanged(new int[]{mShown[0], mShown[1]});
        }
    }

    private void buildGrid() {
        removeAllViews();
        mChosenView = null;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mShown[0], mShown[1] - 1, 1);
        // Back to the Sunday on or before the 1st.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        int[] today = CalendarUtil.getCurrentDate();
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                DateBean bean = new DateBean();
                int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
                bean.setSolar(y, m, d);
                int shownKey = mShown[0] * 100 + mShown[1];
                bean.setType(y * 100 + m < shownKey ? 0 : y * 100 + m > shownKey ? 2 : 1);
                row.addView(cell(bean, today), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private boolean enabled(DateBean bean) {
        int k = key(bean.getSolar());
        return (mDisableStart == null || k >= key(mDisableStart)) && (mDisableEnd == null || k <= key(mDisableEnd));
    }

    private View cell(DateBean bean, int[] today) {
        int[] s = bean.getSolar();
        View view;
        TextView solar;
        TextView lunar = null;
        if (mAdapter != null && mItemLayout != 0) {
            view = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
            TextView[] views = mAdapter.convertView(view, bean);
            solar = views != null && views.length > 0 ? views[0] : null;
            if (views != null && views.length > 1) lunar = views[1];
        } else {
            solar = new TextView(getContext());
            solar.setGravity(Gravity.CENTER);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            solar.setPadding(0, pad, 0, pad);
            view = solar;
        }
        if (solar != null) {
            solar.setText(String.valueOf(s[2]));
            if (bean.getType() != 1) solar.setTextColor(Color.LTGRAY);
            else if (s[0] == today[0] && s[1] == today[1] && s[2] == today[2]) solar.setTypeface(Typeface.DEFAULT_BOLD);
            if (bean.getType() == 1 && mMarks.contains(s[0] + "." + s[1] + "." + s[2])) {
                solar.setBackground(circle(0x55FF9800));
            }
        }
        // The lunar text view is blanked here, while othershe CalendarView writes the lunar day
        // into it; DateBean in this stub has no lunar value to show.
        if (lunar != null) lunar.setText("");
        boolean enabled = enabled(bean);
        if (!enabled) view.setAlpha(0.4f);
        if (bean.getType() == 1 && mChosen != null && key(mChosen) == key(s)) choose(view, solar);
        TextView solarView = solar;
        view.setOnClickListener(v -> {
            if (!enabled) return;
            if (bean.getType() == 1) {
                mChosen = s;
                choose(v, solarView);
            }
            if (mSingleChooseListener != null) mSingleChooseListener.onSingleChoose(v, bean);
            if (bean.getType() != 1) {
                mChosen = s;
                showMonth(s[0], s[1], true);
            }
        });
        return view;
    }

    private void choose(View view, TextView solar) {
        if (mChosenView != null) {
            mChosenView.setSelected(false);
            if (mAdapter == null) mChosenView.setBackground(null);
        }
        mChosenView = view;
        view.setSelected(true);
        if (mAdapter == null && solar != null) solar.setBackground(circle(0x884E9DFF));
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }
}
