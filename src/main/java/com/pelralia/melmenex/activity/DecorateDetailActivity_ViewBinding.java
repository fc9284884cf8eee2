/*
 * Binds the nine image fields of DecorateDetailActivity to views under a given root view, and
 * undoes this in unbind. The constructor fills the target's image fields and keeps the three
 * button views it finds. Clicks on all three buttons go to the single target.onViewClicked, which
 * has to tell them apart by the view it is passed. unbind can run only once after construction,
 * because it clears target and the stored button views.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class DecorateDetailActivity_ViewBinding implements Unbinder {
  private DecorateDetailActivity target;

  private View btnBackDdView;

  private View btnDecoratesView;

  private View btnReadContinueView;

  /**
   * Looks up views from the window's decor view, so setContentView must already have run or the
   * required lookups below fail.
   */
  public DecorateDetailActivity_ViewBinding(DecorateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateDetailActivity_ViewBinding(final DecorateDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView. The quoted text
    // names the field in that error message.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.iv_decorate_detail_bg, "field 'bgImg'", ImageView.class);
    target.bodyImg = Utils.findRequiredViewAsType(source, R.id.iv_decorate_body, "field 'bodyImg'", ImageView.class);
    target.surplusImg = Utils.findRequiredViewAsType(source, R.id.iv_decorate_surplus, "field 'surplusImg'", ImageView.class);
    target.partImg1 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part1, "field 'partImg1'", ImageView.class);
    target.partImg2 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part2, "field 'partImg2'", ImageView.class);
    target.partImg3 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part3, "field 'partImg3'", ImageView.class);
    target.partImg4 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part4, "field 'partImg4'", ImageView.class);
    target.partImg5 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part5, "field 'partImg5'", ImageView.class);
    target.partImg6 = Utils.findRequiredViewAsType(source, R.id.iv_decorate_part6, "field 'partImg6'", ImageView.class);
    View view;
    // The button views are kept in fields only so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_back_dd, "method 'onViewClicked'");
    btnBackDdView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decorates, "method 'onViewClicked'");
    btnDecoratesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_continue, "method 'onViewClicked'");
    btnReadContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DecorateDetailActivity target = this.target;
    // A second call fails here rather than nulling fields twice. Clearing this.target straight
    // after the check is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.bodyImg = null;
    target.surplusImg = null;
    target.partImg1 = null;
    target.partImg2 = null;
    target.partImg3 = null;
    target.partImg4 = null;
    target.partImg5 = null;
    target.partImg6 = null;

    // Removing the listeners drops the anonymous instances that hold a reference to the activity.
    btnBackDdView.setOnClickListener(null);
    btnBackDdView = null;
    btnDecoratesView.setOnClickListener(null);
    btnDecoratesView = null;
    btnReadContinueView.setOnClickListener(null);
    btnReadContinueView = null;
  }
}
