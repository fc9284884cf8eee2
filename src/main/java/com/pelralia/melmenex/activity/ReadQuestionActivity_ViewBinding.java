/*
 * Binds three ReadQuestionActivity views from a root view and routes taps on the commit view to
 * the activity's no-argument onClick(). unbind() clears the fields and detaches that listener.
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

/**
 * Binds ReadQuestionActivity's view fields and click handlers by their layout ids; unbind() undoes
 * this once.
 */
public class ReadQuestionActivity_ViewBinding implements Unbinder {
  private ReadQuestionActivity target;

  /**
   * The commit view has no field on the activity, so it is held here only so unbind() can remove
   * its listener.
   */
  private View viewTvCommit;

  public ReadQuestionActivity_ViewBinding(ReadQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadQuestionActivity_ViewBinding(final ReadQuestionActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous click, so a quick double tap on commit calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReadQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvTitle = null;
    target.lv = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
