/*
 * Wires InviteMaterialsActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, casts it into the activity field, and for the three
 * buttons also installs a debouncing listener that forwards to target.onClick. unbind reverses
 * this by clearing the fields and removing the listeners, and may be called only once.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.youth.banner.Banner;
import com.pelralia.melmenex.R;

public class InviteMaterialsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private InviteMaterialsActivity target;

  /**
   * The three button views are kept here so unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View viewBtnPoster;

  private View viewBtnArticle;

  private View viewBtnInvite;

  public InviteMaterialsActivity_ViewBinding(InviteMaterialsActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public InviteMaterialsActivity_ViewBinding(final InviteMaterialsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the message names
    // the field involved.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.ivPosterLine = Utils.findRequiredViewAsType(source, R.id.iv_poster_line, "field 'ivPosterLine'", ImageView.class);
    target.tvPoster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tvPoster'", TextView.class);
    // Looked up once and then cast, because the same view becomes both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_poster, "field 'btnPoster' and method 'onClick'");
    target.btnPoster = Utils.castView(view, R.id.btn_poster, "field 'btnPoster'", RelativeLayout.class);
    viewBtnPoster = view;
    // The debouncing listener ignores a click that closely follows another; the clicked view is
    // forwarded so the activity's switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArticleLine = Utils.findRequiredViewAsType(source, R.id.iv_article_line, "field 'ivArticleLine'", ImageView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_article, "field 'btnArticle' and method 'onClick'");
    target.btnArticle = Utils.castView(view, R.id.btn_article, "field 'btnArticle'", RelativeLayout.class);
    viewBtnArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", ImageButton.class);
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvArticles = Utils.findRequiredViewAsType(source, R.id.lv_articles, "field 'lvArticles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteMaterialsActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivPosterLine = null;
    target.tvPoster = null;
    target.btnPoster = null;
    target.ivArticleLine = null;
    target.tvArticle = null;
    target.btnArticle = null;
    target.banner = null;
    target.btnInvite = null;
    target.lvArticles = null;

    // Removing the listeners drops their references back to the activity.
    viewBtnPoster.setOnClickListener(null);
    viewBtnPoster = null;
    viewBtnArticle.setOnClickListener(null);
    viewBtnArticle = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
  }
}
