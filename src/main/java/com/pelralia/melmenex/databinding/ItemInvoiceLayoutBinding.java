/*
 * Exposes the views of the item_invoice_layout layout as final fields, keeps the InvoiceItem bound
 * to them in mM, and offers static ways to get a binding. Each inflate overload passes the layout
 * id to ViewDataBinding.inflateInternal, and each bind overload passes it to ViewDataBinding.bind.
 * Two subclasses, ItemInvoiceLayoutBindingImpl and ItemInvoiceLayoutBindingSw600dpImpl, supply the
 * views to the protected constructor and implement setM. A caller hands an item to setM, and the
 * subclass copies its fields into the checkbox and text views on the next binding pass.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.InvoiceItem;

public abstract class ItemInvoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View view3;

  @Bindable
  protected InvoiceItem mM;

  /**
   * Both shown subclasses pass 1 as _localFieldCount, the single slot used to watch the
   * InvoiceItem. Only the views are stored here; mM stays null until setM runs.
   */
  protected ItemInvoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout itemView, ImageView ivState, TextView tvBuyTime,
      TextView tvEndTime, TextView tvOrderNo, TextView tvPrice, TextView tvProductName,
      TextView tvStartTime, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.itemView = itemView;
    this.ivState = ivState;
    this.tvBuyTime = tvBuyTime;
    this.tvEndTime = tvEndTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStartTime = tvStartTime;
    this.view3 = view3;
  }

  /**
   * Implementations register m for change events, store it in mM and request a rebind. A null m
   * leaves the checkbox unchecked and the order number and title texts null.
   */
  public abstract void setM(@Nullable InvoiceItem m);

  @Nullable
  public InvoiceItem getM() {
    // Returns the last item given to setM, or null before any call.
    return mM;
  }

  @NonNull
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceLayoutBinding>inflateInternal(inflater, R.layout.item_invoice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceLayoutBinding>inflateInternal(inflater, R.layout.item_invoice_layout, null, false, component);
  }

  public static ItemInvoiceLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an item_invoice_layout layout, because that layout id
    // goes with it to ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInvoiceLayoutBinding)bind(component, view, R.layout.item_invoice_layout);
  }
}
