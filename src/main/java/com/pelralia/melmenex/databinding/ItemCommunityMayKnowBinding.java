/*
 * Declares the view fields and the bindable bean for the item_community_may_know layout and leaves
 * setM to a subclass. Every static factory funnels into ViewDataBinding's inflateInternal or bind
 * with that layout id. The non-deprecated overloads only add DataBindingUtil.getDefaultComponent()
 * as the component.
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
import com.pelralia.melmenex.bean.MayKnowUserBean;

public abstract class ItemCommunityMayKnowBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the bean last given to setM; getM returns it unchanged and it is null before any set.
   */
  @Bindable
  protected MayKnowUserBean mM;

  /**
   * Views arrive already resolved, so the fields can be final. _localFieldCount tells the base
   * class how many observable fields to watch.
   */
  protected ItemCommunityMayKnowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivAvatar, ImageView ivState, TextView tvAge, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivState = ivState;
    this.tvAge = tvAge;
    this.tvName = tvName;
  }

  public abstract void setM(@Nullable MayKnowUserBean M);

  @Nullable
  public MayKnowUserBean getM() {
    return mM;
  }

  @NonNull
  public static ItemCommunityMayKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityMayKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityMayKnowBinding>inflateInternal(inflater, R.layout.item_community_may_know, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityMayKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityMayKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemCommunityMayKnowBinding>inflateInternal(inflater, R.layout.item_community_may_know, null, false, component);
  }

  @NonNull
  public static ItemCommunityMayKnowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityMayKnowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ItemCommunityMayKnowBinding)bind(component, view, R.layout.item_community_may_know);
  }
}
