/*
 * Exposes the views of the weekly share layout, activity_weekly_share, as typed final fields, so
 * callers reach them without looking them up by id. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. When no component is passed,
 * DataBindingUtil's default component is filled in. The bind overloads wrap a view that is already
 * inflated. Concrete subclasses map the view tree and hand every view to the protected
 * constructor, which assigns each field once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.stepview.StepProgressView;
import com.pelralia.melmenex.view.ActivityCountdownView;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

/**
 * The constructor is protected, so outside its package and subclasses an instance comes only from
 * inflate or bind.
 */
public abstract class ActivityWeeklyShareBinding extends ViewDataBinding {
  @NonNull
  public final ActivityCountdownView activityCountdown;

  @NonNull
  public final ImageView btnRule;

  @NonNull
  public final ImageView btnShareNow;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView icActivityImg;

  @NonNull
  public final ImageView icAddRemind;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout icFirstShareTips;

  @NonNull
  public final ImageView icSetRemind;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final ConstraintLayout layoutShare;

  /**
   * This is the root of the layout; the subclasses take it from slot 0 of the mapped views, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final QMUIRoundFrameLayout shareContainLayout;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final AliFangYuanTiVFTextView tvFirstShare;

  @NonNull
  public final AliFangYuanTiVFTextView tvShareNow;

  @NonNull
  public final StepProgressView weeklyStepView;

  /**
   * Views arrive by position, so this parameter order must match the subclass calls exactly.
   * Swapping two parameters of the same type, such as ivStepThree and ivStepTwo, still compiles
   * but wires the wrong view to each field.
   */
  protected ActivityWeeklyShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityCountdownView activityCountdown, ImageView btnRule, ImageView btnShareNow,
      FragmentContainerView fragmentContainer, ImageView icActivityImg, ImageView icAddRemind,
      ImageView icBack, FrameLayout icFirstShareTips, ImageView icSetRemind, ImageView imageView44,
      ImageView ivStepOne, ImageView ivStepThree, ImageView ivStepTwo,
      ConstraintLayout layoutShare, ConstraintLayout main, FrameLayout scrollContainer,
      QMUIRoundFrameLayout shareContainLayout, TextView textView41, TextView textView42,
      AliFangYuanTiVFTextView tvFirstShare, AliFangYuanTiVFTextView tvShareNow,
      StepProgressView weeklyStepView) {
    // The local field count lets the base class size its tracking of observed fields; the
    // subclasses shown pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCountdown = activityCountdown;
    this.btnRule = btnRule;
    this.btnShareNow = btnShareNow;
    this.fragmentContainer = fragmentContainer;
    this.icActivityImg = icActivityImg;
    this.icAddRemind = icAddRemind;
    this.icBack = icBack;
    this.icFirstShareTips = icFirstShareTips;
    this.icSetRemind = icSetRemind;
    this.imageView44 = imageView44;
    this.ivStepOne = ivStepOne;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.layoutShare = layoutShare;
    this.main = main;
    this.scrollContainer = scrollContainer;
    this.shareContainLayout = shareContainLayout;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.tvFirstShare = tvFirstShare;
    this.tvShareNow = tvShareNow;
    this.weeklyStepView = weeklyStepView;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's component is passed straight to inflateInternal and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeeklyShareBinding>inflateInternal(inflater, R.layout.activity_weekly_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeeklyShareBinding>inflateInternal(inflater, R.layout.activity_weekly_share, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityWeeklyShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeeklyShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding chosen by layout id, so this cast depends on
    // the view having come from activity_weekly_share.
    return (ActivityWeeklyShareBinding)bind(component, view, R.layout.activity_weekly_share);
  }
}
