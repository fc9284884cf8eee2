/*
 * Wires LoginIndexActivity's views in ButterKnife's Unbinder style. The constructor looks up each
 * view by resource id under a root view, stores it in the activity's fields, and sends clicks on
 * six of them to the activity's single onClick method. It keeps references to the clickable views
 * so unbind can later detach their listeners. unbind clears the activity's fields and those
 * listeners, and it may be called only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class LoginIndexActivity_ViewBinding implements Unbinder {
  private LoginIndexActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its click listener. The other views
   * are not held.
   */
  private View wxBtnView;

  private View testTvView;

  private View schoolBtnView;

  private View phoneBtnView;

  private View llAgreeView;

  private View kindergartenBtnView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LoginIndexActivity_ViewBinding(LoginIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginIndexActivity_ViewBinding(final LoginIndexActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the layout has no view with this id. The
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onClick'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", Button.class);
    wxBtnView = view;
    // ButterKnife's debouncing listener ignores a further click until the current one has been
    // handled, then passes the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'testTv' and method 'onClick'");
    target.testTv = Utils.castView(view, R.id.test_tv, "field 'testTv'", TextView.class);
    testTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // smBtn is bound without a click listener, so the activity must handle it itself if needed.
    target.smBtn = Utils.findRequiredViewAsType(source, R.id.sm_btn, "field 'smBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.school_Btn, "field 'schoolBtn' and method 'onClick'");
    // Stored as a plain View with no cast, so the layout may use any view type for this id.
    target.schoolBtn = view;
    schoolBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_btn, "field 'phoneBtn' and method 'onClick'");
    target.phoneBtn = view;
    phoneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onClick'");
    target.llAgree = view;
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kindergarten_Btn, "field 'kindergartenBtn' and method 'onClick'");
    target.kindergartenBtn = view;
    kindergartenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginIndexActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxBtn = null;
    target.testTv = null;
    target.smBtn = null;
    target.schoolBtn = null;
    target.phoneBtn = null;
    target.agreeCb = null;
    target.protocolTv = null;
    target.bgImage = null;
    target.ivBack = null;
    target.llAgree = null;
    target.kindergartenBtn = null;

    // Clearing the listeners stops the views from referencing the activity after unbinding.
    wxBtnView.setOnClickListener(null);
    wxBtnView = null;
    testTvView.setOnClickListener(null);
    testTvView = null;
    schoolBtnView.setOnClickListener(null);
    schoolBtnView = null;
    phoneBtnView.setOnClickListener(null);
    phoneBtnView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    kindergartenBtnView.setOnClickListener(null);
    kindergartenBtnView = null;
  }
}
