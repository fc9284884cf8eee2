/*
 * Binds TeachingActivity's top bar, round avatar, user name, intro text and lesson list from a
 * root view into the activity's fields, and nulls them in unbind. The one-argument constructor
 * searches the window's decor view, so it succeeds only once the activity's layout is already set
 * there.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.view.CircleImageView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.NoScrollListView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binds TeachingActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class TeachingActivity_ViewBinding implements Unbinder {
  private TeachingActivity target;

  public TeachingActivity_ViewBinding(TeachingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachingActivity_ViewBinding(TeachingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.troText = Utils.findRequiredViewAsType(source, R.id.tro_text, "field 'troText'", TextView.class);
    // Bound by its own class, so the view with id lesson_content must be a NoScrollListView or a
    // subclass, or binding throws.
    target.lessonContent = Utils.findRequiredViewAsType(source, R.id.lesson_content, "field 'lessonContent'", NoScrollListView.class);
  }

  @Override
  public void unbind() {
    TeachingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.userIv = null;
    target.userName = null;
    target.troText = null;
    target.lessonContent = null;
  }
}
