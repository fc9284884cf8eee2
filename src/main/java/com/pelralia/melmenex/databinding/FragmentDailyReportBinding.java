/*
 * Gives typed access to the views of the fragment_daily_report layout, including image and text
 * views, three RecyclerViews, a ScrollView and several linear containers. It also carries a
 * UserReportViewModel for the layout's bindings. A subclass fills every view field once in its
 * constructor and implements setViewModel, while getViewModel reads back the stored model. The
 * inflate methods build a new tree from the layout and bind wraps an existing one. The overloads
 * without a component forward the default component from DataBindingUtil.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.StrokeTextView;
import com.pelralia.melmenex.viewmodel.UserReportViewModel;

public abstract class FragmentDailyReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoRead;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivBannerRemind;

  @NonNull
  public final ImageView ivBannerTitle;

  @NonNull
  public final LinearLayout layoutKnowWordContent;

  @NonNull
  public final LinearLayout layoutKnowWordEmpty;

  @NonNull
  public final QMUIRoundLinearLayout layoutReadPerformance;

  @NonNull
  public final LinearLayout layoutReadPerformanceEmpty;

  @NonNull
  public final QMUIRoundLinearLayout layoutRemindBanner;

  @NonNull
  public final LinearLayout layoutReportContent;

  @NonNull
  public final QMUIRoundLinearLayout layoutReportEmpty;

  @NonNull
  public final LinearLayout layoutWorksEmpty;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final RecyclerView rvNewWords;

  @NonNull
  public final RecyclerView rvReadPerformance;

  @NonNull
  public final RecyclerView rvRecordWorks;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Several text fields are typed as the app's AliFangYuanTiVFTextView or StrokeTextView. Each
   * field's declared type must match the class of the view with that id in the layout, since the
   * subclass passes the views in already typed.
   */
  @NonNull
  public final AliFangYuanTiVFTextView tvBannerContent;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final AliFangYuanTiVFTextView tvLikeCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvNewKnownWordCount;

  @NonNull
  public final TextView tvNewWordsTitle;

  @NonNull
  public final StrokeTextView tvNickName;

  @NonNull
  public final TextView tvPerformanceSuggest;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadBookCount;

  @NonNull
  public final StrokeTextView tvReadDays;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadDuration;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadWordCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvRecordWorkCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvReportDate;

  @NonNull
  public final TextView tvTeacherSummary;

  @NonNull
  public final TextView tvWordSuggest;

  @NonNull
  public final TextView tvWorkSuggest;

  @Bindable
  protected UserReportViewModel mViewModel;

  protected FragmentDailyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoRead, ImageView btnShare, ImageView imageView29, QMUIRadiusImageView ivAvatar,
      ImageView ivBannerRemind, ImageView ivBannerTitle, LinearLayout layoutKnowWordContent,
      LinearLayout layoutKnowWordEmpty, QMUIRoundLinearLayout layoutReadPerformance,
      LinearLayout layoutReadPerformanceEmpty, QMUIRoundLinearLayout layoutRemindBanner,
      LinearLayout layoutReportContent, QMUIRoundLinearLayout layoutReportEmpty,
      LinearLayout layoutWorksEmpty, LinearLayout linearLayout16, RecyclerView rvNewWords,
      RecyclerView rvReadPerformance, RecyclerView rvRecordWorks, ScrollView scrollview,
      AliFangYuanTiVFTextView tvBannerContent, TextView tvExpandCollapse, TextView tvLevelName,
      AliFangYuanTiVFTextView tvLikeCount, AliFangYuanTiVFTextView tvNewKnownWordCount,
      TextView tvNewWordsTitle, StrokeTextView tvNickName, TextView tvPerformanceSuggest,
      AliFangYuanTiVFTextView tvReadBookCount, StrokeTextView tvReadDays,
      AliFangYuanTiVFTextView tvReadDuration, AliFangYuanTiVFTextView tvReadWordCount,
      AliFangYuanTiVFTextView tvRecordWorkCount, AliFangYuanTiVFTextView tvReportDate,
      TextView tvTeacherSummary, TextView tvWordSuggest, TextView tvWorkSuggest) {
    // Hands the observed-field count to the base class, which sizes its listener storage by it.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored in parameter order. Since many parameters share a type, a caller that swaps two would
    // point fields at the wrong views without a compile error.
    this.btnGoRead = btnGoRead;
    this.btnShare = btnShare;
    this.imageView29 = imageView29;
    this.ivAvatar = ivAvatar;
    this.ivBannerRemind = ivBannerRemind;
    this.ivBannerTitle = ivBannerTitle;
    this.layoutKnowWordContent = layoutKnowWordContent;
    this.layoutKnowWordEmpty = layoutKnowWordEmpty;
    this.layoutReadPerformance = layoutReadPerformance;
    this.layoutReadPerformanceEmpty = layoutReadPerformanceEmpty;
    this.layoutRemindBanner = layoutRemindBanner;
    this.layoutReportContent = layoutReportContent;
    this.layoutReportEmpty = layoutReportEmpty;
    this.layoutWorksEmpty = layoutWorksEmpty;
    this.linearLayout16 = linearLayout16;
    this.rvNewWords = rvNewWords;
    this.rvReadPerformance = rvReadPerformance;
    this.rvRecordWorks = rvRecordWorks;
    this.scrollview = scrollview;
    this.tvBannerContent = tvBannerContent;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvLevelName = tvLevelName;
    this.tvLikeCount = tvLikeCount;
    this.tvNewKnownWordCount = tvNewKnownWordCount;
    this.tvNewWordsTitle = tvNewWordsTitle;
    this.tvNickName = tvNickName;
    this.tvPerformanceSuggest = tvPerformanceSuggest;
    this.tvReadBookCount = tvReadBookCount;
    this.tvReadDays = tvReadDays;
    this.tvReadDuration = tvReadDuration;
    this.tvReadWordCount = tvReadWordCount;
    this.tvRecordWorkCount = tvRecordWorkCount;
    this.tvReportDate = tvReportDate;
    this.tvTeacherSummary = tvTeacherSummary;
    this.tvWordSuggest = tvWordSuggest;
    this.tvWorkSuggest = tvWorkSuggest;
  }

  /**
   * Declared abstract, so how a new model reaches mViewModel and the views is defined by the
   * subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable UserReportViewModel viewModel);

  @Nullable
  public UserReportViewModel getViewModel() {
    // Returns the field directly, so the result is null before any model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_daily_report. With attachToRoot true the new tree becomes a child of root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<FragmentDailyReportBinding>inflateInternal(inflater, R.layout.fragment_daily_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params until added to a container.
    return ViewDataBinding.<FragmentDailyReportBinding>inflateInternal(inflater, R.layout.fragment_daily_report, null, false, component);
  }

  public static FragmentDailyReportBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_daily_report; the general binding returned by the base bind
    // is cast to this class.
    return (FragmentDailyReportBinding)bind(component, view, R.layout.fragment_daily_report);
  }
}
