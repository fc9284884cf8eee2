/*
 * Binds the tab strip and list of a HolographicFragment layout to its two fields and nulls both on
 * unbind. It keeps the same rule: bind once, then unbind at most once.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelralia.melmenex.R;

public final class HolographicFragment_ViewBinding implements Unbinder {
  private HolographicFragment target;

  public HolographicFragment_ViewBinding(HolographicFragment target, View source) {
    this.target = target;

    target.holoTab = Utils.findRequiredViewAsType(source, R.id.holo_tab, "field 'holoTab'", SegmentTabLayout.class);
    target.rvHolo = Utils.findRequiredViewAsType(source, R.id.rvHolo, "field 'rvHolo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HolographicFragment target = this.target;
    // A second unbind throws here because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holoTab = null;
    target.rvHolo = null;
  }
}
