/*
 * Binds the item_community_comm_layout views, a like button, avatar and cover images, like, share
 * and state icons, a medal view, a recycler list, and several text views, to one bindable
 * Community value. Callers obtain an instance through the static inflate or bind methods, which
 * delegate with DataBindingUtil's default component to inflateInternal or ViewDataBinding.bind for
 * this layout id. They then supply data through setM, which a subclass implements; getM only
 * returns the stored field. The view references are final and set once in the constructor, while
 * mM is the one value that changes after construction.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.bean.CommunityProgresserList;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class ItemCommunityCommLayoutBinding extends ViewDataBinding {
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
  public final MedalTextView medalView;

  @NonNull
  public final RecyclerView rvLikeUser;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CommunityProgresserList.Community mM;

  /**
   * The base class records the root and local field count first; the seventeen views follow in
   * alphabetical parameter order, which a subclass must reproduce exactly or fields get the wrong
   * views.
   */
  protected ItemCommunityCommLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundLinearLayout btnLike, ConstraintLayout constraintLayout15,
      Guideline guideline21, ConstraintLayout itemView, ShapeableImageView ivAvatar,
      ShapeableImageView ivCover, ImageView ivLike, ImageView ivShare, ImageView ivState,
      QMUIRoundLinearLayout layoutLikeUser, MedalTextView medalView, RecyclerView rvLikeUser,
      TextView tvAge, TextView tvLikeNum, TextView tvName, TextView tvShowTime, TextView tvTitle) {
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
    this.medalView = medalView;
    this.rvLikeUser = rvLikeUser;
    this.tvAge = tvAge;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvShowTime = tvShowTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete subclass decides how the value is stored and pushed to the views;
   * null is allowed by the annotation.
   */
  public abstract void setM(@Nullable CommunityProgresserList.Community community);

  @Nullable
  public CommunityProgresserList.Community getM() {
    // Returns the stored value as is, so it is null before any setM call stores something.
    return mM;
  }

  @NonNull
  public static ItemCommunityCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCommunityCommLayoutBinding>inflateInternal(inflater, R.layout.item_community_comm_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root and gives it layout
    // parameters.
    return ViewDataBinding.<ItemCommunityCommLayoutBinding>inflateInternal(inflater, R.layout.item_community_comm_layout, null, false, component);
  }

  public static ItemCommunityCommLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityCommLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_community_comm_layout; the cast narrows the base result.
    return (ItemCommunityCommLayoutBinding)bind(component, view, R.layout.item_community_comm_layout);
  }
}
