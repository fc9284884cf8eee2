/*
 * Connects BookActivity's view fields to the widgets of its content view. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup requires the id to be present and of the stated class; the quoted text names
 * the field in the error raised otherwise. unbind nulls those fields, works once, and throws if
 * called again.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RefreshListView;

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  public BookActivity_ViewBinding(BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is set in turn; a missing id stops construction at that lookup, so later fields
   * stay unset.
   */
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    target.bookLayout = Utils.findRequiredViewAsType(source, R.id.book_layout, "field 'bookLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.article_layout = Utils.findRequiredViewAsType(source, R.id.article_layout, "field 'article_layout'", LinearLayout.class);
    target.titleList = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleList'", RefreshListView.class);
    target.conList = Utils.findRequiredViewAsType(source, R.id.content, "field 'conList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookActivity target = this.target;
    // The cleared target field is how a second unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.article_layout = null;
    target.titleList = null;
    target.conList = null;
  }
}
