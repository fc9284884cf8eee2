/*
 * Binds InviteArticleActivity's top bar and web view from its layout and nulls both fields on
 * unbind. Either constructor throws if an id is missing or has another type. A second unbind
 * throws because target is already null.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds InviteArticleActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class InviteArticleActivity_ViewBinding implements Unbinder {
  private InviteArticleActivity target;

  public InviteArticleActivity_ViewBinding(InviteArticleActivity target) {
    // The decor view is the window's root, so it contains the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InviteArticleActivity_ViewBinding(InviteArticleActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InviteArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
