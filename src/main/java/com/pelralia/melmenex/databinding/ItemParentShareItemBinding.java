/*
 * Exposes the four views of item_parent_share_item as public final fields: a FrameLayout
 * container, a cover ImageView and two TextViews. Static inflate and bind methods fill the binding
 * through ViewDataBinding using the default component or a given one. The fields receive their
 * views only in the constructor, which ItemParentShareItemBindingImpl calls after it has looked
 * them up.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemParentShareItemBinding extends ViewDataBinding {
  /**
   * container is a FrameLayout, so callers can add child views to it at run time, unlike the other
   * three fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument becomes the matching field, and the subclass decides which looked-up view goes
   * where.
   */
  protected ItemParentShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      ImageView ivCover,
      TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with the default component, which is null unless one was set on DataBindingUtil.
   */
  @NonNull
  public static ItemParentShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_parent_share_item, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemParentShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and binding in one step for
    // R.layout.item_parent_share_item.
    return ViewDataBinding.<ItemParentShareItemBinding>inflateInternal(inflater, R.layout.item_parent_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParentShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_parent_share_item, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemParentShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ItemParentShareItemBinding>inflateInternal(inflater, R.layout.item_parent_share_item, null, false, component);
  }

  @NonNull
  public static ItemParentShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemParentShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an existing view, with the layout id selecting the binding type.
    return (ItemParentShareItemBinding)bind(component, view, R.layout.item_parent_share_item);
  }
}
