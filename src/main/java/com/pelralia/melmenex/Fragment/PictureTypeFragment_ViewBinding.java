/*
 * Binds the picture type fragment's two RecyclerView fields to views found in an inflated layout,
 * and clears them again in unbind.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public final class PictureTypeFragment_ViewBinding implements Unbinder {
  private PictureTypeFragment target;

  public PictureTypeFragment_ViewBinding(PictureTypeFragment target, View source) {
    this.target = target;

    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PictureTypeFragment target = this.target;
    // unbind works only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.contentRv = null;
  }
}
