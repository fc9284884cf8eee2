/*
 * Binds VideoTypeFragment's two RecyclerViews, leftRv and contentRv, plus its SmartRefreshLayout
 * from one root view, and nulls all three on unbind.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds VideoTypeFragment's view fields by their layout ids; unbind() undoes this once.
 */
public class VideoTypeFragment_ViewBinding implements Unbinder {
  private VideoTypeFragment target;

  public VideoTypeFragment_ViewBinding(VideoTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // supply all three.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.leftRv = null;
    target.contentRv = null;
    target.smartRefreshLayout = null;
  }
}
