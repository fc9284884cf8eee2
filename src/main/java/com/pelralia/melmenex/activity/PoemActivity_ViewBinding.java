/*
 * Fills six PoemActivity view fields, including the ListView that holds poem content, from a root
 * view, and unbind() nulls them once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * Binds PoemActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class PoemActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind().
   */
  private PoemActivity target;

  public PoemActivity_ViewBinding(PoemActivity target) {
    // Takes the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PoemActivity_ViewBinding(PoemActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_title is absent or not a TextView; the same rule holds
    // for each line below.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.poemContentList = Utils.findRequiredViewAsType(source, R.id.poem_content, "field 'poemContentList'", ListView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.poemLayout = Utils.findRequiredViewAsType(source, R.id.poem_layout, "field 'poemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PoemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any repeat call fail at the check above.
    this.target = null;

    // After this, the activity's fields no longer point into the view tree.
    target.tvTitle = null;
    target.backBtn = null;
    target.poemContentList = null;
    target.refreshImage = null;
    target.itemLayout = null;
    target.poemLayout = null;
  }
}
