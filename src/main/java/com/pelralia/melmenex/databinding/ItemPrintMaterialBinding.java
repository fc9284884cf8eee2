/*
 * Declares the binding for the item_print_material layout, exposing its three views as final
 * fields set once by the constructor. It declares no bindable variables. Inflate overloads without
 * a component use DataBindingUtil's default component and then inflate
 * R.layout.item_print_material through inflateInternal. The bind overloads attach the binding to a
 * view already inflated from that layout.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;

public abstract class ItemPrintMaterialBinding extends ViewDataBinding {
  public final QMUIRoundLinearLayout itemView;

  public final QMUIRadiusImageView ivCover;

  public final TextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementations shown pass 0 because
   * nothing is observed.
   */
  protected ItemPrintMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout itemView, QMUIRadiusImageView ivCover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root still supplies layout params, but the
    // view stays detached.
    return ViewDataBinding.<ItemPrintMaterialBinding>inflateInternal(inflater, R.layout.item_print_material, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated standalone, without parent layout params.
    return ViewDataBinding.<ItemPrintMaterialBinding>inflateInternal(inflater, R.layout.item_print_material, null, false, component);
  }

  public static ItemPrintMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_print_material.
    return (ItemPrintMaterialBinding)bind(component, view, R.layout.item_print_material);
  }
}
