/*
 * Exposes the four views of the item_invite_with_gift_banner layout as final fields, and offers
 * static ways to get a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. A subclass such as ItemInviteWithGiftBannerBindingImpl passes the located
 * views to the protected constructor. No bindable variable is declared, so callers use the binding
 * only to reach views.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.melmenex.R;

public abstract class ItemInviteWithGiftBannerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final ImageView ivBannerBackground;

  @NonNull
  public final ImageView ivBannerImage;

  /**
   * Only stores views the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass tracks, which is 0 in ItemInviteWithGiftBannerBindingImpl.
   */
  protected ItemInviteWithGiftBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline31, Guideline guideline32,
      ImageView ivBannerBackground, ImageView ivBannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.ivBannerBackground = ivBannerBackground;
    this.ivBannerImage = ivBannerImage;
  }

  @NonNull
  public static ItemInviteWithGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteWithGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteWithGiftBannerBinding>inflateInternal(inflater, R.layout.item_invite_with_gift_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteWithGiftBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and its root gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteWithGiftBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInviteWithGiftBannerBinding>inflateInternal(inflater, R.layout.item_invite_with_gift_banner, null, false, component);
  }

  public static ItemInviteWithGiftBannerBinding bind(@NonNull View view) {
    // The view is expected to be the root of an item_invite_with_gift_banner layout, because that
    // layout id is passed along with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteWithGiftBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemInviteWithGiftBannerBinding)bind(component, view, R.layout.item_invite_with_gift_banner);
  }
}
