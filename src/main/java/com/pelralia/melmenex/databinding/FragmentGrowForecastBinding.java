/*
 * Abstract data-binding base for a forecast layout. It exposes final references to eight views,
 * supplied by a subclass through the constructor: a line chart, two image views, a RecyclerView, a
 * segment tab layout and three text views. Its static inflate and bind methods create a binding
 * for R.layout.fragment_grow_forecast or attach one to an existing view.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.melmenex.R;

public abstract class FragmentGrowForecastBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvForecastContent;

  @NonNull
  public final TextView tvRecordContent;

  protected FragmentGrowForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, ImageView ivAdd, ImageView ivMinus, RecyclerView rvStars,
      SegmentTabLayout tabLayout, TextView textView26, TextView tvForecastContent,
      TextView tvRecordContent) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.rvStars = rvStars;
    this.tabLayout = tabLayout;
    this.textView26 = textView26;
    this.tvForecastContent = tvForecastContent;
    this.tvRecordContent = tvRecordContent;
  }

  @NonNull
  public static FragmentGrowForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation both go through ViewDataBinding.inflateInternal with this
    // fixed layout id.
    return ViewDataBinding.<FragmentGrowForecastBinding>inflateInternal(inflater, R.layout.fragment_grow_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGrowForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGrowForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view is returned detached and
    // no parent layout params are generated for it.
    return ViewDataBinding.<FragmentGrowForecastBinding>inflateInternal(inflater, R.layout.fragment_grow_forecast, null, false, component);
  }

  public static FragmentGrowForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGrowForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it, so the view is expected to be the root
    // of fragment_grow_forecast.
    return (FragmentGrowForecastBinding)bind(component, view, R.layout.fragment_grow_forecast);
  }
}
