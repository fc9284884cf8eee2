/*
 * Declares the typed view holder for the weekly report fragment layout, built on Android data
 * binding. It exposes one final field per id'd view and a bindable `UserReportViewModel` slot. The
 * static `inflate` and `bind` factories hand the layout resource to `ViewDataBinding`, which
 * returns a concrete subclass. Each concrete subclass passes its views into the protected
 * constructor by position. Callers then read the view fields directly, and may call `setViewModel`
 * on the result.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.chart.MyPieChart;
import com.pelralia.melmenex.viewmodel.UserReportViewModel;

/**
 * Covers the unchecked generic casts made when the library's `inflateInternal` and `bind` results
 * are returned as this type.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentWeeklyReportBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, from the subclass constructor. It is marked non-null
   * because every id in the layout resolves to a view in the mapped bindings array.
   */
  @NonNull
  public final ImageView btnGoRead;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MyPieChart chartLevelCompletion;

  @NonNull
  public final BarChart chartReadTime;

  @NonNull
  public final LineChart chartWeeklyPrediction;

  @NonNull
  public final LineChart chartWordCount;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBannerRemind;

  @NonNull
  public final ImageView ivBannerTitle;

  @NonNull
  public final QMUIRoundLinearLayout layoutBadge;

  @NonNull
  public final QMUIRoundLinearLayout layoutLevel;

  @NonNull
  public final QMUIRoundLinearLayout layoutRemindBanner;

  @NonNull
  public final LinearLayout layoutReportContent;

  @NonNull
  public final QMUIRoundLinearLayout layoutReportEmpty;

  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvCheckIn;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AliFangYuanTiVFTextView tvBannerContent;

  @NonNull
  public final AliFangYuanTiVFTextView tvDateRange;

  @NonNull
  public final TextView tvGrowthSuggest;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLevelSuggest;

  @NonNull
  public final AliFangYuanTiVFTextView tvNickName;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadDays;

  @NonNull
  public final TextView tvReadOverviewSuggest;

  @NonNull
  public final TextView tvTeacherSummary;

  @NonNull
  public final AliFangYuanTiVFTextView tvTotalReadDuration;

  @NonNull
  public final AliFangYuanTiVFTextView tvTotalReadWordCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvWordCountGrowth;

  @NonNull
  public final TextView tvWordCountSuggest;

  @NonNull
  public final TextView tvWordCountTitle;

  /**
   * Written by the subclasses' `setViewModel` and read back by `getViewModel`. The shown
   * subclasses only store it: setting it schedules no rebind and updates no view.
   */
  @Bindable
  protected UserReportViewModel mViewModel;

  /**
   * `_localFieldCount` is the number of observable fields the binding watches, and the shown
   * subclasses pass 0. The view parameters follow the field order, so a subclass must pass its
   * casts in this exact order. A swap of two same-typed views, such as the two `LineChart`s, would
   * compile but wire the wrong view.
   */
  protected FragmentWeeklyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoRead, ImageView btnShare, MyPieChart chartLevelCompletion,
      BarChart chartReadTime, LineChart chartWeeklyPrediction, LineChart chartWordCount,
      ImageView imageView45, QMUIRadiusImageView ivAvatar, ImageView ivBannerRemind,
      ImageView ivBannerTitle, QMUIRoundLinearLayout layoutBadge, QMUIRoundLinearLayout layoutLevel,
      QMUIRoundLinearLayout layoutRemindBanner, LinearLayout layoutReportContent,
      QMUIRoundLinearLayout layoutReportEmpty, ConstraintLayout linearLayout13,
      RecyclerView rvBadges, RecyclerView rvCheckIn, NestedScrollView scrollview,
      AliFangYuanTiVFTextView tvBannerContent, AliFangYuanTiVFTextView tvDateRange,
      TextView tvGrowthSuggest, TextView tvLevelName, TextView tvLevelSuggest,
      AliFangYuanTiVFTextView tvNickName, AliFangYuanTiVFTextView tvReadDays,
      TextView tvReadOverviewSuggest, TextView tvTeacherSummary,
      AliFangYuanTiVFTextView tvTotalReadDuration, AliFangYuanTiVFTextView tvTotalReadWordCount,
      AliFangYuanTiVFTextView tvWordCountGrowth, TextView tvWordCountSuggest,
      TextView tvWordCountTitle) {
    // Must run first, so the base class holds the root view and binding component before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoRead = btnGoRead;
    this.btnShare = btnShare;
    this.chartLevelCompletion = chartLevelCompletion;
    this.chartReadTime = chartReadTime;
    this.chartWeeklyPrediction = chartWeeklyPrediction;
    this.chartWordCount = chartWordCount;
    this.imageView45 = imageView45;
    this.ivAvatar = ivAvatar;
    this.ivBannerRemind = ivBannerRemind;
    this.ivBannerTitle = ivBannerTitle;
    this.layoutBadge = layoutBadge;
    this.layoutLevel = layoutLevel;
    this.layoutRemindBanner = layoutRemindBanner;
    this.layoutReportContent = layoutReportContent;
    this.layoutReportEmpty = layoutReportEmpty;
    this.linearLayout13 = linearLayout13;
    this.rvBadges = rvBadges;
    this.rvCheckIn = rvCheckIn;
    this.scrollview = scrollview;
    this.tvBannerContent = tvBannerContent;
    this.tvDateRange = tvDateRange;
    this.tvGrowthSuggest = tvGrowthSuggest;
    this.tvLevelName = tvLevelName;
    this.tvLevelSuggest = tvLevelSuggest;
    this.tvNickName = tvNickName;
    this.tvReadDays = tvReadDays;
    this.tvReadOverviewSuggest = tvReadOverviewSuggest;
    this.tvTeacherSummary = tvTeacherSummary;
    this.tvTotalReadDuration = tvTotalReadDuration;
    this.tvTotalReadWordCount = tvTotalReadWordCount;
    this.tvWordCountGrowth = tvWordCountGrowth;
    this.tvWordCountSuggest = tvWordCountSuggest;
    this.tvWordCountTitle = tvWordCountTitle;
  }

  /**
   * Implemented by each concrete layout variant, so the same call works whichever variant was
   * inflated.
   */
  public abstract void setViewModel(@Nullable UserReportViewModel viewModel);

  @Nullable
  public UserReportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same parent and attach semantics as `LayoutInflater.inflate`. It uses the app-wide default
   * binding component, which can be null when none was installed.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * `inflateInternal` inflates `fragment_weekly_report` and binds the result in one step. The
   * concrete class returned depends on which resource variant the inflater resolved.
   */
  @NonNull
  @Deprecated
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeeklyReportBinding>inflateInternal(inflater, R.layout.fragment_weekly_report, root, attachToRoot, component);
  }

  /**
   * For when there is no parent yet. It delegates to the overload below, which passes a null
   * parent and does not attach.
   */
  @NonNull
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with `attachToRoot` false: the view comes back unattached, and the caller adds it
    // to a hierarchy later.
    return ViewDataBinding.<FragmentWeeklyReportBinding>inflateInternal(inflater, R.layout.fragment_weekly_report, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentWeeklyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the library builds the binding that matches that layout for the
    // given view.
    return (FragmentWeeklyReportBinding)bind(component, view, R.layout.fragment_weekly_report);
  }
}
