/*
 * Binds the view fields of InviteActivity and routes clicks on six views to its onClick method,
 * then undoes all of it in unbind. Each clickable view is looked up, cast into its activity field
 * where it has one, kept in a private field and given a listener. Those private references let
 * unbind remove the listeners after the activity's fields have been cleared.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollListView;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept only so unbind can detach the listener. The back button has no activity field, so
   * backView is its only reference.
   */
  private View inviteView;

  private View ruleView;

  private View giftView;

  private View notPayView;

  private View payView;

  private View backView;

  /**
   * Uses the window's decor view as the root for every lookup, so the layout must already be set,
   * as onCreate does before binding.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message. castView throws if the view is not of the given type.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", ImageView.class);
    inviteView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished on
    // the main loop, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rule, "field 'btnRule' and method 'onClick'");
    target.btnRule = Utils.castView(view, R.id.btn_rule, "field 'btnRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", TextView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_pay, "field 'btnNotPay' and method 'onClick'");
    target.btnNotPay = Utils.castView(view, R.id.btn_not_pay, "field 'btnNotPay'", TextView.class);
    notPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lists take no clicks, so each is looked up and cast in one step, with no stored
    // reference.
    target.lvNotPay = Utils.findRequiredViewAsType(source, R.id.lv_not_pay, "field 'lvNotPay'", NoScrollListView.class);
    target.lvPayed = Utils.findRequiredViewAsType(source, R.id.lv_payed, "field 'lvPayed'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInvite = null;
    target.btnRule = null;
    target.btnGift = null;
    target.btnNotPay = null;
    target.btnPay = null;
    target.lvNotPay = null;
    target.lvPayed = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    notPayView.setOnClickListener(null);
    notPayView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
