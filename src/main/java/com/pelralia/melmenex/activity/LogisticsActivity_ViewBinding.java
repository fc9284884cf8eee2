/*
 * Binds the tracking screen's views from a root view into the activity's fields, with no click
 * handling, and clears them again in unbind. Every lookup is required, so a missing id or a view
 * of the wrong type throws while binding, with a message naming the quoted field.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view covers the whole window content, so this form needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rvLogistics, "field 'rvLogistics'", RecyclerView.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'vBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // llTab is bound as a plain View with no type check, since the activity only changes its
    // visibility.
    target.llTab = Utils.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.tvCatTab = Utils.findRequiredViewAsType(source, R.id.tv_cat_tab, "field 'tvCatTab'", TextView.class);
    target.tvVipTab = Utils.findRequiredViewAsType(source, R.id.tv_vip_tab, "field 'tvVipTab'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.vBack = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvExpressNumber = null;
    target.tvCopy = null;
    target.llTab = null;
    target.tvCatTab = null;
    target.tvVipTab = null;
  }
}
