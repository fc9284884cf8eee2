// Working replacement for Android-PickerView (not served): year/month/day/hour/minute/second wheels
// (those switched on by the type) kept inside the start-end range; returnData() reports the picked
// date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : dateOf(1900, 0, 1, 0, 0, 0);
        mEnd = options.endDate != null ? options.endDate : dateOf(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = addWheel();
            String label = options.labels[i];
            if (label != null && !label.isEmpty()) mWheels[i].setLabel(label);
            if (!options.type[i]) mWheels[i].setVisibility(View.GONE);
        }
        // A new year or month changes which months and days can be picked.
        mWheels[0].setOnItemSelectedListener(index -> fill(selected()));
        mWheels[1].setOnItemSelectedListener(index -> fill(selected()));
        fill(options.date != null ? options.date : Calendar.getInstance());
        onWheelsReady();
    }

    private static Calendar dateOf(int y, int m, int d, int hh, int mm, int ss) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, hh, mm, ss);
        return c;
    }

    private int value(int wheel) {
        WheelView w = mWheels[wheel];
        Object item = w.getAdapter() == null ? null : w.getAdapter().getItem(w.getCurrentItem());
        return item == null ? 0 : (Integer) item;
    }

    private Calendar selected() {
        int year = value(0), month = value(1);
        int maxDay = dateOf(year, month - 1, 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
        return dateOf(year, month - 1, Math.min(value(2), maxDay), value(3), value(4), value(5));
    }

    /** Fills the wheels with the values allowed around the given date and selects it. */
    private void fill(Calendar date) {
        Calendar c = date.before(mStart) ? mStart : date.after(mEnd) ? mEnd : date;
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1;
        int sy = mStart.get(Calendar.YEAR), sm = mStart.get(Calendar.MONTH) + 1;
        int ey = mEnd.get(Calendar.YEAR), em = mEnd.get(Calendar.MONTH) + 1;
        set(0, sy, ey, y);
        set(1, y == sy ? sm : 1, y == ey ? em : 12, m);
        int firstDay = y == sy && m == sm ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = y == ey && m == em ? mEnd.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        set(2, firstDay, lastDay, c.get(Calendar.DAY_OF_MONTH));
        set(3, 0, 23, c.get(Calendar.HOUR_OF_DAY));
        set(4, 0, 59, c.get(Calendar.MINUTE));
        set(5, 0, 59, c.get(Calendar.SECOND));
    }

    private void set(int wheel, int from, int to, int selected) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) values.add(v);
        mWheels[wheel].setAdapter(new ArrayWheelAdapter<>(values));
        mWheels[wheel].setCurrentItem(Math.max(0, Math.min(values.size() - 1, selected - from)));
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected().getTime(), mClickView);
        }
    }
}
