/*
 * Binds StoryActivity's layout views to the activity's fields and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under a root view and
 * assigns it to the matching field on the target. unbind nulls those same fields so the activity
 * no longer points into its view tree. The constructor must run after the layout is inflated, and
 * unbind may run only once per binding.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class StoryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released, and unbind uses that to reject a second call.
   */
  private StoryActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. The content view must therefore be set before this runs, or the required lookups
   * fail.
   */
  public StoryActivity_ViewBinding(StoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes ButterKnife throw IllegalStateException, and the
   * message names the field from the description string. The typed variants also fail when the
   * view found is not of the given class. No listeners are attached here, so unbind only has
   * fields to clear.
   */
  public StoryActivity_ViewBinding(StoryActivity target, View source) {
    this.target = target;

    target.storyLayout = Utils.findRequiredViewAsType(source, R.id.story_layout, "field 'storyLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.voiceConList = Utils.findRequiredViewAsType(source, R.id.voiceContent, "field 'voiceConList'", ListView.class);
    target.shiPinConList = Utils.findRequiredViewAsType(source, R.id.shiPinContent, "field 'shiPinConList'", ListView.class);
    target.storyPlaceholderImage = Utils.findRequiredViewAsType(source, R.id.story_placeholder_image, "field 'storyPlaceholderImage'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    // These four container views, and listBg further down, are stored as plain View, so no cast is
    // checked for them.
    target.clLeftNormal = Utils.findRequiredView(source, R.id.clLeftNormal, "field 'clLeftNormal'");
    target.clLeftSelect = Utils.findRequiredView(source, R.id.clLeftSelect, "field 'clLeftSelect'");
    target.clRightNormal = Utils.findRequiredView(source, R.id.clRightNormal, "field 'clRightNormal'");
    target.clRightSelect = Utils.findRequiredView(source, R.id.clRightSelect, "field 'clRightSelect'");
    target.tvLeftNormalNum = Utils.findRequiredViewAsType(source, R.id.tvLeftNormalNum, "field 'tvLeftNormalNum'", TextView.class);
    target.tvLeftSelectNum = Utils.findRequiredViewAsType(source, R.id.tvLeftSelectNum, "field 'tvLeftSelectNum'", TextView.class);
    target.tvRightNormalNum = Utils.findRequiredViewAsType(source, R.id.tvRightNormalNum, "field 'tvRightNormalNum'", TextView.class);
    target.tvRightSelectNum = Utils.findRequiredViewAsType(source, R.id.tvRightSelectNum, "field 'tvRightSelectNum'", TextView.class);
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left_list, "field 'leftList'", LinearLayout.class);
    target.rightList = Utils.findRequiredViewAsType(source, R.id.right_list, "field 'rightList'", LinearLayout.class);
    target.newBg = Utils.findRequiredViewAsType(source, R.id.new_bg, "field 'newBg'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.listBg = Utils.findRequiredView(source, R.id.list_bg, "field 'listBg'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view is released. A second
    // call therefore finds null and throws instead of touching the activity again.
    StoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned. After this point the activity's code must
    // not use them, because they no longer refer to the views.
    target.storyLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backBtn = null;
    target.voiceConList = null;
    target.shiPinConList = null;
    target.storyPlaceholderImage = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.clLeftNormal = null;
    target.clLeftSelect = null;
    target.clRightNormal = null;
    target.clRightSelect = null;
    target.tvLeftNormalNum = null;
    target.tvLeftSelectNum = null;
    target.tvRightNormalNum = null;
    target.tvRightSelectNum = null;
    target.leftList = null;
    target.rightList = null;
    target.newBg = null;
    target.titleTv = null;
    target.ivQuestion = null;
    target.listBg = null;
  }
}
