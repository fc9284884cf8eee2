/*
 * Wires a PayBookActivity's view fields to views found by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * source. Unbind works only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RefreshListView;

public class PayBookActivity_ViewBinding implements Unbinder {
  private PayBookActivity target;

  public PayBookActivity_ViewBinding(PayBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayBookActivity_ViewBinding(PayBookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted field name appears in that error.
    target.payBookLayout = Utils.findRequiredViewAsType(source, R.id.pay_book_layout, "field 'payBookLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.article_layout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'article_layout'", LinearLayout.class);
    target.conList = Utils.findRequiredViewAsType(source, R.id.content, "field 'conList'", RefreshListView.class);
    target.bookBg = Utils.findRequiredViewAsType(source, R.id.book_bg, "field 'bookBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so any later unbind
    // call hits the check above.
    PayBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.payBookLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.article_layout = null;
    target.conList = null;
    target.bookBg = null;
  }
}
