/*
 * Finds the close icon, four year and month navigation containers, the CalendarView and the time
 * text by id, and assigns each to a DogCalendarActivity field. unbind nulls them again and refuses
 * a second call.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.othershe.calendarview.weiget.CalendarView;
import com.pelralia.melmenex.R;

public final class DogCalendarActivity_ViewBinding implements Unbinder {
  private DogCalendarActivity target;

  public DogCalendarActivity_ViewBinding(DogCalendarActivity target) {
    // Uses the window's decor view as root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DogCalendarActivity_ViewBinding(DogCalendarActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The four navigation fields hold LinearLayout containers, so the views under ll_left_month
    // and the other three ids must be LinearLayouts.
    target.ivLeftMonth = Utils.findRequiredViewAsType(source, R.id.ll_left_month, "field 'ivLeftMonth'", LinearLayout.class);
    target.ivLeftYear = Utils.findRequiredViewAsType(source, R.id.ll_left_year, "field 'ivLeftYear'", LinearLayout.class);
    target.ivRightMonth = Utils.findRequiredViewAsType(source, R.id.ll_right_month, "field 'ivRightMonth'", LinearLayout.class);
    target.ivRightYear = Utils.findRequiredViewAsType(source, R.id.ll_right_year, "field 'ivRightYear'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DogCalendarActivity target = this.target;
    // target is cleared before the fields, so only the first call succeeds and any later one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivLeftMonth = null;
    target.ivLeftYear = null;
    target.ivRightMonth = null;
    target.ivRightYear = null;
    target.calendarView = null;
    target.tvTime = null;
  }
}
