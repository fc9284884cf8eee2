/*
 * Connects each @BindView field of CommunityFragment to the view with the matching id in the
 * inflated layout, and clears those fields on unbind. ButterKnife.bind in the fragment creates
 * this class. findRequiredViewAsType throws an exception naming the field when an id is missing or
 * holds another view type, so every layout passed in must carry all thirteen ids.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollGridView;
import com.pelralia.melmenex.view.NoScrollListView;
import com.pelralia.melmenex.view.PullToRefresh.view.PullableScrollView;
import com.pelralia.melmenex.view.SwitchReformedView;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.zuoLayout = Utils.findRequiredViewAsType(source, R.id.zuo_layout, "field 'zuoLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullableScrollView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.cm_dialog = Utils.findRequiredViewAsType(source, R.id.cm_dialog, "field 'cm_dialog'", Button.class);
    target.gvCommunity = Utils.findRequiredViewAsType(source, R.id.gv_community, "field 'gvCommunity'", NoScrollGridView.class);
    target.lv_community_first = Utils.findRequiredViewAsType(source, R.id.lv_community_first, "field 'lv_community_first'", NoScrollListView.class);
    target.gvCommunity_second = Utils.findRequiredViewAsType(source, R.id.gv_community_second, "field 'gvCommunity_second'", NoScrollGridView.class);
    // The left_mark view fills ivProgressStar, and right_mark fills ivHotWorksTab.
    target.ivProgressStar = Utils.findRequiredViewAsType(source, R.id.left_mark, "field 'ivProgressStar'", ImageView.class);
    target.ivHotWorksTab = Utils.findRequiredViewAsType(source, R.id.right_mark, "field 'ivHotWorksTab'", ImageView.class);
    target.community_switch = Utils.findRequiredViewAsType(source, R.id.community_switch, "field 'community_switch'", SwitchReformedView.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a torn-down layout.
    target.zuoLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.scrollView = null;
    target.ivBanner = null;
    target.cm_dialog = null;
    target.gvCommunity = null;
    target.lv_community_first = null;
    target.gvCommunity_second = null;
    target.ivProgressStar = null;
    target.ivHotWorksTab = null;
    target.community_switch = null;
    target.switchLayout = null;
  }
}
