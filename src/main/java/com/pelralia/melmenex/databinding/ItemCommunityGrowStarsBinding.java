/*
 * Declares typed, final handles for the views of the item_community_grow_stars layout and a
 * bindable Community bean, plus static factories that inflate or bind that layout. The constructor
 * assigns every handle once; the bean is set through the abstract setM, left to the concrete
 * binding, and read back with getM.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class ItemCommunityGrowStarsBinding extends ViewDataBinding {
  /**
   * Handles are public and non-null so row code can reach each view without a lookup.
   */
  @NonNull
  public final QMUIRoundLinearLayout btnLike;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final QMUIRoundLinearLayout layoutLikeUser;

  @NonNull
  public final QMUILinearLayout linearLayout4;

  @NonNull
  public final MedalTextView medalView;

  @NonNull
  public final RecyclerView rvLikeUser;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the implementing class can store the bean in its setM.
   */
  @Bindable
  protected CommunityProgresserList.Community mM;

  /**
   * Views arrive in the same order the fields are declared, and the body assigns each one to its
   * field.
   */
  protected ItemCommunityGrowStarsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout btnLike, ConstraintLayout constraintLayout15,
      Guideline guideline21, ConstraintLayout itemView, ShapeableImageView ivAvatar,
      ShapeableImageView ivCover, ImageView ivLike, ImageView ivShare, ImageView ivState,
      QMUIRoundLinearLayout layoutLikeUser, QMUILinearLayout linearLayout4, MedalTextView medalView,
      RecyclerView rvLikeUser, TextView tvAge, TextView tvJoinTime, TextView tvLikeNum,
      TextView tvName, TextView tvShowTime, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLike = btnLike;
    this.constraintLayout15 = constraintLayout15;
    this.guideline21 = guideline21;
    this.itemView = itemView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivState = ivState;
    this.layoutLikeUser = layoutLikeUser;
    this.linearLayout4 = linearLayout4;
    this.medalView = medalView;
    this.rvLikeUser = rvLikeUser;
    this.tvAge = tvAge;
    this.tvJoinTime = tvJoinTime;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvShowTime = tvShowTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: storing the bean and requesting a rebind belong to the concrete binding.
   */
  public abstract void setM(@Nullable CommunityProgresserList.Community m);

  @Nullable
  public CommunityProgresserList.Community getM() {
    // Returns the last stored bean, or null if none has been stored.
    return mM;
  }

  @NonNull
  public static ItemCommunityGrowStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityGrowStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_community_grow_stars and returns the binding created for it.
    return ViewDataBinding.<ItemCommunityGrowStarsBinding>inflateInternal(inflater, R.layout.item_community_grow_stars, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityGrowStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityGrowStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityGrowStarsBinding>inflateInternal(inflater, R.layout.item_community_grow_stars, null, false, component);
  }

  public static ItemCommunityGrowStarsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityGrowStarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_community_grow_stars.
    return (ItemCommunityGrowStarsBinding)bind(component, view, R.layout.item_community_grow_stars);
  }
}
