/*
 * Connects a TestThousandsActivity to its layout. The constructor finds each required view by id,
 * casts it and assigns it to the activity, and unbind later nulls those fields. Four views (the
 * reset text, the previous and next buttons and the done text) share one click path into the
 * activity's onClick, which receives the clicked view and must tell them apart by it. Each of
 * those four views is also kept here so unbind can remove its listener, and unbind works once per
 * binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class TestThousandsActivity_ViewBinding implements Unbinder {
  private TestThousandsActivity target;

  /**
   * Each of the four saved views matches a listener set in the constructor and is cleared in
   * unbind.
   */
  private View resetTvView;

  private View preBtnView;

  private View nextBtnView;

  private View doneTvView;

  public TestThousandsActivity_ViewBinding(TestThousandsActivity target) {
    // Using the decor view as the root lets ids resolve anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public TestThousandsActivity_ViewBinding(final TestThousandsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field text in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    // Bound as a RecyclerView, so the layout's gv element must be one.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    target.sectionTv = Utils.findRequiredViewAsType(source, R.id.section_tv, "field 'sectionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'resetTv' and method 'onClick'");
    target.resetTv = Utils.castView(view, R.id.reset_tv, "field 'resetTv'", TextView.class);
    resetTvView = view;
    // Debouncing suppresses rapid repeated clicks before the shared onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_btn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.pre_btn, "field 'preBtn'", Button.class);
    preBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done_tv, "field 'doneTv' and method 'onClick'");
    target.doneTv = Utils.castView(view, R.id.done_tv, "field 'doneTv'", TextView.class);
    doneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view only needs to be a Button or a subclass of it, since the cast checks that type.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", Button.class);
    target.cd_Iv = Utils.findRequiredViewAsType(source, R.id.iv_countdown, "field 'cd_Iv'", ImageView.class);
    target.cd_Tv = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'cd_Tv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.testTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TestThousandsActivity target = this.target;
    // Clearing this.target right after the check is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.gv = null;
    target.sectionTv = null;
    target.resetTv = null;
    target.preBtn = null;
    target.nextBtn = null;
    target.tipTv = null;
    target.doneTv = null;
    target.selectCb = null;
    target.cd_Iv = null;
    target.cd_Tv = null;
    target.allTv = null;
    target.testTv = null;

    // Detaching each listener breaks the view's hold on its handler, which captures the activity.
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    preBtnView.setOnClickListener(null);
    preBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    doneTvView.setOnClickListener(null);
    doneTvView = null;
  }
}
