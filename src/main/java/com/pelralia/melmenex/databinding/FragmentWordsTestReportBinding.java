/*
 * Holds typed references to the views of the fragment_words_test_report layout and offers static
 * factories that create or attach that binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are set once in the
 * protected constructor. A concrete subclass calls that constructor with the views it has located,
 * so callers reach views through these fields instead of looking them up by id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

/**
 * Abstract, so any instance the factories return is of a concrete subclass that locates the views
 * and runs the binding logic.
 */
public abstract class FragmentWordsTestReportBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout bottomLl;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnGoRead;

  @NonNull
  public final ImageView btnRetest;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final QMUIRoundLinearLayout forecastLayout;

  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLoadAnimation;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ConstraintLayout layoutLoadAnimation;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final QMUIRoundLinearLayout newNameLayout;

  @NonNull
  public final LinearLayout newTempLayout;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final PercentRelativeLayout reportLl;

  @NonNull
  public final LinearLayout retestTv;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTestDesc;

  /**
   * Stores each view argument in the field of the same name, in parameter order. _localFieldCount
   * tells ViewDataBinding how many observable fields it tracks; the subclass in this document
   * passes 0.
   */
  protected FragmentWordsTestReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout bottomLl, ImageView btnBack, ImageView btnGoRead, ImageView btnRetest,
      LineChart chart, QMUIRoundLinearLayout forecastLayout, RecyclerView gv, ImageView ivAdd,
      ImageView ivLoadAnimation, ImageView ivMinus, ConstraintLayout layoutLoadAnimation,
      LinearLayout linearLayout7, QMUIRoundLinearLayout newNameLayout, LinearLayout newTempLayout,
      TextView rankTv, PercentRelativeLayout reportLl, LinearLayout retestTv,
      SegmentTabLayout tabLayout, TextView tvForecast, TextView tvLoadMore, TextView tvShare,
      TextView tvTestDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.btnBack = btnBack;
    this.btnGoRead = btnGoRead;
    this.btnRetest = btnRetest;
    this.chart = chart;
    this.forecastLayout = forecastLayout;
    this.gv = gv;
    this.ivAdd = ivAdd;
    this.ivLoadAnimation = ivLoadAnimation;
    this.ivMinus = ivMinus;
    this.layoutLoadAnimation = layoutLoadAnimation;
    this.linearLayout7 = linearLayout7;
    this.newNameLayout = newNameLayout;
    this.newTempLayout = newTempLayout;
    this.rankTv = rankTv;
    this.reportLl = reportLl;
    this.retestTv = retestTv;
    this.tabLayout = tabLayout;
    this.tvForecast = tvForecast;
    this.tvLoadMore = tvLoadMore;
    this.tvShare = tvShare;
    this.tvTestDesc = tvTestDesc;
  }

  @NonNull
  public static FragmentWordsTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one. With attachToRoot true the
    // inflated layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordsTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding matched to that layout; component may be null.
    return ViewDataBinding.<FragmentWordsTestReportBinding>inflateInternal(inflater, R.layout.fragment_words_test_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWordsTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWordsTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWordsTestReportBinding>inflateInternal(inflater, R.layout.fragment_words_test_report, null, false, component);
  }

  public static FragmentWordsTestReportBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_words_test_report, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWordsTestReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, because ViewDataBinding.bind picks the
    // binding by the layout id given here.
    return (FragmentWordsTestReportBinding)bind(component, view, R.layout.fragment_words_test_report);
  }
}
