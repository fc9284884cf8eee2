/*
 * Binds only InviteRuleActivity's back button: the constructor finds it by id and installs a
 * debouncing listener that calls target.onClick, and unbind removes that listener and clears the
 * stored references once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  private InviteRuleActivity target;

  private View viewBtnBack;

  public InviteRuleActivity_ViewBinding(InviteRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRuleActivity_ViewBinding(final InviteRuleActivity target, View source) {
    this.target = target;

    View view;
    // Only a method binds to this id, so no activity field is set; a missing view still throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteRuleActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops its reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
