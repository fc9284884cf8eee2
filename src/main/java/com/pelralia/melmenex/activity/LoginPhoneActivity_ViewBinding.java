/*
 * Looks up the views of the phone login screen from a root view, stores them in the activity's
 * fields and routes clicks on five of them to the activity's single onClick handler. Every lookup
 * is required, so the binding must be made after the layout is in place. unbind reverses the work
 * once, clearing the fields and detaching the listeners.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  /**
   * Each clickable view is also kept in a field of its own so that unbind can remove the listener
   * set on it after the activity's fields are nulled.
   */
  private View codeBtnView;

  private View bindBtnView;

  private View protocolTvView;

  private View privateTvView;

  private View countryCodeTvView;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Binding against the window's decor view lets the lookups search the whole content set by
    // setContentView, so this form only works after the layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the quoted field when the id is absent
    // or the view has another type, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", Button.class);
    codeBtnView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and passes the
    // clicked view on, so the one onClick in the activity can tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClick'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_tv, "field 'privateTv' and method 'onClick'");
    target.privateTv = Utils.castView(view, R.id.private_tv, "field 'privateTv'", TextView.class);
    privateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onClick'");
    target.countryCodeTv = Utils.castView(view, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    countryCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind finds target already null and throws, since everything below has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.telEt = null;
    target.codeBtn = null;
    target.codeEt = null;
    target.bindBtn = null;
    target.protocolTv = null;
    target.privateTv = null;
    target.countryCodeTv = null;

    // The anonymous listeners hold the activity, so leaving them set would keep it reachable from
    // the views after unbind.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    privateTvView.setOnClickListener(null);
    privateTvView = null;
    countryCodeTvView.setOnClickListener(null);
    countryCodeTvView = null;
  }
}
