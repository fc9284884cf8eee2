/*
 * Binds RecordsActivity's seven view fields to views found by id under a root view, and clears
 * them in unbind; no click listeners are set here.
 */
package com.pelralia.melmenex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelralia.melmenex.R;

public class RecordsActivity_ViewBinding implements Unbinder {
  private RecordsActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must be set first.
   */
  public RecordsActivity_ViewBinding(RecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordsActivity_ViewBinding(RecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    // editBtn and btnPrint are TextViews and lvRecords is a RecyclerView, so layout changes must
    // keep those types.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ConstraintLayout.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'editBtn'", TextView.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", TextView.class);
    target.lvRecords = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lvRecords'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled, so a repeated unbind throws.
    RecordsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemLayout = null;
    target.refreshImage = null;
    target.tvTitle = null;
    target.backBtn = null;
    target.editBtn = null;
    target.btnPrint = null;
    target.lvRecords = null;
  }
}
