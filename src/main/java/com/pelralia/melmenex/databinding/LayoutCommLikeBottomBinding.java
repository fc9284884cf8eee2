/*
 * Gives typed access to the views of layout_comm_like_bottom: a PageRefreshLayout, a
 * ScrollControllerRecyclerView and a title TextView, each held in a final field. The static
 * factories inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_comm_like_bottom and returns the
 * result cast to this type.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.ScrollControllerRecyclerView;

public abstract class LayoutCommLikeBottomBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final ScrollControllerRecyclerView rvLike;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are positional, so the caller's order must match page, rvLike, tvTitle.
   */
  protected LayoutCommLikeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout page, ScrollControllerRecyclerView rvLike, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rvLike = rvLike;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCommLikeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommLikeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommLikeBottomBinding>inflateInternal(inflater, R.layout.layout_comm_like_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommLikeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommLikeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere and its layout params
    // are not resolved against a parent.
    return ViewDataBinding.<LayoutCommLikeBottomBinding>inflateInternal(inflater, R.layout.layout_comm_like_bottom, null, false, component);
  }

  public static LayoutCommLikeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommLikeBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_comm_like_bottom.
    return (LayoutCommLikeBottomBinding)bind(component, view, R.layout.layout_comm_like_bottom);
  }
}
