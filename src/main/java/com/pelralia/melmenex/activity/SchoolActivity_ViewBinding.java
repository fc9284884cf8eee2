/*
 * Binds SchoolActivity's top bar, two text inputs, two text links and login button, and routes
 * clicks on the links and the button to the activity's onClick. The three clickable views are also
 * kept in this binding's own fields. That lets unbind detach their listeners after the activity's
 * fields are nulled. Construction comes first, and unbind may run only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds SchoolActivity's view fields and click handlers by their layout ids; unbind() undoes this
 * once.
 */
public class SchoolActivity_ViewBinding implements Unbinder {
  private SchoolActivity target;

  /**
   * Kept apart from target.protocolTv because unbind nulls the activity field first and still
   * needs this view to remove its listener.
   */
  private View protocolTvView;

  private View privateTvView;

  private View loginBtnView;

  public SchoolActivity_ViewBinding(SchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.schoolEt = Utils.findRequiredViewAsType(source, R.id.school_et, "field 'schoolEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    View view;
    // Uses findRequiredView followed by castView rather than one typed lookup, because the same
    // raw view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a quick double tap calls onClick once. All three views share one onClick,
    // which must tell them apart by the view passed in.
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
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.schoolEt = null;
    target.codeEt = null;
    target.protocolTv = null;
    target.privateTv = null;
    target.loginBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity.
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    privateTvView.setOnClickListener(null);
    privateTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
