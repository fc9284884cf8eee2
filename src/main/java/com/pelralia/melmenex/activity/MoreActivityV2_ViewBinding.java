/*
 * Copies twelve views of MoreActivityV2, each found by id under one root view, into the activity's
 * fields, and unbind() sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the root, so it works only after setContentView has put the layout in
 * place. The stored target is the only state, and it marks whether the binding is still live.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Binds MoreActivityV2's view fields by their layout ids; unbind() undoes this once.
 */
public class MoreActivityV2_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() knows which activity to clear; it becomes null on the first unbind.
   */
  private MoreActivityV2 target;

  public MoreActivityV2_ViewBinding(MoreActivityV2 target) {
    // Every id below is searched under the whole window, so a layout that lacks any of them fails
    // here rather than later.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivityV2_ViewBinding(MoreActivityV2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, when the id is missing or
    // the view is of another class; fields assigned before the failing one stay set.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", RadioButton.class);
    target.tagVideo = Utils.findRequiredViewAsType(source, R.id.tag_video, "field 'tagVideo'", RadioButton.class);
    target.videoListView = Utils.findRequiredViewAsType(source, R.id.video_listview, "field 'videoListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.mListView = null;
    target.backBtn = null;
    target.tvTitle = null;
    target.refreshImage = null;
    target.bookLayout = null;
    target.videoLayout = null;
    target.mPullRefreshLayout = null;
    target.itemLayout = null;
    target.moreLayout = null;
    target.tagBook = null;
    target.tagVideo = null;
    target.videoListView = null;
  }
}
