/*
 * Holds typed references to the views of the activity_new_invite_with_gift layout, and adds the
 * same static inflate and bind factories as the my-award binding. The fields are public, final and
 * set exactly once in the protected constructor, which a concrete subclass calls with views
 * resolved from the tree. Code that uses the binding reads these fields to reach the banner, the
 * three reward rows with their lock, progress node and text views, the progress bar, the barrage
 * view and the share, rule and QR code images. Every factory resolves to inflateInternal or
 * ViewDataBinding.bind with the activity_new_invite_with_gift layout id.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.Banner;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.BarrageView;

public abstract class ActivityNewInviteWithGiftBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final ConstraintLayout clPosters;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout containerInviteInfo;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView inviteBackground;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivProgressNode1;

  @NonNull
  public final ImageView ivProgressNode2;

  @NonNull
  public final ImageView ivProgressNode3;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * The three reward image fields are QMUIRadiusImageView rather than plain ImageView, so
   * constructor arguments of plain ImageView type cannot take their slots.
   */
  @NonNull
  public final QMUIRadiusImageView ivRewardItem1;

  @NonNull
  public final QMUIRadiusImageView ivRewardItem2;

  @NonNull
  public final QMUIRadiusImageView ivRewardItem3;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final ImageView ivWeekShare;

  @NonNull
  public final ImageView ivWhiteImgBottom1;

  @NonNull
  public final ImageView ivWhiteImgBottom2;

  @NonNull
  public final ImageView ivWhiteImgBottom3;

  @NonNull
  public final ConstraintLayout layoutReward;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView lock1;

  @NonNull
  public final ImageView lock2;

  @NonNull
  public final ImageView lock3;

  @NonNull
  public final LinearLayout lyInvitationRcord;

  @NonNull
  public final LinearLayout lyMyAward;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressInvite;

  /**
   * textView17 is an AliFangYuanTiVFTextView while textView18 below is a plain TextView, so they
   * are not interchangeable constructor arguments even though their names suggest a pair.
   */
  @NonNull
  public final AliFangYuanTiVFTextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final AliFangYuanTiVFTextView tvInviteOneFriend;

  @NonNull
  public final AliFangYuanTiVFTextView tvInviteThreeFriend;

  @NonNull
  public final AliFangYuanTiVFTextView tvInviteTwoFriend;

  @NonNull
  public final AliFangYuanTiVFTextView tvLimitedHint;

  @NonNull
  public final AliFangYuanTiVFTextView tvMen1;

  @NonNull
  public final AliFangYuanTiVFTextView tvMen2;

  @NonNull
  public final AliFangYuanTiVFTextView tvMen3;

  /**
   * The numbered reward, lock, progress node, tvMen and white bottom image fields come in sets of
   * 1 to 3; code that loops over them must index each set the same way, because nothing here ties
   * them together.
   */
  @NonNull
  public final AliFangYuanTiVFTextView tvRewardItem1;

  @NonNull
  public final AliFangYuanTiVFTextView tvRewardItem2;

  @NonNull
  public final AliFangYuanTiVFTextView tvRewardItem3;

  @NonNull
  public final AliFangYuanTiVFTextView tvRuleHint;

  @NonNull
  public final TextView tvTotalGift;

  @NonNull
  public final TextView tvTotalGiftTitle;

  @NonNull
  public final TextView tvTotalRevenue;

  /**
   * viewBarrage has the BarrageView type and is the only view of that type in this binding.
   */
  @NonNull
  public final BarrageView viewBarrage;

  @NonNull
  public final ImageView whiteBackground;

  /**
   * The parameters are in alphabetical order of field name, and a subclass must pass views in
   * exactly this order. Many parameters share a type (for example about twenty ImageView and
   * thirteen AliFangYuanTiVFTextView), so a swap between two of them still compiles but links a
   * field to the wrong view.
   */
  protected ActivityNewInviteWithGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, ConstraintLayout clPosters,
      ConstraintLayout constraintLayout5, ConstraintLayout containerInviteInfo,
      ImageView imageView15, ImageView imageView18, ImageView inviteBackground, ImageView ivAward,
      ImageView ivBack, ImageView ivPendant, ImageView ivProgressNode1, ImageView ivProgressNode2,
      ImageView ivProgressNode3, ImageView ivQrcode, QMUIRadiusImageView ivRewardItem1,
      QMUIRadiusImageView ivRewardItem2, QMUIRadiusImageView ivRewardItem3, ImageView ivRule,
      ImageView ivShareBtn, ImageView ivWeekShare, ImageView ivWhiteImgBottom1,
      ImageView ivWhiteImgBottom2, ImageView ivWhiteImgBottom3, ConstraintLayout layoutReward,
      LinearLayout linearLayout7, LinearLayout linearLayout9, ImageView lock1, ImageView lock2,
      ImageView lock3, LinearLayout lyInvitationRcord, LinearLayout lyMyAward,
      ConstraintLayout main, NestedScrollView nestedScrollView, ProgressBar progressInvite,
      AliFangYuanTiVFTextView textView17, TextView textView18,
      AliFangYuanTiVFTextView tvInviteOneFriend, AliFangYuanTiVFTextView tvInviteThreeFriend,
      AliFangYuanTiVFTextView tvInviteTwoFriend, AliFangYuanTiVFTextView tvLimitedHint,
      AliFangYuanTiVFTextView tvMen1, AliFangYuanTiVFTextView tvMen2, AliFangYuanTiVFTextView tvMen3,
      AliFangYuanTiVFTextView tvRewardItem1, AliFangYuanTiVFTextView tvRewardItem2,
      AliFangYuanTiVFTextView tvRewardItem3, AliFangYuanTiVFTextView tvRuleHint, TextView tvTotalGift,
      TextView tvTotalGiftTitle, TextView tvTotalRevenue, BarrageView viewBarrage,
      ImageView whiteBackground) {
    // _localFieldCount passes the number of observed local fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.clPosters = clPosters;
    this.constraintLayout5 = constraintLayout5;
    this.containerInviteInfo = containerInviteInfo;
    this.imageView15 = imageView15;
    this.imageView18 = imageView18;
    this.inviteBackground = inviteBackground;
    this.ivAward = ivAward;
    this.ivBack = ivBack;
    this.ivPendant = ivPendant;
    this.ivProgressNode1 = ivProgressNode1;
    this.ivProgressNode2 = ivProgressNode2;
    this.ivProgressNode3 = ivProgressNode3;
    this.ivQrcode = ivQrcode;
    this.ivRewardItem1 = ivRewardItem1;
    this.ivRewardItem2 = ivRewardItem2;
    this.ivRewardItem3 = ivRewardItem3;
    this.ivRule = ivRule;
    this.ivShareBtn = ivShareBtn;
    this.ivWeekShare = ivWeekShare;
    this.ivWhiteImgBottom1 = ivWhiteImgBottom1;
    this.ivWhiteImgBottom2 = ivWhiteImgBottom2;
    this.ivWhiteImgBottom3 = ivWhiteImgBottom3;
    this.layoutReward = layoutReward;
    this.linearLayout7 = linearLayout7;
    this.linearLayout9 = linearLayout9;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.lock3 = lock3;
    this.lyInvitationRcord = lyInvitationRcord;
    this.lyMyAward = lyMyAward;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.progressInvite = progressInvite;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tvInviteOneFriend = tvInviteOneFriend;
    this.tvInviteThreeFriend = tvInviteThreeFriend;
    this.tvInviteTwoFriend = tvInviteTwoFriend;
    this.tvLimitedHint = tvLimitedHint;
    this.tvMen1 = tvMen1;
    this.tvMen2 = tvMen2;
    this.tvMen3 = tvMen3;
    this.tvRewardItem1 = tvRewardItem1;
    this.tvRewardItem2 = tvRewardItem2;
    this.tvRewardItem3 = tvRewardItem3;
    this.tvRuleHint = tvRuleHint;
    this.tvTotalGift = tvTotalGift;
    this.tvTotalGiftTitle = tvTotalGiftTitle;
    this.tvTotalRevenue = tvTotalRevenue;
    this.viewBarrage = viewBarrage;
    this.whiteBackground = whiteBackground;
  }

  @NonNull
  public static ActivityNewInviteWithGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the call is handled by the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInviteWithGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; if it is false, root, when
    // given, only supplies layout parameters.
    return ViewDataBinding.<ActivityNewInviteWithGiftBinding>inflateInternal(inflater, R.layout.activity_new_invite_with_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewInviteWithGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the three-argument overload, this picks the default component and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewInviteWithGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller has to add binding.getRoot() to a
    // container to display it.
    return ViewDataBinding.<ActivityNewInviteWithGiftBinding>inflateInternal(inflater, R.layout.activity_new_invite_with_gift, null, false, component);
  }

  public static ActivityNewInviteWithGiftBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component, using the same path as the deprecated
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewInviteWithGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_new_invite_with_gift; the
    // layout id tells ViewDataBinding.bind which subclass to create.
    return (ActivityNewInviteWithGiftBinding)bind(component, view, R.layout.activity_new_invite_with_gift);
  }
}
