/*
 * Resolves the twelve view fields MoreActivity needs from a root view, requiring each layout id to
 * hold a given class, and releases them in unbind(). All binding happens in the constructor.
 * unbind() must follow it exactly once, because the target reference is dropped on the first call.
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
 * Binds MoreActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class MoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind().
   */
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the decor view, so calling this before the content view is set makes the first lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field; for
    // example, an item_layout that is not a ConstraintLayout stops binding at itemLayout, with the
    // four fields above it already set.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", LinearLayout.class);
    target.tagBook = Utils.findRequiredViewAsType(source, R.id.tag_book, "field 'tagBook'", RadioButton.class);
    target.tagVideo = Utils.findRequiredViewAsType(source, R.id.tag_video, "field 'tagVideo'", RadioButton.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.videoListView = Utils.findRequiredViewAsType(source, R.id.video_listview, "field 'videoListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // Guards against a double unbind: the first call nulled the field, so a second call throws
    // here with nothing cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's hold on each bound view; any activity code that runs after unbind must
    // allow for these fields being null.
    target.backBtn = null;
    target.tvTitle = null;
    target.mListView = null;
    target.mPullRefreshLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.moreLayout = null;
    target.bookLayout = null;
    target.tagBook = null;
    target.tagVideo = null;
    target.videoLayout = null;
    target.videoListView = null;
  }
}
