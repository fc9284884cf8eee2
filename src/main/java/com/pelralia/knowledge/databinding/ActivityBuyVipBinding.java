/*
 * Exposes the eight id-bearing views of R.layout.activity_buy_vip as public final fields, together
 * with a bindable VipViewModel. It also provides static factories for getting an instance. The
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout, and the bind
 * overloads end in the library's bind with the same layout id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is filled in. The library builds a concrete subclass,
 * which passes the views into the protected constructor and implements setViewModel.
 */
package com.pelralia.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.view.CircleImageView;
import com.pelralia.knowledge.R;
import com.pelralia.knowledge.ui.viewmodel.VipViewModel;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView privateTv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setViewModel writes it, and getViewModel returns it as-is.
   */
  @Bindable
  protected VipViewModel mViewModel;

  /**
   * The view parameters follow the field names in alphabetical order, and each one is stored in
   * the field of the same name; _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      CheckBox cbAgree,
      CircleImageView headIv,
      TextView nickTv,
      Button okBtn,
      TextView privateTv,
      TextView protocolTv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cbAgree = cbAgree;
    this.headIv = headIv;
    this.nickTv = nickTv;
    this.okBtn = okBtn;
    this.privateTv = privateTv;
    this.protocolTv = protocolTv;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the value in mViewModel, and null is accepted.
   */
  public abstract void setViewModel(@Nullable VipViewModel viewModel);

  @Nullable
  public VipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with a null root and
    // attachToRoot false the view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_buy_vip, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the library creates for the inflated view, and the type
    // argument fixes the return type.
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the resulting root view is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_buy_vip, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, null, false, component);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for the view against R.layout.activity_buy_vip, and the
    // cast narrows its ViewDataBinding result to this type.
    return (ActivityBuyVipBinding)bind(component, view, R.layout.activity_buy_vip);
  }
}
