/*
 * Binds ComputerActivity's title, back button, copy text and copy image from a layout by id.
 * unbind, which may run only once, sets them back to null. Each lookup is required and typed, so a
 * missing or mismatched view throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class ComputerActivity_ViewBinding implements Unbinder {
  private ComputerActivity target;

  public ComputerActivity_ViewBinding(ComputerActivity target) {
    // Uses the window's root view, which is only complete after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ComputerActivity_ViewBinding(ComputerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.copyText = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copyText'", TextView.class);
    target.copyImage = Utils.findRequiredViewAsType(source, R.id.copy_image, "field 'copyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComputerActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.copyText = null;
    target.copyImage = null;
  }
}
