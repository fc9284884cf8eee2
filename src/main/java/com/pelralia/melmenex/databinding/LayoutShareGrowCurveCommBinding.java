/*
 * Gives typed access to the content image and title text of layout_share_grow_curve_comm. A
 * concrete binding passes both views to the protected constructor, which keeps them in final
 * fields. Callers get an instance either by inflating the layout with a static inflate method or
 * by binding an existing view. The overloads without a component argument forward to those that
 * take one, passing the default component.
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

import com.pelralia.melmenex.R;

public abstract class LayoutShareGrowCurveCommBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views arrive already resolved; no lookup happens here.
   */
  protected LayoutShareGrowCurveCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only sized with root's layout
   * parameters.
   */
  @NonNull
  public static LayoutShareGrowCurveCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_grow_curve_comm, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareGrowCurveCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareGrowCurveCommBinding>inflateInternal(inflater, R.layout.layout_share_grow_curve_comm, root, attachToRoot, component);
  }

  /**
   * Forwards to the parentless overload, which inflates with a null root and attach false.
   */
  @NonNull
  public static LayoutShareGrowCurveCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_grow_curve_comm, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareGrowCurveCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareGrowCurveCommBinding>inflateInternal(inflater, R.layout.layout_share_grow_curve_comm, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static LayoutShareGrowCurveCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShareGrowCurveCommBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareGrowCurveCommBinding)bind(component, view, R.layout.layout_share_grow_curve_comm);
  }
}
