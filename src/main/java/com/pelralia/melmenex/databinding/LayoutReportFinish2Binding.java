/*
 * Declares the typed view holder for layout_report_finish_2: a line chart and two text views,
 * which a concrete subclass hands to the constructor after locating them. The static inflate
 * overloads fill in the default binding component when none is given and inflate the layout
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already
 * inflated.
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

import com.github.mikephil.charting.charts.LineChart;
import com.pelralia.melmenex.R;

public abstract class LayoutReportFinish2Binding extends ViewDataBinding {
  @NonNull
  public final LineChart chartPrediction;

  @NonNull
  public final TextView tvFutureSuggest;

  @NonNull
  public final TextView tvPredictionNote;

  /**
   * Called by a subclass with views it has already found. Passes the component, root and
   * observed-field count up and stores each view unchanged.
   */
  protected LayoutReportFinish2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartPrediction, TextView tvFutureSuggest, TextView tvPredictionNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartPrediction = chartPrediction;
    this.tvFutureSuggest = tvFutureSuggest;
    this.tvPredictionNote = tvPredictionNote;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutReportFinish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_report_finish_2, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutReportFinish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReportFinish2Binding>inflateInternal(inflater, R.layout.layout_report_finish_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static LayoutReportFinish2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_report_finish_2, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutReportFinish2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReportFinish2Binding>inflateInternal(inflater, R.layout.layout_report_finish_2, null, false, component);
  }

  /**
   * For a view already inflated from layout_report_finish_2, using the default component.
   */
  public static LayoutReportFinish2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutReportFinish2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReportFinish2Binding)bind(component, view, R.layout.layout_report_finish_2);
  }
}
