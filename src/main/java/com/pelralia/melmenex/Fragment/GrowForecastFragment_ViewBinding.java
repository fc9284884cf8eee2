/*
 * Binds seven views of a GrowForecastFragment layout to the fragment's fields by resource id, and
 * clears those fields again on unbind. The constructor runs once against the inflated root. After
 * that, unbind may be called only once. No listeners are attached, so unbinding only nulls fields.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.melmenex.R;

public final class GrowForecastFragment_ViewBinding implements Unbinder {
  private GrowForecastFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent under source or the view
   * has another type. A layout missing any of these ids therefore stops binding at that line, and
   * later fields stay unset.
   */
  public GrowForecastFragment_ViewBinding(GrowForecastFragment target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'commonTabLayout'", SegmentTabLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'tvRecordContent'", TextView.class);
    target.tvForecastContent = Utils.findRequiredViewAsType(source, R.id.tv_forecast_content, "field 'tvForecastContent'", TextView.class);
    target.rvStars = Utils.findRequiredViewAsType(source, R.id.rvStars, "field 'rvStars'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrowForecastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind reach the exception above.
    this.target = null;

    target.commonTabLayout = null;
    target.chart = null;
    target.tvRecordContent = null;
    target.tvForecastContent = null;
    target.rvStars = null;
    target.ivAdd = null;
    target.ivMinus = null;
  }
}
