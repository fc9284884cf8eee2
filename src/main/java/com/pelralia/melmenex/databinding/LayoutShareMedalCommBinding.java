/*
 * Offers typed access to the medal image, medal description and user-name text of
 * layout_share_medal_comm. The protected constructor stores the three views a concrete binding
 * hands it. The static inflate overloads create a new view tree and binding from the layout, and
 * the bind overloads attach one to an existing view. When a caller passes no component,
 * DataBindingUtil's default component is used.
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

public abstract class LayoutShareMedalCommBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the three views unchanged, in the order image, description, then user name.
   */
  protected LayoutShareMedalCommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedal, TextView tvMedalDesc, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedal = ivMedal;
    this.tvMedalDesc = tvMedalDesc;
    this.tvUserName = tvUserName;
  }

  /**
   * Default-component shortcut; the attach flag decides whether the result joins root.
   */
  @NonNull
  public static LayoutShareMedalCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_medal_comm, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareMedalCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareMedalCommBinding>inflateInternal(inflater, R.layout.layout_share_medal_comm, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent through the overload that takes a component.
   */
  @NonNull
  public static LayoutShareMedalCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_share_medal_comm, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static LayoutShareMedalCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the new root stays detached from any view group.
    return ViewDataBinding.<LayoutShareMedalCommBinding>inflateInternal(inflater, R.layout.layout_share_medal_comm, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static LayoutShareMedalCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutShareMedalCommBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShareMedalCommBinding)bind(component, view, R.layout.layout_share_medal_comm);
  }
}
