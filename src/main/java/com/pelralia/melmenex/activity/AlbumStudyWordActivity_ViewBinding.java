/*
 * Fills AlbumStudyWordActivity's album list, back button and title fields, either from an explicit
 * root or from the activity's window, and nulls them on unbind.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * Binds AlbumStudyWordActivity's view fields by their layout ids; unbind() undoes this once.
 */
public class AlbumStudyWordActivity_ViewBinding implements Unbinder {
  private AlbumStudyWordActivity target;

  public AlbumStudyWordActivity_ViewBinding(AlbumStudyWordActivity target) {
    // The decor view is the window's root, so this form must be called after setContentView;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumStudyWordActivity_ViewBinding(AlbumStudyWordActivity target, View source) {
    this.target = target;

    target.albumContent = Utils.findRequiredViewAsType(source, R.id.album_content, "field 'albumContent'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumStudyWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind reaches the check above and throws instead of nulling
    // the fields twice.
    this.target = null;

    target.albumContent = null;
    target.backBtn = null;
    target.tvTitle = null;
  }
}
