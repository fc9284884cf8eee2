/*
 * Gives typed access to the single report layout's fragment container, back image and title text,
 * and offers static inflate and bind entry points. Each overload either fills in the library's
 * default component and hands off to a sibling, or calls ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_single_report. The concrete binding returned finds the three views and
 * passes them to the constructor here.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivitySingleReportBinding extends ViewDataBinding {
  /**
   * The three view fields point into the inflated hierarchy and are set once.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  protected ActivitySingleReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      ImageView ivBack,
      TextView tvTitle) {
    // The int is the number of observable fields the base class tracks; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_single_report, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ActivitySingleReportBinding>inflateInternal(inflater, R.layout.activity_single_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the next overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_single_report, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivitySingleReportBinding>inflateInternal(inflater, R.layout.activity_single_report, null, false, component);
  }

  @NonNull
  public static ActivitySingleReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivitySingleReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_single_report, since the result is cast to
    // this type.
    return (ActivitySingleReportBinding)bind(component, view, R.layout.activity_single_report);
  }
}
