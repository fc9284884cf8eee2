/*
 * Declares the abstract binding for the desk-mate fragment layout. It holds one public final
 * reference per mapped view plus a nested binding for an included title layout. The constructor
 * stores each view argument in its field. The inflate overloads build the layout
 * R.layout.fragment_desk_mate through ViewDataBinding.inflateInternal, and bind wraps an already
 * inflated view, both using the default binding component unless one is supplied.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.pelralia.melmenex.R;
import com.pelralia.melmenex.view.AliFangYuanTiVFTextView;
import com.pelralia.melmenex.view.ChaseProgressBar;

/**
 * Abstract because a subclass supplies the view lookup and the binding pass, while this class
 * exposes the views and factory methods.
 */
public abstract class FragmentDeskMateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnLeaveMessage;

  @NonNull
  public final ImageView btnRemindRead;

  @NonNull
  public final ChaseProgressBar chaseProgress;

  @NonNull
  public final ConstraintLayout clBlackBoard;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  /**
   * A nested binding object for the included sub-layout rather than a single view. Its own fields
   * reach the views inside that layout.
   */
  @NonNull
  public final ItemDmHomePageTitleBinding includeHomePageTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelDeskMate;

  @NonNull
  public final ImageView ivDesk;

  @NonNull
  public final ImageView ivDeskMate;

  @NonNull
  public final ImageView ivFindDeskMate;

  @NonNull
  public final ImageView ivFlowerDetailEntry;

  @NonNull
  public final ImageView ivGrowTrack;

  @NonNull
  public final ImageView ivMyself;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final QMUIRoundLinearLayout layoutMyFlower;

  @NonNull
  public final QMUIRoundLinearLayout layutDmFlower;

  @NonNull
  public final LinearLayout llBlackBoard;

  /**
   * Named main after its view ID. It is a ConstraintLayout field in its own right, distinct from
   * the root view that the base class keeps.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvBlackBoard;

  @NonNull
  public final TextView tvCompleteTogetherDays;

  @NonNull
  public final TextView tvDeskMateDays;

  @NonNull
  public final AliFangYuanTiVFTextView tvDmFlowerCount;

  @NonNull
  public final AliFangYuanTiVFTextView tvMySelfFlowerCount;

  /**
   * The _localFieldCount argument tells the base class how many observable fields the subclass
   * watches. Every view argument is stored as is, so the subclass must pass them in this parameter
   * order.
   */
  protected FragmentDeskMateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView btnLeaveMessage, ImageView btnRemindRead,
      ChaseProgressBar chaseProgress, ConstraintLayout clBlackBoard, Guideline guideline11,
      Guideline guideline12, ItemDmHomePageTitleBinding includeHomePageTitle, ImageView ivBack,
      ImageView ivDelDeskMate, ImageView ivDesk, ImageView ivDeskMate, ImageView ivFindDeskMate,
      ImageView ivFlowerDetailEntry, ImageView ivGrowTrack, ImageView ivMyself, ImageView ivTip,
      QMUIRoundLinearLayout layoutMyFlower, QMUIRoundLinearLayout layutDmFlower,
      LinearLayout llBlackBoard, ConstraintLayout main, RecyclerView rvBlackBoard,
      TextView tvCompleteTogetherDays, TextView tvDeskMateDays,
      AliFangYuanTiVFTextView tvDmFlowerCount, AliFangYuanTiVFTextView tvMySelfFlowerCount) {
    // The base constructor must run first, as Java requires, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnLeaveMessage = btnLeaveMessage;
    this.btnRemindRead = btnRemindRead;
    this.chaseProgress = chaseProgress;
    this.clBlackBoard = clBlackBoard;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.includeHomePageTitle = includeHomePageTitle;
    this.ivBack = ivBack;
    this.ivDelDeskMate = ivDelDeskMate;
    this.ivDesk = ivDesk;
    this.ivDeskMate = ivDeskMate;
    this.ivFindDeskMate = ivFindDeskMate;
    this.ivFlowerDetailEntry = ivFlowerDetailEntry;
    this.ivGrowTrack = ivGrowTrack;
    this.ivMyself = ivMyself;
    this.ivTip = ivTip;
    this.layoutMyFlower = layoutMyFlower;
    this.layutDmFlower = layutDmFlower;
    this.llBlackBoard = llBlackBoard;
    this.main = main;
    this.rvBlackBoard = rvBlackBoard;
    this.tvCompleteTogetherDays = tvCompleteTogetherDays;
    this.tvDeskMateDays = tvDeskMateDays;
    this.tvDmFlowerCount = tvDmFlowerCount;
    this.tvMySelfFlowerCount = tvMySelfFlowerCount;
  }

  @NonNull
  public static FragmentDeskMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null when none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeskMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true. The resulting
    // binding is cast to this type.
    return ViewDataBinding.<FragmentDeskMateBinding>inflateInternal(inflater, R.layout.fragment_desk_mate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeskMateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form without a parent, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeskMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view stays detached until the caller adds it.
    return ViewDataBinding.<FragmentDeskMateBinding>inflateInternal(inflater, R.layout.fragment_desk_mate, null, false, component);
  }

  public static FragmentDeskMateBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeskMateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from the fragment_desk_mate
    // layout, then casts it to this type.
    return (FragmentDeskMateBinding)bind(component, view, R.layout.fragment_desk_mate);
  }
}
