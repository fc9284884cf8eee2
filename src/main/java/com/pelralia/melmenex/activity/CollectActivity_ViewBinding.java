/*
 * Connects the view fields of CollectActivity to views in a layout by id, and releases them on
 * unbind. If no source view is given, lookups search the activity window's decor view. Every
 * lookup is required and typed, so a missing id or a view of another type throws while the binding
 * is built. Two list and pull-to-refresh pairs are bound: listview with pull_to_refresh, and
 * new_listview with new_pull_to_refresh. Several container layouts used by the activity are bound
 * as well.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.pelralia.melmenex.R;

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's root view, so this constructor only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.collectNewLayout = Utils.findRequiredViewAsType(source, R.id.collect_new_layout, "field 'collectNewLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.buBtn = Utils.findRequiredViewAsType(source, R.id.bu_Btn, "field 'buBtn'", TextView.class);
    target.buText = Utils.findRequiredViewAsType(source, R.id.bu_Text, "field 'buText'", TextView.class);
    target.hanBtn = Utils.findRequiredViewAsType(source, R.id.han_Btn, "field 'hanBtn'", TextView.class);
    target.hanText = Utils.findRequiredViewAsType(source, R.id.han_Text, "field 'hanText'", TextView.class);
    // Both RecyclerViews are bound by their own ids, so each one can keep its own adapter and
    // refresh layout.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.mNewListView = Utils.findRequiredViewAsType(source, R.id.new_listview, "field 'mNewListView'", RecyclerView.class);
    target.mNewPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_pull_to_refresh, "field 'mNewPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'likeLayout'", LinearLayout.class);
    target.holderPlace = Utils.findRequiredViewAsType(source, R.id.holder_place, "field 'holderPlace'", LinearLayout.class);
    target.clSegment = Utils.findRequiredViewAsType(source, R.id.cl_segment, "field 'clSegment'", LinearLayout.class);
    // collect_bg is cast to RelativeLayout, while the containers above are LinearLayouts; a layout
    // change to any of these types makes the lookup throw.
    target.collectBg = Utils.findRequiredViewAsType(source, R.id.collect_bg, "field 'collectBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Guards against unbinding twice, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds references to its views after
    // unbinding.
    target.collectNewLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.buBtn = null;
    target.buText = null;
    target.hanBtn = null;
    target.hanText = null;
    target.mListView = null;
    target.mPullRefreshLayout = null;
    target.mNewListView = null;
    target.mNewPullRefreshLayout = null;
    target.collectLayout = null;
    target.likeLayout = null;
    target.holderPlace = null;
    target.clSegment = null;
    target.collectBg = null;
  }
}
