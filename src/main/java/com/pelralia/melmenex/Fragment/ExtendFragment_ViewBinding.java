/*
 * Binds the cardList and pullToRefreshLayout fields of ExtendFragment to the card_list and
 * refresh_view views, and nulls them again on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.RefreshListView;

public class ExtendFragment_ViewBinding implements Unbinder {
  private ExtendFragment target;

  public ExtendFragment_ViewBinding(ExtendFragment target, View source) {
    this.target = target;

    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", RefreshListView.class);
    // refresh_view is required to be a SmartRefreshLayout, so the layout must use that type under
    // this id.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExtendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardList = null;
    target.pullToRefreshLayout = null;
  }
}
