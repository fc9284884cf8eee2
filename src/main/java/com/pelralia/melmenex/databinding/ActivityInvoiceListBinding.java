/*
 * Declares the abstract binding for the invoice list layout. It exposes the root, a
 * CommonTabLayout, a ViewPager2 and the binding of an included common title layout. The static
 * factories inflate or bind R.layout.activity_invoice_list through ViewDataBinding, which resolves
 * the concrete subclass. The non-deprecated overloads supply the default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.CommonTabLayout;

public abstract class ActivityInvoiceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CommonTabLayout tlSlide;

  /**
   * Unlike the other fields, this holds a child binding for an included layout rather than a view,
   * so its own fields give access to the title views.
   */
  @NonNull
  public final LayoutCommonTitleBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives the resolved views and child binding; _localFieldCount is 1 in
   * ActivityInvoiceListBindingImpl, which observes topBar.
   */
  protected ActivityInvoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, CommonTabLayout tlSlide, LayoutCommonTitleBinding topBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.tlSlide = tlSlide;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller attaches the returned root view.
    return ViewDataBinding.<ActivityInvoiceListBinding>inflateInternal(inflater, R.layout.activity_invoice_list, null, false, component);
  }

  public static ActivityInvoiceListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_invoice_list.
    return (ActivityInvoiceListBinding)bind(component, view, R.layout.activity_invoice_list);
  }
}
