/*
 * Looks up the audio player screen's views under a given root and stores them in the activity's
 * fields. These include the title, back button, artwork, interest list, seek bar with its two time
 * labels, and the timer, share, mode and playback controls. No listeners are attached here, so
 * unbind only has to null the fields. Each lookup is required, and a missing id or a view of
 * another type fails with an error naming the field.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;

public class VoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private VoiceActivity target;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Searching from the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.storyImage = Utils.findRequiredViewAsType(source, R.id.story_image, "field 'storyImage'", ImageView.class);
    // Typed as NoScrollGridView, so the layout must declare that class for this id or the cast
    // fails.
    target.interestList = Utils.findRequiredViewAsType(source, R.id.interest_list, "field 'interestList'", NoScrollGridView.class);
    target.seekBarH = Utils.findRequiredViewAsType(source, R.id.seek_bar_h, "field 'seekBarH'", SeekBar.class);
    target.leftTime = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'leftTime'", TextView.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.right_time, "field 'rightTime'", TextView.class);
    target.timerImage = Utils.findRequiredViewAsType(source, R.id.timer_image, "field 'timerImage'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", ImageView.class);
    target.timesText = Utils.findRequiredViewAsType(source, R.id.times_text, "field 'timesText'", TextView.class);
    target.methodImage = Utils.findRequiredViewAsType(source, R.id.method_image, "field 'methodImage'", ImageView.class);
    target.lastImage = Utils.findRequiredViewAsType(source, R.id.last_image, "field 'lastImage'", ImageView.class);
    target.playImage = Utils.findRequiredViewAsType(source, R.id.play_image, "field 'playImage'", ImageView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    target.listImage = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", ImageView.class);
    target.timerMarkText = Utils.findRequiredViewAsType(source, R.id.timer_mark_text, "field 'timerMarkText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already released target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references into the view tree once it is torn down.
    target.tvTitle = null;
    target.backBtn = null;
    target.storyImage = null;
    target.interestList = null;
    target.seekBarH = null;
    target.leftTime = null;
    target.rightTime = null;
    target.timerImage = null;
    target.shareImage = null;
    target.timesText = null;
    target.methodImage = null;
    target.lastImage = null;
    target.playImage = null;
    target.nextImage = null;
    target.listImage = null;
    target.timerMarkText = null;
  }
}
