/*
 * Holds the typed views of the new-community layout and the static ways to obtain them for
 * R.layout.fragment_new_community. FragmentNewCommunityBindingImpl finds the twenty-one views with
 * mapBindings and passes them to the protected constructor, which stores each one in a public
 * final field that callers reach through the binding. The inflate and bind overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that call into ViewDataBinding.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;
import com.pelralia.melmenex.utils.CommonTabLayout;
import com.pelralia.melmenex.view.HarmonyTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public abstract class FragmentNewCommunityBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final QMUIRadiusImageView2 dmBannerImg;

  @NonNull
  public final QMUIRadiusImageView2 dmBannerShimmer;

  @NonNull
  public final ImageView ivKnowUserMore;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ConstraintLayout layoutMayKnowUser;

  @NonNull
  public final QMUIRoundRelativeLayout llNotifyDot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvConnections;

  @NonNull
  public final CommonTabLayout tabLayoutCommunity;

  /**
   * The five plain TextView fields textView30 to textView34 come from ids of the same names; the
   * subclass maps them to slots 2, 8, 7, 9 and 16.
   */
  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  /**
   * tvFollowerNum, tvLikeNum and tvMyFollowNum are declared as HarmonyTextView, so callers get
   * that type without casting.
   */
  @NonNull
  public final HarmonyTextView tvFollowerNum;

  @NonNull
  public final HarmonyTextView tvLikeNum;

  @NonNull
  public final HarmonyTextView tvMyFollowNum;

  @NonNull
  public final TextView tvNotifyNum;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Parameters arrive in field-name order and each is assigned to the field of the same name. The
   * subclass must pick the matching slot of the mapped array for each one.
   */
  protected FragmentNewCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout4,
      ConstraintLayout constraintLayout14,
      QMUIRadiusImageView2 dmBannerImg,
      QMUIRadiusImageView2 dmBannerShimmer,
      ImageView ivKnowUserMore,
      ImageView ivNotify,
      ConstraintLayout layoutMayKnowUser,
      QMUIRoundRelativeLayout llNotifyDot,
      LinearLayout llSearch,
      RecyclerView rvConnections,
      CommonTabLayout tabLayoutCommunity,
      TextView textView30,
      TextView textView31,
      TextView textView32,
      TextView textView33,
      TextView textView34,
      HarmonyTextView tvFollowerNum,
      HarmonyTextView tvLikeNum,
      HarmonyTextView tvMyFollowNum,
      TextView tvNotifyNum,
      QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QMUIRoundLinearLayout4 = QMUIRoundLinearLayout4;
    this.constraintLayout14 = constraintLayout14;
    this.dmBannerImg = dmBannerImg;
    this.dmBannerShimmer = dmBannerShimmer;
    this.ivKnowUserMore = ivKnowUserMore;
    this.ivNotify = ivNotify;
    this.layoutMayKnowUser = layoutMayKnowUser;
    this.llNotifyDot = llNotifyDot;
    this.llSearch = llSearch;
    this.rvConnections = rvConnections;
    this.tabLayoutCommunity = tabLayoutCommunity;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.tvFollowerNum = tvFollowerNum;
    this.tvLikeNum = tvLikeNum;
    this.tvMyFollowNum = tvMyFollowNum;
    this.tvNotifyNum = tvNotifyNum;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates a new view tree; with attachToRoot false, the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_community, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCommunityBinding>inflateInternal(inflater, R.layout.fragment_new_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view gets no layout parameters from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_new_community, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentNewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCommunityBinding>inflateInternal(inflater, R.layout.fragment_new_community, null, false, component);
  }

  @NonNull
  public static FragmentNewCommunityBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static FragmentNewCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding, so the result is cast to this
    // type.
    return (FragmentNewCommunityBinding)bind(component, view, R.layout.fragment_new_community);
  }
}
