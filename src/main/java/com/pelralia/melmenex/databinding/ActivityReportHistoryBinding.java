/*
 * Gives typed access to the six views of the report history layout, among them a tab strip, a
 * list, a state container and a top bar, and offers static inflate and bind entry points for it.
 * Each overload either fills in the library's default component and hands off to a sibling, or
 * calls ViewDataBinding.inflateInternal or bind with R.layout.activity_report_history. The
 * returned concrete binding finds the views and passes them to the constructor here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.pelralia.melmenex.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class ActivityReportHistoryBinding extends ViewDataBinding {
  /**
   * ivBack is typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View ivBack;

  /**
   * The list, state layout, tabs, top bar and title are all taken from the inflated tree and never
   * reassigned.
   */
  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SegmentTabLayout tlTabs;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityReportHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack,
      RecyclerView rvReportList,
      StateLayout stateLayout,
      SegmentTabLayout tlTabs,
      QMUITopBar topBar,
      TextView tvTitle) {
    // The int is the number of observable fields the base class tracks; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvReportList = rvReportList;
    this.stateLayout = stateLayout;
    this.tlTabs = tlTabs;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_history, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityReportHistoryBinding>inflateInternal(inflater, R.layout.activity_report_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_history, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityReportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityReportHistoryBinding>inflateInternal(inflater, R.layout.activity_report_history, null, false, component);
  }

  @NonNull
  public static ActivityReportHistoryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityReportHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_report_history, since the result is cast to
    // this type.
    return (ActivityReportHistoryBinding)bind(component, view, R.layout.activity_report_history);
  }
}
