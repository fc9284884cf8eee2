/*
 * Looks up UnitActivity's top bar and list view by id and assigns them to the activity; unbind
 * nulls both, drops the activity reference, and throws if called twice.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.pelralia.melmenex.R;

/**
 * Fills UnitActivity's @BindView fields (topbar, listView) from the root view and clears them in unbind.
 */
public class UnitActivity_ViewBinding implements Unbinder {
  private UnitActivity target;

  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitActivity_ViewBinding(UnitActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Each lookup throws if its id is missing or the found view's class does not match.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    UnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listView = null;
  }
}
