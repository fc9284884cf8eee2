/*
 * Binds NewAboutActivity's four image fields by id under a source view, which is the window decor
 * view by default. unbind clears those fields and throws on a second call, because it nulls the
 * stored target first. Each lookup is required, so a missing id or a view that is not an ImageView
 * fails construction.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class NewAboutActivity_ViewBinding implements Unbinder {
  private NewAboutActivity target;

  public NewAboutActivity_ViewBinding(NewAboutActivity target) {
    // Only valid after setContentView, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewAboutActivity_ViewBinding(NewAboutActivity target, View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.new_image_bg, "field 'imageBg'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.newVideobg = Utils.findRequiredViewAsType(source, R.id.new_video_bg, "field 'newVideobg'", ImageView.class);
    target.newVideoPlayBg = Utils.findRequiredViewAsType(source, R.id.new_video_play_bg, "field 'newVideoPlayBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBg = null;
    target.backBtn = null;
    target.newVideobg = null;
    target.newVideoPlayBg = null;
  }
}
