/*
 * Binds each annotated view field of UnderstandReadActivity by id, searching the given source
 * view, and clears those fields again in unbind. Each lookup goes through findRequiredView or
 * findRequiredViewAsType, which throw when the id is missing or the view has a different type,
 * quoting the field name in the message. The instance keeps the activity in target only until
 * unbind, and unbind works once: a second call throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;

import com.a1anwang.lib_radarview.RadarView;
import com.pelralia.melmenex.R;

public class UnderstandReadActivity_ViewBinding implements Unbinder {
  private UnderstandReadActivity target;

  public UnderstandReadActivity_ViewBinding(UnderstandReadActivity target) {
    // Searches the window's decor view, so setContentView must already have run or every lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public UnderstandReadActivity_ViewBinding(UnderstandReadActivity target, View source) {
    // Kept only so unbind can reach the fields; unbind sets it back to null.
    this.target = target;

    target.understandReadLayout = Utils.findRequiredViewAsType(source, R.id.understand_read_layout, "field 'understandReadLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    // shareRoot is declared as a plain View, so no type check is needed.
    target.shareRoot = Utils.findRequiredView(source, R.id.ll2, "field 'shareRoot'");
    target.newTopLayout = Utils.findRequiredViewAsType(source, R.id.new_top_layout, "field 'newTopLayout'", LinearLayout.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.timeText2 = Utils.findRequiredViewAsType(source, R.id.time_text2, "field 'timeText2'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
    target.headImage2 = Utils.findRequiredViewAsType(source, R.id.head_image2, "field 'headImage2'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.nameText2 = Utils.findRequiredViewAsType(source, R.id.name_text2, "field 'nameText2'", TextView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
    target.radarView2 = Utils.findRequiredViewAsType(source, R.id.radar_view2, "field 'radarView2'", ImageView.class);
    target.saveImage = Utils.findRequiredViewAsType(source, R.id.save_image, "field 'saveImage'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.wx_image, "field 'wxImage'", ImageView.class);
    target.friendImage = Utils.findRequiredViewAsType(source, R.id.friend_image, "field 'friendImage'", ImageView.class);
    target.understandeBg = Utils.findRequiredViewAsType(source, R.id.understand_bg, "field 'understandeBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UnderstandReadActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; any later use of these
    // fields throws NullPointerException.
    target.understandReadLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backBtn = null;
    target.shareRoot = null;
    target.newTopLayout = null;
    target.timeText = null;
    target.timeText2 = null;
    target.headLayout = null;
    target.headImage = null;
    target.headImage2 = null;
    target.nameText = null;
    target.nameText2 = null;
    target.radarView = null;
    target.radarView2 = null;
    target.saveImage = null;
    target.shareLayout = null;
    target.wxImage = null;
    target.friendImage = null;
    target.understandeBg = null;
  }
}
