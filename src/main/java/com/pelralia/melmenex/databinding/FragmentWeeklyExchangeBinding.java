/*
 * Holds final references to five views of the fragment_weekly_exchange layout: an ImageView, two
 * RecyclerViews and two AliFangYuanTiVFTextView views. Instances come from inflating that layout
 * or binding a view from it. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_weekly_exchange. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class FragmentWeeklyExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStepTitle;

  /**
   * rvDiamondMall and rvMallTab are separate RecyclerView fields. Each needs its own adapter and
   * layout manager, set outside this class.
   */
  @NonNull
  public final RecyclerView rvDiamondMall;

  @NonNull
  public final RecyclerView rvMallTab;

  @NonNull
  public final AliFangYuanTiVFTextView tvDiamondAmount;

  @NonNull
  public final AliFangYuanTiVFTextView tvDiamondDetail;

  /**
   * Stores each view after the base constructor has taken the component, root and local field
   * count.
   */
  protected FragmentWeeklyExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivStepTitle, RecyclerView rvDiamondMall,
      RecyclerView rvMallTab, AliFangYuanTiVFTextView tvDiamondAmount,
      AliFangYuanTiVFTextView tvDiamondDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStepTitle = ivStepTitle;
    this.rvDiamondMall = rvDiamondMall;
    this.rvMallTab = rvMallTab;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvDiamondDetail = tvDiamondDetail;
  }

  @NonNull
  public static FragmentWeeklyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeeklyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FragmentWeeklyExchangeBinding>inflateInternal(inflater, R.layout.fragment_weekly_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeeklyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWeeklyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and its root gets no parent
    // LayoutParams.
    return ViewDataBinding.<FragmentWeeklyExchangeBinding>inflateInternal(inflater, R.layout.fragment_weekly_exchange, null, false, component);
  }

  public static FragmentWeeklyExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeeklyExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result for R.layout.fragment_weekly_exchange to this class.
    return (FragmentWeeklyExchangeBinding)bind(component, view, R.layout.fragment_weekly_exchange);
  }
}
