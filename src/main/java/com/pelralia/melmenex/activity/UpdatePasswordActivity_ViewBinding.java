/*
 * Fills UpdatePasswordActivity's eight view fields from the views with the matching ids and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. The two-argument one searches the given root instead.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class; the assignments do not depend on each other.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.originCodeEt = Utils.findRequiredViewAsType(source, R.id.origin_code_et, "field 'originCodeEt'", EditText.class);
    target.newCodeEt = Utils.findRequiredViewAsType(source, R.id.new_code_et, "field 'newCodeEt'", EditText.class);
    target.otherCodeEt = Utils.findRequiredViewAsType(source, R.id.other_code_et, "field 'otherCodeEt'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
    target.originLayout = Utils.findRequiredViewAsType(source, R.id.origin_layout, "field 'originLayout'", LinearLayout.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'otherLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that still uses them, such as commit
    // or openKeyboard on a field, would throw a NullPointerException.
    target.topbar = null;
    target.originCodeEt = null;
    target.newCodeEt = null;
    target.otherCodeEt = null;
    target.commitBtn = null;
    target.originLayout = null;
    target.newLayout = null;
    target.otherLayout = null;
  }
}
