/*
 * Declares the abstract binding for the invite history layout, holding final references to its 25
 * views, plus static inflate and bind factories. The factories pass
 * R.layout.activity_invite_history to ViewDataBinding, which resolves it to a concrete subclass
 * such as the default or sw600dp implementation. That subclass finds the views in the inflated
 * tree and hands them to the protected constructor. Callers then read the public fields; no data
 * variables or observed fields are declared here.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class ActivityInviteHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAwait;

  @NonNull
  public final ConstraintLayout clIncomeInfo;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clUserInfoList;

  /**
   * gl1, gl2 and gl3 are set to null when the binding is an
   * ActivityInviteHistoryBindingSw600dpImpl, whose layout map has no slots for them, so code
   * shared by both layouts has to check them before use.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icExchangeCash;

  @NonNull
  public final ImageView icNoData;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAwait;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextView textView20;

  /**
   * Typed as a plain View, so callers need a cast for any widget-specific calls.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvAccumulatedIncome;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeUnit;

  @NonNull
  public final TextView tvPhoneTail;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSuccessInviteTip;

  @NonNull
  public final TextView tvWechatAvatar;

  /**
   * Receives views already resolved by a subclass in this fixed parameter order; _localFieldCount
   * tells ViewDataBinding how many observable fields to track, and both invite-history subclasses
   * pass 0.
   */
  protected ActivityInviteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAwait, ConstraintLayout clIncomeInfo, ConstraintLayout clUserInfo,
      ConstraintLayout clUserInfoList, Guideline gl1, Guideline gl2, Guideline gl3,
      Guideline guideline, ImageView icExchangeCash, ImageView icNoData, ImageView imageView24,
      ImageView ivBanner, ImageView ivIcon, ConstraintLayout main, RecyclerView rvAwait,
      RecyclerView rvUserInfo, TextView textView20, View titleBar, TextView tvAccumulatedIncome,
      TextView tvIncome, TextView tvIncomeUnit, TextView tvPhoneTail, TextView tvState,
      TextView tvSuccessInviteTip, TextView tvWechatAvatar) {
    // The base constructor has to run first so the root and component are registered before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAwait = clAwait;
    this.clIncomeInfo = clIncomeInfo;
    this.clUserInfo = clUserInfo;
    this.clUserInfoList = clUserInfoList;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.guideline = guideline;
    this.icExchangeCash = icExchangeCash;
    this.icNoData = icNoData;
    this.imageView24 = imageView24;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.main = main;
    this.rvAwait = rvAwait;
    this.rvUserInfo = rvUserInfo;
    this.textView20 = textView20;
    this.titleBar = titleBar;
    this.tvAccumulatedIncome = tvAccumulatedIncome;
    this.tvIncome = tvIncome;
    this.tvIncomeUnit = tvIncomeUnit;
    this.tvPhoneTail = tvPhoneTail;
    this.tvState = tvState;
    this.tvSuccessInviteTip = tvSuccessInviteTip;
    this.tvWechatAvatar = tvWechatAvatar;
  }

  /**
   * Delegates to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInviteHistoryBinding>inflateInternal(inflater, R.layout.activity_invite_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag are passed, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityInviteHistoryBinding>inflateInternal(inflater, R.layout.activity_invite_history, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityInviteHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id, and the cast assumes that view came
    // from activity_invite_history.
    return (ActivityInviteHistoryBinding)bind(component, view, R.layout.activity_invite_history);
  }
}
