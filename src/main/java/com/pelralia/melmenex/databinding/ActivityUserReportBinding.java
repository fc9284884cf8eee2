/*
 * Typed handle for the activity_user_report layout, holding three image views, a SegmentTabLayout
 * and a ViewPager2 as final fields. Callers inflate the layout or bind an existing view through
 * the static methods. The short overloads supply DataBindingUtil.getDefaultComponent(), and the
 * long ones hand the layout id to the library. The library creates the concrete subclass and
 * passes the located views to this constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelralia.melmenex.R;

public abstract class ActivityUserReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Nothing here links this tab bar to viewPager; any syncing of the selected tab and page happens
   * in code that uses the binding.
   */
  @NonNull
  public final SegmentTabLayout tlTabs;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivHistory,
      ImageView ivTopBg,
      SegmentTabLayout tlTabs,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.ivTopBg = ivTopBg;
    this.tlTabs = tlTabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and the overload below accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_report, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserReportBinding>inflateInternal(inflater, R.layout.activity_user_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_user_report, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityUserReportBinding>inflateInternal(inflater, R.layout.activity_user_report, null, false, component);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityUserReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to carry the activity_user_report binding; a view from another
    // layout yields some other binding type or an error.
    return (ActivityUserReportBinding)bind(component, view, R.layout.activity_user_report);
  }
}
