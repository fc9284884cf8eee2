/*
 * Declares the typed view references of the fragment_final_report layout and its
 * UserReportViewModel variable, leaving subclasses to collect the views and assign the model. The
 * protected constructor only stores each reference it is given, after passing the observed-field
 * count to ViewDataBinding. Callers get an instance from the static inflate or bind methods. All
 * of these resolve the layout by R.layout.fragment_final_report, and those without a component
 * argument use DataBindingUtil's default component. getViewModel returns mViewModel, which this
 * class never writes, so it is null until a subclass's setViewModel fills it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.viewmodel.UserReportViewModel;

public abstract class FragmentFinalReportBinding extends ViewDataBinding {
  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout QMUIRoundLinearLayout13;

  @NonNull
  public final ImageView btnGoRead;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final Guideline guideline26;

  @NonNull
  public final Guideline guideline27;

  /**
   * The three includes are held as binding objects, not Views, so their inner views are reached
   * through each binding's own fields.
   */
  @NonNull
  public final LayoutReportFinish3Binding includeComment;

  @NonNull
  public final LayoutReportFinish2Binding includeGrowLayout;

  @NonNull
  public final LayoutReportFinish1Binding includeReadLayout;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivTitleImg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivXYTips;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutBadge;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout layoutGrowTable;

  @NonNull
  public final LinearLayout layoutReportContent;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutReportEmpty;

  @NonNull
  public final ConstraintLayout linearLayout13;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvAgeRange;

  @NonNull
  public final AliFangYuanTiVFTextView tvCampEndDate;

  @NonNull
  public final TextView tvGrowSuggest;

  @NonNull
  public final AliFangYuanTiVFTextView tvNickName;

  @NonNull
  public final TextView tvReadDuration;

  @NonNull
  public final TextView tvReadDurationAvg;

  @NonNull
  public final TextView tvReadDurationEval;

  @NonNull
  public final TextView tvReadDurationLabel1;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadMedalOne;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadMedalThree;

  @NonNull
  public final AliFangYuanTiVFTextView tvReadMedalTwo;

  @NonNull
  public final TextView tvReadWordCount;

  @NonNull
  public final TextView tvReadWordCountAvg;

  @NonNull
  public final TextView tvReadWordCountEval;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordCountAvg;

  @NonNull
  public final TextView tvWordCountEval;

  @Bindable
  protected UserReportViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots. Every other
   * argument is stored as given in the field of the same name.
   */
  protected FragmentFinalReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout QMUIRoundLinearLayout13,
      ImageView btnGoRead, ImageView btnShare, Guideline guideline26, Guideline guideline27,
      LayoutReportFinish3Binding includeComment, LayoutReportFinish2Binding includeGrowLayout,
      LayoutReportFinish1Binding includeReadLayout, QMUIRadiusImageView ivAvatar,
      ImageView ivTitleImg, ImageView ivTopBg, ImageView ivXYTips,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutBadge,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout layoutGrowTable,
      LinearLayout layoutReportContent,
      com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutReportEmpty,
      ConstraintLayout linearLayout13, RecyclerView rvBadges, NestedScrollView scrollview,
      TextView tvAgeRange, AliFangYuanTiVFTextView tvCampEndDate, TextView tvGrowSuggest,
      AliFangYuanTiVFTextView tvNickName, TextView tvReadDuration, TextView tvReadDurationAvg,
      TextView tvReadDurationEval, TextView tvReadDurationLabel1, AliFangYuanTiVFTextView tvReadMedalOne,
      AliFangYuanTiVFTextView tvReadMedalThree, AliFangYuanTiVFTextView tvReadMedalTwo,
      TextView tvReadWordCount, TextView tvReadWordCountAvg, TextView tvReadWordCountEval,
      TextView tvWordCount, TextView tvWordCountAvg, TextView tvWordCountEval) {
    // Must run first, since the superclass sets up the root and field tracking before the
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout13 = QMUIRoundLinearLayout13;
    this.btnGoRead = btnGoRead;
    this.btnShare = btnShare;
    this.guideline26 = guideline26;
    this.guideline27 = guideline27;
    this.includeComment = includeComment;
    this.includeGrowLayout = includeGrowLayout;
    this.includeReadLayout = includeReadLayout;
    this.ivAvatar = ivAvatar;
    this.ivTitleImg = ivTitleImg;
    this.ivTopBg = ivTopBg;
    this.ivXYTips = ivXYTips;
    this.layoutBadge = layoutBadge;
    this.layoutGrowTable = layoutGrowTable;
    this.layoutReportContent = layoutReportContent;
    this.layoutReportEmpty = layoutReportEmpty;
    this.linearLayout13 = linearLayout13;
    this.rvBadges = rvBadges;
    this.scrollview = scrollview;
    this.tvAgeRange = tvAgeRange;
    this.tvCampEndDate = tvCampEndDate;
    this.tvGrowSuggest = tvGrowSuggest;
    this.tvNickName = tvNickName;
    this.tvReadDuration = tvReadDuration;
    this.tvReadDurationAvg = tvReadDurationAvg;
    this.tvReadDurationEval = tvReadDurationEval;
    this.tvReadDurationLabel1 = tvReadDurationLabel1;
    this.tvReadMedalOne = tvReadMedalOne;
    this.tvReadMedalThree = tvReadMedalThree;
    this.tvReadMedalTwo = tvReadMedalTwo;
    this.tvReadWordCount = tvReadWordCount;
    this.tvReadWordCountAvg = tvReadWordCountAvg;
    this.tvReadWordCountEval = tvReadWordCountEval;
    this.tvWordCount = tvWordCount;
    this.tvWordCountAvg = tvWordCountAvg;
    this.tvWordCountEval = tvWordCountEval;
  }

  /**
   * Abstract, so each concrete layout binding decides how the model is stored and what gets
   * rebound.
   */
  public abstract void setViewModel(@Nullable UserReportViewModel viewModel);

  @Nullable
  public UserReportViewModel getViewModel() {
    // Returns null when no model has been assigned yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentFinalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot is passed through, so with a non-null root and true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_final_report and returns the binding for its root. The
    // type argument sets the return type without a cast.
    return ViewDataBinding.<FragmentFinalReportBinding>inflateInternal(inflater, R.layout.fragment_final_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinalReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached, with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentFinalReportBinding>inflateInternal(inflater, R.layout.fragment_final_report, null, false, component);
  }

  @NonNull
  public static FragmentFinalReportBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_final_report, because bind looks up the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for fragment_final_report is a FragmentFinalReportBinding
    // subclass.
    return (FragmentFinalReportBinding)bind(component, view, R.layout.fragment_final_report);
  }
}
