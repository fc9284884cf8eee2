/*
 * Fills UpdateActivity's three view fields from the views with the matching ids and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given root. Each lookup throws, naming the field, if the id is missing or the view
 * has the wrong type. unbind may run only once, because it sets target to null.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.current_version_text, "field 'currentVersionText'", TextView.class);
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'updateText'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.currentVersionText = null;
    target.updateText = null;
  }
}
