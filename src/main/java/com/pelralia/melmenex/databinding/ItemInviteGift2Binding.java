/*
 * Holds final references to the thirty-eight identified views of the item_invite_gift2 layout, and
 * offers static methods that inflate that layout or bind a view already built from it. Every
 * inflate and bind path ends in ViewDataBinding, either directly when a component is passed or
 * after DataBindingUtil.getDefaultComponent() supplies one. The protected constructor does no
 * lookup of its own. Its caller must already have found each view and must pass them in parameter
 * order, which is alphabetical by field name, not layout order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.melmenex.R;

/**
 * Abstract so that callers obtain instances from inflate or bind; the concrete subclass supplies
 * the located views to the constructor.
 */
public abstract class ItemInviteGift2Binding extends ViewDataBinding {
  /**
   * Typed as plain View, like inviteBackground, lock1 to lock3, main, viewBarrage and
   * whiteBackground, so only View members are reachable on these fields without a cast.
   */
  @NonNull
  public final View bannerTop;

  @NonNull
  public final ConstraintLayout clPosters;

  @NonNull
  public final View inviteBackground;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBannerBackground;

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

  @NonNull
  public final ImageView ivRewardItem1;

  @NonNull
  public final ImageView ivRewardItem2;

  @NonNull
  public final ImageView ivRewardItem3;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final ImageView ivWeekShare;

  @NonNull
  public final View lock1;

  @NonNull
  public final View lock2;

  @NonNull
  public final View lock3;

  @NonNull
  public final LinearLayout lyInvitationRcord;

  @NonNull
  public final LinearLayout lyMyAward;

  @NonNull
  public final View main;

  @NonNull
  public final ProgressBar progressInvite;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView tvInviteOneFriend;

  @NonNull
  public final TextView tvInviteThreeFriend;

  @NonNull
  public final TextView tvInviteTwoFriend;

  @NonNull
  public final TextView tvMen1;

  @NonNull
  public final TextView tvMen2;

  @NonNull
  public final TextView tvMen3;

  @NonNull
  public final TextView tvRewardItem1;

  @NonNull
  public final TextView tvRewardItem2;

  @NonNull
  public final TextView tvRewardItem3;

  @NonNull
  public final TextView tvTotalGift;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final View viewBarrage;

  @NonNull
  public final View whiteBackground;

  /**
   * Order matters and is alphabetical: tvInviteOneFriend, tvInviteThreeFriend and
   * tvInviteTwoFriend come in that sequence. Swapping two same-typed arguments still compiles but
   * puts content on the wrong view.
   */
  protected ItemInviteGift2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerTop,
      ConstraintLayout clPosters,
      View inviteBackground,
      ImageView ivAward,
      ImageView ivBack,
      ImageView ivBannerBackground,
      ImageView ivPendant,
      ImageView ivProgressNode1,
      ImageView ivProgressNode2,
      ImageView ivProgressNode3,
      ImageView ivQrcode,
      ImageView ivRewardItem1,
      ImageView ivRewardItem2,
      ImageView ivRewardItem3,
      ImageView ivRule,
      ImageView ivShareBtn,
      ImageView ivWeekShare,
      View lock1,
      View lock2,
      View lock3,
      LinearLayout lyInvitationRcord,
      LinearLayout lyMyAward,
      View main,
      ProgressBar progressInvite,
      RecyclerView rvNumber,
      TextView tvInviteOneFriend,
      TextView tvInviteThreeFriend,
      TextView tvInviteTwoFriend,
      TextView tvMen1,
      TextView tvMen2,
      TextView tvMen3,
      TextView tvRewardItem1,
      TextView tvRewardItem2,
      TextView tvRewardItem3,
      TextView tvTotalGift,
      TextView tvTotalRevenue,
      View viewBarrage,
      View whiteBackground) {
    // Must run before the fields are set; ViewDataBinding records the root and sizes field
    // tracking from _localFieldCount here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned exactly once in this constructor, so the references cannot
    // be replaced later; only the views' own state can change.
    this.bannerTop = bannerTop;
    this.clPosters = clPosters;
    this.inviteBackground = inviteBackground;
    this.ivAward = ivAward;
    this.ivBack = ivBack;
    this.ivBannerBackground = ivBannerBackground;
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
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.lock3 = lock3;
    this.lyInvitationRcord = lyInvitationRcord;
    this.lyMyAward = lyMyAward;
    this.main = main;
    this.progressInvite = progressInvite;
    this.rvNumber = rvNumber;
    this.tvInviteOneFriend = tvInviteOneFriend;
    this.tvInviteThreeFriend = tvInviteThreeFriend;
    this.tvInviteTwoFriend = tvInviteTwoFriend;
    this.tvMen1 = tvMen1;
    this.tvMen2 = tvMen2;
    this.tvMen3 = tvMen3;
    this.tvRewardItem1 = tvRewardItem1;
    this.tvRewardItem2 = tvRewardItem2;
    this.tvRewardItem3 = tvRewardItem3;
    this.tvTotalGift = tvTotalGift;
    this.tvTotalRevenue = tvTotalRevenue;
    this.viewBarrage = viewBarrage;
    this.whiteBackground = whiteBackground;
  }

  @NonNull
  public static ItemInviteGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller attaches the view itself, as an adapter does for list items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invite_gift2, root, attachToRoot, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInviteGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding, which inflates item_invite_gift2 and returns its
    // binding; the explicit type argument avoids a cast.
    return ViewDataBinding.<ItemInviteGift2Binding>inflateInternal(inflater, R.layout.item_invite_gift2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteGift2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_invite_gift2, null, false, component)
   * instead.
   */
  @NonNull
  @Deprecated
  public static ItemInviteGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same result as the four-argument form called with root null and attachToRoot false.
    return ViewDataBinding.<ItemInviteGift2Binding>inflateInternal(inflater, R.layout.item_invite_gift2, null, false, component);
  }

  @NonNull
  public static ItemInviteGift2Binding bind(@NonNull View view) {
    // For a view already inflated from item_invite_gift2 by other code; the binding is built
    // around that existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ItemInviteGift2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, hence the cast to this class.
    return (ItemInviteGift2Binding)bind(component, view, R.layout.item_invite_gift2);
  }
}
