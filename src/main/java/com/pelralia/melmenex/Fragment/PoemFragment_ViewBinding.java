/*
 * Looks up PoemFragment's recyclerView in the given root view and drops the reference on unbind,
 * so the fragment keeps no stale view after teardown; calling unbind twice throws.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

/**
 * Binds PoemFragment's view fields by their layout ids; unbind() undoes this once.
 */
public class PoemFragment_ViewBinding implements Unbinder {
  private PoemFragment target;

  public PoemFragment_ViewBinding(PoemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PoemFragment target = this.target;
    // A null target marks an earlier unbind, so repeating it fails loudly rather than silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
