/*
 * Binds the activity's @BindView fields by finding each id in a root view and checking its type,
 * and clears the same fields on unbind. The one-argument constructor uses the window's decor view
 * as that root, so it must run after setContentView.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollListView;

import me.grantland.widget.AutofitTextView;

public class TodayReadReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is set to null by unbind.
   */
  private TodayReadReportActivity target;

  public TodayReadReportActivity_ViewBinding(TodayReadReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayReadReportActivity_ViewBinding(TodayReadReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has a different type.
    target.todayReadReportLayout = Utils.findRequiredViewAsType(source, R.id.today_read_report_layout, "field 'todayReadReportLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.recordTitleTv = Utils.findRequiredViewAsType(source, R.id.record_title_tv, "field 'recordTitleTv'", AutofitTextView.class);
    target.lookLayout = Utils.findRequiredViewAsType(source, R.id.look_layout, "field 'lookLayout'", LinearLayout.class);
    target.readTimeTv = Utils.findRequiredViewAsType(source, R.id.read_time_tv, "field 'readTimeTv'", AutofitTextView.class);
    target.readWordTv = Utils.findRequiredViewAsType(source, R.id.read_word_tv, "field 'readWordTv'", AutofitTextView.class);
    target.readLv = Utils.findRequiredViewAsType(source, R.id.read_lv, "field 'readLv'", NoScrollListView.class);
    target.tiShiLayout = Utils.findRequiredViewAsType(source, R.id.ti_shi_layout, "field 'tiShiLayout'", LinearLayout.class);
    target.closeImage = Utils.findRequiredViewAsType(source, R.id.close_image, "field 'closeImage'", LinearLayout.class);
    target.readBg = Utils.findRequiredViewAsType(source, R.id.read_bg, "field 'readBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TodayReadReportActivity target = this.target;
    // unbind can succeed only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields assigned in the constructor are set back to null.
    target.todayReadReportLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backBtn = null;
    target.headImage = null;
    target.nameText = null;
    target.recordTitleTv = null;
    target.lookLayout = null;
    target.readTimeTv = null;
    target.readWordTv = null;
    target.readLv = null;
    target.tiShiLayout = null;
    target.closeImage = null;
    target.readBg = null;
  }
}
