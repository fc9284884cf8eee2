/*
 * Exposes the two views of the item_badge_icon layout, an ImageView and a custom
 * AliFangYuanTiVFTextView, as final fields, along with static factories that inflate or bind that
 * layout. Inflate overloads without a component pass DataBindingUtil's default component to their
 * counterparts, which call inflateInternal with the layout id. The bind overloads go through
 * ViewDataBinding.bind, so each entry returns the subclass registered for this layout.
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
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;

public abstract class ItemBadgeIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final AliFangYuanTiVFTextView tvBadgeName;

  /**
   * The base class records the root and field count first; the subclass must pass the image before
   * the text view, matching the parameter order.
   */
  protected ItemBadgeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, AliFangYuanTiVFTextView tvBadgeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.tvBadgeName = tvBadgeName;
  }

  @NonNull
  public static ItemBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root or only uses its layout
    // parameters.
    return ViewDataBinding.<ItemBadgeIconBinding>inflateInternal(inflater, R.layout.item_badge_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here there is no parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ItemBadgeIconBinding>inflateInternal(inflater, R.layout.item_badge_icon, null, false, component);
  }

  public static ItemBadgeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBadgeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_badge_icon; the cast narrows the base result.
    return (ItemBadgeIconBinding)bind(component, view, R.layout.item_badge_icon);
  }
}
