/*
 * Declares the typed view fields for the order screen layout and the static entry points that
 * create or attach a binding for it. The inflate overloads create the view tree from
 * R.layout.activity_order, and the bind overloads wrap a view that is already inflated. Both paths
 * go through ViewDataBinding, which picks the concrete subclass that fills these fields. Overloads
 * that take no component use DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pelralia.melmenex.R;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  /**
   * Each public field is assigned once in the constructor and refers to a view inside the bound
   * tree.
   */
  public final ImageView btnBack;

  public final ConstraintLayout clTitle;

  public final ConstraintLayout clTopBar;

  public final FrameLayout flContainer;

  public final LinearLayout llCoupon;

  /**
   * The two refresh layouts and their RecyclerViews come in pairs for the coupon list and the
   * order list.
   */
  public final PageRefreshLayout prlCoupon;

  public final PageRefreshLayout prlOrder;

  public final RecyclerView rvCoupon;

  public final RecyclerView rvOrder;

  public final TextView tvCoupon;

  public final TextView tvInvoice;

  public final TextView tvOrder;

  public final TextView tvWarningCoupon;

  public final View vCoupon;

  public final View vOrder;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the subclass
   * shown here passes 0.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ConstraintLayout clTitle, ConstraintLayout clTopBar, FrameLayout flContainer,
      LinearLayout llCoupon, PageRefreshLayout prlCoupon, PageRefreshLayout prlOrder,
      RecyclerView rvCoupon, RecyclerView rvOrder, TextView tvCoupon, TextView tvInvoice,
      TextView tvOrder, TextView tvWarningCoupon, View vCoupon, View vOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.clTitle = clTitle;
    this.clTopBar = clTopBar;
    this.flContainer = flContainer;
    this.llCoupon = llCoupon;
    this.prlCoupon = prlCoupon;
    this.prlOrder = prlOrder;
    this.rvCoupon = rvCoupon;
    this.rvOrder = rvOrder;
    this.tvCoupon = tvCoupon;
    this.tvInvoice = tvInvoice;
    this.tvOrder = tvOrder;
    this.tvWarningCoupon = tvWarningCoupon;
    this.vCoupon = vCoupon;
    this.vOrder = vOrder;
  }

  /**
   * Inflates under root and attaches to it only when attachToRoot is true, using the default
   * component.
   */
  public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because callers should rely on the default component; it still inflates
   * R.layout.activity_order through inflateInternal.
   */
  @Deprecated
  public static ActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  public static ActivityOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false means the layout is created stand-alone.
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_order instead of creating a new tree.
   */
  public static ActivityOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the view passed in was inflated from R.layout.activity_order.
   */
  @Deprecated
  public static ActivityOrderBinding bind(View view, Object component) {
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
