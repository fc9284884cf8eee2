/*
 * Gives typed, final references to the twelve identified views of the item_invate_wait layout, and
 * static methods that inflate that layout or attach a binding to a view already built from it. The
 * three-argument inflate, the one-argument inflate and the one-argument bind each fetch
 * DataBindingUtil's default component. They then forward to the overload that takes a component,
 * which passes the layout id to ViewDataBinding. The protected constructor does no view lookup.
 * Whoever calls it must already hold every view and pass them in the declared parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

/**
 * Declared abstract, so code gets instances through the static inflate and bind methods rather
 * than by constructing one; a subclass decides where each view comes from.
 */
public abstract class ItemInvateWaitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icExchangeCash;

  @NonNull
  public final ImageView icNoData;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View main;

  @NonNull
  public final RecyclerView rvAwait;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIncome;

  /**
   * Parameters follow the field names alphabetically, not the order of views in the layout. Two
   * same-typed arguments passed in swapped positions still compile but wire the wrong view to each
   * field.
   */
  protected ItemInvateWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icExchangeCash,
      ImageView icNoData,
      ImageView iconBack,
      ImageView ivBanner,
      View main,
      RecyclerView rvAwait,
      RecyclerView rvUserInfo,
      TextView textBack,
      View titleBar,
      TextView tvAmount,
      TextView tvDesc,
      TextView tvIncome) {
    // Java requires this call first; ViewDataBinding uses _localFieldCount to size its tracking of
    // observed fields before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icExchangeCash = icExchangeCash;
    this.icNoData = icNoData;
    this.iconBack = iconBack;
    this.ivBanner = ivBanner;
    this.main = main;
    this.rvAwait = rvAwait;
    this.rvUserInfo = rvUserInfo;
    this.textBack = textBack;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvIncome = tvIncome;
  }

  @NonNull
  public static ItemInvateWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller adds the view later, as a RecyclerView adapter does for item views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invate_wait, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInvateWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout that is inflated and the binding ViewDataBinding
    // returns; the explicit type argument lets the result be returned without a cast.
    return ViewDataBinding.<ItemInvateWaitBinding>inflateInternal(inflater, R.layout.item_invate_wait, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvateWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is unattached and carries no parent layout
    // parameters until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invate_wait, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInvateWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvateWaitBinding>inflateInternal(inflater, R.layout.item_invate_wait, null, false, component);
  }

  @NonNull
  public static ItemInvateWaitBinding bind(@NonNull View view) {
    // For a view that was already inflated from item_invate_wait by other code; the binding is
    // built around that existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemInvateWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
    return (ItemInvateWaitBinding)bind(component, view, R.layout.item_invate_wait);
  }
}
