/*
 * Exposes the follower list item's views as typed final fields and holds its FollowerBean, which
 * is set through the abstract setM and read back with getM. Static factories inflate or bind the
 * item_community_follow_list layout and return the binding created for it.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.FollowerBean;

public abstract class ItemCommunityFollowListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable property that the concrete setM writes before requesting a rebind.
   */
  @Bindable
  protected FollowerBean mM;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass tracks.
   */
  protected ItemCommunityFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivAvatar, ImageView ivState, TextView tvAge, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable FollowerBean m);

  @Nullable
  public FollowerBean getM() {
    return mM;
  }

  @NonNull
  public static ItemCommunityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads go through inflateInternal with this layout.
    return ViewDataBinding.<ItemCommunityFollowListBinding>inflateInternal(inflater, R.layout.item_community_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityFollowListBinding>inflateInternal(inflater, R.layout.item_community_follow_list, null, false, component);
  }

  public static ItemCommunityFollowListBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_community_follow_list.
    return (ItemCommunityFollowListBinding)bind(component, view, R.layout.item_community_follow_list);
  }
}
