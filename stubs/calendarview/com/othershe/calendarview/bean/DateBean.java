// Working replacement for othershe CalendarView (not served): one day cell of the month grid.
// solar is {year, month, day}; type 0 is a day of the month before, 1 of the shown month, 2 of
// the month after.
package com.othershe.calendarview.bean;

public class DateBean {
    private int[] solar;
    private int type;

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
