/*
 * Binds NewVideoPlayActivity's title, two buttons and video player by id under a source view,
 * which is the window decor view by default. unbind nulls the stored target first and then the
 * four fields, so a second call throws IllegalStateException. Every lookup is required, so a
 * missing id or a view of the wrong class fails the constructor.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.pelralia.melmenex.R;

public class NewVideoPlayActivity_ViewBinding implements Unbinder {
  private NewVideoPlayActivity target;

  public NewVideoPlayActivity_ViewBinding(NewVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewVideoPlayActivity_ViewBinding(NewVideoPlayActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'skipBtn'", ImageView.class);
    // The player is checked against JZVideoPlayerStandard, so the layout must use that class or a
    // subclass of it at video_player.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    NewVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.skipBtn = null;
    target.videoPlayer = null;
  }
}
