/*
 * Binds the album screen's header, list and status views from a root view into AlbumActivity's
 * fields, and clears them in unbind. Each lookup is by resource id and requires a given view
 * class. The fields cleared in unbind match those set in the constructor one for one, and unbind
 * may run only once per instance.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs.
   */
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or bound to a view of another class, throws IllegalStateException
   * naming the quoted field. Fields after the failing lookup stay unset.
   */
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    target.albumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'albumLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'changeBtn'", ImageView.class);
    target.albumContentList = Utils.findRequiredViewAsType(source, R.id.album_content, "field 'albumContentList'", ListView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.subtitle_text, "field 'subtitleText'", TextView.class);
    target.listBg = Utils.findRequiredViewAsType(source, R.id.list_bg, "field 'listBg'", LinearLayout.class);
    target.albumBg = Utils.findRequiredViewAsType(source, R.id.album_bg, "field 'albumBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumLayout = null;
    target.itemLayout = null;
    target.refreshImage = null;
    target.backBtn = null;
    target.changeBtn = null;
    target.albumContentList = null;
    target.statusImage = null;
    target.titleText = null;
    target.subtitleText = null;
    target.listBg = null;
    target.albumBg = null;
  }
}
