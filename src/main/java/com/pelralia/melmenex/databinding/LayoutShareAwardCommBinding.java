/*
 * Exposes the single award image of layout_share_award_comm through a typed final field filled by
 * the constructor. The static methods either inflate that layout or bind an existing view, with or
 * without a parent, using the default component when none is supplied. Every path ends in a
 * ViewDataBinding or DataBindingUtil call keyed by R.layout.layout_share_award_comm.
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

public abstract class LayoutShareAwardCommBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAward;

  /**
   * Protected so only a concrete binding can create it; ivAward is stored exactly as passed.
   */
  protected LayoutShareAwardCommBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAward = ivAward;
  }

  /**
   * Convenience form that fills the component argument from DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static LayoutShareAwardCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_award_comm, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareAwardCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareAwardCommBinding>inflateInternal(inflater, R.layout.layout_share_award_comm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareAwardCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_award_comm, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareAwardCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used for measurement or attachment, so there are no layout parameters from a
    // parent.
    return ViewDataBinding.<LayoutShareAwardCommBinding>inflateInternal(inflater, R.layout.layout_share_award_comm, null, false, component);
  }

  /**
   * Expects a view inflated from layout_share_award_comm and supplies the default component.
   */
  public static LayoutShareAwardCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShareAwardCommBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareAwardCommBinding)bind(component, view, R.layout.layout_share_award_comm);
  }
}
