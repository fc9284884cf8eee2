/*
 * Finds SchoolLoginActivity's top bar, school and code inputs and login button in a root view and
 * writes them to the activity's fields; unbind nulls them. Unlike the SchoolActivity binding, this
 * one attaches no click listener to any view.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds SchoolLoginActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class SchoolLoginActivity_ViewBinding implements Unbinder {
  private SchoolLoginActivity target;

  public SchoolLoginActivity_ViewBinding(SchoolLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolLoginActivity_ViewBinding(SchoolLoginActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.schoolEt = Utils.findRequiredViewAsType(source, R.id.school_et, "field 'schoolEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SchoolLoginActivity target = this.target;
    // target is cleared before the fields are nulled, so any later call trips the guard above and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.schoolEt = null;
    target.codeEt = null;
    target.loginBtn = null;
  }
}
