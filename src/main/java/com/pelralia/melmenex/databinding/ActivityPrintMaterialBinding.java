/*
 * Gives typed access to the five views of the activity_print_material layout, including a paging
 * refresh container and two lists, and offers static factories that either inflate that layout or
 * attach to a tree already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, so callers get an instance whose view fields
 * are set once, in the constructor.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;

/**
 * Abstract, so the factories hand back a concrete subclass; this type fixes only the field set and
 * the layout id that all of them share.
 */
public abstract class ActivityPrintMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvTypes;

  /**
   * The view arguments must arrive in the same order as the fields; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityPrintMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView imageView47, PageRefreshLayout pageLayout,
      RecyclerView rvArticle, RecyclerView rvTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageView47 = imageView47;
    this.pageLayout = pageLayout;
    this.rvArticle = rvArticle;
    this.rvTypes = rvTypes;
  }

  @NonNull
  public static ActivityPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered, so both
    // overloads follow one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityPrintMaterialBinding>inflateInternal(inflater, R.layout.activity_print_material, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrintMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree that has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityPrintMaterialBinding>inflateInternal(inflater, R.layout.activity_print_material, null, false, component);
  }

  public static ActivityPrintMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrintMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one; the cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityPrintMaterialBinding)bind(component, view, R.layout.activity_print_material);
  }
}
