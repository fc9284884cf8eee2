/*
 * Declares the typed view fields for the invoiced fragment layout and the static entry points that
 * create or attach a binding for R.layout.fragment_invoiced. A subclass finds the views with
 * mapBindings and passes them to the protected constructor, which stores each one in a final
 * field. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart, which calls
 * into ViewDataBinding.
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

public abstract class FragmentInvoicedBinding extends ViewDataBinding {
  @NonNull
  public final View itemView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks;
   * FragmentInvoicedBindingImpl passes 0.
   */
  protected FragmentInvoicedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemView,
      ImageView ivState,
      RecyclerView recyclerView,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivState = ivState;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentInvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invoiced, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicedBinding>inflateInternal(inflater, R.layout.fragment_invoiced, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoicedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_invoiced, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoicedBinding>inflateInternal(inflater, R.layout.fragment_invoiced, null, false, component);
  }

  @NonNull
  public static FragmentInvoicedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentInvoicedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree that was already inflated, instead of
    // inflating a new one.
    return (FragmentInvoicedBinding)bind(component, view, R.layout.fragment_invoiced);
  }
}
