/*
 * Declares the views of the item_commutity_like layout (user image, date, like count, name) and a
 * bindable PraiseBean, and leaves setM to a subclass. The static inflate and bind methods all
 * route to ViewDataBinding's inflateInternal or bind with that layout id. The shorter overloads
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.PraiseBean;

public abstract class ItemCommutityLikeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivUserImg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  /**
   * Read by getM and written by the subclass's setM; null until a bean is set.
   */
  @Bindable
  protected PraiseBean mM;

  /**
   * Views come in already looked up, so the public fields can be final.
   */
  protected ItemCommutityLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivUserImg, TextView tvDate, TextView tvLikeCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserImg = ivUserImg;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable PraiseBean M);

  @Nullable
  public PraiseBean getM() {
    return mM;
  }

  @NonNull
  public static ItemCommutityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; when false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommutityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommutityLikeBinding>inflateInternal(inflater, R.layout.item_commutity_like, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommutityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommutityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is created detached.
    return ViewDataBinding.<ItemCommutityLikeBinding>inflateInternal(inflater, R.layout.item_commutity_like, null, false, component);
  }

  @NonNull
  public static ItemCommutityLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommutityLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from item_commutity_like instead of creating one.
    return (ItemCommutityLikeBinding)bind(component, view, R.layout.item_commutity_like);
  }
}
