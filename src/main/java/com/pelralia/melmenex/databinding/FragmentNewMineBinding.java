/*
 * Declares the typed view handles of the new "mine" fragment layout and the static entry points
 * that produce them. The inflate overloads inflate R.layout.fragment_new_mine through
 * ViewDataBinding.inflateInternal, while bind attaches to a view tree that already exists. Each
 * handle is final and is filled once by the protected constructor, which a subclass calls with
 * views already located in the tree. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their Object-typed deprecated counterparts, so both
 * routes end in the same library call.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.view.CircleImageView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.HarmonyTextView;
import com.pelralia.melmenex.view.MedalTextView;

public abstract class FragmentNewMineBinding extends ViewDataBinding {
  /**
   * Field names keep the spelling of the layout's view ids, which is why this one starts with a
   * capital letter. Renaming an id means renaming the field and its constructor parameter
   * together.
   */
  @NonNull
  public final QMUIRoundLinearLayout QMUIRoundLinearLayout8;

  @NonNull
  public final ImageView btnSchool;

  @NonNull
  public final ConstraintLayout clAchievement;

  @NonNull
  public final ConstraintLayout clCollectedImage;

  @NonNull
  public final ConstraintLayout clEarnMedal;

  @NonNull
  public final ConstraintLayout clPosters;

  @NonNull
  public final ConstraintLayout clReceivedCertificate;

  /**
   * Typed as HorizontalScrollView, so callers can use its scrolling methods without a cast.
   */
  @NonNull
  public final HorizontalScrollView flowScrollView;

  @NonNull
  public final ImageView ivActivityCenter;

  @NonNull
  public final ImageView ivCollectedImage;

  @NonNull
  public final ImageView ivEarnMedal;

  @NonNull
  public final ImageView ivEditUserInfo;

  @NonNull
  public final ImageView ivGetGift;

  @NonNull
  public final ImageView ivGrowCurve;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ImageView ivReadAchievement;

  @NonNull
  public final ImageView ivReadAchievementBig;

  @NonNull
  public final ImageView ivReadReport;

  @NonNull
  public final ImageView ivReceivedCertificate;

  @NonNull
  public final ImageView ivRedDot1;

  @NonNull
  public final ImageView ivRedDot2;

  /**
   * Typed as CircleImageView from cn.view, so the constructor argument must be that class rather
   * than a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final ImageView ivVipTipButton;

  @NonNull
  public final ImageView ivWeeklyShare;

  @NonNull
  public final ImageView ivWordAchievement;

  @NonNull
  public final ImageView ivWordAchievementBig;

  @NonNull
  public final TextView levelText;

  /**
   * Rounded QMUI container, while tvNotifyNum further down is a separate TextView handle.
   */
  @NonNull
  public final QMUIRoundRelativeLayout llNotifyDot;

  @NonNull
  public final MedalTextView medalTv;

  @NonNull
  public final ImageView newUserReportRed;

  @NonNull
  public final RecyclerView rvMoreServer;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final Button testBtn;

  /**
   * Declared as plain View, so callers get only View methods such as click listeners and
   * visibility without casting. The same holds for the other View-typed handles below.
   */
  @NonNull
  public final View tvBindParentalControl;

  @NonNull
  public final TextView tvCollectedImage;

  /**
   * Count label uses the project's HarmonyTextView class, and the implementation casts slot 27 to
   * it.
   */
  @NonNull
  public final HarmonyTextView tvCollectedImageNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEarnMedal;

  @NonNull
  public final HarmonyTextView tvEarnMedalNum;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final View tvMyFavorites;

  @NonNull
  public final View tvMyReview;

  @NonNull
  public final View tvMyWork;

  @NonNull
  public final TextView tvNotifyNum;

  @NonNull
  public final TextView tvOtherDate;

  @NonNull
  public final View tvParentalControl;

  @NonNull
  public final View tvReadPlan;

  @NonNull
  public final TextView tvReceivedCertificate;

  @NonNull
  public final HarmonyTextView tvReceivedCertificateNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes one view per field, in field order rather than layout order. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observable fields the binding tracks, and the
   * implementation passes 0.
   */
  protected FragmentNewMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundLinearLayout QMUIRoundLinearLayout8, ImageView btnSchool,
      ConstraintLayout clAchievement, ConstraintLayout clCollectedImage,
      ConstraintLayout clEarnMedal, ConstraintLayout clPosters, ConstraintLayout clReceivedCertificate,
      HorizontalScrollView flowScrollView, ImageView ivActivityCenter, ImageView ivCollectedImage,
      ImageView ivEarnMedal, ImageView ivEditUserInfo, ImageView ivGetGift, ImageView ivGrowCurve,
      ImageView ivInviteFriend, ImageView ivReadAchievement, ImageView ivReadAchievementBig,
      ImageView ivReadReport, ImageView ivReceivedCertificate, ImageView ivRedDot1,
      ImageView ivRedDot2, CircleImageView ivUser, ImageView ivUserGender, ImageView ivVipTip,
      ImageView ivVipTipButton, ImageView ivWeeklyShare, ImageView ivWordAchievement,
      ImageView ivWordAchievementBig, TextView levelText, QMUIRoundRelativeLayout llNotifyDot,
      MedalTextView medalTv, ImageView newUserReportRed, RecyclerView rvMoreServer,
      NestedScrollView scrollLayout, Button testBtn, View tvBindParentalControl,
      TextView tvCollectedImage, HarmonyTextView tvCollectedImageNum, TextView tvDate,
      TextView tvEarnMedal, HarmonyTextView tvEarnMedalNum, TextView tvLevelName,
      View tvMyFavorites, View tvMyReview, View tvMyWork, TextView tvNotifyNum, TextView tvOtherDate,
      View tvParentalControl, View tvReadPlan, TextView tvReceivedCertificate,
      HarmonyTextView tvReceivedCertificateNum, TextView tvUserName) {
    // Java requires the superclass to be set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and is final afterwards, so replacing a view means
    // creating a new binding.
    this.QMUIRoundLinearLayout8 = QMUIRoundLinearLayout8;
    this.btnSchool = btnSchool;
    this.clAchievement = clAchievement;
    this.clCollectedImage = clCollectedImage;
    this.clEarnMedal = clEarnMedal;
    this.clPosters = clPosters;
    this.clReceivedCertificate = clReceivedCertificate;
    this.flowScrollView = flowScrollView;
    this.ivActivityCenter = ivActivityCenter;
    this.ivCollectedImage = ivCollectedImage;
    this.ivEarnMedal = ivEarnMedal;
    this.ivEditUserInfo = ivEditUserInfo;
    this.ivGetGift = ivGetGift;
    this.ivGrowCurve = ivGrowCurve;
    this.ivInviteFriend = ivInviteFriend;
    this.ivReadAchievement = ivReadAchievement;
    this.ivReadAchievementBig = ivReadAchievementBig;
    this.ivReadReport = ivReadReport;
    this.ivReceivedCertificate = ivReceivedCertificate;
    this.ivRedDot1 = ivRedDot1;
    this.ivRedDot2 = ivRedDot2;
    this.ivUser = ivUser;
    this.ivUserGender = ivUserGender;
    this.ivVipTip = ivVipTip;
    this.ivVipTipButton = ivVipTipButton;
    this.ivWeeklyShare = ivWeeklyShare;
    this.ivWordAchievement = ivWordAchievement;
    this.ivWordAchievementBig = ivWordAchievementBig;
    this.levelText = levelText;
    this.llNotifyDot = llNotifyDot;
    this.medalTv = medalTv;
    this.newUserReportRed = newUserReportRed;
    this.rvMoreServer = rvMoreServer;
    this.scrollLayout = scrollLayout;
    this.testBtn = testBtn;
    this.tvBindParentalControl = tvBindParentalControl;
    this.tvCollectedImage = tvCollectedImage;
    this.tvCollectedImageNum = tvCollectedImageNum;
    this.tvDate = tvDate;
    this.tvEarnMedal = tvEarnMedal;
    this.tvEarnMedalNum = tvEarnMedalNum;
    this.tvLevelName = tvLevelName;
    this.tvMyFavorites = tvMyFavorites;
    this.tvMyReview = tvMyReview;
    this.tvMyWork = tvMyWork;
    this.tvNotifyNum = tvNotifyNum;
    this.tvOtherDate = tvOtherDate;
    this.tvParentalControl = tvParentalControl;
    this.tvReadPlan = tvReadPlan;
    this.tvReceivedCertificate = tvReceivedCertificate;
    this.tvReceivedCertificateNum = tvReceivedCertificateNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Inflates with the given parent; per LayoutInflater rules, when attachToRoot is false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * In practice, you should not need to call this version of the method and can call
   * {@link FragmentNewMineBinding#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and creation of the binding object happen inside inflateInternal, keyed by
    // the layout resource id; the result is typed as this abstract class.
    return ViewDataBinding.<FragmentNewMineBinding>inflateInternal(inflater, R.layout.fragment_new_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, ending in inflateInternal with root null
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * In practice, you should not need to call this version of the method and can call
   * {@link FragmentNewMineBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false mean the inflated root gets no parent and no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentNewMineBinding>inflateInternal(inflater, R.layout.fragment_new_mine, null, false, component);
  }

  /**
   * Binds to a view inflated elsewhere, such as an existing fragment root, instead of inflating
   * again.
   */
  public static FragmentNewMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * In practice, you should not need to call this version of the method and can call
   * {@link FragmentNewMineBinding#bind(View)} instead.
   */
  @Deprecated
  public static FragmentNewMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the fragment_new_mine layout id and casts it to this type.
    return (FragmentNewMineBinding)bind(component, view, R.layout.fragment_new_mine);
  }
}
