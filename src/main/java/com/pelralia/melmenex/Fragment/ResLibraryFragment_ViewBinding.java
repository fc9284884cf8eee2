/*
 * Assigns five ResLibraryFragment view fields from one inflated root: a confirm button, tabs, a
 * ViewPager2 pager, a search box and the search row. Every lookup is required, so the layout must
 * contain all five ids, and the first missing one aborts construction with an exception. unbind
 * nulls the same five fields after clearing target.
 */
package com.pelralia.melmenex.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelralia.melmenex.R;

/**
 * Binds ResLibraryFragment's view fields by their layout ids; unbind() undoes this once.
 */
public class ResLibraryFragment_ViewBinding implements Unbinder {
  private ResLibraryFragment target;

  public ResLibraryFragment_ViewBinding(ResLibraryFragment target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager2.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // llsearch is kept as a plain View, so unlike the four fields above no type check is made on
    // it.
    target.llsearch = Utils.findRequiredView(source, R.id.ll_search, "field 'llsearch'");
  }

  @Override
  public void unbind() {
    ResLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.etSearch = null;
    target.llsearch = null;
  }
}
