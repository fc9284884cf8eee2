/*
 * Binds the VIP screen's views from a layout root onto the activity's fields. It also sends clicks
 * on the confirm button and on the agreement text to the activity's single onClick handler. The
 * constructor must run after the activity's content view is set, because every lookup is required
 * and fails with an error naming the field when the id is absent. unbind undoes all of this once:
 * it nulls the fields, detaches both listeners and refuses a second call.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * Kept here only so unbind can detach the listener; the activity also receives this same view as
   * okBtn.
   */
  private View okBtnView;

  /**
   * The agreement text has no field on the activity, so this reference is the only way to clear
   * its listener later.
   */
  private View vipAgreementView;

  @UiThread
  public VIPActivity_ViewBinding(VIPActivity target) {
    // Searches from the window's decor view, which covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'vipLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'nickTv'", TextView.class);
    target.vipTipTv = Utils.findRequiredViewAsType(source, R.id.vip_tip_tv, "field 'vipTipTv'", TextView.class);
    target.flNaturalBanner = Utils.findRequiredViewAsType(source, R.id.fl_natural_banner, "field 'flNaturalBanner'", FrameLayout.class);
    target.iv118Banner = Utils.findRequiredViewAsType(source, R.id.iv118Banner, "field 'iv118Banner'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    View view;
    // The untyped view is fetched first so it can serve both as the typed okBtn field and as a
    // click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    // The debouncing wrapper filters rapid repeated clicks; onClick must tell its two sources
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvVipAgreement, "method 'onClick'");
    vipAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.headIv = null;
    target.nickTv = null;
    target.vipTipTv = null;
    target.flNaturalBanner = null;
    target.iv118Banner = null;
    target.gv = null;
    target.okBtn = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that point at the activity.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    vipAgreementView.setOnClickListener(null);
    vipAgreementView = null;
  }
}
