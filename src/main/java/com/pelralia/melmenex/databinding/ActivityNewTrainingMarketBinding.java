/*
 * Holds typed references to the training-market screen's views and a bindable
 * NewTrainingMarketViewModel, and supplies factories tied to
 * R.layout.activity_new_training_market. Those views include a feedback BannerViewPager, two
 * RecyclerViews, a NestedScrollView, image views used as buttons and pictures, and
 * AliFangYuanTiVFTextView text fields. A subclass sets the view model through the abstract
 * setViewModel and the inflate and bind overloads obtain that subclass from ViewDataBinding. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the
 * component-taking ones.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.viewmodel.NewTrainingMarketViewModel;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Abstract; the concrete subclass locates the views by id and implements setViewModel.
 */
public abstract class ActivityNewTrainingMarketBinding extends ViewDataBinding {
  /**
   * A BannerViewPager from the zhpan bannerview library, exposed so callers can set its adapter
   * and pages themselves.
   */
  @NonNull
  public final BannerViewPager bannerFeedback;

  @NonNull
  public final ImageView btnBack;

  /**
   * Two ConstraintLayout sections, clBuyers and clFeedback, that group related views and can be
   * shown or hidden as a unit.
   */
  @NonNull
  public final ConstraintLayout clBuyers;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBuyBtn1;

  @NonNull
  public final ImageView ivBuyBtn2;

  @NonNull
  public final ImageView ivBuyBtn3;

  @NonNull
  public final ImageView ivBuyersBack;

  @NonNull
  public final ImageView ivBuyersBottom;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFeedbackTitle;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  /**
   * Both RecyclerViews arrive with no adapter or layout manager set here; the caller must provide
   * both before items appear.
   */
  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final RecyclerView rvFaq;

  /**
   * The scrolling container is exposed so callers can read or change the scroll position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * These fields use the custom AliFangYuanTiVFTextView type, so they work only where that view
   * class can be inflated.
   */
  @NonNull
  public final AliFangYuanTiVFTextView tvBuyText1;

  @NonNull
  public final AliFangYuanTiVFTextView tvBuyText2;

  @NonNull
  public final AliFangYuanTiVFTextView tvBuyText3;

  @NonNull
  public final AliFangYuanTiVFTextView tvTodayPurchaseCount;

  @Bindable
  protected NewTrainingMarketViewModel mViewModel;

  /**
   * All 23 views arrive already cast by the subclass, in the same order as the parameter list, and
   * each field is assigned once.
   */
  protected ActivityNewTrainingMarketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager bannerFeedback, ImageView btnBack,
      ConstraintLayout clBuyers, ConstraintLayout clFeedback, ImageView ivBottom,
      ImageView ivBuyBtn1, ImageView ivBuyBtn2, ImageView ivBuyBtn3, ImageView ivBuyersBack,
      ImageView ivBuyersBottom, ImageView ivFaq, ImageView ivFeedbackTitle, ImageView ivImage1,
      ImageView ivImage2, ImageView ivImage3, ImageView ivImage4, RecyclerView rvBuyers,
      RecyclerView rvFaq, NestedScrollView scrollView, AliFangYuanTiVFTextView tvBuyText1,
      AliFangYuanTiVFTextView tvBuyText2, AliFangYuanTiVFTextView tvBuyText3,
      AliFangYuanTiVFTextView tvTodayPurchaseCount) {
    // The base class must receive the component, root and local field count before the fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFeedback = bannerFeedback;
    this.btnBack = btnBack;
    this.clBuyers = clBuyers;
    this.clFeedback = clFeedback;
    this.ivBottom = ivBottom;
    this.ivBuyBtn1 = ivBuyBtn1;
    this.ivBuyBtn2 = ivBuyBtn2;
    this.ivBuyBtn3 = ivBuyBtn3;
    this.ivBuyersBack = ivBuyersBack;
    this.ivBuyersBottom = ivBuyersBottom;
    this.ivFaq = ivFaq;
    this.ivFeedbackTitle = ivFeedbackTitle;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.rvBuyers = rvBuyers;
    this.rvFaq = rvFaq;
    this.scrollView = scrollView;
    this.tvBuyText1 = tvBuyText1;
    this.tvBuyText2 = tvBuyText2;
    this.tvBuyText3 = tvBuyText3;
    this.tvTodayPurchaseCount = tvTodayPurchaseCount;
  }

  /**
   * Abstract so that the subclass decides how storing the view model affects rebinding.
   */
  public abstract void setViewModel(@Nullable NewTrainingMarketViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null.
   */
  @Nullable
  public NewTrainingMarketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_new_training_market, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityNewTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means inflateInternal builds the binding for this layout only.
    return ViewDataBinding.<ActivityNewTrainingMarketBinding>inflateInternal(inflater, R.layout.activity_new_training_market, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewTrainingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left unattached.
    return ViewDataBinding.<ActivityNewTrainingMarketBinding>inflateInternal(inflater, R.layout.activity_new_training_market, null, false, component);
  }

  @NonNull
  public static ActivityNewTrainingMarketBinding bind(@NonNull View view) {
    // The given view must be the root of activity_new_training_market.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTrainingMarketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, and the cast fails if the
    // view came from another layout.
    return (ActivityNewTrainingMarketBinding)bind(component, view, R.layout.activity_new_training_market);
  }
}
