/*
 * Declares the typed view fields of the fragment_new_register_words_report layout, including two
 * nested bindings for its included layouts, and the static entry points that create it. A concrete
 * subclass passes every view to the protected constructor, and each view is stored in a public
 * final field. The inflate overloads create a new view tree from the layout. The bind overloads
 * wrap a view that has already been inflated. The overloads without a component use
 * DataBindingUtil's default component. The rest route through ViewDataBinding with this layout's
 * resource id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentNewRegisterWordsReportBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerFeedback;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clBuyers;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clFixedPurchase;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBuyBtnFixed;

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
   * The binding of an included layout, not a view; its own views are reached through this object.
   */
  @NonNull
  public final LayoutNewRegistWordContentWithTargetBinding layoutContentWithPlan;

  @NonNull
  public final LayoutNewRegistWordTopBinding layoutTop;

  @NonNull
  public final RecyclerView rvBuyers;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AliFangYuanTiVFTextView tvBuyTextFixed;

  @NonNull
  public final AliFangYuanTiVFTextView tvTodayPurchaseCount;

  /**
   * The parameter order is the contract with the subclass, which passes views in exactly this
   * order; swapping two views of the same type would still compile but bind the wrong views.
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields.
   */
  protected FragmentNewRegisterWordsReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager bannerFeedback, ImageView btnBack,
      ConstraintLayout clBuyers, ConstraintLayout clContainer, ConstraintLayout clFeedback,
      ConstraintLayout clFixedPurchase, ImageView ivBottom, ImageView ivBuyBtnFixed,
      ImageView ivBuyersBack, ImageView ivBuyersBottom, ImageView ivFaq, ImageView ivFeedbackTitle,
      ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4,
      LayoutNewRegistWordContentWithTargetBinding layoutContentWithPlan,
      LayoutNewRegistWordTopBinding layoutTop, RecyclerView rvBuyers, RecyclerView rvFaq,
      NestedScrollView scrollView, AliFangYuanTiVFTextView tvBuyTextFixed,
      AliFangYuanTiVFTextView tvTodayPurchaseCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFeedback = bannerFeedback;
    this.btnBack = btnBack;
    this.clBuyers = clBuyers;
    this.clContainer = clContainer;
    this.clFeedback = clFeedback;
    this.clFixedPurchase = clFixedPurchase;
    this.ivBottom = ivBottom;
    this.ivBuyBtnFixed = ivBuyBtnFixed;
    this.ivBuyersBack = ivBuyersBack;
    this.ivBuyersBottom = ivBuyersBottom;
    this.ivFaq = ivFaq;
    this.ivFeedbackTitle = ivFeedbackTitle;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.layoutContentWithPlan = layoutContentWithPlan;
    this.layoutTop = layoutTop;
    this.rvBuyers = rvBuyers;
    this.rvFaq = rvFaq;
    this.scrollView = scrollView;
    this.tvBuyTextFixed = tvBuyTextFixed;
    this.tvTodayPurchaseCount = tvTodayPurchaseCount;
  }

  @NonNull
  public static FragmentNewRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves the same as the deprecated overload with that
    // component passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and attaches it only when attachToRoot is
    // true, then returns the binding for the new tree.
    return ViewDataBinding.<FragmentNewRegisterWordsReportBinding>inflateInternal(inflater, R.layout.fragment_new_register_words_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout cannot be attached, and LayoutInflater ignores the layout_
    // parameters of its root until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewRegisterWordsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewRegisterWordsReportBinding>inflateInternal(inflater, R.layout.fragment_new_register_words_report, null, false, component);
  }

  public static FragmentNewRegisterWordsReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewRegisterWordsReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for a view that is already
    // inflated; the result is then cast to this type.
    return (FragmentNewRegisterWordsReportBinding)bind(component, view, R.layout.fragment_new_register_words_report);
  }
}
