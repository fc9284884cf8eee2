/*
 * Connects MyAwardActivity's view fields to views in its layout. A constructor looks up each view
 * by resource id under a source view and assigns it to the matching field. unbind later sets every
 * one of those fields back to null. The layout must already be in place when the binding is built,
 * because every lookup is required: a missing id, or a view of another class, fails the
 * constructor. unbind works once per binding, since it drops the stored target before clearing the
 * fields.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class MyAwardActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards; that null is how unbind
   * detects a repeated call.
   */
  private MyAwardActivity target;

  public MyAwardActivity_ViewBinding(MyAwardActivity target) {
    // Searches the activity's whole window decor view, so this form only works after the layout
    // has been attached with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field from views found under source. The description string names the field in
   * the error Butter Knife raises when an id is absent or the view has another class; for example,
   * a missing progress_bar reports field 'progressBar'.
   */
  public MyAwardActivity_ViewBinding(MyAwardActivity target, View source) {
    this.target = target;

    target.myAwardLayout = Utils.findRequiredViewAsType(source, R.id.my_award_layout, "field 'myAwardLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.awardLL = Utils.findRequiredViewAsType(source, R.id.award_ll, "field 'awardLL'", LinearLayout.class);
    target.noAwardLL = Utils.findRequiredViewAsType(source, R.id.no_award_ll, "field 'noAwardLL'", LinearLayout.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.danWeiText = Utils.findRequiredViewAsType(source, R.id.dan_wei_text, "field 'danWeiText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.preImage = Utils.findRequiredViewAsType(source, R.id.pre_image, "field 'preImage'", ImageView.class);
    target.nextImage = Utils.findRequiredViewAsType(source, R.id.next_image, "field 'nextImage'", ImageView.class);
    target.sealImage = Utils.findRequiredViewAsType(source, R.id.seal_image, "field 'sealImage'", ImageView.class);
    target.lunText = Utils.findRequiredViewAsType(source, R.id.lun_text, "field 'lunText'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.currentLevelText = Utils.findRequiredViewAsType(source, R.id.current_level_text, "field 'currentLevelText'", TextView.class);
    target.nextLevelText = Utils.findRequiredViewAsType(source, R.id.next_level_text, "field 'nextLevelText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pager_layout, "field 'pagerLayout'", LinearLayout.class);
    // myBg is checked as a RelativeLayout while most containers here are LinearLayout, so the view
    // at my_bg must be of that class or the type check fails.
    target.myBg = Utils.findRequiredViewAsType(source, R.id.my_bg, "field 'myBg'", RelativeLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.back_image, "field 'backImage'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAwardActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so after this call the binding holds no reference to the activity and any
    // later unbind hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so activity code that reads
    // these fields after unbind sees null.
    target.myAwardLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backLayout = null;
    target.shareLayout = null;
    target.awardLL = null;
    target.noAwardLL = null;
    target.contentText = null;
    target.danWeiText = null;
    target.timeText = null;
    target.preImage = null;
    target.nextImage = null;
    target.sealImage = null;
    target.lunText = null;
    target.progressLayout = null;
    target.currentLevelText = null;
    target.nextLevelText = null;
    target.progressBar = null;
    target.pagerLayout = null;
    target.myBg = null;
    target.backImage = null;
    target.titleLayout = null;
    target.titleTv = null;
  }
}
