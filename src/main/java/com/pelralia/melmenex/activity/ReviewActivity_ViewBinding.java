/*
 * Looks up the back button, title text and voice image in a ReviewActivity's view tree, stores
 * them in the activity's fields, and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view. The two-argument one accepts any root view that holds the
 * three ids.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * Binds ReviewActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.voice_image, "field 'voiceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // The first unbind cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvTitle = null;
    target.voiceImage = null;
  }
}
