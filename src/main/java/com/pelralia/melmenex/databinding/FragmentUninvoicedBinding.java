/*
 * Holds final references to five views of the fragment_uninvoiced layout: a LinearLayout, an
 * ImageButton, a CheckBox, a RecyclerView and a TextView. It builds instances by inflating that
 * layout or by binding an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_uninvoiced. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

public abstract class FragmentUninvoicedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The base class takes the component, root and local field count. The five views are stored only
   * in the final fields.
   */
  protected FragmentUninvoicedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, ImageButton btnAction, CheckBox checkboxAll,
      RecyclerView recyclerView, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnAction = btnAction;
    this.checkboxAll = checkboxAll;
    this.recyclerView = recyclerView;
    this.tvTotalPrice = tvTotalPrice;
  }

  @NonNull
  public static FragmentUninvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUninvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUninvoicedBinding>inflateInternal(inflater, R.layout.fragment_uninvoiced, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUninvoicedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUninvoicedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false leave the inflated view unattached, with no parent LayoutParams for
    // its root.
    return ViewDataBinding.<FragmentUninvoicedBinding>inflateInternal(inflater, R.layout.fragment_uninvoiced, null, false, component);
  }

  public static FragmentUninvoicedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUninvoicedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for R.layout.fragment_uninvoiced, and the cast
    // narrows it to this class.
    return (FragmentUninvoicedBinding)bind(component, view, R.layout.fragment_uninvoiced);
  }
}
