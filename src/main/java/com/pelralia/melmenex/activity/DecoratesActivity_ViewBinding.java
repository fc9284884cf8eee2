/*
 * Binds DecoratesActivity's annotated view fields by id under a root view, and sends clicks on the
 * read, last, next and back buttons to its onViewClicked through debouncing listeners. unbind
 * undoes both. ButterKnife.bind in the activity uses the one-argument constructor, whose root is
 * the window's decor view. Every lookup is required, so a layout without one of these ids makes
 * ButterKnife throw rather than leave a field null.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class DecoratesActivity_ViewBinding implements Unbinder {
  private DecoratesActivity target;

  private View readView;
  private View lastView;
  private View nextView;
  private View backView;

  /**
   * Uses the window's decor view as the search root for the activity.
   */
  public DecoratesActivity_ViewBinding(DecoratesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecoratesActivity_ViewBinding(final DecoratesActivity target, View source) {
    this.target = target;

    target.decoratesLayout = Utils.findRequiredViewAsType(source, R.id.decorates_layout, "field 'decoratesLayout'", ConstraintLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_decorate_bg, "field 'ivBg'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_decorate_title, "field 'ivTitle'", ImageView.class);
    // Found as a plain View first, so the same view can be cast into btnRead and also kept in
    // readView for removing its listener in unbind.
    View read = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(read, R.id.btn_read, "field 'btnRead'", ImageView.class);
    readView = read;
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any such listener until
    // the main thread has handled the first. This stops rapid taps on last or next from changing
    // page several times.
    read.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    View last = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(last, R.id.btn_last, "field 'btnLast'", ImageView.class);
    lastView = last;
    last.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View next = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(next, R.id.btn_next, "field 'btnNext'", ImageView.class);
    nextView = next;
    next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_decorates, "field 'gridView'", GridView.class);
    // The back button has no field in the activity, only a click method, so backView is its sole
    // reference for unbind.
    View back = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    DecoratesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, and the listeners are then
    // detached so the views no longer call back into it.
    target.decoratesLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.ivBg = null;
    target.ivTitle = null;
    target.btnRead = null;
    target.tvPage = null;
    target.btnLast = null;
    target.btnNext = null;
    target.gridView = null;

    readView.setOnClickListener(null);
    readView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
