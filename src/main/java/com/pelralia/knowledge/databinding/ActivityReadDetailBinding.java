/*
 * Abstract binding for the read-detail layout that stores the top progress row, the progress bar,
 * the progress text, a ViewPager2 and titleView as final fields. titleView is typed as a plain
 * View. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_read_detail, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.knowledge.R;

public abstract class ActivityReadDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View titleView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopProgress, ProgressBar progressBar, View titleView, TextView tvProgress,
      ViewPager2 viewPager) {
    // The parent stores the root and sizes the observed-field table from _localFieldCount before
    // the five views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopProgress = llTopProgress;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_read_detail and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityReadDetailBinding>inflateInternal(inflater, R.layout.activity_read_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller places the root view itself.
    return ViewDataBinding.<ActivityReadDetailBinding>inflateInternal(inflater, R.layout.activity_read_detail, null, false, component);
  }

  public static ActivityReadDetailBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_read_detail.
    return (ActivityReadDetailBinding)bind(component, view, R.layout.activity_read_detail);
  }
}
