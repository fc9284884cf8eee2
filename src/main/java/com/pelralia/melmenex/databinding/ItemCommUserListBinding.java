/*
 * Exposes four views of the item_comm_user_list layout, a shapeable avatar image, a state image
 * and two text views, as final fields, with static factories for inflating or binding the layout.
 * The overloads without a component pass DataBindingUtil's default component on to the ones that
 * call inflateInternal or ViewDataBinding.bind with this layout id, so every entry yields the
 * registered subclass.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.pelralia.melmenex.R;

public abstract class ItemCommUserListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  /**
   * After the base constructor records the root and field count, views are stored in this
   * parameter order, which a subclass must follow.
   */
  protected ItemCommUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivAvatar, ImageView ivState, TextView tvAge, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCommUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true attaches the result to root; false uses root only to size the view.
    return ViewDataBinding.<ItemCommUserListBinding>inflateInternal(inflater, R.layout.item_comm_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached and gets no parent layout parameters; the caller adds it.
    return ViewDataBinding.<ItemCommUserListBinding>inflateInternal(inflater, R.layout.item_comm_user_list, null, false, component);
  }

  public static ItemCommUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_comm_user_list root; the cast narrows the base class's result.
    return (ItemCommUserListBinding)bind(component, view, R.layout.item_comm_user_list);
  }
}
