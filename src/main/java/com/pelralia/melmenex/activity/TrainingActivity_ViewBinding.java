/*
 * Binds TrainingActivity's @BindView fields for Butter Knife: the constructor looks up each id in
 * the source view and casts it. findRequiredViewAsType throws when a view is missing or has
 * another type. unbind clears the fields and the target.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.DragViewGroup;

import org.salient.artplayer.VideoView;

public class TrainingActivity_ViewBinding implements Unbinder {
  private TrainingActivity target;

  public TrainingActivity_ViewBinding(TrainingActivity target) {
    // Defaults the source to the decor view, so setContentView must already have run, as it does
    // before ButterKnife.bind(this) in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.lesson_image = Utils.findRequiredViewAsType(source, R.id.lesson_image, "field 'lesson_image'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.imageOther = Utils.findRequiredViewAsType(source, R.id.image_other, "field 'imageOther'", ImageView.class);
    target.cancelOther = Utils.findRequiredViewAsType(source, R.id.cancel_other, "field 'cancelOther'", ImageView.class);
    target.newImageOther = Utils.findRequiredViewAsType(source, R.id.new_imag, "field 'newImageOther'", ImageView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragViewGroup.class);
    target.classImage = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'classImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null after this, so they must not be used once bindings are
    // cleared.
    target.tvTitle = null;
    target.backBtn = null;
    target.lesson_image = null;
    target.videoView = null;
    target.imageOther = null;
    target.cancelOther = null;
    target.newImageOther = null;
    target.dragView = null;
    target.classImage = null;
  }
}
