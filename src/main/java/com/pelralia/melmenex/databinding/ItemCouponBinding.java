/*
 * Gives typed access to the thirteen views of the item_coupon layout: twelve TextViews plus an
 * AutofitTextView from the me.grantland widget library for nameTv. Callers get an instance through
 * the static inflate or bind methods. The overloads without a component add DataBindingUtil's
 * default component and forward to the overloads that take one, which pass R.layout.item_coupon to
 * the data binding library. The library builds the concrete subclass and gives the located views
 * to the protected constructor, which stores each in its final field.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import me.grantland.widget.AutofitTextView;

public abstract class ItemCouponBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, filled once from the inflated tree when the binding is
   * built.
   */
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView expiredTv;

  @NonNull
  public final TextView moneyTv;

  /**
   * Unlike the other fields this is an AutofitTextView, so code using nameTv can call that class's
   * methods without a cast.
   */
  @NonNull
  public final AutofitTextView nameTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView studyTv;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView tvCouponName2;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUseRange2;

  /**
   * Parameters are in field-name order; a subclass must pass each view in this exact position,
   * since a swap between two TextViews compiles but shows text in the wrong place.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv,
      TextView expiredTv,
      TextView moneyTv,
      AutofitTextView nameTv,
      TextView numTv,
      TextView orderStatusTv,
      TextView studyTv,
      TextView tvAmountOfMoney,
      TextView tvCouponName2,
      TextView tvCouponTag,
      TextView tvTip1,
      TextView tvTip2,
      TextView tvUseRange2) {
    // The base class is set up first; the field assignments only store references and add no
    // logic.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.expiredTv = expiredTv;
    this.moneyTv = moneyTv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.orderStatusTv = orderStatusTv;
    this.studyTv = studyTv;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.tvCouponName2 = tvCouponName2;
    this.tvCouponTag = tvCouponTag;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUseRange2 = tvUseRange2;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps app-wide binding adapters; attachToRoot chooses whether
    // the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_coupon, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_coupon and returns the generated binding typed by the explicit
    // type argument.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, for callers that attach the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_coupon, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root layout params from the XML are not resolved against a container.
    return ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, component);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from item_coupon; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id and returns a general ViewDataBinding, which
    // is cast here.
    return (ItemCouponBinding)bind(component, view, R.layout.item_coupon);
  }
}
