/*
 * Binds the views of the OldUserActivity layout into that activity's fields, and clears them again
 * on unbind. The constructor looks up each required view by its id in the given root view and
 * casts it to the field's type. unbind() is the only way to undo this, and it may run once per
 * binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.melmenex.R;

import me.grantland.widget.AutofitTextView;

public class OldUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; set to null by unbind() so that a second unbind call can be
   * detected.
   */
  private OldUserActivity target;

  public OldUserActivity_ViewBinding(OldUserActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public OldUserActivity_ViewBinding(OldUserActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has a different type, so every one of these views must exist in the
    // layout.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImage'", ImageView.class);
    target.babyNameTv = Utils.findRequiredViewAsType(source, R.id.baby_name_tv, "field 'babyNameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.reportLl = Utils.findRequiredViewAsType(source, R.id.report_ll, "field 'reportLl'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.monthRbn = Utils.findRequiredViewAsType(source, R.id.month_rbn, "field 'monthRbn'", RadioButton.class);
    target.weekRbn = Utils.findRequiredViewAsType(source, R.id.week_rbn, "field 'weekRbn'", RadioButton.class);
    target.allRbn = Utils.findRequiredViewAsType(source, R.id.all_rbn, "field 'allRbn'", RadioButton.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRg'", RadioGroup.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", RecyclerView.class);
    // These three fields are AutofitTextView, so the layout views with these ids have to be of
    // that type, not a plain TextView.
    target.readTimeTv = Utils.findRequiredViewAsType(source, R.id.read_time_tv, "field 'readTimeTv'", AutofitTextView.class);
    target.readWordTv = Utils.findRequiredViewAsType(source, R.id.read_word_tv, "field 'readWordTv'", AutofitTextView.class);
    target.knowWordTv = Utils.findRequiredViewAsType(source, R.id.know_word_tv, "field 'knowWordTv'", AutofitTextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tvFollowNumber, "field 'tvFollowNumber'", TextView.class);
    target.tvFollowerNumber = Utils.findRequiredViewAsType(source, R.id.tvFollowerNumber, "field 'tvFollowerNumber'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tvLikeNumber, "field 'tvLikeNumber'", TextView.class);
    target.ivFocusState = Utils.findRequiredViewAsType(source, R.id.ivFocusState, "field 'ivFocusState'", ImageView.class);
    target.btnFollowerNumber = Utils.findRequiredViewAsType(source, R.id.btnFollowerNumber, "field 'btnFollowerNumber'", TextView.class);
    target.ivJiangzhuang = Utils.findRequiredViewAsType(source, R.id.iv_jiangzhuang, "field 'ivJiangzhuang'", ImageView.class);
    target.ivXingxiang = Utils.findRequiredViewAsType(source, R.id.iv_xingxiang, "field 'ivXingxiang'", ImageView.class);
    target.llTimeRecords = Utils.findRequiredViewAsType(source, R.id.llTimeRecords, "field 'llTimeRecords'", LinearLayout.class);
    target.rvTimeRecords = Utils.findRequiredViewAsType(source, R.id.rv_time_records, "field 'rvTimeRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call throws
    // instead of nulling fields that are already null.
    OldUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null, so any activity code that touches
    // these views after unbind meets null.
    target.btn_back = null;
    target.userImage = null;
    target.babyNameTv = null;
    target.ageTv = null;
    target.reportLl = null;
    target.chart = null;
    target.monthRbn = null;
    target.weekRbn = null;
    target.allRbn = null;
    target.typeRg = null;
    target.lvRecords = null;
    target.readTimeTv = null;
    target.readWordTv = null;
    target.knowWordTv = null;
    target.tvLevelName = null;
    target.tvFollowNumber = null;
    target.tvFollowerNumber = null;
    target.tvLikeNumber = null;
    target.ivFocusState = null;
    target.btnFollowerNumber = null;
    target.ivJiangzhuang = null;
    target.ivXingxiang = null;
    target.llTimeRecords = null;
    target.rvTimeRecords = null;
  }
}
