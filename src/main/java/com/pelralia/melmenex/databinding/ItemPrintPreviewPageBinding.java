/*
 * Declares the binding for the item_print_preview_page layout, whose only exposed view is the page
 * image. Overloads of inflate and bind that take no component fetch DataBindingUtil's default
 * component and forward to their twins. The component-taking overloads pass
 * R.layout.item_print_preview_page to inflateInternal or to the framework's bind. No bindable
 * variable is declared.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemPrintPreviewPageBinding extends ViewDataBinding {
  public final ImageView ivPage;

  /**
   * ivPage is final and assigned once here, so it keeps pointing at the view from the inflated
   * layout for the binding's lifetime.
   */
  protected ItemPrintPreviewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPage = ivPage;
  }

  @NonNull
  public static ItemPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemPrintPreviewPageBinding>inflateInternal(inflater, R.layout.item_print_preview_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated standalone and must be added by the caller.
    return ViewDataBinding.<ItemPrintPreviewPageBinding>inflateInternal(inflater, R.layout.item_print_preview_page, null, false, component);
  }

  public static ItemPrintPreviewPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintPreviewPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from item_print_preview_page.
    return (ItemPrintPreviewPageBinding)bind(component, view, R.layout.item_print_preview_page);
  }
}
