/*
 * Declares the binding for the item_print_category layout: one text view chip plus the bound
 * category, which getCategory reads back and a subclass's setCategory writes. The inflate and bind
 * overloads without a component forward to their component-taking twins with DataBindingUtil's
 * default component. Those twins pass R.layout.item_print_category to the ViewDataBinding helpers,
 * so the layout id appears only on those paths.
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

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.print.PrintCategoryType;

public abstract class ItemPrintCategoryBinding extends ViewDataBinding {
  /**
   * Bindable, so the binding framework assigns this variable a property id; only subclasses write
   * it.
   */
  @Bindable
  protected PrintCategoryType mCategory;

  public final TextView chipCategory;

  protected ItemPrintCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chipCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipCategory = chipCategory;
  }

  /**
   * Null is accepted; each subclass decides whether storing a new value also schedules a rebind.
   */
  public abstract void setCategory(@Nullable PrintCategoryType Category);

  @Nullable
  public PrintCategoryType getCategory() {
    return mCategory;
  }

  @NonNull
  public static ItemPrintCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding for the new view, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemPrintCategoryBinding>inflateInternal(inflater, R.layout.item_print_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is left detached and
    // the caller must add it.
    return ViewDataBinding.<ItemPrintCategoryBinding>inflateInternal(inflater, R.layout.item_print_category, null, false, component);
  }

  public static ItemPrintCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_print_category.
    return (ItemPrintCategoryBinding)bind(component, view, R.layout.item_print_category);
  }
}
