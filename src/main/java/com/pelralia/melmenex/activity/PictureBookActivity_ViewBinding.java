/*
 * Binds a PictureBookActivity's title, back button and two RecyclerViews to views found by id
 * under a source view, which defaults to the window's decor view. Unbind nulls those fields and
 * clears target, so a repeated unbind throws IllegalStateException.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public final class PictureBookActivity_ViewBinding implements Unbinder {
  private PictureBookActivity target;

  public PictureBookActivity_ViewBinding(PictureBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookActivity_ViewBinding(PictureBookActivity target, View source) {
    this.target = target;

    // Lookups are required, so an absent id or a mismatched view class throws instead of leaving
    // the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'backBtn'", ImageView.class);
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.leftRv = null;
    target.contentRv = null;
  }
}
