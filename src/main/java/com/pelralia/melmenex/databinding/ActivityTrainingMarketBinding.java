/*
 * Typed handle for the activity_training_market layout, exposing three image views and three text
 * views as final fields set once in the constructor. The static inflate and bind methods are thin
 * routes into the data binding library. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component-taking ones. Those call inflateInternal
 * or the library bind with this layout id, and the library returns the concrete subclass that
 * fills the fields.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ActivityTrainingMarketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView classImage;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final TextView tvNewPrices;

  @NonNull
  public final TextView tvOldPrices;

  @NonNull
  public final TextView tvTitle;

  protected ActivityTrainingMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      ImageView classImage,
      ImageView ivBuy,
      TextView tvNewPrices,
      TextView tvOldPrices,
      TextView tvTitle) {
    // The base constructor must run first, and the final fields are assigned only here, so a
    // subclass must supply every view at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.classImage = classImage;
    this.ivBuy = ivBuy;
    this.tvNewPrices = tvNewPrices;
    this.tvOldPrices = tvOldPrices;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the returned binding still refers
    // to the layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_training_market, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingMarketBinding>inflateInternal(inflater, R.layout.activity_training_market, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_training_market, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityTrainingMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrainingMarketBinding>inflateInternal(inflater, R.layout.activity_training_market, null, false, component);
  }

  @NonNull
  public static ActivityTrainingMarketBinding bind(@NonNull View view) {
    // Use this on a view already inflated from activity_training_market, such as an activity's
    // content view, to get its binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityTrainingMarketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrainingMarketBinding)bind(component, view, R.layout.activity_training_market);
  }
}
