/*
 * Binds the four view fields of a PictureBookActivityV2 (a title text, a back image and two
 * RecyclerViews) to views looked up by id, and nulls them on unbind. The source defaults to the
 * window's decor view, and unbind throws if it is called a second time.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public final class PictureBookActivityV2_ViewBinding implements Unbinder {
  private PictureBookActivityV2 target;

  public PictureBookActivityV2_ViewBinding(PictureBookActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureBookActivityV2_ViewBinding(PictureBookActivityV2 target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an exception that names
    // the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'backBtn'", ImageView.class);
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureBookActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.leftRv = null;
    target.contentRv = null;
  }
}
