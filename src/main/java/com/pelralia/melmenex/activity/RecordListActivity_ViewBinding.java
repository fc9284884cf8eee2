/*
 * Binds RecordListActivity's six view fields to views found by id under a root view, and clears
 * those fields again in unbind.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public RecordListActivity_ViewBinding(RecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.explainBtn = Utils.findRequiredViewAsType(source, R.id.btn_explain, "field 'explainBtn'", ImageView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", LinearLayout.class);
    target.yesLayout = Utils.findRequiredViewAsType(source, R.id.yes_layout, "field 'yesLayout'", LinearLayout.class);
    target.nameContentListView = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContentListView'", ListView.class);
  }

  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    // A second unbind throws, because target is cleared below before any fields are touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.backBtn = null;
    target.explainBtn = null;
    target.topImage = null;
    target.noLayout = null;
    target.yesLayout = null;
    target.nameContentListView = null;
  }
}
