/*
 * Looks up five required views in BackgroundStoryActivity's layout and stores them in the
 * activity's fields, then nulls those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. Each
 * lookup throws if its id is missing or the view has another type, so the layout must hold all
 * five ids. unbind may run only once, and a second call throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.youth.banner.Banner;

/**
 * Binds BackgroundStoryActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class BackgroundStoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also makes a repeated unbind throw.
   */
  private BackgroundStoryActivity target;

  public BackgroundStoryActivity_ViewBinding(BackgroundStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundStoryActivity_ViewBinding(BackgroundStoryActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hornImage = Utils.findRequiredViewAsType(source, R.id.horn_image, "field 'hornImage'", ImageView.class);
    target.readingImage = Utils.findRequiredViewAsType(source, R.id.reading_image, "field 'readingImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and nulled before anything else, so the check below catches a second
    // call.
    BackgroundStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvTitle = null;
    target.banner = null;
    target.hornImage = null;
    target.readingImage = null;
  }
}
