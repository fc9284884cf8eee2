/*
 * Connects RecordReportActivity's fields to views found by id under one root view, and routes
 * clicks from eight views to the activity's single onClick(View). Five of those clickable views
 * are also stored in activity fields; the other three, with ids iv_py, iv_pyq and iv_xhs, are kept
 * only in this object. The private view fields remember every view given a listener, so unbind can
 * detach the listeners after the activity's fields are cleared. Construction must happen after the
 * layout is set, and unbind may run only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollListView;

public class RecordReportActivity_ViewBinding implements Unbinder {
  private RecordReportActivity target;

  /**
   * Each holds a view whose click listener refers to target; unbind uses them to remove the
   * listeners, and they are the only references here to the three views that have no field.
   */
  private View recordCoverClickView;
  private View recordPlayClickView;
  private View readClickView;
  private View read2ClickView;
  private View inventClickView;
  private View pyClickView;
  private View pyqClickView;
  private View xhsClickView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public RecordReportActivity_ViewBinding(RecordReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can call it.
   */
  public RecordReportActivity_ViewBinding(final RecordReportActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    // view is reused for each clickable lookup: one findRequiredView call serves both the field
    // (through castView) and the listener.
    View view;
    // The description names both the field and the method, and it appears in the exception thrown
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_record_cover, "field 'ivRecordCover' and method 'onClick'");
    // castView throws if the found view is not an ImageView.
    target.ivRecordCover = Utils.castView(view, R.id.iv_record_cover, "field 'ivRecordCover'", ImageView.class);
    recordCoverClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an accepted click, so a quick double tap reaches onClick once. In ButterKnife the flag
    // is static, so a click on any of the eight views briefly blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, which is the only thing that tells the eight
        // sources apart in the activity's onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_play, "field 'btnRecordPlay' and method 'onClick'");
    target.btnRecordPlay = Utils.castView(view, R.id.btn_record_play, "field 'btnRecordPlay'", ImageView.class);
    recordPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tvRecordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_btn, "field 'readBtn' and method 'onClick'");
    target.readBtn = Utils.castView(view, R.id.read_btn, "field 'readBtn'", ImageView.class);
    readClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_btn2, "field 'readBtn2' and method 'onClick'");
    target.readBtn2 = Utils.castView(view, R.id.read_btn2, "field 'readBtn2'", ImageView.class);
    read2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invent_btn, "field 'inventBtn' and method 'onClick'");
    target.inventBtn = Utils.castView(view, R.id.invent_btn, "field 'inventBtn'", ImageView.class);
    inventClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvWorks must be the app's NoScrollListView type; a plain ListView under this id would fail
    // the cast.
    target.lvWorks = Utils.findRequiredViewAsType(source, R.id.lv_works, "field 'lvWorks'", NoScrollListView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUsername'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    // btnGroupAD comes from btn_group_2 and btnGroupBC from btn_group_1, and the two differ in
    // type (LinearLayout vs ConstraintLayout); layout changes must keep both types.
    target.btnGroupAD = Utils.findRequiredViewAsType(source, R.id.btn_group_2, "field 'btnGroupAD'", LinearLayout.class);
    target.btnGroupBC = Utils.findRequiredViewAsType(source, R.id.btn_group_1, "field 'btnGroupBC'", ConstraintLayout.class);
    target.llWechatShare = Utils.findRequiredViewAsType(source, R.id.ll_wechat_share, "field 'llWechatShare'", LinearLayout.class);
    target.textViewB = Utils.findRequiredViewAsType(source, R.id.textViewB, "field 'textViewB'", TextView.class);
    // vLine and the three layout fields below are kept as plain View, so any view type works under
    // those ids.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.recordReportDecoration = Utils.findRequiredViewAsType(source, R.id.record_report_decoration, "field 'recordReportDecoration'", ImageView.class);
    target.ivTextA = Utils.findRequiredViewAsType(source, R.id.iv_textA, "field 'ivTextA'", ImageView.class);
    target.viewReadReport = Utils.findRequiredViewAsType(source, R.id.view_read_report, "field 'viewReadReport'", ImageView.class);
    target.layoutMidOldType = Utils.findRequiredView(source, R.id.layoutMidOldType, "field 'layoutMidOldType'");
    target.layoutDogTypeA = Utils.findRequiredView(source, R.id.layoutDogTypeA, "field 'layoutDogTypeA'");
    target.layoutDogTypeC = Utils.findRequiredView(source, R.id.layoutDogTypeC, "field 'layoutDogTypeC'");
    target.ivDogStateA = Utils.findRequiredViewAsType(source, R.id.ivDogStateA, "field 'ivDogStateA'", ImageView.class);
    target.ivDogStateC = Utils.findRequiredViewAsType(source, R.id.ivDogStateC, "field 'ivDogStateC'", ImageView.class);
    target.tvDogShareCountA = Utils.findRequiredViewAsType(source, R.id.tvDogShareCountA, "field 'tvDogShareCountA'", TextView.class);
    target.tvDogShareCountC = Utils.findRequiredViewAsType(source, R.id.tvDogShareCountC, "field 'tvDogShareCountC'", TextView.class);
    target.tvDogStateTextA = Utils.findRequiredViewAsType(source, R.id.tvDogStateTextA, "field 'tvDogStateTextA'", TextView.class);
    target.tvDogStateTextC = Utils.findRequiredViewAsType(source, R.id.tvDogStateTextC, "field 'tvDogStateTextC'", TextView.class);
    target.ivDogShareWxGroup = Utils.findRequiredViewAsType(source, R.id.ivDogShareWxGroup, "field 'ivDogShareWxGroup'", ImageView.class);
    target.btnShareWxCoin = Utils.findRequiredViewAsType(source, R.id.btnShareWxCoin, "field 'btnShareWxCoin'", ImageView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layoutShareCoin, "field 'layoutShareCoin'", LinearLayout.class);
    target.tvShareCoinNum = Utils.findRequiredViewAsType(source, R.id.tvShareCoinNum, "field 'tvShareCoinNum'", TextView.class);
    target.recordShareBtn = Utils.findRequiredViewAsType(source, R.id.record_share_btn, "field 'recordShareBtn'", ImageView.class);
    // These three ids bind only the method; their views get no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_py, "method 'onClick'");
    pyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pyq, "method 'onClick'");
    pyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xhs, "method 'onClick'");
    xhsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before any other work, so a second call throws instead of clearing twice.
    RecordReportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled first; the listeners are detached afterwards through this object's saved
    // views, which do not depend on the activity's fields.
    target.backBtn = null;
    target.ivStart = null;
    target.ivLight = null;
    target.ivRecordCover = null;
    target.btnRecordPlay = null;
    target.tvRecordTitle = null;
    target.readBtn = null;
    target.readBtn2 = null;
    target.inventBtn = null;
    target.lvWorks = null;
    target.tvUsername = null;
    target.tvAchievement = null;
    target.tvNextLevel = null;
    target.btnGroupAD = null;
    target.btnGroupBC = null;
    target.llWechatShare = null;
    target.textViewB = null;
    target.vLine = null;
    target.recordReportDecoration = null;
    target.ivTextA = null;
    target.viewReadReport = null;
    target.layoutMidOldType = null;
    target.layoutDogTypeA = null;
    target.layoutDogTypeC = null;
    target.ivDogStateA = null;
    target.ivDogStateC = null;
    target.tvDogShareCountA = null;
    target.tvDogShareCountC = null;
    target.tvDogStateTextA = null;
    target.tvDogStateTextC = null;
    target.ivDogShareWxGroup = null;
    target.btnShareWxCoin = null;
    target.layoutShareCoin = null;
    target.tvShareCoinNum = null;
    target.recordShareBtn = null;

    // Removing each listener drops the view's reference to the activity through it; the saved view
    // is then released as well.
    recordCoverClickView.setOnClickListener(null);
    recordCoverClickView = null;
    recordPlayClickView.setOnClickListener(null);
    recordPlayClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
    read2ClickView.setOnClickListener(null);
    read2ClickView = null;
    inventClickView.setOnClickListener(null);
    inventClickView = null;
    pyClickView.setOnClickListener(null);
    pyClickView = null;
    pyqClickView.setOnClickListener(null);
    pyqClickView = null;
    xhsClickView.setOnClickListener(null);
    xhsClickView = null;
  }
}
