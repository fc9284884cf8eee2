/*
 * Finds the web page screen's title, back button, progress bar, web view, containers, refresh
 * image and share button by id in a root view and assigns them to the activity's fields. No click
 * listeners are attached here, so unbind only nulls the fields and marks the binding as cleared; a
 * second unbind throws.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class AppWebViewActivity_ViewBinding implements Unbinder {
  private AppWebViewActivity target;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set.
   */
  public AppWebViewActivity_ViewBinding(AppWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has the wrong class, for example if wb_app
   * is not a WebView.
   */
  public AppWebViewActivity_ViewBinding(AppWebViewActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.prb, "field 'progressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_app, "field 'webView'", WebView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.copyrightTv = Utils.findRequiredViewAsType(source, R.id.copyright_tv, "field 'copyrightTv'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", ConstraintLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.btShare, "field 'btShare'", Button.class);
  }

  @Override
  public void unbind() {
    AppWebViewActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a binding from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.backBtn = null;
    target.progressbar = null;
    target.webView = null;
    target.linearLayout = null;
    target.copyrightTv = null;
    target.webLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.btShare = null;
  }
}
