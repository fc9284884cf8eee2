/*
 * Finds the activity's charts, tab control, text and image views by id in a root view and stores
 * them in the activity's fields. It also sends clicks from six views to the activity's single
 * onClick. Two of those clickable views are fields as well, while four are kept only in this class
 * so their listeners can be removed later. Construction fails on the first missing or mistyped id.
 * unbind nulls every field, detaches all six listeners and may be called once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.melmenex.R;

public class BabyGrowActivity_ViewBinding implements Unbinder {
  private BabyGrowActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners. For tvGrow and
   * tvAchievement, the matching activity fields are already null by the time the listeners are
   * removed.
   */
  private View tvGrowView;

  private View tvAchievementView;

  private View goHonoraryView;

  private View clLikeNumView;

  private View clReadAchievementNumView;

  private View clReadAchievementAwardView;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  public BabyGrowActivity_ViewBinding(BabyGrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyGrowActivity_ViewBinding(final BabyGrowActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'shareBtn'", ImageView.class);
    target.reportLl = Utils.findRequiredViewAsType(source, R.id.report_ll, "field 'reportLl'", RelativeLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.shareChart = Utils.findRequiredViewAsType(source, R.id.share_chart, "field 'shareChart'", LineChart.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shareTypeTv = Utils.findRequiredViewAsType(source, R.id.share_type_tv, "field 'shareTypeTv'", TextView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'nickTv'", TextView.class);
    target.shareNickTv = Utils.findRequiredViewAsType(source, R.id.share_nick_tv, "field 'shareNickTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // shareLayout, the two ll containers, holoContainer and forecastContainer are looked up
    // without a class, so any View satisfies them and no cast can fail.
    target.shareLayout = Utils.findRequiredView(source, R.id.grow_share_layout, "field 'shareLayout'");
    // tvGrow and tvAchievement need both a field and a listener, so one lookup serves the cast and
    // the listener setup.
    View view = Utils.findRequiredView(source, R.id.tvGrow, "field 'tvGrow' and method 'onClick'");
    target.tvGrow = Utils.castView(view, R.id.tvGrow, "field 'tvGrow'", TextView.class);
    tvGrowView = view;
    // Debounced: after one click, further debounced clicks on any view are ignored until a posted
    // runnable runs on the main thread. The click is then forwarded to the shared onClick, which
    // must branch on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAchievement, "field 'tvAchievement' and method 'onClick'");
    target.tvAchievement = Utils.castView(view, R.id.tvAchievement, "field 'tvAchievement'", TextView.class);
    tvAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContainerGrow = Utils.findRequiredView(source, R.id.ll_container_grow, "field 'llContainerGrow'");
    target.llContainerArch = Utils.findRequiredView(source, R.id.ll_container_arch, "field 'llContainerArch'");
    target.tvReadAchievementNum = Utils.findRequiredViewAsType(source, R.id.tv_read_achievement_num, "field 'tvReadAchievementNum'", TextView.class);
    target.tvReadAchievementAward = Utils.findRequiredViewAsType(source, R.id.tv_read_achievement_award, "field 'tvReadAchievementAward'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.readTimeTv = Utils.findRequiredViewAsType(source, R.id.read_time_tv, "field 'readTimeTv'", TextView.class);
    target.readWordTv = Utils.findRequiredViewAsType(source, R.id.read_word_tv, "field 'readWordTv'", TextView.class);
    target.knowWordTv = Utils.findRequiredViewAsType(source, R.id.know_word_tv, "field 'knowWordTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // growTab, chart and shareChart use the imported tab and chart library classes, so the layout
    // must declare those classes or subclasses or the cast check throws.
    target.growTab = Utils.findRequiredViewAsType(source, R.id.grow_tab, "field 'growTab'", SegmentTabLayout.class);
    target.ivTabGrow = Utils.findRequiredViewAsType(source, R.id.ivTabGrow, "field 'ivTabGrow'", ImageView.class);
    target.ivTabHolographic = Utils.findRequiredViewAsType(source, R.id.ivTabHolographic, "field 'ivTabHolographic'", ImageView.class);
    target.llchar = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llchar'", LinearLayout.class);
    target.holoContainer = Utils.findRequiredView(source, R.id.holoContainer, "field 'holoContainer'");
    target.forecastContainer = Utils.findRequiredView(source, R.id.forecastContainer, "field 'forecastContainer'");
    target.ivGrowBg = Utils.findRequiredViewAsType(source, R.id.iv_grow_bg, "field 'ivGrowBg'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // This lookup and the three after it are described only as 'method onClick'. These views get a
    // listener but no activity field, so the local reference is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.iv_go_honorary, "method 'onClick'");
    goHonoraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_like_num, "method 'onClick'");
    clLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_read_achievement_num, "method 'onClick'");
    clReadAchievementNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_read_achievement_award, "method 'onClick'");
    clReadAchievementAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared first, so a repeated call throws instead of running on a half-cleared
   * binding. Fields are released next, and listeners come off last through the saved views.
   */
  @Override
  public void unbind() {
    BabyGrowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.shareBtn = null;
    target.reportLl = null;
    target.chart = null;
    target.shareChart = null;
    target.typeTv = null;
    target.shareTypeTv = null;
    target.nickTv = null;
    target.shareNickTv = null;
    target.mScrollView = null;
    target.shareLayout = null;
    target.tvGrow = null;
    target.tvAchievement = null;
    target.llContainerGrow = null;
    target.llContainerArch = null;
    target.tvReadAchievementNum = null;
    target.tvReadAchievementAward = null;
    target.tvLikeNum = null;
    target.readTimeTv = null;
    target.readWordTv = null;
    target.knowWordTv = null;
    target.ageTv = null;
    target.ivAvatar = null;
    target.growTab = null;
    target.ivTabGrow = null;
    target.ivTabHolographic = null;
    target.llchar = null;
    target.holoContainer = null;
    target.forecastContainer = null;
    target.ivGrowBg = null;
    target.ivQrcode = null;

    // Detaching the listeners drops the anonymous classes that reference the activity, so these
    // views stop keeping it reachable.
    tvGrowView.setOnClickListener(null);
    tvGrowView = null;
    tvAchievementView.setOnClickListener(null);
    tvAchievementView = null;
    goHonoraryView.setOnClickListener(null);
    goHonoraryView = null;
    clLikeNumView.setOnClickListener(null);
    clLikeNumView = null;
    clReadAchievementNumView.setOnClickListener(null);
    clReadAchievementNumView = null;
    clReadAchievementAwardView.setOnClickListener(null);
    clReadAchievementAwardView = null;
  }
}
