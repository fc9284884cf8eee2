/*
 * Declares the typed view references for the fragment_new_read layout and the static ways to
 * obtain an instance. Each public final field is set once by the protected constructor. A subclass
 * must call that constructor with every view, passing them in the same text-sorted order as the
 * fields. The inflate overloads build a new view tree from R.layout.fragment_new_read, while bind
 * wraps a view that already exists. The overloads without a component argument delegate to the
 * deprecated ones, using DataBindingUtil's default component.
 */
package com.pelralia.melmenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.MessageBadgeTextView;
import com.pelralia.melmenex.view.ReadProcessViewV2;
import com.pelralia.melmenex.view.RedTextView;

/**
 * Abstract, so instances come only from a subclass. It adds no state beyond the view fields and
 * what ViewDataBinding holds.
 */
public abstract class FragmentNewReadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddTeacher;

  @NonNull
  public final ImageView btnToCloudRead;

  @NonNull
  public final ImageView buyImage;

  @NonNull
  public final ImageView buyImageMarket;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clDogGiftMsg;

  @NonNull
  public final ConstraintLayout clDogGiftMsgSmall;

  @NonNull
  public final ConstraintLayout clTabSwitch;

  @NonNull
  public final LinearLayout cloudTimeCl;

  @NonNull
  public final TextView cloudTimeTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cloudTopLayout;

  @NonNull
  public final FrameLayout flDog;

  /**
   * Several views exist twice, once with a Small suffix (flDogSmall, flGiftSmall, flMsgSmall,
   * ivMsgRedDotSmall and others). Each of these is a separate field, so updating one of a pair
   * leaves the other unchanged.
   */
  @NonNull
  public final FrameLayout flDogSmall;

  @NonNull
  public final LinearLayout flEventBanner;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final FrameLayout flGiftSmall;

  @NonNull
  public final ConstraintLayout flMsg;

  @NonNull
  public final ConstraintLayout flMsgSmall;

  @NonNull
  public final FrameLayout flTaskTabContent;

  @NonNull
  public final FrameLayout flWenchangSmall;

  @NonNull
  public final LinearLayout goTestLl;

  @NonNull
  public final ImageView homeSchoolImageFirst;

  /**
   * Numbered names are kept as declared. imageView9 sorts after imageView14 in the fields and
   * constructor parameters because the ordering is by text, not by number.
   */
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RedTextView ivCanRead;

  @NonNull
  public final ImageView ivCloseSuspendActivity;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final ImageView ivDogSmall;

  @NonNull
  public final ImageView ivEventBanner;

  @NonNull
  public final ImageView ivEventBannerClose;

  @NonNull
  public final ImageView ivGetGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftSmall;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final MessageBadgeTextView ivMsgRedDot;

  @NonNull
  public final MessageBadgeTextView ivMsgRedDotSmall;

  @NonNull
  public final ImageView ivMsgSmall;

  @NonNull
  public final ConstraintLayout ivParentBanner;

  @NonNull
  public final ImageView ivReadPageBanner;

  @NonNull
  public final ImageView ivSuspendActivity;

  @NonNull
  public final ImageView ivWenchangEntry;

  @NonNull
  public final ImageView ivWenchangSmall;

  @NonNull
  public final ImageView ivYydBanner;

  @NonNull
  public final LinearLayout layoutCloudRead;

  @NonNull
  public final ConstraintLayout layoutReadTasks;

  @NonNull
  public final ConstraintLayout layoutSuspendActivity;

  @NonNull
  public final LinearLayout layoutUserReport;

  @NonNull
  public final NestedScrollView mainScrollView;

  /**
   * Unlike its neighbours, this field holds an ItemReplaceholderBinding object rather than a
   * widget, so its contents are reached through that object.
   */
  @NonNull
  public final ItemReplaceholderBinding netErrorLayout;

  @NonNull
  public final ReadProcessViewV2 readProcessView;

  @NonNull
  public final ProgressBar readProgressBar;

  @NonNull
  public final StateLayout recommendStateLayout;

  @NonNull
  public final PageRefreshLayout refreshView;

  @NonNull
  public final ConstraintLayout remindLayout;

  @NonNull
  public final ImageView restCloseImage;

  @NonNull
  public final ImageView restLayout;

  @NonNull
  public final ConstraintLayout reverseCl;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final RecyclerView rvCloudUsers;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final ImageView shiTuanBanner;

  @NonNull
  public final QMUIAlphaTextView spinnerLaberl;

  @NonNull
  public final QMUIRoundLinearLayout spinnerLayout;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final ConstraintLayout topItemContainer;

  @NonNull
  public final TextView tvMoreBooks;

  @NonNull
  public final AppCompatTextView tvReadPageBannerTitle;

  @NonNull
  public final TextView tvReadPercent;

  @NonNull
  public final AliFangYuanTiVFTextView tvReverseCount;

  @NonNull
  public final TextView tvTabMore;

  @NonNull
  public final TextView tvTabRecent;

  @NonNull
  public final TextView tvTabTask;

  @NonNull
  public final TextView tvTitle;

  /**
   * The divider fields are typed as plain View, like cloudTopLayout.
   */
  @NonNull
  public final View viewDivider0Small;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider1Small;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider2Small;

  /**
   * The parameter order defines the order in which a subclass must pass views. The list follows
   * the fields in text order. Swapping two arguments of the same type, such as two ImageViews,
   * would still compile but bind the wrong views to those fields.
   */
  protected FragmentNewReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddTeacher, ImageView btnToCloudRead, ImageView buyImage, ImageView buyImageMarket,
      LinearLayout buyLayout, ConstraintLayout clBanner, ConstraintLayout clDogGiftMsg,
      ConstraintLayout clDogGiftMsgSmall, ConstraintLayout clTabSwitch, LinearLayout cloudTimeCl,
      TextView cloudTimeTv, View cloudTopLayout, FrameLayout flDog, FrameLayout flDogSmall,
      LinearLayout flEventBanner, FrameLayout flGift, FrameLayout flGiftSmall,
      ConstraintLayout flMsg, ConstraintLayout flMsgSmall, FrameLayout flTaskTabContent,
      FrameLayout flWenchangSmall, LinearLayout goTestLl, ImageView homeSchoolImageFirst,
      ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14,
      ImageView imageView9, RedTextView ivCanRead, ImageView ivCloseSuspendActivity, ImageView ivDog,
      ImageView ivDogSmall, ImageView ivEventBanner, ImageView ivEventBannerClose, ImageView ivGetGift,
      ImageView ivGift, ImageView ivGiftSmall, ImageView ivMsg, MessageBadgeTextView ivMsgRedDot,
      MessageBadgeTextView ivMsgRedDotSmall, ImageView ivMsgSmall, ConstraintLayout ivParentBanner,
      ImageView ivReadPageBanner, ImageView ivSuspendActivity, ImageView ivWenchangEntry,
      ImageView ivWenchangSmall, ImageView ivYydBanner, LinearLayout layoutCloudRead,
      ConstraintLayout layoutReadTasks, ConstraintLayout layoutSuspendActivity,
      LinearLayout layoutUserReport, NestedScrollView mainScrollView,
      ItemReplaceholderBinding netErrorLayout, ReadProcessViewV2 readProcessView,
      ProgressBar readProgressBar, StateLayout recommendStateLayout, PageRefreshLayout refreshView,
      ConstraintLayout remindLayout, ImageView restCloseImage, ImageView restLayout,
      ConstraintLayout reverseCl, RecyclerView rvBooks, RecyclerView rvCloudUsers,
      RecyclerView rvRecent, RecyclerView rvTasks, ImageView shiTuanBanner,
      QMUIAlphaTextView spinnerLaberl, QMUIRoundLinearLayout spinnerLayout, Button testBtn,
      TextView testTv, ConstraintLayout topItemContainer, TextView tvMoreBooks,
      AppCompatTextView tvReadPageBannerTitle, TextView tvReadPercent,
      AliFangYuanTiVFTextView tvReverseCount, TextView tvTabMore, TextView tvTabRecent,
      TextView tvTabTask, TextView tvTitle, View viewDivider0Small, View viewDivider1,
      View viewDivider1Small, View viewDivider2, View viewDivider2Small) {
    // The superclass must be initialised first; _localFieldCount tells it how many observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The remaining assignments have no order dependency; each copies one argument into its
    // same-named field.
    this.btnAddTeacher = btnAddTeacher;
    this.btnToCloudRead = btnToCloudRead;
    this.buyImage = buyImage;
    this.buyImageMarket = buyImageMarket;
    this.buyLayout = buyLayout;
    this.clBanner = clBanner;
    this.clDogGiftMsg = clDogGiftMsg;
    this.clDogGiftMsgSmall = clDogGiftMsgSmall;
    this.clTabSwitch = clTabSwitch;
    this.cloudTimeCl = cloudTimeCl;
    this.cloudTimeTv = cloudTimeTv;
    this.cloudTopLayout = cloudTopLayout;
    this.flDog = flDog;
    this.flDogSmall = flDogSmall;
    this.flEventBanner = flEventBanner;
    this.flGift = flGift;
    this.flGiftSmall = flGiftSmall;
    this.flMsg = flMsg;
    this.flMsgSmall = flMsgSmall;
    this.flTaskTabContent = flTaskTabContent;
    this.flWenchangSmall = flWenchangSmall;
    this.goTestLl = goTestLl;
    this.homeSchoolImageFirst = homeSchoolImageFirst;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView9 = imageView9;
    this.ivCanRead = ivCanRead;
    this.ivCloseSuspendActivity = ivCloseSuspendActivity;
    this.ivDog = ivDog;
    this.ivDogSmall = ivDogSmall;
    this.ivEventBanner = ivEventBanner;
    this.ivEventBannerClose = ivEventBannerClose;
    this.ivGetGift = ivGetGift;
    this.ivGift = ivGift;
    this.ivGiftSmall = ivGiftSmall;
    this.ivMsg = ivMsg;
    this.ivMsgRedDot = ivMsgRedDot;
    this.ivMsgRedDotSmall = ivMsgRedDotSmall;
    this.ivMsgSmall = ivMsgSmall;
    this.ivParentBanner = ivParentBanner;
    this.ivReadPageBanner = ivReadPageBanner;
    this.ivSuspendActivity = ivSuspendActivity;
    this.ivWenchangEntry = ivWenchangEntry;
    this.ivWenchangSmall = ivWenchangSmall;
    this.ivYydBanner = ivYydBanner;
    this.layoutCloudRead = layoutCloudRead;
    this.layoutReadTasks = layoutReadTasks;
    this.layoutSuspendActivity = layoutSuspendActivity;
    this.layoutUserReport = layoutUserReport;
    this.mainScrollView = mainScrollView;
    this.netErrorLayout = netErrorLayout;
    this.readProcessView = readProcessView;
    this.readProgressBar = readProgressBar;
    this.recommendStateLayout = recommendStateLayout;
    this.refreshView = refreshView;
    this.remindLayout = remindLayout;
    this.restCloseImage = restCloseImage;
    this.restLayout = restLayout;
    this.reverseCl = reverseCl;
    this.rvBooks = rvBooks;
    this.rvCloudUsers = rvCloudUsers;
    this.rvRecent = rvRecent;
    this.rvTasks = rvTasks;
    this.shiTuanBanner = shiTuanBanner;
    this.spinnerLaberl = spinnerLaberl;
    this.spinnerLayout = spinnerLayout;
    this.testBtn = testBtn;
    this.testTv = testTv;
    this.topItemContainer = topItemContainer;
    this.tvMoreBooks = tvMoreBooks;
    this.tvReadPageBannerTitle = tvReadPageBannerTitle;
    this.tvReadPercent = tvReadPercent;
    this.tvReverseCount = tvReverseCount;
    this.tvTabMore = tvTabMore;
    this.tvTabRecent = tvTabRecent;
    this.tvTabTask = tvTabTask;
    this.tvTitle = tvTitle;
    this.viewDivider0Small = viewDivider0Small;
    this.viewDivider1 = viewDivider1;
    this.viewDivider1Small = viewDivider1Small;
    this.viewDivider2 = viewDivider2;
    this.viewDivider2Small = viewDivider2Small;
  }

  /**
   * Inflates a fresh view tree using the default binding component held by DataBindingUtil.
   */
  @NonNull
  public static FragmentNewReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload so that inflation with a parent happens in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every caller gets a binding for fragment_new_read. With
    // attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters, following LayoutInflater's rules. The object returned is a subclass chosen by
    // the data binding library, received through this abstract type.
    return (FragmentNewReadBinding)ViewDataBinding.<FragmentNewReadBinding>inflateInternal(inflater, R.layout.fragment_new_read, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, leaving the caller to place the view itself.
   */
  @NonNull
  public static FragmentNewReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component so the deprecated overload does the actual work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root view gets no layout parameters from a parent
    // and is not attached anywhere.
    return (FragmentNewReadBinding)ViewDataBinding.<FragmentNewReadBinding>inflateInternal(inflater, R.layout.fragment_new_read, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view is expected to come from the
   * fragment_new_read layout.
   */
  public static FragmentNewReadBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fixed layout id and casts the result to this
    // type.
    return (FragmentNewReadBinding)bind(component, view, R.layout.fragment_new_read);
  }
}
